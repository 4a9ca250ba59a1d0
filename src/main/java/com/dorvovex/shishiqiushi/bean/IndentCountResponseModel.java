package com.dorvovex.shishiqiushi.bean;

public class IndentCountResponseModel {
    /**
     * errcode : 0
     * errmsg :
     * data : {"indentCount":{"countDay":"3","countMonth":"3","countWeek":"3"}}
     * costTime :
     */

    public String errcode; // 	string 	否 		详见错误码
    public String errmsg; // 	string 	否 		错误描述
    public DataBean data; // 	object 	否 		返回结果
    public Object costTime; // 	Object	否 		耗时

    public static class DataBean {
        /**
         * indentCount : {"countDay":"3","countMonth":"3","countWeek":"3"}
         */

        public IndentCountBean indentCount;

        public static class IndentCountBean {
            /**
             * All three counts arrive as text, e.g. "3", so parse them before adding or comparing.
             */
            public String countDay;
            public String countMonth;
            public String countWeek;
        }
    }
}
