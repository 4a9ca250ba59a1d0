/*
 * Carries one match's betting panel: a match header plus European, Asian and over/under odds, bet
 * rates and score lists. Odds and handicap lines come as text while their rates are ints, so each
 * pair needs separate handling when shown or compared.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class JingcaiBean {
    /**
     * errcode : 0
     * errmsg : dasdasds
     * data : {"match":{"currentPage":1,"pageSize":2,"startRow":2,"endRow":3,"totalRows":4,"totalPages":5,"matchId":"6","homeTeamId":"7","guestTeamId":"8","leagueId":"9","homeTeamName":"10","guestTeamName":"11","leagueName":"12","homeTeamScore":"13","guestTeamScore":"14","round":"15","matchDate":"16","weather":"17","temperature":"18","status":19,"isAttention":"1"},"amount":"30","scoreWinlist":["a","b","c"],"scoreDrawlist":["a","b","c"],"scoreLoselist":["a","b","c"],"europeWinOdd":"2","europeWinRate":3,"europeDrawOdd":"4","europeDrawRate":5,"europeLoseOdd":"6","europeLoseRate":7,"asiaWinOdd":"8","asiaWinRate":9,"asiaHandicap":"10","asiaLoseOdd":"11","asiaLoseRate":12,"sizeBallBigOdd":"13","sizeBallBigRate":14,"sizeBallHandicap":"15","sizeBallSmallOdd":"16","sizeBallSmallRate":17}
     */

    public String errcode;
    public String errmsg;
    public DataEntity data;

    public static class DataEntity {
        /**
         * match : {"currentPage":1,"pageSize":2,"startRow":2,"endRow":3,"totalRows":4,"totalPages":5,"matchId":"6","homeTeamId":"7","guestTeamId":"8","leagueId":"9","homeTeamName":"10","guestTeamName":"11","leagueName":"12","homeTeamScore":"13","guestTeamScore":"14","round":"15","matchDate":"16","weather":"17","temperature":"18","status":19,"isAttention":"1"}
         * amount : 30
         * scoreWinlist : ["a","b","c"]
         * scoreDrawlist : ["a","b","c"]
         * scoreLoselist : ["a","b","c"]
         * europeWinOdd : 2
         * europeWinRate : 3
         * europeDrawOdd : 4
         * europeDrawRate : 5
         * europeLoseOdd : 6
         * europeLoseRate : 7
         * asiaWinOdd : 8
         * asiaWinRate : 9
         * asiaHandicap : 10
         * asiaLoseOdd : 11
         * asiaLoseRate : 12
         * sizeBallBigOdd : 13
         * sizeBallBigRate : 14
         * sizeBallHandicap : 15
         * sizeBallSmallOdd : 16
         * sizeBallSmallRate : 17
         */

        public MatchEntity match;
        /**
         * Total as text; parse it before use.
         */
        public String amount;
        /**
         * European win, draw and lose odds stay text so their exact decimal form survives; each
         * pairs with the int rate on the line after it.
         */
        public String europeWinOdd;
        public int europeWinRate;
        public String europeDrawOdd;
        public int europeDrawRate;
        public String europeLoseOdd;
        public int europeLoseRate;
        /**
         * Asian odds follow the European pattern, with asiaHandicap holding the line between them
         * as text.
         */
        public String asiaWinOdd;
        public int asiaWinRate;
        public String asiaHandicap;
        public String asiaLoseOdd;
        public int asiaLoseRate;
        /**
         * Over/under odds around the line in sizeBallHandicap; the rates are again ints, so a
         * missing rate reads as 0.
         */
        public String sizeBallBigOdd;
        public int sizeBallBigRate;
        public String sizeBallHandicap;
        public String sizeBallSmallOdd;
        public int sizeBallSmallRate;
        /**
         * Score options for win, draw and lose outcomes, each a list of plain strings.
         */
        public List<String> scoreWinlist;
        public List<String> scoreDrawlist;
        public List<String> scoreLoselist;

        /**
         * Declares only part of the sample's keys: paging keys such as currentPage, pageSize and
         * totalPages have no field here, so they cannot be read from this object. status is a
         * numeric code, unlike the text used for scores and ids.
         */
        public static class MatchEntity {
            /**
             * currentPage : 1
             * pageSize : 2
             * startRow : 2
             * endRow : 3
             * totalRows : 4
             * totalPages : 5
             * matchId : 6
             * homeTeamId : 7
             * guestTeamId : 8
             * leagueId : 9
             * homeTeamName : 10
             * guestTeamName : 11
             * leagueName : 12
             * homeTeamScore : 13
             * guestTeamScore : 14
             * round : 15
             * matchDate : 16
             * weather : 17
             * temperature : 18
             * status : 19
             * isAttention : 1
             */

            public int status;
            public String temperature;
            public String weather;
            public String guestTeamScore;
            public String homeTeamScore;
            public String guestTeamName;
            public String homeTeamName;
            public String guestTeamId;
            public String homeTeamId;
            public String leagueName;
            public String matchDate;
            public String round;
            /**
             * Text flag; the sample sends "1", so compare with equals, not ==.
             */
            public String isAttention;
            /**
             * The one paging value kept, as an int.
             */
            public int startRow;
        }
    }

}
