/*
 * Expert-detail response: store holds counts of red, black, push and total results, published
 * count, fan count, description, head image and recent results, and favorite says whether the
 * viewer follows.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class GetExpertDetails_Model {

    public DataBean data;
    public String errcode;
    public String errmsg;

    public static class DataBean {
        /**
         * Primitive boolean, so it reads false when absent.
         */
        public boolean favorite;
        public StoreBean store;

        public static class StoreBean {
            //红单数
            public int redNum;
            //描述
            public String describe;
            //关注人数
            public int fansNum;
            //走盘
            public int goNum;
            public String headImg;
            public String name;
            //发布数量
            public int publishNum;
            public RanksBean ranks;
            /**
             * Recent results as strings here, unlike the int list in the home-page model.
             */
            public List<String> recentResult;
            //总计
            public int totalNum;
            //黑单数
            public int blackNum;

            /**
             * Declares no fields, so a field-binding mapper keeps nothing from the ranks object.
             */
            public static class RanksBean {
            }
        }
    }

}
