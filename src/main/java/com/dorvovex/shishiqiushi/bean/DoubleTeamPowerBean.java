/*
 * Response comparing two teams: parallel lists of integer ability scores and text labels for the
 * home side and the guest side, plus each team's id and name.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class DoubleTeamPowerBean {

    public String errcode;
    public String errmsg;
    public DataEntity data;

    public class DataEntity {
        public List<Integer> homeAbilityList;
        public List<Integer> guestAbilityList;
        public List<String> homeWordList;
        public List<String> guestWordList;
        public String homeTeamId;
        public String homeTeamName;
        public String guestTeamId;
        public String guestTeamName;
    }
}
