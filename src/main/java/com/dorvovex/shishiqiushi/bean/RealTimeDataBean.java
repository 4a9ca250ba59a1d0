/*
 * Response listing stat rows. Each row has a stat name and the home and guest goal values as
 * strings.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class RealTimeDataBean {

    public String errcode;
    public String errmsg;

    public List<DataEntity> data;

    public class DataEntity {
        public String guestTeamGoal;
        public String homeTeamGoal;
        public String statsName;
    }
}
