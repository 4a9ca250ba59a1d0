/*
 * Order response with creation time, user, amounts, status code and name, and the ordered products
 * with price, quantity, category, store and time window.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class GetOrderDetailsIDResponse_Model {

    public DataBean data;
    public String errcode;
    public String errmsg;

    public static class DataBean {
        public String generatedTime;
        public String userId;
        /**
         * Int, while amount below is a String, so the two amount fields need different handling.
         */
        public int amountOriginal;
        public String amount;
        public String statusName;
        public int status;
        public String id;
        public String description;
        public String title;
        public List<ProductsBean> products;

        public static class ProductsBean {
            public int quantityTotal;
            public int price;
            public String categoryID;
            public int quantity;
            public String openingTime;
            public String closingTime;
            public String id;
            public int storeId;
        }
    }
}
