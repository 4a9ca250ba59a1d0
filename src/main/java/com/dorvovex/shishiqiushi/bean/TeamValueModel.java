/*
 * Models a product's matches: DataBean holds one AttributesBean per match, each with XID, MID, the
 * two team names and an ordered list of ContentBean picks.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * One product's matches as the programme lists build them from its ADV_LIST attribute: per match
 * the ids and team names, and the picks (bet key and value) in JSON order.
 */
public class TeamValueModel {

    public DataBean data;

    public static class DataBean {

        public List<AttributesBean> attributes;

        public static class AttributesBean {
            public String XID;
            public String MID;
            public String HTEAM;
            public String ATEAM;
            /**
             * Pick order follows the JSON, so the first entry here is the first bet key the
             * attribute lists.
             */
            public List<ContentBean> content;

            public static class ContentBean {
                /**
                 * A bet option key, shown through Constants.betOptionLabels.
                 */
                public String key;
                public String value;

                /**
                 * The only constructor takes both parts, so every pick is created as a whole
                 * key/value pair.
                 */
                public ContentBean(String key, String value) {
                    this.key = key;
                    this.value = value;
                }
            }
        }
    }
}
