/*
 * Shows an in-app push banner through PushMsgView over the activity the receiver was registered
 * with. Only the push.msg action is acted on, and only when the message extra holds a
 * BaiduPushBean.
 */
package com.dorvovex.shishiqiushi.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorvovex.shishiqiushi.activity.MatchDetailActivity;
import com.dorvovex.shishiqiushi.base.BaseActivity;
import com.dorvovex.shishiqiushi.bean.BaiduPushBean;
import com.dorvovex.shishiqiushi.view.PushMsgView;

public class ShiShiqiushiReceiver extends BroadcastReceiver {

    /**
     * Logs on every construction, so each registration that builds a new instance leaves a log
     * line.
     */
    public ShiShiqiushiReceiver() {
        Log.e("1111111111111111", "动态广播注册成gong!");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.dorvovex.shishiqiushi.action.push.msg".equals(intent.getAction())) {
            BaiduPushBean baiduPushBean = (BaiduPushBean) intent.getSerializableExtra("message");
            if (null != baiduPushBean) {
                // On a match detail screen the banner is skipped when the push concerns the match
                // already shown, compared by matchId.
                if (context instanceof MatchDetailActivity) {
                    if (!((MatchDetailActivity) context).getmMatchId().equals(baiduPushBean.data.matchId)) {
                        PushMsgView.show(baiduPushBean.aps.alert, 30, context, baiduPushBean.data, ((MatchDetailActivity) context).getStatusViewHeight());
                    }
                } else {
                    // Any other context is cast to BaseActivity to read its status view height, so
                    // the receiver must be registered from a BaseActivity or this cast throws.
                    PushMsgView.show(baiduPushBean.aps.alert, 30, context, baiduPushBean.data, ((BaseActivity) context).getStatusViewHeight());
                }
            }
        }
    }
}
