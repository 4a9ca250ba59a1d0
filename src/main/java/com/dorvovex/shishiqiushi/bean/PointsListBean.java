package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * Same shape as OddFilterBean: handicap types with lists of odd-score id and value pairs. Here
 * each option adds an isSelect boolean. Gson fills it only from a JSON key named isSelect;
 * otherwise it starts false and can be set in code.
 */
public class PointsListBean {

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
            public boolean isSelect;
        }
    }
}
