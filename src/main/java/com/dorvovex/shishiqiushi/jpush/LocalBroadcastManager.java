/*
 * Wraps the support library's local broadcast manager in one shared instance, which the first
 * getInstance call creates and which hands receivers straight to the wrapped manager.
 */
package com.dorvovex.shishiqiushi.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * In-process broadcasts for push messages: receivers registered here only hear broadcasts sent
 * inside the app. Backed by the support library's LocalBroadcastManager.
 */
public class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private final android.support.v4.content.LocalBroadcastManager manager;

    private LocalBroadcastManager(Context context) {
        manager = android.support.v4.content.LocalBroadcastManager.getInstance(context);
    }

    /**
     * Synchronized, so two threads calling first at the same time still build one instance. The
     * context of that first call is the one kept, and later contexts are ignored.
     */
    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager(context);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }
}
