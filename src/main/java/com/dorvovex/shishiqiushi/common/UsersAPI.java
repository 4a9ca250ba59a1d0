/*
 * Wraps one Weibo Open API call on top of AbsOpenAPI, using its appKey and sendRequest. The access
 * token is given once at construction and a listener is given with each call.
 */
package com.dorvovex.shishiqiushi.common;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * Weibo user API: reads a user's profile.
 */
public class UsersAPI extends AbsOpenAPI {

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(context, appKey, accessToken);
    }

    /**
     * Fetches the profile of the user with this uid; the JSON arrives on listener.
     */
    public void show(long uid, RequestListener listener) {
        // Parameters are built fresh per call from the app key before uid is added; the reply
        // reaches listener and is not returned.
        WeiboParameters parameters = new WeiboParameters(this.appKey);
        parameters.put("uid", uid);
        this.sendRequest("https://api.weibo.com/2/users/show.json", parameters, "GET", listener);
    }
}
