/*
 * Parses a plan's stage list: the envelope wraps DataBean, whose stageList holds one StageListBean
 * per stage with its stake, bonus and profit figures, all as text.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * Stages of one issue of a plan (/plan/stageList): each stage's stake, bonus and profit, and the
 * plan's preface text.
 */
public class StageListResponseModel {

    public String errcode; // 	string 	否 		详见错误码
    public String errmsg; // 	string 	否 		错误描述
    public DataBean data; // 	object 	否 		返回结果
    public Object costTime; // 	Object	否 		耗时

    public static class DataBean {

        public List<StageListBean> stageList;

        public static class StageListBean {
            public String stage;
            public String principal;
            /**
             * totalPrincipal is sent apart from principal; nothing here derives one from the
             * other, and both stay text.
             */
            public String totalPrincipal;
            /**
             * Text holding a number; parsed to tell a winning stage from a losing one.
             */
            public String bonus;
            public String profit;
            /**
             * Text holding a number; a negative value marks a losing stage.
             */
            public String totalProfit;
            public String preface;
        }
    }
}
