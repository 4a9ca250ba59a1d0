package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class HomeImageResponse_Model {
    /**
     * errcode : 0
     * errmsg : string
     * data : {"data":[{"linkedUrl":"string","title":"string","imgUrl":"string","status":"string","seq":"string","categoryId":"string"}]}
     * costTime :
     */

    public String errcode; // 返回错误码0：正常返回；非0：异常返回
    public String errmsg; // 错误描述
    /**
     * The image list sits one level down, at data.data.
     */
    public DataBeanX data; // 是  返回结果
    public Object costTime; // 	Object 	是
    public static class DataBeanX {
        /**
         * linkedUrl : string
         * title : string
         * imgUrl : string
         * status : string
         * seq : string
         * categoryId : string
         */

        public List<DataBean> data; // 是  返回结果

        public static class DataBean {
            public String linkedUrl;
            public String title;
            public String imgUrl;
            public String status;
            /**
             * Text, so sorting by it as a string puts "10" before "2"; parse it first.
             */
            public String seq;
            public String categoryId;
        }
    }
}
