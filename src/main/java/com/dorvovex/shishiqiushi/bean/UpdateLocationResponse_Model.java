/*
 * Maps the update reply's two status strings and its cost time; there is no data field.
 */
package com.dorvovex.shishiqiushi.bean;

/**
 * Reply of the device and store update calls; callers read only errcode and errmsg.
 */
public class UpdateLocationResponse_Model {
    public String errcode; // 	string 	否 		详见错误码
    public String errmsg; // 	string 	否 		错误描述
    public Object costTime; // 	Object	否 		耗时
}
