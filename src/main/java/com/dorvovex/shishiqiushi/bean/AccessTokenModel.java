/*
 * Carries the same error code, message, token and expires values as AccessToken, through public
 * fields instead of accessors.
 */
package com.dorvovex.shishiqiushi.bean;

public class AccessTokenModel {

    public String errcode;
    public String errmsg;
    public DataBean data;

    public static class DataBean {

        public String accessToken;
        public int expires;
    }
}
