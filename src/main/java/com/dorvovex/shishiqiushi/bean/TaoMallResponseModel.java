/*
 * TaomallFragment checks whether data parsed as a String and, if so, loads it as the shop page
 * address.
 */
package com.dorvovex.shishiqiushi.bean;

/**
 * Reply envelope; no caller reads more than errcode and errmsg, so data is kept as parsed.
 */
public class TaoMallResponseModel {
    public String errcode; // 	string 	否 		详见错误码
    public String errmsg; // 	string 	否 		错误描述
    public Object data; // 	object 	否 		返回结果
    public Object costTime; // 	Object	否 		耗时
}
