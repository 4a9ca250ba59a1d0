package com.dorvovex.shishiqiushi.bean;

/**
 * Response whose data holds only an address string, alongside errcode, errmsg and an untyped
 * costTime.
 */
public class PhotoResponseModel {

    public Object costTime;
    public DataBean data;
    public String errcode;
    public String errmsg;

    public static class DataBean {

        public String address;
    }
}
