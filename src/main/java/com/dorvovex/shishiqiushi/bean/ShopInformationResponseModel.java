/*
 * Parses the shop record that both endpoints return: an envelope whose DataBean wraps one ShopBean
 * of string fields. The ShopBean covers the shop's name, contact channels, address and region
 * codes, the shopkeeper's details, the licence code and three picture references. Province and
 * city arrive as codes next to the free-text address, and every value, codes included, is kept as
 * text.
 */
package com.dorvovex.shishiqiushi.bean;

/**
 * The shopkeeper's lottery shop (/shops/shop, /shops/save): contact, owner, licence and pictures.
 */
public class ShopInformationResponseModel {

    public String errcode; // 	string 	否 		详见错误码
    public String errmsg; // 	string 	否 		错误描述
    public DataBean data; // 	object 	否 		返回结果
    public Object costTime; // 	Object	否 		耗时

    public static class DataBean {

        public ShopBean shop;

        public static class ShopBean {
            public String id;
            public String shopName;
            public String contactPhone;
            public String contactQq;
            public String contactWeixin;
            public String address;
            public String provinceCode;
            public String cityCode;
            public String shopkeeperName;
            public String shopkeeperIdentity;
            public String shopkeeperAlipay;
            public String shopkeeperWeixin;
            public String licenseCode;
            public String pictureLicense;
            public String pictureIdentity;
            public String pictureShop;
            /**
             * "1" or "6": the lottery kind the shop sells.
             */
            public String lotteryType;
        }
    }
}
