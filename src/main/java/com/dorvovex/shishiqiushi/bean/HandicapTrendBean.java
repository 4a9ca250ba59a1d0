/*
 * Carries handicap trend tables for the teams of a match. The reply holds a list with one entry
 * per team, and each entry has summary rows for several time spans plus a recent-results strip of
 * colored score tags. Every count and rate arrives as text, so numbers need parsing before any
 * arithmetic.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class HandicapTrendBean {

    /**
     * errcode : 0
     * errmsg : 0个球队发生转会
     * data : [{"teamId":"70","teamName":"广州恒大","teamType":"H","trendVos":[{"titleName":"近期","winScore":"1","winRate":"14%","drawScore":"2","lossScore":"4","overScore":"2","overRate":"33%","underScore":"1","underRate":"16%"},{"titleName":"上半场","winScore":"14","winRate":"50%","drawScore":"6","lossScore":"1","overScore":"7","overRate":"54%","underScore":"14","underRate":"45%"},{"titleName":"全场","winScore":"7","winRate":"28%","drawScore":"3","lossScore":"1","overScore":"1","overRate":"7%","underScore":"7","underRate":"15%"}],"fiveRencentVOs":[{"titleName":"近5场","flagVos":[{"colorFlag":"green","flagName":"3:5"},{"colorFlag":"green","flagName":"0:0"},{"colorFlag":"green","flagName":"0:3"},{"colorFlag":"green","flagName":"1:1"},{"colorFlag":"green","flagName":"2:3"}]}]}]
     */

    public String errcode;
    public String errmsg;
    /**
     * One entry per team; the sample shows a single entry marked with teamType "H".
     */
    public List<DataEntity> data;

    /**
     * Non-static inner class, so code outside a HandicapTrendBean needs an enclosing instance to
     * construct one with new.
     */
    public class DataEntity {
        /**
         * teamId : 70
         * teamName : 广州恒大
         * teamType : H
         * trendVos : [{"titleName":"近期","winScore":"1","winRate":"14%","drawScore":"2","lossScore":"4","overScore":"2","overRate":"33%","underScore":"1","underRate":"16%"},{"titleName":"上半场","winScore":"14","winRate":"50%","drawScore":"6","lossScore":"1","overScore":"7","overRate":"54%","underScore":"14","underRate":"45%"},{"titleName":"全场","winScore":"7","winRate":"28%","drawScore":"3","lossScore":"1","overScore":"1","overRate":"7%","underScore":"7","underRate":"15%"}]
         * fiveRencentVOs : [{"titleName":"近5场","flagVos":[{"colorFlag":"green","flagName":"3:5"},{"colorFlag":"green","flagName":"0:0"},{"colorFlag":"green","flagName":"0:3"},{"colorFlag":"green","flagName":"1:1"},{"colorFlag":"green","flagName":"2:3"}]}]
         */

        public String teamId;
        public String teamName;
        public String teamType;
        /**
         * Summary rows whose titleName names the span; the sample lists recent, first half and
         * full match in that order.
         */
        public List<TrendVosEntity> trendVos;
        /**
         * Recent-form strips; the sample has one, titled for the last five matches, with five flag
         * entries.
         */
        public List<FiveRencentVOsEntity> fiveRencentVOs;

        public class TrendVosEntity {
            /**
             * titleName : 近期
             * winScore : 1
             * winRate : 14%
             * drawScore : 2
             * lossScore : 4
             * overScore : 2
             * overRate : 33%
             * underScore : 1
             * underRate : 16%
             */

            public String titleName;
            /**
             * Win, draw and loss counts are numeric text such as "1", "2" and "4";
             * Integer.parseInt throws on empty or non-numeric values.
             */
            public String winScore;
            /**
             * Rates keep the percent sign, for example "14%", so strip it before parsing; "14%"
             * then becomes 14.
             */
            public String winRate;
            public String drawScore;
            public String lossScore;
            public String overScore;
            /**
             * Over and under counts and rates follow the same text rules as the win fields above.
             */
            public String overRate;
            public String underScore;
            public String underRate;
        }

        public class FiveRencentVOsEntity {
            /**
             * titleName : 近5场
             * flagVos : [{"colorFlag":"green","flagName":"3:5"},{"colorFlag":"green","flagName":"0:0"},{"colorFlag":"green","flagName":"0:3"},{"colorFlag":"green","flagName":"1:1"},{"colorFlag":"green","flagName":"2:3"}]
             */

            public String titleName;
            public List<FlagVosEntity> flagVos;

            /**
             * One colored tag: colorFlag names the color, such as "green", and flagName holds the
             * tag text.
             */
            public class FlagVosEntity {
                /**
                 * colorFlag : green
                 * flagName : 3:5
                 */

                public String colorFlag;
                /**
                 * Score text such as "3:5"; splitting on ':' yields the two goal counts, 3 and 5.
                 */
                public String flagName;
            }
        }
    }
}
