/*
 * Carries full details of one match: paging values, token, ids, flags, teams, league, scores,
 * round, timing, weather, status, logos and odds. Types differ from field to field: ids are mostly
 * text, while dasMatchId, isAttention and status are ints.
 */
package com.dorvovex.shishiqiushi.bean;

public class MatchInfoBean {
    /**
     * errcode : 0
     * errmsg : zdfgsdfgdsfg
     * data : {"currentPage":1,"pageSize":2,"startRow":2,"endRow":3,"totalRows":4,
     * "totalPages":5,"accessToken":"ACCESS_TOKEN_PLACEHOLDER","matchId":"6","dasMatchId":7,
     * "singleFlag":"8","smgFlag":"9","cmsFlag":"10","flFlag":"11","attentionFlag":"12",
     * "type":"13","homeTeamId":"14","guestTeamId":"15","leagueId":"16","homeTeamName":"17",
     * "guestTeamName":"18","leagueName":"19","isAttention":20,"homeTeamScore":"21","guestTeamScore":"22",
     * "round":"23","matchDate":"24","beginTime":"25","endTime":"26","weather":"27","temperature":"28",
     * "status":29,"homeTeamLogo":"30","guestTeamLogo":"31","oddDatas":"32","appId":"33"}
     */

    public String errcode;
    public String errmsg;
    public DataEntity data;

    /**
     * Non-static inner class, so code outside a MatchInfoBean needs an enclosing instance to
     * create one with new.
     */
    public class DataEntity {
        /**
         * currentPage : 1
         * pageSize : 2
         * startRow : 2
         * endRow : 3
         * totalRows : 4
         * totalPages : 5
         * accessToken : ACCESS_TOKEN_PLACEHOLDER
         * matchId : 6
         * dasMatchId : 7
         * singleFlag : 8
         * smgFlag : 9
         * cmsFlag : 10
         * flFlag : 11
         * attentionFlag : 12
         * type : 13
         * homeTeamId : 14
         * guestTeamId : 15
         * leagueId : 16
         * homeTeamName : 17
         * guestTeamName : 18
         * leagueName : 19
         * isAttention : 20
         * homeTeamScore : 21
         * guestTeamScore : 22
         * round : 23
         * matchDate : 24
         * beginTime : 25
         * endTime : 26
         * weather : 27
         * temperature : 28
         * status : 29
         * homeTeamLogo : 30
         * guestTeamLogo : 31
         * oddDatas : 32
         * appId : 33
         */

        public int currentPage;
        /**
         * Paging values are ints; any the reply leaves out read as 0.
         */
        public int pageSize;
        public int startRow;
        public int endRow;
        public int totalRows;
        public int totalPages;
        public String accessToken;
        public String matchId;
        /**
         * An int, while matchId is text, so the two ids need different handling.
         */
        public int dasMatchId;
        /**
         * Flags as text; compare them with equals.
         */
        public String singleFlag;
        public String smgFlag;
        public String cmsFlag;
        public String flFlag;
        public String attentionFlag;
        public String type;
        public String homeTeamId;
        public String guestTeamId;
        public String leagueId;
        public String homeTeamName;
        public String guestTeamName;
        public String leagueName;
        /**
         * An int here, unlike the text isAttention in the betting reply.
         */
        public int isAttention;
        public String homeTeamScore;
        public String guestTeamScore;
        public String round;
        public String matchDate;
        public String beginTime;
        public String endTime;
        public String weather;
        public String temperature;
        /**
         * Numeric status code.
         */
        public int status;
        public String homeTeamLogo;
        public String guestTeamLogo;
        /**
         * Odds as a single text value here, whereas the match-list reply carries a list of odds
         * entries.
         */
        public String oddDatas;
        public String appId;
    }
}
