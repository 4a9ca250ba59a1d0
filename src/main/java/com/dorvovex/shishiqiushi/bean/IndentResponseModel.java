package com.dorvovex.shishiqiushi.bean;

public class IndentResponseModel {
    /**
     * errcode : 0
     * errmsg :
     * data : {"data":"data"}
     * costTime :
     */

    public String errcode; // 	string 	否 		详见错误码
    public String errmsg; // 	string 	否 		错误描述
    public DataBean data; // 	object 	否 		返回结果
    public Object costTime; // 	Object	否 		耗时

    public static class DataBean {
        /**
         * data : data
         */

        public String data;
    }
}
