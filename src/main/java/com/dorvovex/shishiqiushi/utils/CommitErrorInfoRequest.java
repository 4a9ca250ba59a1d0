/*
 * Makes two network calls through the Retrofit service from Retrofit_RequestUtils. One reports a
 * failed request to the server and ignores the answer; the other sends a third-party login and
 * then routes the user. Both start from the common header map, add their own fields, apply the
 * Transformers step and subscribe. When the server returns a phone number, the login path stores
 * the account in shared preferences and opens MainActivity. Otherwise it opens RegistActivity with
 * the third-party data so the user can bind a phone.
 */
package com.dorvovex.shishiqiushi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvovex.shishiqiushi.activity.MainActivity;
import com.dorvovex.shishiqiushi.activity.RegistActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.ThirdLoginResponseModel;
import com.dorvovex.shishiqiushi.bean.UserSetBean;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import rx.Subscriber;
import rx.Subscription;

public class CommitErrorInfoRequest {

    /**
     * Returns the Subscription so a caller can unsubscribe; the reply and any error are dropped.
     */
    public static Subscription commitErrorInfo(Context mcontext,
                                               String url,
                                               String parameter,
                                               String returnInfo){
        final ArrayMap<String, String> arrayMap = Retrofit_RequestUtils.getCommonHeaders();
            // userId is read from the app preferences, the same key the login path writes below.
            arrayMap.put("userId", SharedPreferencesUtils.getString2(mcontext,"userId"));
            arrayMap.put("remoteIp","http://api.sample.example/");
            arrayMap.put("clientType", "ANDROID");
            arrayMap.put("url",url);
            arrayMap.put("returnInfo",returnInfo);
            arrayMap.put("parameter",parameter);
           return  Retrofit_RequestUtils.getApiService().reportError(arrayMap).compose(new Transformers()).subscribe(new Subscriber<UserSetBean>() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(Throwable e) {
                }
                @Override
                public void onNext(UserSetBean bean) {
                }
            });
    }

   public static void thirdPartyLogin(String unionid,final Activity activity,final String qq, final String loginType, final String accessToken,
                                      final String openid, final String nickname, final String type, final String headImage){
       // A cancelable progress dialog is shown before the request and cancelled in both onError
       // and onNext.
       final SweetAlertDialog progressDialog = new SweetAlertDialog(activity, 5);
       progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
       progressDialog.setTitleText("数据正在加载...");
       progressDialog.setCancelable(true);
       progressDialog.show();
       final ArrayMap<String, String> arrayMap = Retrofit_RequestUtils.getCommonHeaders();
       // The openid is sent as both oid and jpushId; type and the platform access token complete
       // the body.
       arrayMap.put("oid", openid);
       arrayMap.put("type",type);
       arrayMap.put("appToken",accessToken);
       arrayMap.put("jpushId", openid);
        Retrofit_RequestUtils.getApiService().thirdPartyLogin(arrayMap).compose(new Transformers()).subscribe(new Subscriber<ThirdLoginResponseModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable noWifiError) {
                progressDialog.cancel();
                // The throwable's toString is shown to the user as is.
                Toast.makeText(activity, noWifiError.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(final ThirdLoginResponseModel userSetBean) {
                progressDialog.cancel();

                 // Success means errcode "0" or any non-null data, so a response that has data but
                 // a non-zero errcode still counts as success.
                 if("0".equals(userSetBean.errcode) || userSetBean.data != null){
                     // Each level of data is null-checked, and only a non-empty phone means the
                     // account is complete.
                     if(userSetBean.data != null && userSetBean.data.data != null && !TextUtils.isEmpty(userSetBean.data.data.phone)) {//返回了电话号码
                         SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "userName", userSetBean.data.data.userName);
                         SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "userId", userSetBean.data.data.userId);
                         SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "isLogin", "yes");
                         SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "loginType", type);
                         SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "phone", userSetBean.data.data.phone);
                         // The server's own accessToken is stored under "token", separate from the
                         // platform token passed in.
                         SharedPreferencesUtils.putString2(BaseApplication.getInstance(), "token", userSetBean.data.data.accessToken);

                         // The empty name and value give MainActivity one blank extra. finish
                         // removes the login screen from the back stack.
                         ActivityExtraUtils.startActivityWithExtra(activity, "", "", MainActivity.class);
                         activity.finish();
                     }else{ //未返回电话号码
                         Toast.makeText(activity,"请先绑定电话号码",Toast.LENGTH_SHORT).show();
                         // RegistActivity gets tag "thirdLogin" plus the platform type, openid,
                         // token, nickname and avatar, so it can finish the binding.
                         Intent intent = new Intent(activity, RegistActivity.class);
                         intent.putExtra("tag", "thirdLogin");
                         intent.putExtra("third_type", type);
                         intent.putExtra("third_openidString", openid);
                         intent.putExtra("third_access_token", accessToken);
                         intent.putExtra("third_nickname", nickname);
                         intent.putExtra("third_headImage", headImage);
                         activity.startActivity(intent);
                     }
                }else{
                    // After showing the errcode, a failure sends the same extras to RegistActivity
                    // as the missing-phone case.
                    Toast.makeText(activity,"ERRCODE"+ userSetBean.errcode,Toast.LENGTH_SHORT).show();
                     Intent intent = new Intent(activity, RegistActivity.class);
                     intent.putExtra("tag", "thirdLogin");
                     intent.putExtra("third_type", type);
                     intent.putExtra("third_openidString", openid);
                     intent.putExtra("third_access_token", accessToken);
                     intent.putExtra("third_nickname", nickname);
                     intent.putExtra("third_headImage", headImage);
                     activity.startActivity(intent);
                }

            }
        });
    }
}
