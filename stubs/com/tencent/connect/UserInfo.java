// Stand-in for the QQ SDK (com.tencent.connect), which can't be had here. The QQ open API can't
// be reached: getUserInfo answers (on the main thread) with the profile of the QQ sign-in's test
// identity, in the shape of QQ's get_user_info reply (ret 0, nickname, figureurl ...).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        if (token == null || token.getOpenId() == null || token.getAccessToken() == null) {
            listener.onError(new UiError(-1, "not signed in", null));
            return;
        }
        try {
            // The profile is the same fixed one for every token, whatever its openid, whereas QQ's
            // get_user_info answers with the profile of the token's own user.
            JSONObject profile = new JSONObject().put("ret", 0).put("msg", "").put("is_lost", 0)
                    .put("nickname", "QQ测试用户").put("gender", "男")
                    .put("figureurl", "").put("figureurl_qq_1", "");
            answer(listener, profile);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(final IUiListener listener, final Object response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
