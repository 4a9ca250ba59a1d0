/*
 * Generic reply whose data list has an unknown element type, so entries come back untyped.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class ListBean {

    /**
     * errcode : 0
     * errmsg :
     * data : []
     */

    public String errcode;
    public String errmsg;
    public List<?> data;
}
