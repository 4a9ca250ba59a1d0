/*
 * Goal-model response for one match: match gives the fixture details, recommendMatchList gives
 * related fixtures with each side's goal figure, and goalInModelList gives per-model triggers,
 * probabilities and likely scores for home and guest. Every nested class is non-static, so direct
 * Java construction needs a chain of enclosing instances.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class GoalInModelInBean {

    public String errcode;
    public String errmsg;
    public DataEntity data;

    public class DataEntity {
        /**
         * Flag kept as a String, so check it by text comparison rather than as a boolean.
         */
        public String isHaveModel;
        public MatchEntity match;
        public List<RecommendMatchListEntity> recommendMatchList;
        public List<GoalInModelListEntity> goalInModelList;

        public class MatchEntity {
            public String leagueName;
            public String round;
            public String status;
            public String matchDate;
            public String temperature;
            public String homeTeamId;
            public String homeTeamName;
            public String homeTeamScore;
            public String guestTeamId;
            public String guestTeamName;
            public String guestTeamScore;
            public String isAttention;
            /**
             * The only int in the match block; the other values are strings.
             */
            public int startRow;
            public String weather;
        }

        public class RecommendMatchListEntity {
            /**
             * Int, while matchId below is a String; the two ids are separate fields.
             */
            public int dasMatchId;
            public String matchId;
            public String homeTeamId;
            public String homeTeamName;
            public String guestTeamId;
            public String guestTeamName;
            public String homeTeamGoalIn;
            public String guestTeamGoalIn;
        }

        /**
         * One row per model type, giving trigger, probability and possible-score text for each
         * side.
         */
        public class GoalInModelListEntity {
            public String modelType;
            public String modelName;
            public String homeTrigger;
            public String guestTrigger;
            public String homePOA;
            public String guestPOA;
            public String homePossibleScore;
            public String guestPossibleScore;
        }
    }
}
