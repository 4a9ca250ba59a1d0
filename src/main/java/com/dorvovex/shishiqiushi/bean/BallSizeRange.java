/*
 * Holds a response whose data is four int values, each 0 when absent, so a zero cannot be told
 * apart from a missing value.
 */
package com.dorvovex.shishiqiushi.bean;

public class BallSizeRange {

    public String errcode;
    public String errmsg;
    public RangeData data;

    public class RangeData {
        public int homeSizeBallValue;
        public int guestSizeBallValue;
        public int defaultAdjustRange;
        public int biggestAdjustRange;
    }

}
