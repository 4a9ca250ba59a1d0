/*
 * Finishes the receiving context as a LoginActivity when the broadcast arrives, so it must be
 * registered with that activity.
 */
package com.dorvovex.shishiqiushi.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovex.shishiqiushi.activity.LoginActivity;

public class WXSccessReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		((LoginActivity)context).finish();
	}
}
