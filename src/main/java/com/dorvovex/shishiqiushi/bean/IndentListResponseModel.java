package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class IndentListResponseModel {
    /**
     * errcode : 0
     * errmsg :
     * data : {"indentList":[{"indentId":"897923","userId":12,"principal":"49.44","time":"2011-07-11 10:11","userName":"名字"}]}
     * costTime :
     */

    public String errcode; // 	string 	否 		详见错误码
    public String errmsg; // 	string 	否 		错误描述
    public DataBean data; // 	object 	否 		返回结果
    public Object costTime; // 	Object	否 		耗时

    public static class DataBean {
        /**
         * indentId : 897923
         * userId : 12
         * principal : 49.44
         * time : 2011-07-11 10:11
         * userName : 名字
         */

        public List<IndentListBean> indentList;

        public static class IndentListBean {
            public String indentId;
            public int userId;
            /**
             * Amount kept as text, e.g. "49.44"; parse it as BigDecimal to keep the cents exact.
             */
            public String principal;
            /**
             * Text time in the form yyyy-MM-dd HH:mm, as in the sample above.
             */
            public String time;
            public String userName;
        }
    }
}
