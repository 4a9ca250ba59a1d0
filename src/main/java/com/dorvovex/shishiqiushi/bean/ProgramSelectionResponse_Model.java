package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * Response listing products. Each product has price, status, a purchase flag, opening and closing
 * times, store info and a list of display attributes. The store's redNum and totalNum are strings
 * here, and recentResult is a String array, so the same JSON as the order detail responses maps to
 * different Java types.
 */
public class ProgramSelectionResponse_Model {

    public DataBean data;
    public String costTime;
    public String errcode;
    public String errmsg;

    public static class DataBean {
        public List<ProductsBean> products;

        public static class ProductsBean {

            public String categoryId;
            public double price;//方案价格
            public String productId;//产品id
            public String status;//状态
            public boolean hasBought;//购买状态
            public String openingTime;//开盘时间
            public String closingTime;
            /**
             * picture, quantity and quantityTotal are typed Object and take whatever JSON type
             * arrives. Callers must check the runtime type before use.
             */
            public Object picture;
            public Object quantity;
            public Object quantityTotal;
            public String storeId;
            public StoreInfoBean storeInfo;//店铺信息
            public List<AttributesBean> attributes;//app的展示信息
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
                 * Each element is read as text, so numeric results arrive as strings and need
                 * parsing.
                 */
                public String[] recentResult;
                public String redNum;
                public String totalNum;
                /**
                 * RanksBean declares no fields, so anything under ranks is dropped when parsed.
                 */
                public static class RanksBean {
                }
            }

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
