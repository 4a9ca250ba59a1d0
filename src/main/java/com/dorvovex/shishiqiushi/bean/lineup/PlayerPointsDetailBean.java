/*
 * Response holder for one player's scoring in a match: data gives the total score and a list of
 * detail rows.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

import java.util.List;

public class PlayerPointsDetailBean {

    public String errcode;
    public String errmsg;
    public DataBean data;

    public class DataBean {

        public String id;
        public String matchId;
        public String homeTeam;
        public String teamId;
        public String totalScore;
        public String position;
        public List<DetailsBean> details;

        public class DetailsBean {

            public String value;
            /**
             * score and unitScore are ints, while value, name and both key fields are strings.
             */
            public int score;
            public String name;
            public String camelcaseKey;
            public String uppercaseKey;
            public int unitScore;
        }
    }
}
