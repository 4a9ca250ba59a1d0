/*
 * Response listing products with opening and closing times, max profit, owner ids and a match
 * count.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class GetAllProductsListResponse_Model {

    public DataBean data;
    public String errcode;
    public String errmsg;

    public static class DataBean {
        public List<ProductsBean> products;

        public static class ProductsBean {
            public String productId;
            /**
             * Integer here, while productId and userId are strings.
             */
            public int storeId;
            public String openingTime;
            public String closingTime;
            public String maxProfit;
            public String userId;
            //彩种ID
            public String lottid;
            //时间
            public String time;
            public int matchCount;
        }
    }
}
