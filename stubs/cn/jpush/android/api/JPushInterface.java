// Stand-in for the JPush client SDK (cn.jpush.android.api), which can't be had here.
// Plain push: init gives the device a fixed test registration id; stop/resume only flip a flag;
// no connection is made and no message ever arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The registration id the stand-in hands out once init has run. */
    public static final String TEST_REGISTRATION_ID = "standin0jpush0reg0id";

    private static boolean inited;
    private static boolean stopped;
    private static boolean debug;

    public static void init(Context context) {
        inited = true;
    }

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    /** Empty until init has run, as with a device that has not registered yet. */
    public static String getRegistrationID(Context context) {
        return inited ? TEST_REGISTRATION_ID : "";
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /**
     * Empty here; in JPush this records the page's use for its statistics.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
