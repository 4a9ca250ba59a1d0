/*
 * Response holder whose data lists players in a race by avatar URL, user name and rank.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

import java.util.List;

public class RacingPlayersBean {

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    public class DataEntity {

        public String headImgUrl;
        public String userName;
        public String rank;
    }
}
