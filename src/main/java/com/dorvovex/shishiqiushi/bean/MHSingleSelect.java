/*
 * Carries a single selection result: one bonus with an id and min/max bounds.
 */
package com.dorvovex.shishiqiushi.bean;

public class MHSingleSelect {
    /**
     * errcode : 0
     * errmsg :
     * data : {"bonus":{"id":1,"min":1,"max":1}}
     * costTime : null
     */

    public String errcode;
    public String errmsg;
    public DataBean data;
    public Object costTime;

    public static class DataBean {
        /**
         * bonus : {"id":1,"min":1,"max":1}
         */

        public BonusBean bonus;

        /**
         * id is text here, unlike the Object id of the compound reply, so the two bonus types are
         * not interchangeable; the min and max ints read 0 when missing.
         */
        public static class BonusBean {
            /**
             * id : 1
             * min : 1
             * max : 1
             */

            public String id;
            public int min;
            public int max;
        }
    }




}
