// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which can't be had here. There is no Weibo
// client to sign in with: authorize completes at once (on the main thread) with a test identity,
// the values a Weibo sign-in hands the listener (uid, access_token, refresh_token, expires_in).
// Nothing comes back through onActivityResult, so authorizeCallBack has nothing to do.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    public static final String TEST_UID = "1000000001";
    public static final String TEST_TOKEN = "standin-weibo-token";

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(final WeiboAuthListener listener) {
        // Completes at once with a fixed test identity and ignores the activity and AuthInfo,
        // unlike the Weibo SDK, which signs in through the Weibo client or a web page.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bundle values = new Bundle();
                values.putString("uid", TEST_UID);
                values.putString("access_token", TEST_TOKEN);
                values.putString("refresh_token", "standin-weibo-refresh");
                values.putString("expires_in", "86400");
                listener.onComplete(values);
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
