/*
 * Response with a dated series of odds snapshots, each giving home, draw and guest odds, their
 * Kelly values, a return rate and per-outcome color flags, all as strings.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class EuropeOddDetailBean {

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    public class DataEntity {
        public String returnRate;
        public String drawOdd;
        public String date;
        public String homeOdd;
        public String guestOdd;
        public String kellyDrawOdd;
        public String kellyHomeOdd;
        public String kellyGuestOdd;
        public String drawColorFlg;
        public String homeColorFlg;
        public String guestColorFlg;
    }
}
