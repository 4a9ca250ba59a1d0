/*
 * Holds the accuracy-ranking reply: error fields and a list of ranked users. Each user has an
 * avatar URL, name, rank, win and total counts and an accuracy, all kept as the strings the server
 * sends, so any arithmetic needs parsing first.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * 准确率排行 (getAccuracyRanking): ranked users, the first one shown as the header row.
 */
public class AccuracyRankBean {

    private String errcode;
    private String errmsg;
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Every field is a String with only a getter. A field absent from the reply stays null, and a
     * numeric one such as winCount must be parsed before use.
     */
    public static class DataEntity {
        private String headImgUrl;
        private String userName;
        private String userRanking;
        private String winCount;
        private String allCount;
        private String userWagerAccuracy;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserRanking() {
            return userRanking;
        }

        public String getWinCount() {
            return winCount;
        }

        public String getAllCount() {
            return allCount;
        }

        public String getUserWagerAccuracy() {
            return userWagerAccuracy;
        }
    }
}
