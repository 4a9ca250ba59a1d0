/*
 * Response holder with errcode, errmsg and one data object describing an exchange code, all fields
 * as strings.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

public class ExchangeModel {

    public String errcode;
    public String errmsg;
    public DataBean data;

    public class DataBean {

        public String id;
        public String exchangeCode;
        public String point;
        public String createTime;
        public String codeType;
        public String codeStatus;
    }
}
