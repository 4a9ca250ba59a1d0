/*
 * Holds a response listing recommendation entries, each with an int type and level, a value, a
 * match id and a description.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class BallTecRecommendBean {

    public String errcode;
    public String errmsg;
    public List<RecommendData> data;

    public class RecommendData {

        public int type;
        public String value;
        public String matchId;
        public String description;
        public int level;

    }

}
