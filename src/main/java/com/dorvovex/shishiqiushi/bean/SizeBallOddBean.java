/*
 * Parses the over/under odds reply; data is a bare list, not an object, with one DataEntity per
 * company.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * 大小球赔率 (getSizeBallOdd): one entry per company, over/under odds in the same shape as
 * AsiaOddBean's handicap rows.
 */
public class SizeBallOddBean {

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    public static class DataEntity {
        public String bid;
        public String companyName;
        public String firstOverOdd;
        public String firstHandicap;
        public String firstUnderOdd;
        public String currentOverOdd;
        public String currentHandicap;
        public String currentUnderOdd;
        /**
         * The three ColorFlg strings pair with the current values they are named after; the
         * opening values have no flags.
         */
        public String currentOverColorFlg;
        public String currentHandicapColorFlg;
        public String currentUnderColorFlg;
    }
}
