// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which can't be had here. Sharing has no
// Weibo client to go to: sendRequest reports the share done at once (errCode ERR_OK, on the main
// thread) to the sending screen when it implements IWeiboHandler.Response; no reply intents
// ever come back, so handleWeiboResponse handles none.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.constant.WBConstants;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, final SendMultiMessageToWeiboRequest request) {
                if (!(activity instanceof IWeiboHandler.Response)) {
                    return true;
                }
                final IWeiboHandler.Response handler = (IWeiboHandler.Response) activity;
                // Reports ERR_OK at once with no share taking place, unlike the Weibo SDK, which
                // opens the Weibo client and delivers the result later by intent through
                // handleWeiboResponse.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        BaseResponse response = new BaseResponse();
                        response.errCode = WBConstants.ErrorCode.ERR_OK;
                        response.transaction = request.transaction;
                        handler.onResponse(response);
                    }
                });
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                return false;
            }
        };
    }
}
