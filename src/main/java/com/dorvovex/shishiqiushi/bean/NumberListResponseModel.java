/*
 * Response for a league screen. Its data carries an H5 url, the user's grade totals, the league's
 * details and a list of races. Every value, counts and times included, is a String, so callers
 * parse numbers themselves and must handle null or non-numeric text.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class NumberListResponseModel {

    public DataBean data;
    public String errcode;
    public String errmsg;

    /**
     * These nested classes are non-static inner classes, so building one by hand needs an
     * enclosing instance.
     */
    public class DataBean {

        public String appLineupsH5Url;
        public GradeInfoBean gradeInfo;
        public LeagueInfoBean leagueInfo;
        public List<RaceListBean> raceList;

        /**
         * Grade totals: grade obtained, grade spent and a race count, all as strings.
         */
        public class GradeInfoBean {

            public String obtainGrade;
            public String raceCount;
            public String spendGrade;
        }

        /**
         * League header with begin and end times, grade, full and short names, and several counts.
         */
        public class LeagueInfoBean {

            public String beginTime;
            public String endTime;
            public String id;
            public String leagueGrade;
            public String leagueName;
            public String leagueSname;
            public String playerCount;
            public String raceCount;
            public String startCount;
            public String userCount;
        }

        /**
         * One race entry. Its status, counts, times and award fields all stay strings, so
         * comparing counts needs parsing first.
         */
        public class RaceListBean {

            public String beginTime;
            public String bettingCount;
            public String bettingGroup;
            public String endTime;
            public String gradePackageId;
            public String id;
            public String isExtraAward;
            public String isFull;
            public String leagueId;
            public String matchCount;
            public String personScore;
            public String pictureUrl;
            public String raceAward;
            public String raceDesc;
            public String raceId;
            public String raceModel;
            public String raceName;
            public String racePeople;
            public String raceStyle;
            public String raceTicket;
            public String raceType;
            public String round;
            public String roundDate;
            public String status;
            public String userCount;
            /**
             * 用户当前赛的名次
             */
            public String userRank;
            /**
             * 用户等级
             */
            public String userGrade;
        }
    }
}
