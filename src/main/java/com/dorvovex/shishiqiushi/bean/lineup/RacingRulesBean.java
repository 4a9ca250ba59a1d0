/*
 * Response holder whose data lists rule options, each an int value, a description and an enabled
 * flag.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

import java.util.List;

public class RacingRulesBean {

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    public class DataEntity {

        public int value;
        public String desc;
        public boolean enabled;
    }
}
