/*
 * Response for the current user: info carries the avatar URL, note and user name, and roles is an
 * array of role strings that stays null if absent.
 */
package com.dorvovex.shishiqiushi.bean;

public class CurrentUserInfoCResponseModel {

    public DataBean data;
    public String errcode;
    public String errmsg;
    public Object costTime;

    public static class DataBean {
        public InfoBean info;
        public String[] roles;

        public static class InfoBean {
            public String headImgUrl;
            public String note;
            public String userName;
        }
    }
}
