/*
 * Holds a response whose data wraps a single int, which is 0 when unset.
 */
package com.dorvovex.shishiqiushi.bean;

public class BindingDeviceResponse_Model {

    public String errcode;
    public String errmsg;
    public DataBean data;
    public Object costTime;

    public static class DataBean {

        public int data;
    }
}
