/*
 * Holds a response whose data gives one user's name, head image url, note, sign state, point and
 * correct and rate figures, all as strings except the int userId, which reads as 0 when absent.
 */
package com.dorvovex.shishiqiushi.bean;

public class UserLineupsCenterResponseModel {

    public DataBean data;
    public String errcode;
    public String errmsg;

    public static class DataBean {

        public String isSign;
        public String monthCorrect;
        public String scoreRate;
        public String userPoint;
        public String sizeBallRate;
        public String headImgUrl;
        public String totalCorrect;
        public String note;
        public String concedeOddRate;
        public String europeOddRate;
        public String weekCorrect;
        public int userId;
        public String userName;

    }
}
