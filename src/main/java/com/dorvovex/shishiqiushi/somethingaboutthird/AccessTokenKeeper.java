/*
 * Saves, loads and wipes a Sina Weibo OAuth token in one private preferences file, keeping the
 * uid, token, refresh token and expiry time under four fixed keys. The three methods must agree on
 * the file name and the keys, so renaming one in any method means renaming it in the others.
 */
package com.dorvovex.shishiqiushi.somethingaboutthird;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class AccessTokenKeeper {

    /**
     * 读取用户的accessToken
     * @param md 上下文
     * @return 返回用户的accessToken
     */
    public static Oauth2AccessToken readAccessToken(Context md){
        // A null context gives null rather than an empty token.
        if(null == md){
            return null;
        }
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        SharedPreferences spKeeper;
        spKeeper = md.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        // Keys that were never written come back as empty strings and an expiry of 0, so a fresh
        // install yields a token object with blank fields, not null.
        accessToken.setUid(spKeeper.getString("uid", ""));
        accessToken.setToken(spKeeper.getString("access_token", ""));
        accessToken.setRefreshToken(spKeeper.getString("refresh_token", ""));
        accessToken.setExpiresTime(spKeeper.getLong("expires_in", 0));
        return accessToken;
    }

    /**
     * 保存用户的accessToken
     * @param md 上下文
     * @param token 要保存下来的accessToken
     */
    public static void writeAccessToken(Context md, Oauth2AccessToken token){
        // Nothing is stored when either argument is null.
        if(null == md || null == token){
            return;
        }
        SharedPreferences spKeeper;
        spKeeper = md.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        SharedPreferences.Editor editor = spKeeper.edit();
        editor.putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putString("refresh_token", token.getRefreshToken())
                .putLong("expires_in", token.getExpiresTime());
        // commit writes synchronously, so a readAccessToken call right after it sees the new
        // values.
        editor.commit();
    }

    /**
     * 清除现有的accessToken
     * @param md 上下文
     */
    public static void clearAccessToken(Context md){
        if(null == md){
            return;
        }
        SharedPreferences spKeeper;
        spKeeper = md.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        SharedPreferences.Editor editor = spKeeper.edit();
        // Removes every key in this file, not only the four token keys.
        editor.clear();
        editor.commit();
    }
}
