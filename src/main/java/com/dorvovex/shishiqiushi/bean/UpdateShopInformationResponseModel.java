/*
 * Holds a response whose data carries only an int shopId, which reads as 0 when the data leaves it
 * unset.
 */
package com.dorvovex.shishiqiushi.bean;

public class UpdateShopInformationResponseModel {

    public DataBean data;
    public String errcode;
    public String errmsg;
    public Object costTime;
    
    public static class DataBean {

        public int shopId;


    }

}
