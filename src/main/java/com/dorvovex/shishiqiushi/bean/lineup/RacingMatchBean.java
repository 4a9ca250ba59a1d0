/*
 * Response holder whose data lists matches with home and guest team names, date and both scores,
 * all held as strings.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

import java.util.List;

public class RacingMatchBean {

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    public class DataEntity {

        public String guestTeam;
        public String homeTeam;
        public String matchDate;
        public String guestTeamScore;
        public String homeTeamScore;
    }
}
