/*
 * Carries board rows, each with code, strength, league, team name and an int status.
 */
package com.dorvovex.shishiqiushi.bean;

import java.io.Serializable;
import java.util.List;

public class KanbanBean implements Serializable {

    /**
     * code : 1
     * strength : 1
     * status : 1
     * league : 1
     * teamName : 1
     */
    private static final long serialVersionUID = -7060210544600464481L;
    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    public class DataEntity implements Serializable {
        public String code;
        public String strength;
        public int status;
        public String league;
        public String teamName;
    }
}
