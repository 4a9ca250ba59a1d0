/*
 * Holds a response whose data wraps a single detail record of ids, shop name, bonus values,
 * multiple, type, reason, stage, principal, issue, plan fields, status and contact fields.
 */
package com.dorvovex.shishiqiushi.bean;

public class BettingDetailsResponseModel {

    public String errcode;
    public String errmsg;
    public DataBean data;
    public Object costTime;

    public static class DataBean {

        public DetailBean detail;

        public static class DetailBean {

            public String id;
            public String shopName;
            public String bonus;
            /**
             * truthBonus is a double while every other field in this record is a string, so this
             * one value defaults to 0.0 rather than null.
             */
            public double truthBonus;
            public String multiple;
            public String type;
            public String reason;
            public String stage;
            public String principal;
            public String issue;
            public String planId;
            public String planAuthor;
            public String productId;
            public String status;
            public String contactPhone;
            public String contactQq;
            public String contactWeixin;
        }
    }
}
