/*
 * Carries a match's event list. Each event has a time, action and action-type codes, player,
 * description and team side, all as text.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class MatchEventBean {
    /**
     * errcode : 0
     * errmsg :
     * data : [{"time":"60","action":"0","actionType":"0","playerId":"0","playerName":"1","desc":"2","teamType":"1"}]
     */

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    /**
     * time is text such as "60", so parse it before any numeric comparison.
     */
    public class DataEntity {
        /**
         * time : 60
         * action : 0
         * actionType : 0
         * playerId : 0
         * playerName : 1
         * desc : 2
         * teamType : 1
         */

        public String time;
        public String action;
        public String actionType;
        public String playerId;
        public String playerName;
        public String desc;
        public String teamType;
    }
}
