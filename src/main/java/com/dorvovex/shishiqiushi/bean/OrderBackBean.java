package com.dorvovex.shishiqiushi.bean;

/**
 * Plain holder for an order's id, pay type, amount, shop name, shopkeeper payment accounts and
 * principal, all as strings.
 */
public class OrderBackBean {
    public String orderId;
    public String payType;
    public String amount;
    public String shopName;
    public String shopkeeperWeixin;
    public String shopkeeperAlipay;
    public String principal;

}
