package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * Response listing odd rows. Each row has a type name, current and first values for win, draw and
 * loss, and a color flag string for each of the three. Every value is a string, so comparisons
 * between first and current values need parsing.
 */
public class PreCompetitionOddBean {

    public String errcode;
    public String errmsg;

    public List<DataEntity> data;

    public class DataEntity {
        public String drawColorFlag;
        public String drawValue;
        public String firstDrawValue;
        public String firstLossValue;
        public String firstWinValue;
        public String lossColorFlag;
        public String lossValue;
        public String oddTypeName;
        public String winColorFlag;
        public String winValue;

    }
}
