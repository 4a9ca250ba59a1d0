/*
 * Holds a response whose data wraps a properties block of three string fields, SHOW_SCREEN_1 to
 * SHOW_SCREEN_3, each null unless set.
 */
package com.dorvovex.shishiqiushi.bean;

public class AccessroPertiesModel {

    public String errcode;
    public String errmsg;
    public DataBean data;
    public Object costTime;

    public static class DataBean {

        public PropertiesBean properties;

        public static class PropertiesBean {

            public String SHOW_SCREEN_1;
            public String SHOW_SCREEN_3;
            public String SHOW_SCREEN_2;
        }
    }
}
