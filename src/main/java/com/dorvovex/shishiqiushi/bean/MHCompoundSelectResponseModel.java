/*
 * Carries a compound selection result: a bonus summary with count and min/max, plus a list of
 * range labels.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class MHCompoundSelectResponseModel {
    /**
     * errcode : 0
     * errmsg :
     * data : {"bonus":{"id":null,"count":1,"min":1,"max":1},"bonusRange":["1~3"]}
     * costTime : null
     */

    public String errcode;
    public String errmsg;
    public DataBean data;
    public Object costTime;

    public static class DataBean {
        /**
         * bonus : {"id":null,"count":1,"min":1,"max":1}
         * bonusRange : ["1~3"]
         */

        public BonusBean bonus;
        /**
         * Range labels such as "1~3"; splitting on '~' gives the bounds 1 and 3.
         */
        public List<String> bonusRange;

        /**
         * id is an Object because the sample sends null there.
         */
        public static class BonusBean {
            /**
             * id : null
             * count : 1
             * min : 1
             * max : 1
             */

            public Object id;
            public int count;
            public int min;
            public int max;
        }
    }
}
