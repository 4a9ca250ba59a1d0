/*
 * Thin JSON helpers that create a new Gson for each call to convert between objects and strings.
 */
package com.dorvovex.shishiqiushi.utils;

import com.google.gson.Gson;

public class GsonTools {
    
    public static <T> T fromJson(String json,Class<T> classOfT){
        // Default Gson settings apply, so fields map by their Java names unless annotated.
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }

    public static String toJson(Object src){
        Gson gson = new Gson();
       return gson.toJson(src);
    }

    /** Name that callers use for fromJson. */
    public static <T> T parseJson(String json, Class<T> classOfT) { return fromJson(json, classOfT); }
}
