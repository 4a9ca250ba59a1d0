/*
 * Wallet response: amount and amountFixed are doubles, and cards lists the bound bank cards with
 * holder name, bank, branch, phone, card code, certificate code and time. The outer data wraps an
 * inner data, so callers read data.data.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class GetBusinessalletResponse_Model {

    public DataBeanX data;
    public String errcode;
    public String errmsg;
    public Object costTime;

    public static class DataBeanX {
        public DataBean data;

        public static class DataBean {
            /**
             * Doubles can carry binary rounding error, so format before display.
             */
            public double amount;
            public double amountFixed;
            public List<CardsBean> cards;

            public static class CardsBean {
                public String realName;
                public String bank;
                public String bankAddress;
                public String phone;
                public String code;
                public String certificateCode;
                public String time;
            }
        }
    }
}
