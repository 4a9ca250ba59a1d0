/*
 * Holds one flat set of public fields mixing profile values such as openid, nickname, sex and
 * headimgurl with token values such as access_token, expires_in, refresh_token and scope, plus
 * errcode and errmsg; any field absent from the parsed data stays null, or 0 for the ints.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class WXResponseModel {
    public String openid;
    public String nickname;
    public int sex;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headimgurl;
    public List<?> privilege;
    public String unionid;
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String scope;
    public String errcode;
    public String errmsg;
}
