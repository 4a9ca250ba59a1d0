/*
 * Carries league-table standings per team. The reply holds a list with one entry per team, and
 * each entry has table rows for different spans. Rank, points, matches, results, goals and win
 * rate are all kept as text.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class IntegralRankBean {

    /**
     * errcode : 0
     * errmsg :
     * data : [{"teamId":"70","teamName":"广州恒大","teamType":"H","leagueTableColumn":[{"sortPosition":"44","titleName":"上半场","pointsScore":"0","matches":"10","winScore":"7","drawScore":"3","lossScore":"4","goalsScore":"11","goalsAgainstScore":"33","winRate":"57%"},{"sortPosition":"2","titleName":"全场","pointsScore":"0","matches":"5","winScore":"7","drawScore":"3","lossScore":"4","goalsScore":"11","goalsAgainstScore":"33","winRate":"57%"}]}]
     */

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    public class DataEntity {
        /**
         * teamId : 70
         * teamName : 广州恒大
         * teamType : H
         * leagueTableColumn : [{"sortPosition":"44","titleName":"上半场","pointsScore":"0","matches":"10","winScore":"7","drawScore":"3","lossScore":"4","goalsScore":"11","goalsAgainstScore":"33","winRate":"57%"},{"sortPosition":"2","titleName":"全场","pointsScore":"0","matches":"5","winScore":"7","drawScore":"3","lossScore":"4","goalsScore":"11","goalsAgainstScore":"33","winRate":"57%"}]
         */

        public String teamId;
        public String teamName;
        public String teamType;
        /**
         * One row per span, named by titleName; the sample holds a first-half row and a full-match
         * row.
         */
        public List<LeagueTableColumnEntity> leagueTableColumn;

        /**
         * sortPosition is rank text such as "44"; parse before comparing, since as text "44" sorts
         * before "5".
         */
        public class LeagueTableColumnEntity {
            /**
             * sortPosition : 44
             * titleName : 上半场
             * pointsScore : 0
             * matches : 10
             * winScore : 7
             * drawScore : 3
             * lossScore : 4
             * goalsScore : 11
             * goalsAgainstScore : 33
             * winRate : 57%
             */

            public String sortPosition;
            public String titleName;
            public String pointsScore;
            public String matches;
            public String winScore;
            public String drawScore;
            public String lossScore;
            /**
             * Goals for and against, as numeric text such as "11" and "33".
             */
            public String goalsScore;
            public String goalsAgainstScore;
            /**
             * Keeps the percent sign, as in "57%", so strip it before parsing to 57.
             */
            public String winRate;
        }
    }
}
