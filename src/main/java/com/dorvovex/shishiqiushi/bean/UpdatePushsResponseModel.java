/*
 * Holds a response as public fields: errcode and errmsg beside data, whose push record is read
 * through data.push and carries isPush, pushType and an int userId.
 */
package com.dorvovex.shishiqiushi.bean;

public class UpdatePushsResponseModel {

    public DataBean data;
    public String errcode;
    public String errmsg;
    public Object costTime;



    public static class DataBean {

        public PushBean push;



        public static class PushBean {

            public String isPush;
            public String pushType;
            public int userId;


        }
    }
}
