/*
 * Reacts to any broadcast it receives by asking its ShareActivity context to upload a share
 * record; the intent's action and extras are ignored.
 */
package com.dorvovex.shishiqiushi.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovex.shishiqiushi.activity.ShareActivity;

public class WXShareSccessReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The cast requires registration from a ShareActivity; any other context throws
        // ClassCastException here.
        ShareActivity sc = (ShareActivity) context;
        sc.uploadShareRecord();

    }
}
