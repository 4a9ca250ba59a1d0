package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * Lineup recommendation reply (createUserLineups / updateUserRaceLineups): the players that can be
 * picked, with the figures the player list sorts by.
 */
public class RecommendForJackson {

    public String errcode;
    public String errmsg;
    public Object costTime;
    public DataBean data;

    public static class DataBean {

        public List<PersonListBean> personList;

        public static class PersonListBean {
            public String personEnName;
            /**
             * Numeric text.
             */
            public String avgGrade;
            /**
             * Numeric text, a fraction of the lineups holding the player.
             */
            public String holdingRate;
            public float priceFloat;
        }
    }
}
