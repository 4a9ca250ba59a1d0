/*
 * Response listing products for a round, each with a time window, price, purchase flag, attributes
 * and its store's profile. Fields are bound by name, except the rank entries, which use explicit
 * JSON keys. A product's attributes list carries display name, key, value and a needPurchase
 * marker.
 */
package com.dorvovex.shishiqiushi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRoundDataResponse_Model {

    public DataBean data;
    public String errcode;
    public String errmsg;
    public Object costTime;

    public static class DataBean {
        public List<ProductsBean> products;

        public static class ProductsBean {
            //店家信息
            public StoreInfoBean storeInfo;
            //开始时间
            public String openingTime;
            //结束时间
            public String closingTime;
            public String quantity;
            /**
             * Only product field held as a double; quantity is a String.
             */
            public double price;
            public String categoryId;
            public String productId;
            /**
             * Object fields take whatever JSON type arrives, so callers must check the runtime
             * type before casting.
             */
            public Object picture;
            public Object quantityTotal;
            public Object status;
            //属性
            public List<AttributesBean> attributes;
            public String storeId;
            /**
             * Primitive boolean, so it reads false when absent.
             */
            public boolean hasBought;


            /**
             * Store profile; totalNum and redNum are strings while fansNum, goNum, publishNum and
             * blackNum are ints.
             */
            public static class StoreInfoBean {
                public String headImg;
                //单量
                public String totalNum;
                //关注量
                public int fansNum;
                //止盈后走盘单量
                public int goNum;
                public RanksBean ranks;
                //发布次数
                public int publishNum;
                public int blackNum;

                //最近结果
                public String[] recentResult;
                //名称
                public String name;
                //红单数量
                public String redNum;
                //发布简介
                public String describe;


                /**
                 * The JSON keys here are "0" and "1", which cannot be Java identifiers; the
                 * annotations map them onto _$0 and _$1, so {"0":{...},"1":{...}} fills both.
                 */
                public static class RanksBean {
                    /**
                     * Removing this annotation would make the mapper look for key "_$0", leaving
                     * the field null.
                     */
                    @SerializedName(value = "0")
                    public _0Bean _$0;
                    @SerializedName(value = "1")
                    public _1Bean _$1;

                    /**
                     * Same shape as _1Bean, but a distinct class, so values are not
                     * interchangeable by type.
                     */
                    public static class _0Bean {
                        public int totalNum;
                        public int hitRate;
                        public int rankNum;
                    }

                    public static class _1Bean {
                        public int totalNum;
                        public int hitRate;
                        public int rankNum;
                    }
                }
            }


            /**
             * Per-product attribute; needPurchase is a String, not a boolean, so compare its text.
             */
            public static class AttributesBean {

                public String displayName;
                public String key;
                public String needPurchase;
                public String name;
                public String productId;
                public String value;
            }
        }
    }
}
