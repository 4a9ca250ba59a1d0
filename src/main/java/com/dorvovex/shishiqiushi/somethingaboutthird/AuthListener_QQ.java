/*
 * Handles the two QQ SDK callbacks of a QQ login. The outer listener takes the login result,
 * stores the openid and token on the Tencent instance and asks for the user profile. The inner
 * listener receives that profile and hands it to CommitErrorInfoRequest.thirdPartyLogin. The inner
 * listener reads openId and accessToken from the outer instance, so the outer onComplete must run
 * first.
 */
package com.dorvovex.shishiqiushi.somethingaboutthird;

import android.app.Activity;
import android.util.Log;

import com.dorvovex.shishiqiushi.bean.QQResponseModel;
import com.dorvovex.shishiqiushi.utils.CommitErrorInfoRequest;
import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public  class AuthListener_QQ implements IUiListener {

    private String openId;
    private String accessToken;
    private String expiresIn;
    public Activity activity;
    public Tencent tencent;
    public  String loginType;
    public AuthListener_QQ(Activity activity, Tencent tencent,String loginType) {
        this.activity = activity;
        this.tencent = tencent;
        this.loginType = loginType;
    }

    @Override
    public void onComplete(Object o) {
        try {
            // The result is cast to JSONObject. If any of the three keys is missing, the
            // JSONException is only printed and the profile request still goes out.
            openId = ((JSONObject) o).getString("openid");
            accessToken = ((JSONObject) o).getString("access_token");
            expiresIn = ((JSONObject) o).getString("expires_in");
            tencent.setOpenId(openId);
            tencent.setAccessToken(accessToken,expiresIn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Builds the profile request from the token just set on tencent.
        QQToken mQQToken = tencent.getQQToken();
        UserInfo mUserInfo = new UserInfo(activity, mQQToken);
        mUserInfo.getUserInfo(new AuthListener_QQQ(activity, "get_user_info"));
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    class AuthListener_QQQ implements IUiListener{
        /**
         * Copied when the inner listener is constructed, which happens after the outer onComplete
         * has set openId.
         */
        private String openId = AuthListener_QQ.this.openId;
        public Activity activity;
        public String requestName;

        public AuthListener_QQQ(Activity activity, String requestName) {
            this.activity = activity;
            this.requestName = requestName;
        }

        @Override
        public void onComplete(Object o) {
            Log.i("ThirdString", o.toString());

            // Success is detected by the raw text containing "ret":0 with no spaces, not by
            // parsing the field.
            if(o.toString().contains("\"ret\":0")){
                QQResponseModel responseModel = new Gson().fromJson(o.toString(),QQResponseModel.class);
                // openId is passed as both the unionid and the openid argument. The loginType
                // given to the outer constructor and the fixed type "1" go along with the profile
                // nickname and avatar URL.
                CommitErrorInfoRequest.thirdPartyLogin(openId,activity,"QQ", loginType,accessToken,AuthListener_QQ.this.openId,responseModel.nickname,"1",responseModel.figureurl);
            }
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    }
}
