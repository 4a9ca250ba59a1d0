/*
 * Response envelope for a message list. errcode and errmsg report the outcome, costTime is
 * untyped, and data wraps the messages, each with content, time, type and user and shop ids.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class MessagesResponseModel {

    public Object costTime;
    public DataBean data;
    public String errcode;
    public String errmsg;

    public static class DataBean {
        public List<MessagesBean> messages;

        public static class MessagesBean {
            public String content;
            public int id;
            public int shopId;
            public String time;
            public String type;
            public int userId;

        }
    }
}
