/*
 * Carries one match header for the goal-rate model: error code, message and a single data object
 * with teams, league, round, status code and current score.
 */
package com.dorvovex.shishiqiushi.bean;

/**
 * Description：进球率模型化
 */

public class GoalValueModel_0 {
    public String errcode;
    public String errmsg;
    public DataEntity data;

    public static class DataEntity {

        public int status; // (1-未开赛； 2-上半场；3-中场；4-下半场)
        public String matchId;
        public int round;
        public String matchDate;
        public int leagueId;
        public String leagueName;
        public int homeTeamId;
        public String homeTeamName;
        public String homeTeamLogo;
        public int guestTeamId;
        public String guestTeamName;
        public String guestTeamLogo;
        /**
         * Both scores are ints, so a reply that omits them leaves 0, which reads the same as a
         * real goalless score.
         */
        public int homeCurrentScore;
        public int guestCurrentScore;
    }
}
