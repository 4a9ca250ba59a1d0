/*
 * Response with one entry per bookmaker, each holding first and current home, draw and guest odds
 * as strings. Each current odd has a separate color-flag string beside it.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class EuroOddBean {

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    /**
     * Non-static inner class; direct construction needs an enclosing EuroOddBean.
     */
    public class DataEntity {
        public String firstHomeOdd;
        public String bid;
        public String firstName;
        public String currentHomeOdd;
        public String currentHomeColorFlg;
        public String firstGuestOdd;
        public String currentGuestOdd;
        public String currentGuestColorFlg;
        public String firstDrawOdd;
        public String currentDrawOdd;
        public String currentDrawColorFlg;
        public String currentName;
        public String companyName;
    }
}
