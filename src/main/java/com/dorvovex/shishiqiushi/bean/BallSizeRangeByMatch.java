/*
 * Holds a response with a match count and an ArrayList of num and numRate pairs, both ints.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.ArrayList;

public class BallSizeRangeByMatch {

    public String errcode;
    public String errmsg;
    public RangeData data;

    public class RangeData {

        public int matchNum;
        /**
         * Declared as ArrayList rather than List, so only that concrete type or its subclasses can
         * be assigned here.
         */
        public ArrayList<MatchNumRates> matchNumRates;

        public class MatchNumRates {
            public int num;
            public int numRate;
        }


    }

}
