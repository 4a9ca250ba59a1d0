// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which can't be had here. There is no
// WeChat client: sendReq answers at once, on the main thread, to the context the API was made with
// when that context is an IWXAPIEventHandler: a sign-in (SendAuth.Req) completes with a test
// authorisation code (from any other context, as the WeChat client does, by starting the app's
// <package>.wxapi.WXEntryActivity, whose handleIntent hands the answer on), a share reports done
// (ERR_OK), a payment (PayReq) stays unpaid (PayReq.takeAnswer). isWXAppInstalled asks the package manager for com.tencent.mm.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static final String TEST_AUTH_CODE = "standin-wx-code";
    private static final String ERR_CODE = "standin_wx_errcode";
    private static final String CODE = "standin_wx_code";
    private static final String STATE = "standin_wx_state";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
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
                    resp = new BaseResp();
                    resp.errCode = req instanceof PayReq ? PayReq.takeAnswer() : BaseResp.ErrCode.ERR_OK;
                }
                resp.transaction = req.transaction;
                if (context instanceof IWXAPIEventHandler) {
                    final IWXAPIEventHandler handler = (IWXAPIEventHandler) context;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onResp(resp);
                        }
                    });
                } else if (resp instanceof SendAuth.Resp) {
                    // As the WeChat client does: the answer goes to the app's <package>.wxapi.WXEntryActivity.
                    context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(ERR_CODE, resp.errCode)
                            .putExtra(CODE, ((SendAuth.Resp) resp).code).putExtra(STATE, ((SendAuth.Resp) resp).state));
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.code = intent.getStringExtra(CODE);
                resp.state = intent.getStringExtra(STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
