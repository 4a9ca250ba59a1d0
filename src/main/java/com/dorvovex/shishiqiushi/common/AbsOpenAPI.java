/*
 * Wraps calls to the Weibo open API: subclasses keep the context, app key and OAuth token given at
 * construction and route each call through sendRequest, which adds the token and runs the request
 * asynchronously.
 */
package com.dorvovex.shishiqiushi.common;

import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.utils.LogUtil;

public abstract class AbsOpenAPI {
    protected Oauth2AccessToken accessToken;
    protected String appKey;
    protected Context context;
    private static final String TAG = AbsOpenAPI.class.getName();

    public AbsOpenAPI(Context context, String appKey, Oauth2AccessToken accessToken)
    {
        this.context = context;
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    /**
     * If any argument check fails, the request is dropped after one log line and the listener is
     * never called. On success the caller's params object is changed, since it gains an
     * access_token entry.
     */
    protected void sendRequest(String url, WeiboParameters params, String httpMethod, RequestListener listener)
    {
        if((this.accessToken != null) && (!TextUtils.isEmpty(url)) && (params != null) && (!TextUtils.isEmpty(httpMethod)) && (listener != null))
        {
            params.put("access_token", this.accessToken.getToken());
            new AsyncWeiboRunner(this.context).requestAsync(url, params, httpMethod, listener);
        }
        else
        {
            LogUtil.e(TAG, "Argument error!");
        }
    }

}
