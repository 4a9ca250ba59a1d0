/*
 * Base activity that collects Rx subscriptions and clears them in onDestroy. It reports resume and
 * pause to StatService, offers a typed view lookup, and sends error reports.
 */
package com.dorvovex.shishiqiushi.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.dorvovex.shishiqiushi.utils.CommitErrorInfoRequest;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class  BasicActivity extends AppCompatActivity {
    private CompositeSubscription compositeSubscription;

    public void addToCompositeSubscription(Subscription unsubscribe) {
        // The set is created on first use, so an activity that never subscribes allocates none.
        if(compositeSubscription == null){
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(unsubscribe);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(compositeSubscription != null){
            // clear unsubscribes everything and leaves the set usable.
            compositeSubscription.clear();
        }
    }

    /**
     * id小于0时返回null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewByIds(int id){
        // A negative id gives null without a lookup. The unchecked cast means a wrong target type
        // fails later, at the caller's assignment.
        if(id < 0){
            return null;
        }
        return (T)findViewById(id);
    }

    public void sendErrorInfo(String appName, String errorCode, String errorMsg) {
        addToCompositeSubscription(CommitErrorInfoRequest.commitErrorInfo(this,appName,errorCode,errorMsg));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(BaseApplication.getInstance());
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(BaseApplication.getInstance());
    }
}
