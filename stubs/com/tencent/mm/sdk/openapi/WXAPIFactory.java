// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which can't be had here. There is no
// WeChat client: sendReq answers at once as the WeChat client does, by starting the app's
// <package>.wxapi.WXEntryActivity, whose handleIntent hands the answer on: a sign-in (SendAuth.Req)
// completes with a test authorisation code, a share (SendMessageToWX.Req) reports done (ERR_OK).
// A payment (PayReq) stays unpaid (PayReq.takeAnswer); its answer would go to a WXPayEntryActivity,
// which the app doesn't have. isWXAppInstalled asks the package manager for com.tencent.mm.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static final String TEST_AUTH_CODE = "standin-wx-code";
    private static final String TYPE = "standin_wx_type";
    private static final String ERR_CODE = "standin_wx_errcode";
    private static final String CODE = "standin_wx_code";
    private static final String STATE = "standin_wx_state";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * checkSignature is ignored; in the WeChat SDK it has the WeChat client's signature checked.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                // True for any id without contacting WeChat, whereas the WeChat SDK registers the
                // id with the WeChat client.
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                final BaseResp resp;
                if (req instanceof SendAuth.Req) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = TEST_AUTH_CODE;
                    auth.state = ((SendAuth.Req) req).state;
                    resp = auth;
                } else {
                    resp = req instanceof SendMessageToWX.Req ? new SendMessageToWX.Resp() : new BaseResp();
                    resp.errCode = req instanceof PayReq ? PayReq.takeAnswer() : BaseResp.ErrCode.ERR_OK;
                }
                resp.transaction = req.transaction;
                if (!(req instanceof PayReq)) {
                    Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(TYPE, req.getType()).putExtra(ERR_CODE, resp.errCode);
                    if (resp instanceof SendAuth.Resp) {
                        answer.putExtra(CODE, ((SendAuth.Resp) resp).code).putExtra(STATE, ((SendAuth.Resp) resp).state);
                    }
                    context.startActivity(answer);
                }
                // True even when WeChat is absent; the WeChat SDK's sendReq returns false for a
                // request it could not send.
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp;
                if (intent.getIntExtra(TYPE, 1) == 1) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(CODE);
                    auth.state = intent.getStringExtra(STATE);
                    resp = auth;
                } else {
                    resp = new SendMessageToWX.Resp();
                }
                resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                // Only onResp is ever called; the WeChat SDK also calls onReq for requests that
                // WeChat sends to the app.
                handler.onResp(resp);
                return true;
            }
        };
    }
}
