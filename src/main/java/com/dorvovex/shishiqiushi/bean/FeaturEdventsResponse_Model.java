/*
 * Response for a list of featured match items. The outer data is itself an object whose own data
 * field holds the list, so callers read data.data. Each item carries purchase state, price,
 * product and store ids, team names, ids, logos and scores, and league fields.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class FeaturEdventsResponse_Model {

    public DataBeanX data;
    public String errcode;
    public Object errmsg;
    public Object costTime;

    public static class DataBeanX {
        public List<DataBean> data;

        public static class DataBean {
            /**
             * Primitive boolean, so a missing key reads as false.
             */
            public boolean isPay;
            public String productId;
            public String storeId;
            /**
             * These short field names must match the JSON keys exactly; renaming any of them
             * breaks binding unless a serialized-name annotation is added.
             */
            public String c;
            public String ateam;
            public String hteam;
            public String ascore;
            public String hpm;
            public String apm;
            public String hscore;
            /**
             * Only numeric price field; the other values arrive as strings.
             */
            public double price;
            public int lid;
            public int sid;
            public String state;
            public String htid;
            public String atid;
            public String mtime;
            public String alogo;
            public String hlogo;
            public String mid;
            public String lottid;
            public String expect;
            public String xid;
            public String s;
            public String m;
            public String ln;
            public String lc;
        }
    }
}
