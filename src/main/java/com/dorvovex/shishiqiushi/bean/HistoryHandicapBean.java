/*
 * Carries past handicap records per team. The reply holds a list with one entry per team, and each
 * entry lists earlier matches with league, score, handicap lines and a result color, all as text.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class HistoryHandicapBean {

    /**
     * errcode : 0
     * errmsg : 0
     * data : [{"teamId":"70","teamName":"广州恒大","teamType":"H","teamHandicaps":[{"matchDate":"2016/01/01","leagueName":"中超","scores":"1:1","plate":"上","firstHandicap":"0.25","upperHandicap":"0.25/0.5","colorFlag":"red","overHandicap":"1"},{"matchDate":"2016/01/01","leagueName":"中超","scores":"1:1","plate":"下","firstHandicap":"0","upperHandicap":"0/0.25","colorFlag":"green","overHandicap":"-"},{"matchDate":"2016/01/02","leagueName":"欧冠","scores":"3:0","plate":"全","firstHandicap":"平手","upperHandicap":"平手","colorFlag":"red","overHandicap":"-"}]}]
     */

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    public class DataEntity {
        /**
         * teamId : 70
         * teamName : 广州恒大
         * teamType : H
         * teamHandicaps : [{"matchDate":"2016/01/01","leagueName":"中超","scores":"1:1","plate":"上","firstHandicap":"0.25","upperHandicap":"0.25/0.5","colorFlag":"red","overHandicap":"1"},{"matchDate":"2016/01/01","leagueName":"中超","scores":"1:1","plate":"下","firstHandicap":"0","upperHandicap":"0/0.25","colorFlag":"green","overHandicap":"-"},{"matchDate":"2016/01/02","leagueName":"欧冠","scores":"3:0","plate":"全","firstHandicap":"平手","upperHandicap":"平手","colorFlag":"red","overHandicap":"-"}]
         */

        public String teamId;
        public String teamName;
        public String teamType;
        /**
         * Past matches for this team, in the order the reply lists them.
         */
        public List<TeamHandicapsEntity> teamHandicaps;

        /**
         * matchDate is slash-separated year/month/day text, not a parsed date, so comparing dates
         * needs parsing first.
         */
        public class TeamHandicapsEntity {
            /**
             * matchDate : 2016/01/01
             * leagueName : 中超
             * scores : 1:1
             * plate : 上
             * firstHandicap : 0.25
             * upperHandicap : 0.25/0.5
             * colorFlag : red
             * overHandicap : 1
             */

            public String matchDate;
            public String leagueName;
            public String scores;
            /**
             * One-character label; the sample uses 上, 下 and 全.
             */
            public String plate;
            /**
             * Usually numeric text such as "0.25", but it may be a word such as 平手, so numeric
             * parsing must handle failure.
             */
            public String firstHandicap;
            /**
             * May hold two lines joined by '/', as in "0.25/0.5", which splits into 0.25 and 0.5.
             */
            public String upperHandicap;
            public String colorFlag;
            /**
             * Either a value such as "1" or "-" when there is none.
             */
            public String overHandicap;
        }
    }
}
