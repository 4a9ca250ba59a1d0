package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class InitPushsResponseModel {
    public String errcode; // 	string 	否 		详见错误码
    public String errmsg; // 	string 	否 		错误描述
    public DataBean data; // 	object 	否 		返回结果
    public Object costTime; // 	Object	否 		耗时

    public static class DataBean {
        public List<PushsBean> pushs;

        public static class PushsBean {
            /**
             * pushType : max
             * isPush : max
             * userId : 60014
             */

            public String pushType;
            /**
             * Text, not boolean, so compare the string value; userId below is the only int.
             */
            public String isPush;
            public int userId;
        }
    }
}
