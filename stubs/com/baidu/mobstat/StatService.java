// Stand-in for Baidu Mobstat's StatService (com.baidu.mobstat), which can't be had here.
// Plain analytics: nothing is sent; each call is kept in memory as one line in EVENTS
// ("event id label count", "pageStart name", "resume" ...).
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatService {
    /**
     * Each call only adds a line to this list and nothing is sent, unlike Baidu Mobstat, which
     * reports events to its analytics service.
     */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());
    private static String appKey;

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void onEvent(Context context, String eventId, String label, int acc) {
        EVENTS.add("event " + eventId + " " + label + " " + acc);
    }

    public static void onPageStart(Context context, String pageName) {
        EVENTS.add("pageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        EVENTS.add("pageEnd " + pageName);
    }

    public static void onResume(Context context) {
        EVENTS.add("resume");
    }

    public static void onPause(Context context) {
        EVENTS.add("pause");
    }
}
