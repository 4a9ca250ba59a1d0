/*
 * Response holder for a player's points breakdown: errcode, errmsg, and data with minutes played,
 * a total and a list of per-grade entries.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

import java.util.List;

public class MyPlayerPointsDetailBean {

    public String errcode;
    public String errmsg;
    public DataBean data;

    public class DataBean {

        public String minutesPlayed;
        public String totalGrade;
        public List<PersonGradeListBean> personGradeList;

        public class PersonGradeListBean {

            public String id;
            public String gradeId;
            public String gradeDesc;
            public String count;
            public String personId;
            public String matchId;
            /**
             * This totalGrade is an int while the outer DataBean.totalGrade is a String, so the
             * two cannot be compared without conversion.
             */
            public int totalGrade;
        }
    }
}
