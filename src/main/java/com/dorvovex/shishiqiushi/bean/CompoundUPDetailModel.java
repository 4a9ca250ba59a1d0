/*
 * Response wrapper whose bonus list is plain string key/value pairs rather than numeric ranges;
 * errmsg is String here.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class CompoundUPDetailModel {

    public DataBean data;
    public String errcode;
    public String errmsg;
    public Object costTime;

    public static class DataBean {
        public List<BonusBean> bonus;

        public static class BonusBean {
            public String key;
            public String value;
        }
    }
}
