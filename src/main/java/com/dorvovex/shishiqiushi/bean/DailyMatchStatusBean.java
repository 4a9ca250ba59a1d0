package com.dorvovex.shishiqiushi.bean;

/**
 * Response for the status of one match, with the same team, score and logo fields as a daily-match
 * entry but a single Data object instead of a list.
 */
public class DailyMatchStatusBean {

    public Data data;
    public String errcode;
    public String errmsg;

    /**
     * Non-static inner class; creating it directly needs an enclosing DailyMatchStatusBean.
     */
    public class Data {
        public String matchId;
        public String homeTeamName;
        public String homeTeamId;
        public String guestTeamName;
        public String guestTeamId;
        public String homeCurrentScore;
        public String guestCurrentScore;
        public String matchDate;
        public int status;
        public String homeTeamLogoUrl;  //主队logo
        public String guestTeamLogoUrl;//客队logo
        public String title;            //比赛说明
        public String leagueName; //联赛名
        public String randerTeamLogo;
        /**
         * Unlike the other fields, this one is private and reached only through the getter and
         * setter below.
         */
        private String matchStatus;//比赛状态:未开赛、已完赛等

        public String getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
        }
    }
}
