/*
 * Holds a version response: data carries content, url, isdelete and versionCode as strings,
 * versionName as an int, and a private id.
 */
package com.dorvovex.shishiqiushi.bean;

public class VersionBean {

    public DataBean data;
    public String errcode;
    public String errmsg;

    public class DataBean {

        public String content;
        private String id;
        public String isdelete;
        public String url;
        public String versionCode;
        public int versionName;


    }
}
