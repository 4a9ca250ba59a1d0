/*
 * Base activity that builds the screen in a fixed order: it sets the layout, wires the shared
 * title bar, then calls the subclass's initView and initData. It also tracks Rx subscriptions,
 * shows a loading dialog, and listens for push broadcasts while the screen is resumed.
 */
package com.dorvovex.shishiqiushi.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.MainActivity;
import com.dorvovex.shishiqiushi.broadcast.ShiShiqiushiReceiver;
import com.dorvovex.shishiqiushi.utils.CommitErrorInfoRequest;
import com.dorvovex.shishiqiushi.utils.LogUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends BasicActivity{
    protected  Activity mActivity;
    protected View view;
    protected TextView mBtn_title_return;
    protected Button mBtn_title_home;
    protected TextView mToolbar_title;

    protected Dialog dialog;

    protected ImageView img_down_matchlist;
    /**
     * Overrides the parent so that subscriptions go into this class's own private set, which
     * onDestroy clears.
     */
    @Override
    public void addToCompositeSubscription(Subscription unsubscribe) {
        if(compositeSubscription == null){
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(unsubscribe);
    }

    private CompositeSubscription compositeSubscription;

    protected abstract void setContentView();

    protected abstract void initView();

    protected abstract void initData();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        mActivity = this;
        initTitleBar();
        initView();
        initData();
    }

    protected void initTitleBar() {
        view = findViewById(R.id.title_bar);
        mBtn_title_return = (TextView) view.findViewById(R.id.btn_title_return);
        mBtn_title_home = (Button) view.findViewById(R.id.btn_title_home);

        mToolbar_title = (TextView) view.findViewById(R.id.toolbar_title);
        img_down_matchlist = (ImageView) view.findViewById(R.id.img_down_matchlist);

        mBtn_title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        mBtn_title_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP brings back an existing MainActivity and finishes every activity
                // stacked above it.
                Intent intent = new Intent(mActivity,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Gives 80 when there is no title bar. Before the first layout pass, getHeight returns 0.
     */
    public int getStatusViewHeight(){
        int height = 80;
        if(view != null){
            height = view.getHeight();
        }
        return height;
    }

    @Override
    public void sendErrorInfo(String appName, String errorCode, String errorMsg) {
        // The request's subscription is tracked, so onDestroy cancels it if it has not finished.
        addToCompositeSubscription(CommitErrorInfoRequest.commitErrorInfo(this,appName,errorCode,errorMsg));

    }

    private ShiShiqiushiReceiver pushReceiver;

    /** The push banner's receiver is registered while this screen is in front. */
    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver is made on each resume, and onPause unregisters it, so the two calls
        // must stay paired.
        pushReceiver = new ShiShiqiushiReceiver();
        IntentFilter filter = new IntentFilter("com.dorvovex.shishiqiushi.action.push.msg");
        if (Build.VERSION.SDK_INT >= 26) {
            // Uses the overload that takes flags and asks for the receiver not to be exported.
            registerReceiver(pushReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(pushReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(pushReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(compositeSubscription != null){
            compositeSubscription.clear();
        }
    }
    /**
     * The title argument is ignored. Any dialog that is showing is dismissed and replaced by a new
     * loading dialog with fixed text.
     */
    public void showWaitDialog(String title) {
        if (dialog == null) {
            dialog = LogUtils.createLoadingDialog(BaseActivity.this, "数据加载中~~~");
            dialog.show();
        } else {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = LogUtils.createLoadingDialog(BaseActivity.this, "数据加载中~~~");
            dialog.show();
        }
    }
    public void stopWaitDialog(){
        if(dialog!= null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
