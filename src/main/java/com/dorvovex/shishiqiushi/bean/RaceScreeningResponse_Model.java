/*
 * Response whose data object holds a further list also named data, so rows are reached as
 * data.data. Each row has fields such as hteam, ateam, hscore, ascore, ln, mid, mtime and state,
 * with lid and sid as ints.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class RaceScreeningResponse_Model {

    public DataBeanX data;
    public String costTime;
    public String errcode;
    public String errmsg;

    public static class DataBeanX {
        public List<DataBean> data;

        public static class DataBean {

            public String alogo;
            public String apm;
            public String ascore;
            public String ateam;
            public String c;
            public String expect;
            public String hlogo;
            public String hpm;
            public String hscore;
            public String hteam;
            public String lc;
            public int lid;
            public String ln;
            public String lottid;
            public String m;
            public String mid;
            public String mtime;
            public String s;
            public int sid;
            public String state;
            public String xid;
        }
    }
}
