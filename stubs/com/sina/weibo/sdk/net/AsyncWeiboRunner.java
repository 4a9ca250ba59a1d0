// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which can't be had here. The Weibo open
// API can't be reached, so the runner answers the calls the app makes itself, on the main
// thread: users/show gives the test identity of the Weibo sign-in (SsoHandler.TEST_UID), the
// token revocation (sign-out) answers {"result":"true"}; any other call fails with a
// WeiboException.
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncWeiboRunner {
    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(final String url, final WeiboParameters params, String httpMethod,
                             final RequestListener listener) {
        // No request leaves the device: the answer is built here and posted to the main thread,
        // whereas the Weibo SDK sends an HTTP request to the Weibo open API.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (url.endsWith("users/show.json")) {
                        Object uid = params.get("uid");
                        String id = uid == null ? SsoHandler.TEST_UID : String.valueOf(uid);
                        listener.onComplete(new JSONObject().put("id", Long.parseLong(id)).put("idstr", id)
                                .put("screen_name", "微博测试用户").put("name", "微博测试用户")
                                .put("profile_image_url", "").toString());
                    } else if (url.endsWith("revokeoauth2")) {
                        listener.onComplete("{\"result\":\"true\"}");
                    } else {
                        listener.onWeiboException(new WeiboException("no Weibo service here: " + url));
                    }
                } catch (JSONException e) {
                    listener.onWeiboException(new WeiboException(e.getMessage()));
                }
            }
        });
    }
}
