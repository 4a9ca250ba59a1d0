package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class IndentEventResponseModel {
    /**
     * errcode : 0
     * errmsg :
     * data : {"indentEvent":[{"id":1,"bonus":"max","shopName":"max","time":"max","indentId":"max","principal":"max","status":"max"}]}
     * costTime :
     */

    public String errcode; // 	string 	否 		详见错误码
    public String errmsg; // 	string 	否 		错误描述
    public DataBean data; // 	object 	否 		返回结果
    public Object costTime; // 	Object	否 		耗时

    public static class DataBean {
        /**
         * id : 1
         * bonus : max
         * shopName : max
         * time : max
         * indentId : max
         * principal : max
         * status : max
         */

        public List<IndentEventBean> indentEvent;

        public static class IndentEventBean {
            /**
             * Only id is numeric; bonus, principal and status below are text and need parsing
             * before arithmetic.
             */
            public int id;
            public String bonus;
            public String shopName;
            public String time;
            public String indentId;
            public String principal;
            public String status;
        }
    }
}
