/*
 * Gives one text test that counts null, empty and whitespace-only strings alike as empty, using
 * trim.
 */
package com.dorvovex.shishiqiushi.jpush;

/**
 * Helpers for the push message receiver in BaseApplication.
 */
public class ExampleUtil {

    /**
     * True for null, empty or blank text, so an absent extras string is not shown.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
