// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which can't be had here: its log helper,
// writing to the Android log.
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
