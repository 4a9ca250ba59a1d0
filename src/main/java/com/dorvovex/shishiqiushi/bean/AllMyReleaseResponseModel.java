/*
 * Holds a response that combines one store-info block with a list of publish entries, each
 * carrying its own attribute list. Store info mixes string counts with int counts, while publish
 * entries keep price and quantities as strings.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class AllMyReleaseResponseModel {

    public String errcode;
    public String errmsg;
    public DataBean data;
    public Object costTime;

    public static class DataBean {

        public StoreInfoBean storeInfo;
        public List<PublishesBean> publishes;

        public static class StoreInfoBean {

            public String name;
            public String describe;
            public String headImg;
            /**
             * profitRate is a float, so it keeps only single-precision accuracy.
             */
            public float profitRate;
            public String totalMatchNum;
            public String finishedNum;
            public int winNum;
            public int loseNum;
            public int winMatchNum;
            public int loseMatchNum;
            public String finishedMatchNum;
            /**
             * recentResult is a wildcard list, so its elements can only be read as Object.
             */
            public List<?> recentResult;
        }

        public static class PublishesBean {

            public String productId;
            public String storeId;
            public String categoryId;
            public String price;
            public String quantityTotal;
            public String quantity;
            public String openingTime;
            public String closingTime;
            public String status;
            public Object picture;
            /**
             * hasBought is false unless set.
             */
            public boolean hasBought;
            public List<AttributesBean> attributes;

            /**
             * Each attribute repeats its own productId and adds a key, value, display name, name
             * and needPurchase string.
             */
            public static class AttributesBean {

                public String productId;
                public String key;
                public String value;
                public String displayName;
                public String name;
                public String needPurchase;
            }
        }
    }
}
