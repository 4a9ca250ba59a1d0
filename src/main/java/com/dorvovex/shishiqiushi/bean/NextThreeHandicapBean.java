/*
 * Response listing teams, nested team first and then that team's matches. Each team carries its
 * own list of matches with both team names, league name, date, match id and an interval string.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class NextThreeHandicapBean {

    public String errcode;
    public String errmsg;

    public List<DataEntity> data;

    public class DataEntity {
        public String teamId;
        public String teamName;
        public String teamType;

        public List<MatchesEntity> matchesList;

        public class MatchesEntity {
            public String guestTeamName;
            public String homeTeamName;
            public String interval;
            public String leagueName;
            public String matchDate;
            public String matchId;
        }
    }
}
