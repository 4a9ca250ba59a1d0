/*
 * Carries team lineups: a list with one entry per team, each holding its players with shirt
 * number, id, name and location.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class LineupBean {

    /**
     * errcode : 0
     * errmsg :
     * data : [{"teamId":"日文名字","teamType":"日文名字2","teamName":"d","lineups":[{"playerId":"0","playerName":"24","shirtNumber":"002","location":"1"}]}]
     */

    /**
     * errcode : 0
     * errmsg :
     * data : [{"teamId":70,"teamName":"广州恒大","teamType":"H","lineups":[{"shirtNumber":"1","playerId":32768,"playerName":"郑智","location":"13"}]}]
     */

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    public class DataEntity {
        /**
         * teamId : 70
         * teamName : 广州恒大
         * teamType : H
         * lineups : [{"shirtNumber":"1","playerId":32768,"playerName":"郑智","location":"13"}]
         */

        public String teamId;
        public String teamName;
        /**
         * A side marker; the sample uses "H".
         */
        public String teamType;
        /**
         * Players of this team in reply order; shirt numbers, ids and locations are all text, so a
         * value like "002" keeps its leading zeros.
         */
        public List<LineupsEntity> lineups;

        public class LineupsEntity {
            /**
             * shirtNumber : 1
             * playerId : 32768
             * playerName : 郑智
             * location : 13
             */

            public String shirtNumber;
            public String playerId;
            public String playerName;
            /**
             * Position code as text, such as "13".
             */
            public String location;
        }
    }
}
