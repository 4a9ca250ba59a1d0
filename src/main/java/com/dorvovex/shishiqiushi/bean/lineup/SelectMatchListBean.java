/*
 * Response holder whose data lists selectable matches, each with ids and names for both teams,
 * round, date and season.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

import java.util.List;

public class SelectMatchListBean {

    public String errcode;
    public String errmsg;
    public List<DataBean> data;

    public class DataBean {

        public String matchId;
        public String round;
        public String homeTeamId;
        public String homeTeam;
        public String guestTeamId;
        public String guestTeam;
        public String matchDate;
        public String season;
        /**
         * The simple team names are held alongside the full homeTeam and guestTeam names.
         */
        public String simpleHomeTeam;
        public String simpleGuestTeam;
    }
}
