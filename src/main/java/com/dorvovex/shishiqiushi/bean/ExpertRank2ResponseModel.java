/*
 * Ranking response listing subscribed experts under the JSON key subscribes, each with profit
 * rate, rank text, fan count, head image and the leagues they cover. The shape matches the other
 * expert-rank models, but the list key differs.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class ExpertRank2ResponseModel {

    public DataBean data;
    public String errcode;
    public String errmsg;
    public Object costTime;

    public static class DataBean {
        public List<SubscribesBean> subscribes;

        public static class SubscribesBean {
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
