/*
 * Response for one product's detail. data holds the product, a favourite flag, and the product's
 * store information with rank statistics and display attributes. Gson's SerializedName maps the
 * JSON keys "0", "1" and "6" under ranks to named fields, because digit-only keys can't be Java
 * identifiers. The three rank types have identical fields but are separate classes, so a change to
 * one needs the same change to the others.
 */
package com.dorvovex.shishiqiushi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailsResponse_Model {

    public Object costTime;
    public DataBean data;
    public String errcode;
    public String errmsg;

    public static class DataBean {

        public ProductBean product;
        /**
         * Gson binds this to a JSON key named exactly favorote. When that key is absent, the
         * primitive stays false.
         */
        public boolean favorote;

        public static class ProductBean {
            public String categoryId;
            public String closingTime;
            public String openingTime;
            public String picture;
            /**
             * price is a double here, so a fractional value such as 9.9 parses directly. A missing
             * price reads as 0.0.
             */
            public double price;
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
                /**
                 * Each element must be a JSON number to fill this List of Integer.
                 */
                public List<Integer> recentResult;
                public int redNum;
                public int totalNum;
                public static class RanksBean {
                    /**
                     * Any key under ranks other than "0", "1" and "6" has no matching field and is
                     * ignored when parsed.
                     */
                    @SerializedName(value="0")
                    public ZeroRankBean zeroRank;
                    @SerializedName(value="1")
                    public OneRankBean oneRank;
                    @SerializedName(value="6")
                    public SixRankBean sixRank;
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
             * Display attribute holding key, name, display name and value, with needPurchase and
             * productId as strings too.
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
