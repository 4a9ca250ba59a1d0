/*
 * Reads the "referrer" extra from the install broadcast and hands it to RequstUtils.saveReferer;
 * an intent without extras or without that string is ignored.
 */
package cn.sybeno.trackingcode.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class InstallBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent paramIntent) {
		Bundle data = paramIntent.getExtras();
		String referrer = null;
		if(data != null){
			referrer = data.getString("referrer");
		}
		if(referrer != null){
			RequstUtils.saveReferer(context, referrer);
		}
	}

}
