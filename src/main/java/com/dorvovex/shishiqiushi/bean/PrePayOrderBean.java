/*
 * Carries the pre-pay reply: data.order holds a WEIXIN_PAY and an ALIPAY part, and a payment path
 * reads the one it needs, so the other may be null. The WeChat part exposes its fields through
 * getters plus the public isPackage. The Alipay part is made of public fields only.
 */
package com.dorvovex.shishiqiushi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the pre-pay call: data.order holds the parameters of the chosen payment,
 * WEIXIN_PAY for WeChat Pay or ALIPAY for Alipay.
 */
public class PrePayOrderBean {

    public String errcode;
    public String errmsg;
    public Object costTime;
    public DataBean data;

    public static class DataBean {
        public OrderBean order;

        public static class OrderBean {
            /**
             * The field names match the JSON keys exactly, which is why they are upper case;
             * renaming one would stop it being filled.
             */
            public WeixinPay WEIXIN_PAY;
            public ZhifubaoPay ALIPAY;
        }
    }

    /**
     * The WeChat Pay request fields, as the PayReq takes them.
     */
    public static class WeixinPay {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * The JSON key is "package", a Java keyword.
         */
        @SerializedName("package")
        public String isPackage;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }

    /**
     * The Alipay order string parts; the caller joins them into the query it hands to PayTask.
     */
    public static class ZhifubaoPay {
        /**
         * The snake_case names mirror the JSON keys, so a field renamed in Java would stay unset.
         */
        public String app_id;
        public String method;
        public String charset;
        public String sign_type;
        public String timestamp;
        public String version;
        public String notify_url;
        public String biz_content;
        public String partner;
        public String sign;
    }
}
