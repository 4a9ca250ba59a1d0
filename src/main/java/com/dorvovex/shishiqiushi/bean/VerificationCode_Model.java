/*
 * Holds a response whose data type has no fields, so only errcode and errmsg carry information.
 */
package com.dorvovex.shishiqiushi.bean;

public class VerificationCode_Model {

    public DataBean data;
    public String errcode;
    public String errmsg;

    public class DataBean {
    }
}
