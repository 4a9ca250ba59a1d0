/*
 * Carries match counts by state and a list of match types, each with its own total. All counts
 * arrive as text.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class LeagueMatchResponseModel {
    /**
     * errcode : 200
     * errmsg : string
     * data : {"startRace":"100","runningRace":"80","historyRace":"250","raceTypeList":[{"id":"1","typeCode":"1","typeName":"名称","typeDesc":"描述","totalRace":"5"}]}
     * costTime : 5
     */

    public String errcode;
    public String errmsg;
    public DataBean data;
    /**
     * An int here, so the reply value must be a whole number.
     */
    public int costTime;

    public class DataBean {
        /**
         * startRace : 100
         * runningRace : 80
         * historyRace : 250
         * raceTypeList : [{"id":"1","typeCode":"1","typeName":"名称","typeDesc":"描述","totalRace":"5"}]
         */

        public String startRace;
        /**
         * Counts arrive as text, such as "100" and "80"; parse them before summing.
         */
        public String runningRace;
        public String historyRace;
        public List<RaceTypeListBean> raceTypeList;

        /**
         * Each entry carries an id, a typeCode, a display name and description, and its totalRace
         * count as text.
         */
        public class RaceTypeListBean {
            /**
             * id : 1
             * typeCode : 1
             * typeName : 名称
             * typeDesc : 描述
             * totalRace : 5
             */

            public String id;
            public String typeCode;
            public String typeName;
            public String typeDesc;
            public String totalRace;
        }
    }
}
