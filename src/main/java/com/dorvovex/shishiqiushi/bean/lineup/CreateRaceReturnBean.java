/*
 * Response holder returned after a race is created, pairing errcode and errmsg with one data
 * object of race settings.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

public class CreateRaceReturnBean {

    public String errcode;
    public String errmsg;
    public DataBean data;

    public class DataBean {

        public String id;
        public String raceId;
        public String awardType;
        public String raceStyle;
        public String raceAward;
        /**
         * round is the only int field; every other value, including counts such as bettingCount
         * and racePeople, is kept as a string.
         */
        public int round;
        public String bettingCount;
        public String raceName;
        public String racePeople;
        public String raceTicket;
        public String raceType;
        public String gradePackageId;
        public String leagueId;
        public String createUser;
        public String season;
    }
}
