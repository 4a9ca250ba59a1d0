package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * Response for a list of team rows. Each row has team id and name, a home or away marker, league,
 * rank and strength.
 */
public class NewKanbanBean {

    public String errcode;
    public String errmsg;

    public List<DataEntity> data;

    public class DataEntity {
        public String homeAway;
        public int league;
        public int rank;
        public String strength;
        public String teamId;
        public String teamName;
    }
}
