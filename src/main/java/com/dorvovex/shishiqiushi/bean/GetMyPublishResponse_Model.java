/*
 * Response for the user's own published schemes: publishes holds a total count, an int income and
 * a list of entries with price, times, hit data, profit rate, income text, odds and product id.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class GetMyPublishResponse_Model {

    public DataBean data;
    public String errcode;
    public String errmsg;
    public Object costTime;

    public static class DataBean {
        public PublishesBean publishes;

        public static class PublishesBean {
            public int count;
            /**
             * Int at this level, while each entry's income is a String.
             */
            public int income;
            public List<DatasBean> datas;

            public static class DatasBean {
                public String matchCount;
                public String lottid;
                public double price;
                public String openingTime;
                public String endingTime;
                /**
                 * Object, so the mapper chooses the runtime type; callers must check it before
                 * casting.
                 */
                public Object isHit;
                public Object hitNum;
                public String profitRate;
                public String income;
                public String odds;
                public String productId;
            }
        }
    }
}
