/*
 * Chainable list builder, plus a helper that formats one key=value& query-string fragment.
 */
package com.dorvovex.shishiqiushi.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ListUtils<T> {

    private List<T> items = new ArrayList<T>();

    public ListUtils() {
        items.clear();
    }

    /**
     * Returns this so calls can be chained.
     */
    public ListUtils<T> add(T item) {
        items.add(item);
        return this;
    }

    /**
     * Returns the backing list itself, so changes made through it and later adds affect each
     * other.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * A null or empty value gives an empty string, dropping the pair; otherwise it is key=value
     * followed by &, e.g. ("q", "a b", true) gives q=a+b&.
     */
    public static String buildQueryParam(String key, String value,
            boolean bUrlEncode) {
        if (value == null || "".equals(value))
            return "";
        StringBuilder result = new StringBuilder();
        result.append(key).append("=");
        if (bUrlEncode) {
            try {
                result.append(URLEncoder.encode(value, "UTF-8")).append("&");
            } catch (UnsupportedEncodingException e) {
                result.append(value).append("&");
            }
        } else {
            result.append(value).append("&");
        }
        return result.toString();
    }
}
