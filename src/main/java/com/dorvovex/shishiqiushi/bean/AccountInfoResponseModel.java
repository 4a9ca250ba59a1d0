/*
 * Holds a response listing account detail entries, each with an amount, operation, creation time,
 * remark and store id. Since amount and createTime are strings, any sums or date ordering require
 * the caller to parse them first.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class AccountInfoResponseModel {

    public String errcode;
    public String errmsg;
    public DataBean data;
    public Object costTime;

    public static class DataBean {
        public List<DetailBean> detail;

        public static class DetailBean {

            public String amount;
            public String operation;
            public String createTime;
            public String remark;
            public int storeId;
        }
    }
}
