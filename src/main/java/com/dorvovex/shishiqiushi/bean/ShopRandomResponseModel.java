/*
 * Parses the random-shop reply: an envelope whose DataBean wraps one ShopBean with the shop's id,
 * name, contact and payment handles. It is a subset of ShopInformationResponseModel's shop and has
 * no address, region, licence or picture fields.
 */
package com.dorvovex.shishiqiushi.bean;

/**
 * A lottery shop picked at random by the server (/plan/lotteryShopRandom).
 */
public class ShopRandomResponseModel {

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
            public String shopkeeperAlipay;
            public String shopkeeperWeixin;
        }
    }
}
