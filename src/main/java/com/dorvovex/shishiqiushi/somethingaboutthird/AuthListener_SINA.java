/*
 * Handles Sina Weibo authorization. On success it saves the token through AccessTokenKeeper and
 * asks the Weibo users API for the profile. When the profile arrives, it builds a JSON body that
 * depends on which of two server URLs targetUrl equals, and sends that body to
 * ThirdLoginController.postRequest together with targetUrl. requestListener reads the accessToken
 * field set in onComplete, so it relies on authorization having completed first.
 */
package com.dorvovex.shishiqiushi.somethingaboutthird;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.ThirdLoginRequestModel;
import com.dorvovex.shishiqiushi.bean.User_sina;
import com.dorvovex.shishiqiushi.common.UsersAPI;
import com.dorvovex.shishiqiushi.controller.ThirdLoginController;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class AuthListener_SINA implements WeiboAuthListener {

    public Activity activity;
    public String targetUrl;
    /**
     * Set in onComplete and read later by requestListener to put the Weibo token into the login
     * body.
     */
    private Oauth2AccessToken accessToken;
    public AuthListener_SINA(Activity activity, String targetUrl) {
        this.activity = activity;
        this.targetUrl = targetUrl;
    }

    @Override
    public void onComplete(Bundle values) {
        // 从 Bundle 中解析 Token
        accessToken= Oauth2AccessToken.parseAccessToken(values);
        accessToken.getPhoneNum();
        // Only a session-valid token is saved and used to fetch the user; otherwise the bundle's
        // "code" value is shown in a toast.
        if (accessToken.isSessionValid()) {
            AccessTokenKeeper.writeAccessToken(activity, accessToken);
            Toast.makeText(activity,"授权成功",Toast.LENGTH_SHORT).show();
            // The uid must be numeric text, since Long.parseLong throws on anything else.
            new UsersAPI(activity, "YOUR_WEIBO_APP_KEY", accessToken).show(Long.parseLong(accessToken.getUid()), requestListener);
        } else {
            String code = values.getString("code");
            Toast.makeText(activity,code,Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Receives the Weibo profile JSON. Empty replies, and replies that User_sina.parse cannot
     * read, are dropped without any message.
     */
    private RequestListener requestListener = new RequestListener() {
        @Override
        public void onComplete(final String response) {
            if (!TextUtils.isEmpty(response)) {
                Log.i("ThirdString", response);
                final User_sina user_sina =  User_sina.parse(response);
                Gson gson = new Gson();
                String responseJson = null;
                if(user_sina != null){
                   // targetUrl must match exactly (LoginActivity's oLogin URL), including the value
                   // of BaseApplication.token when this reply arrives. If the token changed after
                   // targetUrl was built, neither branch matches and nothing is sent.
                   if(("https://api.example//users/oLogin?appId=android_ssqs&accessToken="+BaseApplication.token).equals(targetUrl)){
                        // The login body carries the Weibo id, screen name, type "3", avatar URL
                        // and the Weibo token.
                        responseJson = gson.toJson( new  ThirdLoginRequestModel(user_sina.id,user_sina.screen_name,"3",user_sina.profile_image_url,accessToken.getToken()));
                    }else if(("https://api.sample.example//bindingOInfo?appId=YOUR_APP_ID&accessToken="+BaseApplication.token).equals(targetUrl)){
                       // The binding body has no avatar or token. Instead it carries the logged-in
                       // user's stored userId, so the server can attach the Weibo id to that
                       // account.
                       ThirdLoginRequestModel requestModel = new  ThirdLoginRequestModel();
                       requestModel.oid = user_sina.id;
                       requestModel.nickname = user_sina.screen_name;
                       requestModel.type = "3";
                       requestModel.userId = SharedPreferencesUtils.getString2(BaseApplication.getInstance(),"userId");
                       responseJson = gson.toJson(requestModel);
                    }
                    // responseJson is still null here when targetUrl matched neither URL, so
                    // nothing is posted.
                    if (responseJson != null) {
                        ThirdLoginController.postRequest(responseJson, activity, "3", targetUrl);
                    }
                }
            }
        }
        @Override
        public void onWeiboException(WeiboException e) {
        }
    };
    @Override
    public void onWeiboException(WeiboException e) {
        // Failure and cancellation only show a toast; nothing is written to preferences.
        Toast.makeText(activity, "新浪微博授权失败 ", Toast.LENGTH_LONG).show();
    }
    @Override
    public void onCancel() {
        Toast.makeText(activity, "取消授权", Toast.LENGTH_LONG).show();
    }
}
