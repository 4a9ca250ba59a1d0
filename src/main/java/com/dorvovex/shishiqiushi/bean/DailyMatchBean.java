/*
 * Response carrying a list of daily matches, each with team names, ids, logos, scores and state.
 * Scores are strings, while status is an int and matchStatus a string, so the two can carry
 * different forms of the state.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class DailyMatchBean {

    public String errcode;
    public String errmsg;

    public List<DataBean> data;

    /**
     * Non-static inner class, so building one directly in Java needs an enclosing DailyMatchBean
     * instance.
     */
    public class DataBean {
        public String matchId;
        public String homeTeamName;
        public String homeTeamId;
        public String guestTeamName;
        public String guestTeamId;
        public String homeCurrentScore;
        public String guestCurrentScore;
        public String matchDate;
        public int status;
        public String randerTeamLogo;
        public String leagueName;
        public String homeTeamLogoUrl;
        public String guestTeamLogoUrl;
        public String title;
        public String matchStatus;
        /**
         * Primitive boolean, so it reads false when the JSON omits it.
         */
        public boolean hasAdvice;
        public String analysisFlag;
    }
}
