package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class IssueListResponseModel {
    /**
     * errcode : 0
     * errmsg :
     * data : {"issueList":[{"planId":1,"issue":1,"currentFund":"100","maxStage":1,"profit":1,"currentStage":"1"}]}
     * costTime :
     */

    public String errcode; // 	string 	否 		详见错误码
    public String errmsg; // 	string 	否 		错误描述
    public DataBean data; // 	object 	否 		返回结果
    public Object costTime; // 	Object	否 		耗时

    public static class DataBean {
        /**
         * planId : 1
         * issue : 1
         * currentFund : 100
         * maxStage : 1
         * profit : 1
         * currentStage : 1
         */

        public List<IssueListBean> issueList;

        public static class IssueListBean {
            public int planId;
            public int issue;
            /**
             * Text, unlike the numeric fields around it; parse it before arithmetic.
             */
            public String currentFund;
            public int maxStage;
            public float profit;
            /**
             * Text while maxStage is an int, so parse currentStage before comparing the two, e.g.
             * "1" against 1.
             */
            public String currentStage;
        }
    }
}
