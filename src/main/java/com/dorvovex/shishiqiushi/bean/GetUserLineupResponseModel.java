/*
 * Response whose data list has a wildcard element type, so its elements come back as whatever
 * generic structures the mapper picks.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class GetUserLineupResponseModel {

    public String errcode;
    public String errmsg;
    public List<?> data;
}
