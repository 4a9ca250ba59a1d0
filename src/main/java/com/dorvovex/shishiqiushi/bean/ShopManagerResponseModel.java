/*
 * Parses the back-office reply; its DataBean carries only shopStatus, kept as text, so any check
 * of the state compares strings.
 */
package com.dorvovex.shishiqiushi.bean;

/**
 * The shopkeeper's back office state (/plan/shopManager).
 */
public class ShopManagerResponseModel {

    public String errcode; // 	string 	否 		详见错误码
    public String errmsg; // 	string 	否 		错误描述
    public DataBean data; // 	object 	否 		返回结果
    public Object costTime; // 	Object	否 		耗时

    public static class DataBean {
        /**
         * The shop's certification state, handed on to the shop information screen.
         */
        public String shopStatus;
    }
}
