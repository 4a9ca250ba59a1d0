/*
 * Maps account replies into public fields: the envelope, a DataBeanX middle level and the DataBean
 * user record with phone, ids, name, head image, note and access token.
 */
package com.dorvovex.shishiqiushi.bean;

/**
 * Reply of third-party login, binding, registration, password and phone-code calls. The user
 * record sits at data.data; the code-sending and password calls only need errcode/errmsg.
 */
public class ThirdLoginResponseModel {

    public DataBeanX data;
    public String errcode;
    public String errmsg;
    public Object costTime;

    public static class DataBeanX {

        /**
         * A reply with no user record can leave this level unset, so code reading data.data must
         * check both levels for null.
         */
        public DataBean data;

        public static class DataBean {

            public String phone;
            public String userId;
            public String userName;
            public String headImgUrl;
            public String note;
            public String accessToken;
        }
    }
}
