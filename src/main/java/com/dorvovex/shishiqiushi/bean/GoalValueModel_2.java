/*
 * Carries one team's goal model: per-match averages, a next-round forecast, and a list of
 * per-round points for a chart comparing actual and expected goals.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * Description：进球率模型化
 */

public class GoalValueModel_2 {
    public String errcode;
    public String errmsg;
    public DataEntity data;

    public static class DataEntity {
        public int teamId;
        public String teamName;
        public String teamLogo;
        public float averageFactScore; // 场均进球
        public float averageGoalModel; // 场均模型预期进球数
        public float nextForecastGoalModel; // 下一轮预测模型预期进球
        /**
         * Text, unlike the int round in each chart point, so convert one side before comparing the
         * two.
         */
        public String nextForecastRound;
        public List<BrokenLineEntity> brokenLine;

        public static class BrokenLineEntity {
            public int round; // 场次，指代x轴坐标
            public float factGoal; //实际得分，指代y轴
            public float goalModel; // 模型预期进球，指代y轴
        }
    }
}
