/*
 * Response for one product's detail with the same nesting as OrderDetailsResponse_Model: product,
 * favourite flag, store info with ranks, and attributes. Some types differ. price is a String, and
 * the flag is read from a key named favorite. Parsed JSON must match these exact field names and
 * types, so pick the class whose shape fits the response being read.
 */
package com.dorvovex.shishiqiushi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailsResponses_Model {

    public DataBean data;
    public Object costTime;
    public String errcode;
    public String errmsg;

    public static class DataBean {

        public ProductBean product;
        /**
         * Bound to a JSON key named exactly favorite. It stays false when the key is missing.
         */
        public boolean favorite;

        public static class ProductBean {

            public String categoryId;
            public String closingTime;
            public String openingTime;
            public String picture;
            /**
             * price stays a String, so a value like "9.9" must be parsed before any arithmetic. A
             * missing price is null rather than 0.
             */
            public String price;
            public String productId;
            public String quantity;
            public String quantityTotal;
            public int status;
            public String storeId;
            public StoreInfoBean storeInfo;
            public List<AttributesBean> attributes;

            public static class StoreInfoBean {

                public int blackNum;
                public String describe;
                public int fansNum;
                public int goNum;
                public String headImg;
                public String name;
                public int publishNum;
                public RanksBean ranks;
                public int redNum;
                public int totalNum;
                /**
                 * Each element must be a JSON number to fill this List of Integer.
                 */
                public List<Integer> recentResult;

                public static class RanksBean {
                    /**
                     * SerializedName binds the digit-only JSON keys "0", "1" and "6" to these
                     * fields. Other keys under ranks are dropped.
                     */
                    @SerializedName(value="0")
                    public ZeroRankBean zeroRank;
                    @SerializedName(value="1")
                    public OneRankBean oneRank;
                    @SerializedName(value="6")
                    public SixRankBean sixRank;
                    /**
                     * The three rank types repeat the same hit rate, rank number and total fields,
                     * so keep them in step when changing one.
                     */
                    public static class ZeroRankBean {
                        public int hitRate;
                        public int rankNum;
                        public int totalNum;
                    }
                    public static class OneRankBean {
                        public int hitRate;
                        public int rankNum;
                        public int totalNum;
                    }
                    public static class SixRankBean {
                        public int hitRate;
                        public int rankNum;
                        public int totalNum;
                    }
                }
            }

            /**
             * Display attribute as key, name, display name and value, plus needPurchase and
             * productId strings.
             */
            public static class AttributesBean {

                public String displayName;
                public String key;
                public String name;
                public String needPurchase;
                public String productId;
                public String value;
            }
        }
    }
}
