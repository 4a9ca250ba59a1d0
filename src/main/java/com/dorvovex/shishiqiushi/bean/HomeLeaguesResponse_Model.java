/*
 * Carries the home-screen league list wrapped twice: the reply's data object itself holds a data
 * list of league name, int id and product count.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class HomeLeaguesResponse_Model {
    /**
     * errcode : 0
     * errmsg : string
     * data : {"data":[{"lname":"string","lid":"long","productNum":"integer"}]}
     * costTime :
     */

    public String errcode;
    public String errmsg;
    public DataBeanX data;
    public String costTime;
    /**
     * Reach the rows as data.data, so check both levels for null.
     */
    public static class DataBeanX {
        /**
         * lname : string
         * lid : long
         * productNum : integer
         */

        public List<DataBean> data;

        public static class DataBean {
            public String lname;
            public int lid;
            public int productNum;
        }
    }
}
