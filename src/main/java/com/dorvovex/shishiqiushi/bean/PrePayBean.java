/*
 * Response wrapping a single order record. The record holds title, description, times, pay serial
 * and type, payer, status and refund status with their names, and ids. amount and amountOriginal
 * are ints, unlike the strings around them. A fractional JSON value such as 9.9 in those keys
 * makes Gson reject the response.
 */
package com.dorvovex.shishiqiushi.bean;

public class PrePayBean {

    public String errcode;
    public String errmsg;
    public String costTime;
    public DataBean data;

    public class DataBean {
        public OrderBean order;

        public class OrderBean {
            public String title;
            public String description;
            public String generatedTime;
            public int amount;
            public String paySn;
            public String source;
            public String payType;
            public String payTypeName;
            public String payUser;
            public String payTime;
            public int amountOriginal;
            public String refundStatus;
            public String refundStatusName;
            public String status;
            public String statusName;
            public String id;
            public String userId;

        }
    }
}
