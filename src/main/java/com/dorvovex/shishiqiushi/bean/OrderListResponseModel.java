/*
 * Response listing orders. Each order has purchaser contact fields, bonus values, a play type and
 * a list of bet entries. Each entry's matches give both teams, a week string and play-type values.
 * The order, entry and match types implement Serializable, so a whole order can be placed in a
 * Bundle as one object, provided the list instances inside are serializable as well.
 */
package com.dorvovex.shishiqiushi.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListResponseModel {

    public Object costTime;
    public DataBean data;
    public String errcode;
    public String errmsg;

    public static class DataBean {
        public List<OrderListBean> orderList;

        public static class OrderListBean implements Serializable{

            public String createTime;
            public String indentId;
            public String purchaserName;
            public String purchaserPhone;
            public String purchaserQq;
            public String purchaserWechat;
            public String principal;
            public String title;
            public String multiple;
            public String truthBonus;
            public String totalBonus;
            public boolean flag;
            /**
             * forecastBonus is an int while truthBonus and totalBonus are strings, so they can't
             * be combined without converting one side.
             */
            public int forecastBonus;
            public String playType;
            public List<ListBean> list;

            public static class ListBean implements Serializable {

                public String bonus;
                public String note;
                public String rateProduct;
                public List<MatchesBean> matches;

                public static class MatchesBean implements Serializable{

                    /**
                     * let is typed Object, so it holds whatever JSON type arrives. Check its type
                     * before using it as a number or text.
                     */
                    public Object let;
                    public String aTeam;
                    public String hTeam;
                    public String weekstr;
                    public String playTypeValue;
                    public String playTypeName;
                    public String playTypeNameValue;
                    public String playRate;
                }
            }
        }
    }
}
