// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which can't be had here: the Weibo
// share entry point (made by WeiboShareSDK.createWeiboAPI).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

public interface IWeiboShareAPI {
    boolean registerApp();

    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
