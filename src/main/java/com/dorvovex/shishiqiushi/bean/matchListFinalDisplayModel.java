/*
 * Holds one match row: MID, XID, home and away team strings, the SPF_SP3, SPF_SP1, SPF_SP0 and
 * RQSPF_SP1 strings, and a content list of key, value and display entries.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class matchListFinalDisplayModel {
    public String MID;
    public String HTEAM;
    public String ATEAM;
    public String XID;
    public String SPF_SP3;
    public String SPF_SP1;
    public String SPF_SP0;
    public String RQSPF_SP1;
    public List<ContentBean> content;

    public static class ContentBean {
        public String key;
        public String value;
        public String display;
    }
}
