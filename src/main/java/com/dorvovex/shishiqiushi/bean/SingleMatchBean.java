/*
 * Parses a single-match reply into an envelope and a flat DataBean of ids, team names, date and
 * status, all as text; unlike most replies here it maps no costTime.
 */
package com.dorvovex.shishiqiushi.bean;

/**
 * Reply of /daily/getDailyMatchById: the one daily recommended match a ball-market button names.
 */
public class SingleMatchBean {

    public String errcode;
    public String errmsg;

    public DataBean data;

    public static class DataBean {
        public String matchId;
        public String homeTeamName;
        public String guestTeamName;
        public String matchDate;
        /**
         * "0" before kickoff (the advice is sold), "1" once advices are shown; other values while
         * the match is in play.
         */
        public String matchStatus;
    }
}
