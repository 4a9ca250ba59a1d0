/*
 * Response holder for a summary screen: errcode, errmsg and a data object carrying grade and race
 * counters as strings, plus a list of leagues and a list of videos. Each league entry nests its
 * own list of HomeRaceBean rounds, giving lists two levels deep below data.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

import java.util.List;

public class LineupMasterResponseModel {

    public String errcode;
    public String errmsg;
    public DataBean data;

    public class DataBean {

        public String obtainGrade;
        public String runningRace;
        public String startRace;
        public String historyRace;
        public String spendGrade;
        public List<LeagueListBean> leagueList;
        public List<VedioListBean> vedioList;

        public class LeagueListBean {

            public String id;
            public String leagueName;
            public String leagueSname;
            public String imgUrl;
            public String leagueGrade;
            public String raceCount;
            public String playerCount;
            public String userCount;
            /**
             * Each HomeRaceBean keeps round and its counts as strings, so sorting on round
             * compares text unless parsed first: "10" sorts before "9".
             */
            public List<HomeRaceBean> homeRace;

            public class HomeRaceBean {

                public String leagueId;
                public String round;
                public String raceCount;
                public String userCount;
            }
        }

        public class VedioListBean {

            public String id;
            public String videoName;
            public String videoImg;
            public String videoUrl;
            public String isEnable;
        }
    }
}
