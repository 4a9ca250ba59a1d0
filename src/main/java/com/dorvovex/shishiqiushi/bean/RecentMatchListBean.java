/*
 * Parsed recent-results reply: one entry per team, with its summary line and its past matches.
 * Each match holds a date, league, both team names, full- and half-time results, a handicap and an
 * int colour flag.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * 近期战绩 (getRecentMatchList): data holds the home team's entry, then the guest team's, each with
 * its recent matches and a summary line.
 */
public class RecentMatchListBean {

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    public static class DataEntity {
        public String teamName;
        public String matchesDesc;
        public List<RecordVOsEntity> recordVOs;

        public static class RecordVOsEntity {
            public String matchDate;
            public String leagueName;
            public String homeTeamName;
            public String hVSg;
            public String hVSgByHalf;
            public String guestTeamName;
            public String handicap;
            public int colorFlag;
        }
    }
}
