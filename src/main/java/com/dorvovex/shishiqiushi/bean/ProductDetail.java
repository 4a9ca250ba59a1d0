/*
 * Response listing product entries. Each entry has ids, a name, two int prices, a title url and
 * six numbered url strings. It also has int advice and analysis category codes with an advice
 * category description. data is declared as ArrayList, so code receiving it can rely on that
 * concrete type.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.ArrayList;

public class ProductDetail {

    public String errcode;
    public String errmsg;
    public ArrayList<ListDetail> data;

    public class ListDetail {

        public int id;
        public String matchId;
        public String name;
        public int priceNoRefund;
        public int priceRefund;
        public String titleUrl;
        public String url1;
        public int adviceCategory;
        public int analysisCategory;
        public String adviceCategoryDesc;
        public String url2;
        public String url3;
        public int sourceId;
        public String url4;
        public String url5;
        public String url6;
    }
}
