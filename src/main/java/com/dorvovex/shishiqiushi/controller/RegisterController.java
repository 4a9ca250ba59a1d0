/*
 * Sends registration-related JSON requests through a shared Volley queue and reacts to the replies
 * with toasts, a dialog, or by finishing the calling RegistActivity. sendRequest picks its
 * handling by comparing the given url with the register, password-recovery and info-binding
 * endpoints, rebuilt from BaseApplication.token when the reply arrives, so the caller must build
 * the url with that same token. sendPhoneCode and uploadDeviceInfo target fixed endpoints and only
 * report errors or log. A static dialog is shared between calls.
 */
package com.dorvovex.shishiqiushi.controller;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.activity.RegistActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.AccessToken;
import com.dorvovex.shishiqiushi.bean.RegistResponseBean;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.SingleButtonDialog;

import org.json.JSONObject;

public class RegisterController {
    /**
     * Reused only while dialogOwner is the same activity; a call from a different activity builds
     * a new dialog bound to that activity.
     */
    static SingleButtonDialog dialog;
    private static RegistActivity dialogOwner;

    public static void sendRequest(final RegistActivity activity, final JSONObject jsonObject, final String url,final boolean shouldSetResult) {
        JsonObjectRequest request = VolleyUtils.createRequest(url,jsonObject,new VolleyInterface(){
            @Override
            public void onResponse(JSONObject jo) {if (url.equals("https://api.example//register?appId=APP_ID&accessToken="+BaseApplication.token)) {
                RegistResponseBean responseBean = GsonTools.parseJson(jo.toString(), RegistResponseBean.class);
                if ("0".equals(responseBean.getErrcode())) {
                    ToastUtils.show("注册成功");
                    activity.finish();
                } else {
                    ToastUtils.show(responseBean.getErrmsg());
                }
            } else if (url.equals("https://api.example//recoverPassword?appId=APP_ID&accessToken="+BaseApplication.token)){
                String string = jo.toString();
                // These are substring tests on the whole reply text, checked in order, so 20002
                // wins if it appears alongside 20008 or 20009; only when none appear is the body
                // parsed as RegistResponseBean.
                if (string.contains("20002")){
                    ToastUtils.show("用户不存在");
                } else if (string.contains("20008") || string.contains("20009")){
                    // On reuse only the title is changed, so the button keeps the label it was
                    // built with.
                    if (dialog!=null && dialogOwner==activity){
                        dialog.setTitle("验证码错误或已经过时");
                    } else {
                        dialog = new SingleButtonDialog(activity, "验证码错误或已经过时", "确定");
                        dialogOwner = activity;
                    }
                    dialog.show();
                    ToastUtils.show("验证码错误或已经过时");
                } else {
                    RegistResponseBean recoverBean = GsonTools.parseJson(string, RegistResponseBean.class);
                    if ("0".equals(recoverBean.getErrcode())) {
                        ToastUtils.show("密码重置成功");
                        activity.finish();
                    } else {
                        ToastUtils.show(recoverBean.getErrmsg());
                    }
                }
            }else if (url.equals("https://api.example//bindingUserInfo?appId=APP_ID&accessToken="+BaseApplication.token)){
                Log.i("AAAAA",jo.toString());
                // The result code is set only when the raw text contains errcode "0" and the
                // caller asked for it; the activity finishes whether or not binding succeeded.
                if (jo.toString()!=null&&jo.toString().contains("\"errcode\":\"0\"")&&shouldSetResult){
                    activity.setResult(10086);
                }
                activity.finish();
            } }

            @Override
            public void onErrorResponse(VolleyError error) {
            }

        });
        VolleyUtils.getInstance(BaseApplication.getContext()).addToRequestQueue(request);
    }

    public static void sendPhoneCode(final RegistActivity activity, JSONObject jsonObject){
        String url = "https://api.example//sendPhoneCode?appId=APP_ID&accessToken="+BaseApplication.token;
        JsonObjectRequest request = VolleyUtils.createRequest(url, jsonObject, new VolleyInterface() {
            @Override
            public void onResponse(JSONObject jo) {
                AccessToken accessToken = GsonTools.parseJson(jo.toString(), AccessToken.class);
                Log.i("RegisterController",jo.toString());
                // A successful send ("0") shows nothing; only a failure message is shown.
                if (!"0".equals(accessToken.getErrcode())){
                    ToastUtils.show(accessToken.getErrmsg());
                }
            }
        });
        VolleyUtils.getInstance(BaseApplication.getContext()).addToRequestQueue(request);
    }


    /**
     * Has no activity and reports nothing to the user; the reply is only logged.
     */
    public static void uploadDeviceInfo(JSONObject data) {
        String url = "https://api.example//userEquipment?appId=APP_ID&accessToken="+BaseApplication.token;
        JsonObjectRequest request = VolleyUtils.createRequest(url, data, new VolleyInterface() {
            @Override
            public void onResponse(JSONObject jo) {
                LogUtils.log("SEND_DEVICE_INFO",jo.toString());
                // the access token is left out of the log
                LogUtils.log("http://api.example//userEquipment?appId=APP_ID");

            }
        });
        VolleyUtils.getInstance(BaseApplication.getContext()).addToRequestQueue(request);
    }
}
