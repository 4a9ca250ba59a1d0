/*
 * Response for an expert's home page: store holds profile, contact details and win/loss totals,
 * favorite says whether the viewer follows the expert, and history lists per-period match and
 * scheme counts with current and historical profit rates.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class ExpertHomepageResponseModel {

    public DataBean data;
    public String errcode;
    public String errmsg;
    public Object costTime;

    public static class DataBean {
        public StoreBean store;
        /**
         * Primitive boolean, so it reads false when the JSON omits it.
         */
        public boolean favorite;
        public List<HistoryBean> history;

        public static class StoreBean {
            public String name;
            public String describe;
            public String allRank;
            /**
             * Float here, while historyProfitRate below is a String, so the two need different
             * formatting.
             */
            public float profitRate;
            public int winMatchNum;
            public int loseMatchNum;
            /**
             * Recent outcomes as integers, kept in JSON order.
             */
            public List<Integer> recentResult;
            public String headImg;
            public String contactPhone;
            public String contactWechat;
            public String contactQq;
            /**
             * The match and scheme counts below arrive as strings, unlike winMatchNum and
             * loseMatchNum above, which are ints.
             */
            public String finishedMatchNum;
            public String totalMatchNum;
            public String winNum;
            public String loseNum;
            public String totalNum;
            public String finishedNum;

            public String historyProfitRate;
        }

        public static class HistoryBean {
            public String time;
            public String matchCount;
            public String schemeCount;
            public float currentProfitRate;
            public float historyProfitRate;
        }
    }
}
