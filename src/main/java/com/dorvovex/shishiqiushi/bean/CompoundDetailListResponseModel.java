/*
 * Response wrapper whose bonus list gives, for each id, a max/min float range and an int rate;
 * errmsg and costTime are Object, so any JSON type binds to them.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class CompoundDetailListResponseModel {

    public DataBean data;
    public String errcode;
    public Object errmsg;
    public Object costTime;

    public static class DataBean {
        public List<BonusBean> bonus;

        public static class BonusBean {
            public String id;
            public float max;
            public float min;
            public int rate;
        }
    }
}
