package com.dorvovex.shishiqiushi.bean;

/**
 * Plain holder for two title and content pairs plus two more content strings; it has no behaviour.
 */
public class MianDataModel {

    public String title1;
    public String content1;
    public String title2;
    public String content2;

    public String content3;
    public String content4;
}
