/*
 * Ranking response listing experts under the JSON key store, each with profit rate, rank text, fan
 * count, head image and covered leagues. Only the list key tells it apart from the other two rank
 * models.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class ExpertRankResponseModel {

    public DataBean data;
    public String errcode;
    public String errmsg;
    public Object costTime;

    public static class DataBean {
        public List<StoreBean> store;

        public static class StoreBean {
            public String id;
            public String name;
            public String describe;
            public String profitRate;
            public String subscribe;
            public String allRank;
            public int fansNum;
            public List<LeaguesBean> leagues;
            public String headImg;
            /**
             * Static nested league entry with a numeric id and name.
             */
            public static class LeaguesBean {
                public int lid;
                public String lname;
            }
        }
    }
}
