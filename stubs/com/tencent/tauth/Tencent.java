// Stand-in for the QQ SDK (com.tencent.tauth), which can't be had here. There is no QQ client:
// login completes at once (on the main thread) with a test identity, the JSON a QQ sign-in hands
// the listener (ret 0, openid, access_token, expires_in); shareToQQ / shareToQzone report the share
// done (ret 0). Nothing comes back through onActivityResult, so onActivityResultData handles none.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final String TEST_OPENID = "STANDINQQOPENID0001";
    public static final String TEST_TOKEN = "standin-qq-token";

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * activity and scope are unused and no QQ authorisation screen opens, whereas the QQ SDK hands
     * the sign-in to QQ.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        try {
            answer(listener, new JSONObject().put("ret", 0).put("openid", TEST_OPENID)
                    .put("access_token", TEST_TOKEN).put("expires_in", "7776000"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    /**
     * params are neither checked nor sent anywhere, whereas the QQ SDK passes the share to QQ.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        shareDone(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        shareDone(listener);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    private static void shareDone(IUiListener listener) {
        try {
            answer(listener, new JSONObject().put("ret", 0));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the answer to the listener on the main thread, as the QQ client's reply arrives. */
    static void answer(final IUiListener listener, final Object response) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
