/*
 * Response for one order. It holds the order header with amounts, status and refund status, then a
 * list of products. Each product has two prices, a title url and six numbered url fields. Each
 * product also has its own list of items carrying hitType, productId, sourceId, matchId and
 * adviceCategory.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class OrderDetails_Model {

    public DataEntity data;
    public String errcode;
    public String errmsg;

    public static class DataEntity {

        public String generatedTime;
        /**
         * amount and amountOriginal are floats, while status, refundStatus and the times are
         * strings.
         */
        public float amount;
        public String status;
        public float amountOriginal;
        public String refundStatus;
        public String description;
        public String id;
        public String statusName;
        public String title;
        public String userId;
        public List<ProductsEntity> products;

        /**
         * Product ids are ints here while matchId stays a String. Compare them in the matching
         * type.
         */
        public static class ProductsEntity {

            public int id;
            public String matchId;
            public String refundType;
            public float priceNoRefund;
            public float priceRefund;
            public String titleUrl;
            public String name;
            public String url1;
            public String url5;
            public String url4;
            public int sourceId;
            public String url3;
            public String url2;
            public String url6;
            public List<ItemsEntity> items;

            /**
             * Item entry. Its productId and sourceId are ints and matchId is a String.
             */
            public static class ItemsEntity {

                public String hitType;
                public int productId;
                public int sourceId;
                public String matchId;
                public int adviceCategory;
            }
        }
    }
}
