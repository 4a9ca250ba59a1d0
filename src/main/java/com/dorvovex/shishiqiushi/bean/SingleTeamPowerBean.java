/*
 * Parses the team-strength reply: the envelope wraps one DataEntity whose abilityList holds
 * integers and whose wordList holds texts, next to the team's id and name.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * 单队实力 (getStrengthModel for one team): its ability values and words. teamSingle tells which
 * side the team is shown on: 1 主队, 2 客队.
 */
public class SingleTeamPowerBean {

    public String errcode;
    public String errmsg;
    public DataEntity data;

    public static class DataEntity {
        public List<Integer> abilityList;
        public String teamId;
        public String teamName;
        /**
         * An int field the parser leaves unset stays 0, which matches neither side.
         */
        public int teamSingle;
        public List<String> wordList;
    }
}
