/*
 * Wraps the Weibo OAuth revoke endpoint on top of AbsOpenAPI, which receives the context, app key
 * and token in the constructor.
 */
package com.dorvovex.shishiqiushi.somethingaboutthird;

import android.content.Context;

import com.dorvovex.shishiqiushi.common.AbsOpenAPI;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * 登出接口。
 */
public class LogoutAPI extends AbsOpenAPI {
    /**
     * 构造函数。
     *
     * @param context     上下文。
     * @param appKey      申请应用时分配的AppKey。
     * @param accessToken 内封了token、expires_in、refresh_token等的对象。
     */
    public LogoutAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(context, appKey, accessToken);
    }

    /**
     * 退出登录并清除授权。
     *
     * @param listener 异步请求回调接口
     */
    public void logout(RequestListener listener) {
        // Only the app key goes into the parameters. The POST itself and the reply to listener go
        // through the inherited sendRequest.
        WeiboParameters parameters = new WeiboParameters(this.appKey);
        this.sendRequest("https://api.weibo.com/oauth2/revokeoauth2", parameters, "POST", listener);
    }
}
