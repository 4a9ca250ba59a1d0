/*
 * Holds a response listing comment-style entries, each with a title, user name, topic link,
 * heading URL, times and an int like count.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class BallMarkListBean {

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;


    /**
     * An inner, non-static class, so instances need an enclosing BallMarkListBean. commentTime is
     * an int while topicTime is a string.
     */
    public class DataEntity {

        public int commentTime;
        public String type;
        public String hotTopicId;
        public String title;
        public String userName;
        public String topicLink;
        public String headingURL;
        public String topicTime;
        public int like;
    }
}
