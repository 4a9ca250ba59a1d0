/*
 * Carries a list of matches for list screens. Each entry holds paging values, ids, teams, league,
 * scores, round, date, flags, logos, status and a list of opening odds per odds type. The outer
 * bean, its entries and the odds entries all implement Serializable.
 */
package com.dorvovex.shishiqiushi.bean;

import java.io.Serializable;
import java.util.List;

public class MatchListBean implements Serializable {

    /**
     * errcode : 0
     * errmsg :
     * data : [{"currentPage":10000,"pageSize":1,"startRow":1,"endRow":1,"totalRows":1,
     * "totalPages":1,"matchId":"0","homeTeamId":"0","guestTeamId":"1","leagueId":"1",
     * "homeTeamName":"1","guestTeamName":"1","leagueName":"1","homeTeamScore":"0",
     * "guestTeamScore":"0","round":"1","matchDate":"1","oddDatas":[],"status":0}]
     */

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    /**
     * As a non-static inner class, serializing an entry also writes its enclosing MatchListBean
     * through the hidden outer reference.
     */
    public class DataEntity implements Serializable {
        /**
         * currentPage : 10000
         * pageSize : 1
         * startRow : 1
         * endRow : 1
         * totalRows : 1
         * totalPages : 1
         * matchId : 0
         * homeTeamId : 0
         * guestTeamId : 1
         * leagueId : 1
         * homeTeamName : 1
         * guestTeamName : 1
         * leagueName : 1
         * homeTeamScore : 0
         * guestTeamScore : 0
         * round : 1
         * matchDate : 1
         * oddDatas : []
         * status : 0
         */

        public int currentPage;
        public int pageSize;
        public int startRow;
        public int endRow;
        public int totalRows;
        public int totalPages;
        /**
         * Not in the sample, so it reads 0 unless the reply sets it.
         */
        public int isAttention;
        public String matchId;
        public String homeTeamId;
        public String guestTeamId;
        public String leagueId;
        public String homeTeamName;
        public String guestTeamName;
        public String leagueName;
        public String homeTeamScore;
        public String guestTeamScore;
        public String round;
        public String matchDate;
        public String cmsFlag;
        public String homeTeamLogo;
        public String guestTeamLogo;
        public int status;
        /**
         * An int id, while matchId is text.
         */
        public int dasMatchId;
        /**
         * Opening odds per odds type; the sample sends an empty list.
         */
        public List<OddDatasEntity> oddDatas;

        /**
         * One odds type by name, with its opening win, draw and loss values as text.
         */
        public class OddDatasEntity implements Serializable {
            public String oddTypeName;
            public String firstWinValue;
            public String firstDrawValue;
            public String firstLossValue;
        }
    }
}
