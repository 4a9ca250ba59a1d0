/*
 * Response listing past schemes with match count, lottery id, price, times, profit rate and
 * product id; costTime is a String here.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class GetRedAndBlackListResponse_Model {

    public DataBean data;
    public String errcode;
    public String errmsg;
    public String costTime;

    public static class DataBean {
        public List<HistoryBean> history;

        public static class HistoryBean {
            public String matchCount;
            public String lottid;
            public double price;
            public String openingTime;
            public String endingTime;
            public String profitRate;
            public String productId;
        }
    }
}
