/*
 * Response holder whose data is a list of news items, each a display time and a content string.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

import java.util.List;

public class PlayerNewsBean {

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;

    public class DataEntity {

        public String displayTime;
        public String content;
    }
}
