/*
 * Holds a response of int rates and score counts, two model value strings and two lists. Score
 * possibilities carry home and guest scores, and total-goal possibilities carry a goal count.
 * Every list entry has its own int rate and a homeGuestStatus string.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class BallTecBean {

    public String errcode;
    public String errmsg;
    public BeanData data;

    /**
     * BeanData and its nested classes are inner, non-static classes, so creating one directly
     * requires an enclosing instance.
     */
    public class BeanData {

        /**
         * The rates are ints, so no fractional part can be stored in them.
         */
        public int homeWinRate;
        public int drawRate;
        public int guestWinRate;
        public int homeOtherRate;
        public int guestOtherRate;
        public int homeUpRate;
        public int homeDownRate;
        public int guestUpRate;
        public int guestDownRate;
        public String homeScoreModelValue;
        public String guestScoreModelValue;
        public List<ScorePossibilities> scorePossibilities;
        public List<TotalGoalPossibilities> totalGoalPossibilities;
        public int homeUpScoreNum;
        public int homeDownScoreNum;
        public int guestUpScoreNum;
        public int guestDownScoreNum;


        public class TotalGoalPossibilities {
            public String homeGuestStatus;
            public int goalNum;
            public int goalNumRate;

        }

        public class ScorePossibilities {

            public String homeGuestStatus;
            public int homeScore;
            public int guestScore;
            public int scoreRate;
        }
    }

}
