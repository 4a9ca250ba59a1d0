/*
 * Holds a response with public fields that also have getters and setters. Its data carries one
 * block of twelve double values and two lists of per-match entries, one for the home side and one
 * for the guest side. Because the fields are public, the accessors can be bypassed, so neither
 * path can enforce a rule on the other.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class BallSizeModelBean {

    public String errcode;
    public String errmsg;
    public DataEntity data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * DataEntity and its three nested classes are inner, non-static classes, so each instance
     * needs an enclosing instance of the class around it.
     */
    public class DataEntity {

        public MatchBallSizePreEntity matchBallSizePre;
        public List<HomeAbilityListEntity> homeAbilityList;
        public List<GuestAbilityListEntity> guestAbilityList;

        public class MatchBallSizePreEntity {

            /**
             * Twelve doubles named bs followed by two numbers, each defaulting to 0.0 when unset.
             */
            public double bs2_3;
            public double bs2_4;
            public double bs2_5;
            public double bs3_3;
            public double bs3_4;
            public double bs3_5;
            public double bs4_3;
            public double bs4_4;
            public double bs4_5;
            public double bs5_3;
            public double bs5_4;
            public double bs5_5;
        }

        /**
         * HomeAbilityListEntity and GuestAbilityListEntity declare the same fields but are
         * distinct types, so elements of one list cannot be added to the other.
         */
        public class HomeAbilityListEntity {

            public String teamId;
            public int leagueId;
            public int matchId;
            public int goals;
            public String season;
            public String round;
            public double ballSize;
        }

        public class GuestAbilityListEntity {

            public String teamId;
            public int leagueId;
            public int matchId;
            public int goals;
            public String season;
            public String round;
            public double ballSize;
        }
    }
}
