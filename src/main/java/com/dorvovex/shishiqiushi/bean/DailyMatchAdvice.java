/*
 * Models the daily match advice reply: the error fields, plus data holding the match header and a
 * list of advices. Match status and each advice's hit state are string codes, compared with
 * equals. isBuy and isSendMessage are int flags, compared with ==.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * Reply of /daily/getDailyMatchAdviceNew: the match and the expert advices on it, one per
 * category (1 胜平负, 2 让球胜平负, 3 亚盘, 4 大小球, 5 胜平负+亚盘).
 */
public class DailyMatchAdvice {

    public String errcode;
    public String errmsg;
    public Object costTime;
    public Data data;

    /**
     * Reached as data.matchInfo and data.advices, so a reply without data leaves both out of
     * reach.
     */
    public static class Data {
        public MatchInfo matchInfo;
        public List<EntityData> advices;
        /** Picture LookProgrammer shows under the advice list. */
        public String dataFromImgUrl;
    }

    public static class MatchInfo {
        private String homeTeamName;
        private String guestTeamName;
        private String leagueName;
        private String matchDate;
        /**
         * "0" before the match (advices are sold), "1" once it has started (advices are shown).
         */
        private String matchStatus;

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public String getGuestTeamName() {
            return guestTeamName;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public String getMatchStatus() {
            return matchStatus;
        }
    }

    public static class EntityData {
        private String category;
        private String categoryDesc;
        private String advice;
        private String note;
        /**
         * "0" not decided yet, "1" missed, "2" hit, "3" push.
         */
        private String hitType;
        /**
         * 1 once the user asked for a message about this advice, else 0.
         */
        private int isSendMessage;
        /**
         * 1 when the user has bought this advice, else 0.
         */
        private int isBuy;
        /**
         * These three are read directly as public fields. The private fields above are reached
         * only through their getters.
         */
        public String detailPictureUrl;
        public String sourceId;
        /**
         * "0" marks an advice that cannot be bought.
         */
        public String dailyType;

        public String getCategory() {
            return category;
        }

        public String getCategoryDesc() {
            return categoryDesc;
        }

        public String getAdvice() {
            return advice;
        }

        public String getNote() {
            return note;
        }

        public String getHitType() {
            return hitType;
        }

        public int getIsSendMessage() {
            return isSendMessage;
        }

        public int getIsBuy() {
            return isBuy;
        }
    }
}
