/*
 * Null guard that returns its argument unchanged, or throws NullPointerException carrying the
 * given message.
 */
package com.dorvovex.shishiqiushi.utils;

public class NotNullUtils {

    public static  <T>  T requireNonNull(T value, String message){
        if (value == null)throw new NullPointerException(message);
        return value;
    }
}
