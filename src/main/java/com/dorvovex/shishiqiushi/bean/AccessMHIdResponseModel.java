/*
 * Holds a response listing expect entries, each with a category id, an expect string and an
 * example pair of compund and single strings.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class AccessMHIdResponseModel {

    public String errcode;
    public String errmsg;
    public DataBean data;
    public Object costTime;

    public static class DataBean {
        public List<ExpectBean> expect;

        /**
         * The name expect is used twice: on DataBean it is the list of ExpectBean, while on
         * ExpectBean it is a plain string.
         */
        public static class ExpectBean {

            public String categoryId;
            public String expect;
            public ExampleBean example;

            public static class ExampleBean {

                public String compund;
                public String single;
            }
        }
    }
}
