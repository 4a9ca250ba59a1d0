/*
 * Ranking response listing experts under the JSON key fans, each with profit rate, rank text, fan
 * count, head image and leagues. The shape matches the other ranking models, but the nested types
 * are separate classes.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class ExpertRank3ResponseModel {

    public DataBean data;
    public String errcode;
    public String errmsg;
    public Object costTime;

    public static class DataBean {
        public List<FansBean> fans;

        public static class FansBean {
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
