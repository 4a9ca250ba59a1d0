/*
 * Response with one match's handicap text plus integer percentages for home win, draw, guest win,
 * over and under; these are ints, so a missing value reads as 0.
 */
package com.dorvovex.shishiqiushi.bean;

public class DataAnalysis_Model {

    public DataBean data;
    public String errcode;
    public String errmsg;

    public static class DataBean {
        public String handicap;
        public int homeWinRate;
        public int tieRate;
        public int guestWinRate;
        public int bigBallRate;
        public int smallBallRate;
        public int dimensionCount;
    }
}
