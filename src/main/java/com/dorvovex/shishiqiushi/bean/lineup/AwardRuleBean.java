/*
 * Response holder for award rules: errcode and errmsg as strings, then a data object with three
 * lists of award tiers whose entries all carry the same six string fields. Nothing here parses or
 * checks values, so figures such as awardPercent and awardAmount stay strings for callers to
 * convert.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

import java.util.List;

public class AwardRuleBean {

    public String errcode;
    public String errmsg;
    public DataBean data;

    /**
     * The nested classes are non-static inner classes, so creating one directly with new needs an
     * enclosing instance of the outer class.
     */
    public class DataBean {
        public List<FirstTypeBean> firstType;
        public List<ThirdPercentTypeBean> thirdPercentType;
        public List<ThirdTypeBean> thirdType;

        public class FirstTypeBean {

            public String id;
            public String peopleNumber;
            public String rank;
            public String awardType;
            public String awardPercent;
            public String awardAmount;
        }

        public class ThirdPercentTypeBean {

            public String id;
            public String peopleNumber;
            public String rank;
            public String awardType;
            public String awardPercent;
            public String awardAmount;
        }

        public class ThirdTypeBean {

            public String id;
            public String peopleNumber;
            public String rank;
            public String awardType;
            public String awardPercent;
            public String awardAmount;
        }
    }
}
