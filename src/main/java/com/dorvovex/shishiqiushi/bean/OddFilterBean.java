package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * Response listing handicap types. Each type has its own list of odd-score options, held as id and
 * value strings in osId and osVlaue.
 */
public class OddFilterBean {

    public String errcode;
    public String errmsg;

    public List<DataEntity> data;

    public class DataEntity {
        public String concedeId;
        public String concedeType;

        public List<OddScoresListEntity> oddScoresList;

        public class OddScoresListEntity {
            public String osId;
            public String osVlaue;
        }
    }
}
