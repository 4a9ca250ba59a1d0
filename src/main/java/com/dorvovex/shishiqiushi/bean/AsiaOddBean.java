/*
 * Holds a response listing per-company entries of first and current odds, handicaps and color
 * flags, all as strings, plus a bid.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class AsiaOddBean {

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;


    /**
     * DataEntity is an inner, non-static class, so a new instance can only be created through an
     * enclosing AsiaOddBean object.
     */
    public class DataEntity {

        public String companyName;
        public String currentGuestOdd;
        public String currentDrawColorFlg;
        public String firstGuestOdd;
        public String firstHandicap;
        public String currentGuestColorFlg;
        public String firstHomeOdd;
        public String currentHomeOdd;
        public String currentHandicap;
        public String currentHomeColorFlg;
        public String bid;
    }
}
