/*
 * Holds a response whose data is a flat set of picture, content, source id and match id strings
 * for several sections.
 */
package com.dorvovex.shishiqiushi.bean;

public class BallMarketBean {

    public String errcode;
    public MarketData data;
    /**
     * errMsg uses a capital M, unlike errmsg in the other response classes, so code reading it by
     * name must use this spelling.
     */
    public String errMsg;

    /**
     * MarketData is an inner class, so it cannot be created without a BallMarketBean instance.
     */
    public class MarketData {

        public String videoPic;
        public String videoContent;
        public String singleContent;
        public String singlePic;
        public String fatRecommendPic;
        public String fatActivityPic;
        public String fatActivityContent;
        public String marketLogoPic;
        public String fatSourceId;
        public String fatMatchId;
        public String proRecommendPic;
        public String proSourceId;
        public String proMatchId;
        public String dataRecommendPic;
        public String dataSourceId;
        public String dataMatchId;
    }
}
