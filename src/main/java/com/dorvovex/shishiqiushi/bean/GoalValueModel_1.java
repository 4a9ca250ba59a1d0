/*
 * Carries goal-rate model odds for one match: first-half goal chances, win, draw and loss rates as
 * ints, and a list of rates per goal count.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * Description：进球率模型化
 */

public class GoalValueModel_1 {
    public String errcode;
    public String errmsg;
    public DataEntity data;

    public static class DataEntity {
        public int firstHalfGoalRate; // 上半场进球率
        public int firstHalfNoGoalRate;
        public int winRate; // 胜
        public int drawRate; //  平
        public int lossRate; // 负
        /**
         * Each entry pairs a goal count num with its rate numRate.
         */
        public List<ScoreNumsEntity> scoreNums;

        public static class ScoreNumsEntity {
            public int num;
            public int numRate;
        }
    }
}
