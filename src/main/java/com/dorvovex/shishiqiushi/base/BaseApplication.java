/*
 * Sets up the process at startup. It installs MultiDex, starts JPush, registers a local message
 * receiver, and initializes ZXing. It also loads the saved login token into Constants.loginToken
 * and publishes this object through static accessors. Other classes share static fields for the
 * token, the version string and the log level.
 */
package com.dorvovex.shishiqiushi.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dorvovex.shishiqiushi.common.Constants;
import com.dorvovex.shishiqiushi.jpush.ExampleUtil;
import com.dorvovex.shishiqiushi.jpush.LocalBroadcastManager;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class BaseApplication extends Application {
    public static int logLevel = 1;
    private static BaseApplication instance;
    /**
     * Returns null until onCreate reaches its last line, so code that runs earlier in onCreate
     * cannot use it.
     */
    public static BaseApplication getInstance() {

        return instance;
    }
    /** Older names of getInstance() that callers still use. */
    public static BaseApplication getContext() { return getInstance(); }
    public static BaseApplication getAppContext() { return getInstance(); }
    public static String token;
    public static String sessionKey;
    public static String cachedString;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before any class from a secondary dex file is loaded.
        MultiDex.install(this);

    }
    public void registerMessageReceiver() {
        MessageReceiver messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.dorvovex.shishiqiushi");
        // Registers with LocalBroadcastManager from the project's jpush package, not the system
        // broadcast bus.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
    }
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only the exact action string is handled; other intents are ignored.
                if ("com.dorvovex.shishiqiushi".equals(intent.getAction())) {
                    String messge = intent.getStringExtra("message");
                    String extras = intent.getStringExtra("extras");
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                }
            } catch (Exception e) {
            }


        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The app version, sent as "_client_version" by the requests that read sessionKey.
        try {
            sessionKey = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
        }
        JPushInterface.init(this);
        JPushInterface.resumePush(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.getRegistrationID(this);
        registerMessageReceiver(); // used for receive msg
        ZXingLibrary.initDisplayOpinion(this);
        // The saved token is read only when no login token is set yet, and it is copied into both
        // token and Constants.loginToken.
        if(TextUtils.isEmpty(Constants.loginToken)){
            token =  SharedPreferencesUtils.getString2(this, "token");
            Constants.loginToken=token;
        }
        instance = this;
    }

}
