/*
 * Holds a response listing betting records. Here multiple and profit are ints and truthBonus is a
 * string, the reverse of their types in BettingDetailsResponseModel, so values moved between the
 * two need conversion.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class BettingRecordResponseModel {

    public String errcode;
    public String errmsg;
    public DataBean data;
    public Object costTime;

    public static class DataBean {
        public List<RecordsBean> records;

        public static class RecordsBean {

            public String id;
            public String userId;
            public String shopId;
            public String bonus;
            /**
             * multiple and profit default to 0, while the remaining fields are strings and default
             * to null.
             */
            public int multiple;
            public int profit;
            public String truthBonus;
            public String createTime;
            public String reopen;
            public String planId;
            public String planAuthor;
            public String productId;
            public String type;
            public String title;
            public String stage;
            public String status;
            public String issue;
            public String principal;
        }
    }
}
