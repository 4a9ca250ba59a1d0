// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which can't be had here: the app key,
// redirect URL and scope a Weibo sign-in asks with.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public final String appKey;
    public final String redirectUrl;
    public final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
