/*
 * Holds a response describing one match: ids, names, a date string, round, status, logos and the
 * current score for each side.
 */
package com.dorvovex.shishiqiushi.bean;

public class BallTecJinQiuValueBean {

    public String errcode;
    public String errmsg;
    public BeanData data;

    public class BeanData {

        /**
         * matchId is a string while leagueId, the team ids and round are ints, so matching them
         * across types needs conversion.
         */
        public String matchId;
        public String leagueName;
        public int leagueId;
        public String matchDate;
        public int round;
        public int homeTeamId;
        public String homeTeamName;
        public int guestTeamId;
        public String guestTeamName;
        public int status;
        public String homeTeamLogo;
        public String guestTeamLogo;
        public int homeCurrentScore;
        public int guestCurrentScore;


    }

}
