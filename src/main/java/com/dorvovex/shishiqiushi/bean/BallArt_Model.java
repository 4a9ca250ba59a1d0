/*
 * Holds a paged response: data carries the current page, page size, total and page total plus a
 * list of match entries, each with teams, scores, league and a list of odds entries. Every level
 * is Serializable, but the lists serialize only if the list instances stored in them are
 * serializable too.
 */
package com.dorvovex.shishiqiushi.bean;

import java.io.Serializable;
import java.util.List;

public class BallArt_Model implements Serializable {

    public String errcode;
    public String errmsg;
    public DataEntity data;


    public static class DataEntity implements Serializable {

        public int currentPage;
        public int pageSize;
        public int total;
        public int pageTotal;
        public List<ListEntity> list;

        public static class ListEntity implements Serializable {

            public String matchId;
            public String leagueName;
            public String matchDate;
            public String round;
            public String homeTeamId;
            public String homeTeamName;
            public String guestTeamId;
            public String guestTeamName;
            /**
             * Each match entry also has its own paging ints, separate from those on DataEntity,
             * and they are 0 unless set.
             */
            public int startRow;
            public int endRow;
            public int totalPages;
            public int currentPage;
            public int pageSize;
            public int totalRows;
            public String leagueId;
            public int status;
            /**
             * dasMatchId is an int while matchId is a string, so comparing them needs a conversion
             * first.
             */
            public int dasMatchId;
            public String homeTeamLogo;
            public String guestTeamLogo;
            public String cmsFlag;
            /**
             * Scores are strings, so arithmetic on them needs parsing, and an unset score is null
             * rather than 0.
             */
            public String homeTeamScore;
            public String guestTeamScore;
            public List<OddDatasEntity> oddDatas;

            public static class OddDatasEntity implements Serializable {

                public String oddTypeName;
                public String firstWinValue;
                public String firstDrawValue;
                public String firstLossValue;
            }
        }
    }
}
