/*
 * Carries the league picker list, one entry per league with id, name and selection flag.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class LeagueListBean {
    /**
     * errcode : 0
     * errmsg :
     * data : [{"leagueId":"1","leagueName":"曼联","isselect":true},{"leagueId":"2","leagueName":"阿森纳","isselect":false}]
     */

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    public class DataEntity {
        /**
         * leagueId : 1
         * leagueName : 曼联
         * isselect : true
         */

        public String leagueId;
        public String leagueName;
        /**
         * Selection state; like any Java boolean field, it stays false when the reply does not set
         * it.
         */
        public boolean isselect;
    }
}
