/*
 * Response holder whose data lists a race's award rows, each tying a rank to an amount and a
 * percentage, all as strings.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

import java.util.List;

public class RacingAwardsBean {

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    public class DataEntity {

        public String id;
        public String raceId;
        public String rank;
        public String awardAmount;
        public String awardPercent;
    }
}
