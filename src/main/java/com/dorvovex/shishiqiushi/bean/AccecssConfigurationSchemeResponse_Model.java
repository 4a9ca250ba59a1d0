/*
 * Holds a response whose data, nested two levels deep, carries two slots, LOCAL_1 and LOCAL_2.
 * Each slot has a type, an expiry time string and a content block of string fields. The two slot
 * classes and their content classes declare the same field names but are separate types, so code
 * that handles both must treat each on its own or copy field by field. Every value is a string, so
 * any numeric or time parsing is left to the caller.
 */
package com.dorvovex.shishiqiushi.bean;

public class AccecssConfigurationSchemeResponse_Model {

    public String errcode;
    public String errmsg;
    public DataBeanX data;
    public Object costTime;

    /**
     * The extra DataBeanX level means the slots are reached through data.data.LOCAL_1 and
     * data.data.LOCAL_2.
     */
    public static class DataBeanX {

        public DataBean data;

        public static class DataBean {

            /**
             * These names keep their upper case and underscore as written, and renaming them
             * changes the field names that reflection reports.
             */
            public LOCAL1Bean LOCAL_1;
            public LOCAL2Bean LOCAL_2;

            public static class LOCAL1Bean {

                public String type;
                public ContentBean content;
                public String expiredTime;

                /**
                 * ContentBean holds pairs of fields ending in 1 and 2 alongside single fields such
                 * as odds and closingTime, and each is null when unset.
                 */
                public static class ContentBean {

                    public String username;
                    public String weekstr;
                    public String xid1;
                    public String xid2;
                    public String result1;
                    public String result2;
                    public String odds;
                    public String homeName1;
                    public String homeName2;
                    public String guestName1;
                    public String guestName2;
                    public String rq1;
                    public String rq2;
                    public String mid1;
                    public String mid2;
                    public String closingTime;
                    public String productId;
                    public String schemeName;
                }
            }

            public static class LOCAL2Bean {

                public String type;
                public ContentBeanX content;
                public String expiredTime;

                /**
                 * ContentBeanX has the same field list as ContentBean, and a change to one class
                 * is not carried over to the other.
                 */
                public static class ContentBeanX {

                    public String username;
                    public String weekstr;
                    public String xid1;
                    public String xid2;
                    public String result1;
                    public String result2;
                    public String odds;
                    public String homeName1;
                    public String homeName2;
                    public String guestName1;
                    public String guestName2;
                    public String rq1;
                    public String rq2;
                    public String mid1;
                    public String mid2;
                    public String closingTime;
                    public String productId;
                    public String schemeName;
                }
            }
        }
    }
}
