package com.dorvovex.shishiqiushi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.ThirdLoginRequestModel;
import com.dorvovex.shishiqiushi.controller.ThirdLoginController;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat answers the app here (the WeChat client starts its package's wxapi.WXEntryActivity). A
 * sign-in's authorisation code goes, as type "2", to the third-party login URL that LoginActivity
 * left in BaseApplication.cachedString. A sign-in, or a share answered OK, is told to the LoginActivity
 * or ShareActivity that waits for it (WXSccessReceiver, WXShareSccessReceiver).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "").handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && BaseApplication.cachedString != null) {
            String body = new Gson().toJson(new ThirdLoginRequestModel(null, null, "2", null, ((SendAuth.Resp) resp).code));
            ThirdLoginController.postRequest(body, this, "2", BaseApplication.cachedString + BaseApplication.token);
            sendBroadcast(new Intent("com.dorvovex.shishiqiushi.action.wx.login"));
        } else {
            if (resp instanceof SendMessageToWX.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
                sendBroadcast(new Intent("com.dorvovex.shishiqiushi.action.wx.share"));
            }
            finish();
        }
    }
}
