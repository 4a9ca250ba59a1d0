/*
 * Plain key/value row with extra content text and a display switch that defaults to false.
 */
package com.dorvovex.shishiqiushi.bean;

public class FinalDisPlayModel {
    public String key;
    public String value;
    public String content;
    public boolean display;
}
