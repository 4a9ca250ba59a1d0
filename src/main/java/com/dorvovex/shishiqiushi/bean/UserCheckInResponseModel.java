/*
 * Holds a check-in response whose data pairs a userId with a userPoint, both kept as strings.
 */
package com.dorvovex.shishiqiushi.bean;

public class UserCheckInResponseModel {

    public DataBean data;
    public String errcode;
    public String errmsg;

    public static class DataBean {

        public String userId;
        public String userPoint;


    }
}
