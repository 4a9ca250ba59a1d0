/*
 * Holds a response listing items, each with bonus, note and rateProduct strings and a list of
 * matches. Each match holds team names, play type fields, a play rate and a weekstr.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class BetItemResponseModel {

    public String errcode;
    public String errmsg;
    public DataBean data;
    public Object costTime;

    public static class DataBean {
        public List<ItemsBean> items;

        public static class ItemsBean {

            public String bonus;
            public String note;
            public String rateProduct;
            public List<MatchesBean> matches;

            public static class MatchesBean {

                public String hTeam;
                public String aTeam;
                public String playTypeValue;
                public String playRate;
                public String weekstr;
                public String playTypeName;
                public String playTypeNameValue;
                /**
                 * let is typed Object, so callers must check its runtime type before using it.
                 */
                public Object let;
            }
        }
    }
}
