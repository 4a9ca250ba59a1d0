package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * Response listing match rows with team names, league, date, handicap, and the hVSg and hVSgByHalf
 * strings. colorFlag is the only int field.
 */
public class PreMatchListBean {

    public String errcode;
    public String errmsg;

    public List<DataEntity> data;

    public class DataEntity {
        public int colorFlag;
        public String guestTeamName;
        public String handicap;
        public String homeTeamName;
        public String hVSg;
        public String hVSgByHalf;
        public String leagueName;
        public String matchDate;
    }
}
