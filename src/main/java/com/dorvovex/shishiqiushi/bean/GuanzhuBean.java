package com.dorvovex.shishiqiushi.bean;

public class GuanzhuBean {

    public String errcode;
    public String errmsg;
    /**
     * Plain int; the sample replies below carry 1 or 0.
     */
    public int data;
}
/**
 * errcode : 0
 * errmsg :
 * data : 1
 */

/**
 * errcode : 0
 * errmsg :
 * data : 0
 */
