/*
 * Response envelope for a store detail lookup. It holds subscribe and fans strings beside a nested
 * store record with contact fields, profile text and rank data.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class MyQQWECHATDetailResponse {

    public Object costTime;
    public DataBean data;
    public String errcode;
    public String errmsg;

    public static class DataBean {

        public StoreBean store;
        public String subscribe;
        public String fans;

        public static class StoreBean {

            public String allRank;
            public String contactPhone;
            public String contactQq;
            public String contactWechat;
            public String describe;
            /**
             * finishedNum, loseNum, totalNum and winNum are typed Object, so they take whatever
             * JSON type arrives. Readers must check the type or convert before using them as
             * numbers.
             */
            public Object finishedNum;
            public String headImg;
            public Object loseNum;
            public String name;
            public String profitRate;
            public List<?> recentResult;
            public Object totalNum;
            public Object winNum;

        }
    }
}
