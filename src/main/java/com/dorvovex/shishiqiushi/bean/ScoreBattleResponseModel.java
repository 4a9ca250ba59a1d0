/*
 * Maps the pool-game reply into public fields: an envelope around DataBean, whose scoreBattle list
 * holds one ScoreBattleBean per match in the order the reply gives. Each row carries the two team
 * names and three short display strings, all kept as text, so nothing here parses or checks a
 * score.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * Matches of one issue of a pool game (/bonus/getScoreBattle): 14 for the 14-match game, 4 for
 * the goals game.
 */
public class ScoreBattleResponseModel {

    public String errcode; // 	string 	否 		详见错误码
    public String errmsg; // 	string 	否 		错误描述
    public DataBean data; // 	object 	否 		返回结果
    public Object costTime; // 	Object	否 		耗时

    public static class DataBean {

        public List<ScoreBattleBean> scoreBattle;

        public static class ScoreBattleBean {
            public String hteam;
            public String ateam;
            /**
             * Shown as the score of the row.
             */
            public String s;
            /**
             * Shown as the half-time score of the row.
             */
            public String c;
            /**
             * Shown as the margin of the row.
             */
            public String m;
        }
    }
}
