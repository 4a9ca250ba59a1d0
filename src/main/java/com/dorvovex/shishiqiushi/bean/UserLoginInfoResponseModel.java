/*
 * Holds a login response nested two levels deep: data is a DataBeanX whose own data field is the
 * DataBean, so the user record and accessToken are read as data.data, and either level may be
 * null.
 */
package com.dorvovex.shishiqiushi.bean;

public class UserLoginInfoResponseModel {

    public DataBeanX data;
    public String errcode;
    public String errmsg;
    public Object costTime;

    public static class DataBeanX {

        public DataBean data;


        public static class DataBean {

            public String phone;
            public String note;
            public String headImgUrl;
            public String uaId;
            public String userId;
            public String id;
            public String sourceId;
            public String joinDate;
            public String userName;
            public String status;
            public String accessToken;


        }
    }
}
