/*
 * Paged response for an order list. data carries pageSize, total, pageNumber and pageTotal beside
 * the current page's orders. Each order lists its products, with name, ids, title url, refund type
 * and num as strings.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class OrderListMOdel {

    public DataBean data;
    public String errcode;
    public String errmsg;

    public static class DataBean {

        /**
         * The paging counters are ints, so a key missing from the JSON reads as 0.
         */
        public int pageSize;
        public int total;
        public int pageNumber;
        public int pageTotal;
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String title;
            public String generatedTime;
            public String status;
            /**
             * amount is a float, while the other order fields are strings.
             */
            public float amount;
            public List<ProductsBean> products;
            public String refundStatus;
            //状态名称
            public String statusName;
            //描述
            public String description;
            public String userId;

            public static class ProductsBean {

                public String name;
                public String productId;
                public String matchId;
                public String titleUrl;
                public String refundType;
                public String num;
            }
        }
    }
}
