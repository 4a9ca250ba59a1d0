/*
 * Response holder whose data lists ranked users, each with avatar URL, name, grade and rank as
 * strings.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

import java.util.List;

public class RaceRankBean {

    public String errcode;
    public String errmsg;
    public List<DataBean> data;

    public class DataBean {

        public String headImgUrl;
        public String userName;
        public String userGrade;
        public String userRank;
    }
}
