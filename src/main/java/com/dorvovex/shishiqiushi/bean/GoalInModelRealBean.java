/*
 * Holds a live goal-rate model reply: an error code and message, then a list of model entries.
 * Each entry carries home and guest shots, goals, shot-goal figures and trigger values, all as
 * text.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * Description：进球率模型化 实时数据
 */

public class GoalInModelRealBean {

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    public class DataEntity {

        public String modelName;
        public String modelType; //0：大球模型 ；1：小球模型
        public String emptyFlag;
        public String homeGoalsValue;
        public String guestGoalsValue;

        public String homeShots;
        public String homeGoals;
        public String homeShotsGoals;
        public String homeTrigger;

        public String guestShots;
        public String guestGoals;
        public String guestShotsGoals;
        public String guestTrigger;




    }
}
