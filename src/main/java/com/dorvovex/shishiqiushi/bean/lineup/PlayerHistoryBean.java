/*
 * Response holder whose data is a list, one entry per match, each with season, round, date,
 * opponent and time on pitch followed by paired statistic fields.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

import java.util.List;

public class PlayerHistoryBean {

    public String errcode;
    public String errmsg;
    public List<DataBean> data;

    public class DataBean {

        public String hgFlag;
        public String season;
        public String round;
        public String matchDate;
        public String oppTeamName;
        public String onTime;
        /**
         * Statistics come in pairs, such as goals with goalsCount and saves with savesCount, all
         * kept as strings.
         */
        public String goals;
        public String goalsCount;
        public String assist;
        public String assistCount;
        public String shotOnTarget;
        public String shotOnTargetCount;
        public String fouls;
        public String foulsCount;
        public String yellowCard;
        public String yellowCardCount;
        public String redCard;
        public String redCardCount;
        public String tackles;
        public String tacklesCount;
        public String saves;
        public String savesCount;
        public String goalKeeperLossGoal;
        public String goalKeeperLossGoalCount;
    }
}
