package com.dorvovex.shishiqiushi.bean;

public class HasFlowResponseModel {
    public String errcode; // 	string 	否 		详见错误码
    public String errmsg; // 	string 	否 		错误描述
    public DataBean data; // 	object 	否 		返回结果
    /**
     * Typed as Object, so check its runtime type before casting.
     */
    public Object costTime; // 	Object	否 		耗时

    public static class DataBean {
        /**
         * hasFlow : xxx
         * 返回增值流量充值实体
         */
        public String hasFlow;
    }
}
