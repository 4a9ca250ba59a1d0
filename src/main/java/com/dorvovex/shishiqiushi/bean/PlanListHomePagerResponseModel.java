/*
 * Response listing plans. Each plan has display strings such as title, tagline, picture and
 * author, three intro texts and a productId. It also has four int figures: first and current bet,
 * and first and current bonus. Flags like disable, pictureDisable and closed are strings, not
 * booleans, so callers compare their text.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class PlanListHomePagerResponseModel {
    public Object costTime;
    public DataBean data;
    public String errcode;
    public String errmsg;

    public static class DataBean {
        public List<PlanListBean> planList;
        public static class PlanListBean {

            public String disable;
            public String pictureDisable;
            public String stage;
            public String id;
            public String issue;
            public int firstBet;
            public String tagline;
            public String picture;
            public String title;
            public int currentBet;
            public int currentBonus;
            public String author;
            public String closed;
            public String introAudience;
            public String introAdvantage;
            public String introContent;
            public String productId;
            public int firstBonus;
        }
    }
}
