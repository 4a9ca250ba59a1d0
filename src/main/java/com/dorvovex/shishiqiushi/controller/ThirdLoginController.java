/*
 * Posts a third-party login or account-binding body with Volley and applies the JSON reply. For
 * the login endpoint it stores the user's name, id, login type and token in shared preferences,
 * copies the token into BaseApplication.token and Constants.loginToken, and may open
 * RegistActivity; for the binding endpoint it shows the outcome in a toast. The url is matched
 * against endpoints rebuilt from BaseApplication.token when the reply arrives, so it must have
 * been built with that same token.
 */
package com.dorvovex.shishiqiushi.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.activity.RegistActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.ThirdLoginResponseModel;
import com.dorvovex.shishiqiushi.common.Constants;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ThirdLoginController {
    public static void postRequest(String body, final Activity activity, final String loginType, final String url) {
        JsonObjectRequest request = VolleyUtils.createRequest(url, body, new VolleyInterface() {
            private ThirdLoginResponseModel responseModel;

            @Override
            public void onResponse(JSONObject jo) {
                 // An empty reply text skips all handling, so the activity is not finished.
                 if (!TextUtils.isEmpty(jo.toString()))
                     try {  Gson gson = new Gson();
                            responseModel = gson.fromJson (jo.toString(), ThirdLoginResponseModel.class);
                            if (("https://api.example//users/oLogin?appId=android_ssqs&accessToken="+BaseApplication.token).equals(url)){
                                // Errcode "500" ends the login without storing anything, and the
                                // early return also skips the finish call below it; a null errcode
                                // throws and lands in the catch.
                                if(responseModel.errcode.equals("500")){
                                    activity.finish();
                                    return;
                                }
                                SharedPreferencesUtils.putString(BaseApplication.getContext(),"userName",responseModel.data.data.userName);
                                SharedPreferencesUtils.putString(BaseApplication.getContext(), "userId", responseModel.data.data.userId);
                                SharedPreferencesUtils.putString(BaseApplication.getContext(), "isLogin", "yes");
                                SharedPreferencesUtils.putString(BaseApplication.getContext(), "loginType", loginType);
                                SharedPreferencesUtils.putString(BaseApplication.getContext(), "token", responseModel.data.data.accessToken);
                                // The token is read back from preferences rather than from the
                                // reply, then mirrored in two static fields; the url was already
                                // compared using the old token above, so this update does not
                                // change matching for this reply.
                                BaseApplication.token = SharedPreferencesUtils.getString(activity, "token");
                                Constants.loginToken = BaseApplication.token;
                                // A reply whose text has no "phone" anywhere opens RegistActivity
                                // tagged thirdLogin with the new userId; the current activity is
                                // still finished below.
                                if (!jo.toString().contains("phone")) {
                                    Intent intent = new Intent(activity, RegistActivity.class);
                                    intent.putExtra("tag", "thirdLogin");
                                    intent.putExtra("userId", responseModel.data.data.userId);
                                    activity.startActivity(intent);
                                }
                            } else if (("https://api.example//bindingOInfo?appId=APP_ID&accessToken="+BaseApplication.token).equals(url)){
                                if ("0".equals(responseModel.errcode)){
                                    ToastUtils.showWithContext(activity, "绑定成功");
                                }else {
                                    ToastUtils.showWithContext(activity, responseModel.errmsg);
                                }
                            }
                             // Runs for both endpoints and for a url matching neither, but not
                             // after an exception.
                             activity.finish();
                     }catch (Exception e){
                         ToastUtils.show("绑定失败");
                     }

            }
        });
        VolleyUtils.getInstance(BaseApplication.getContext()).addToRequestQueue(request);

    }
}
