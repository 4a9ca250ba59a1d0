/*
 * Parses one page of a province's shops into an envelope whose DataBean lists ShopListBean entries
 * in reply order. Each entry holds a shop's id, name, address, phone, QQ and Weixin contacts and
 * the shopkeeper's Alipay and Weixin handles, all as text.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * One page of the lottery shops of a province (/plan/lotteryShopProvList).
 */
public class ShopProvListResponseModel {

    public String errcode; // 	string 	否 		详见错误码
    public String errmsg; // 	string 	否 		错误描述
    public DataBean data; // 	object 	否 		返回结果
    public Object costTime; // 	Object	否 		耗时

    public static class DataBean {

        public List<ShopListBean> shopList;

        public static class ShopListBean {
            public String id;
            public String shopName;
            public String address;
            public String contactPhone;
            public String contactQq;
            public String contactWeixin;
            public String shopkeeperAlipay;
            public String shopkeeperWeixin;
        }
    }
}
