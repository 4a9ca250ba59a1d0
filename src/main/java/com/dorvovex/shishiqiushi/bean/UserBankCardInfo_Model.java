/*
 * Holds a response whose data groups a bank card number, card user name, identity card, phone and
 * userId, all kept as strings.
 */
package com.dorvovex.shishiqiushi.bean;

public class UserBankCardInfo_Model {

    public DataBean data;
    public String errcode;
    public String errmsg;

    public static class DataBean {

        public String bankCardNumber;
        public String bankCardUserName;
        public String identityCard;
        public String phone;
        public String userId;



    }
}
