package com.dorvovex.shishiqiushi.bean;

/**
 * Plain holder with public fields and no checks. Any field, productId included, may be null.
 */
public class UserInfo {
    public String name; //销售名称
    public String principal; //负责人
    public String contactPhone; //联系电话
    public String contactWechat; //微信
    public String contactQq; //QQ
    public String productId; //赛事产品ID
}
