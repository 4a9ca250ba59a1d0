/*
 * Holds a response with count and rate strings and a list of per-issue results, each carrying
 * estimates, prize values and accuracy figures.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class BonusStatisticsResponseModel {

    public String errcode;
    public String errmsg;
    public DataBean data;
    public Object costTime;

    public static class DataBean {

        public String count;
        public String rate;
        public List<ResultBean> result;

        public static class ResultBean {

            public String issue;
            public String estimateResult;
            /**
             * The two estimate prize bounds are floats, while accuracy, deviation and the other
             * result fields are strings.
             */
            public float estimatePrizeFrom;
            public String firstPrize;
            public String winNum;
            public float estimatePrizeTo;
            public String accuracy;
            public String deviation;
        }
    }
}
