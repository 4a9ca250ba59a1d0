package com.dorvovex.shishiqiushi.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorvovex.shishiqiushi.activity.MainActivity;

public class LoginSuccessReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("LoginSuccessReceiver", intent.getStringExtra("USERID"));
        Intent intent1 = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A receiver's context is not an Activity, so starting an activity from it also needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Passes the broadcast's USERID extra on to MainActivity.
        intent1.putExtra("USERID", intent.getStringExtra("USERID"));
        context.startActivity(intent1);
    }
}
