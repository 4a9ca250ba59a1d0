/*
 * Static helpers that start activities. One opens a QQ chat after checking that the QQ app is
 * installed. Others fill an Intent with one to four string extras, or an int plus a string, for a
 * target class. The alias names at the end only forward to these helpers, and each helper launches
 * from the Activity passed in.
 */
package com.dorvovex.shishiqiushi.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

public class ActivityExtraUtils {

    public static void openQqChat(Activity activity){
        boolean isInstallQQ = false;
        PackageManager pm = activity.getPackageManager();
        // Flag 0 asks only for basic package info, which is enough to read package names.
        List<PackageInfo> packInfos = pm.getInstalledPackages(0);
        if (packInfos != null) {
            // The scan runs through the whole list even after a match; it only sets the flag.
            for (int i = 0; i < packInfos.size(); i++) {
                String packName = packInfos.get(i).packageName;
                if (packName.equals("com.tencent.mobileqq")) {
                    isInstallQQ = true;
                }
            }
        }
        if(isInstallQQ){
            // ACTION_VIEW on a web link lets the system pick which app handles it, and
            // FLAG_ACTIVITY_NEW_TASK starts that app in a new task.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://wpa.b.qq.com/cgi/wpa.php?ln=2&uin=10000000")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else{
            // When the QQ package is absent, only a short toast is shown and nothing is launched.
            Toast.makeText(activity, "没有安装手机QQ客户端",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * @param intent 该intent必须已经添加好参数。
     */
    public static void launchIntent(Activity currentActivity,Intent intent) {
        // Starts the Intent exactly as given; the caller sets the target and the extras.
        currentActivity.startActivity(intent);
    }
    public static void startActivityWithIntAndStringExtras(Activity currentActivity, String intName, int intValue, String stringName, String stringValue, Class cls) {
        Intent intent = new Intent(currentActivity, cls);
        // The target reads these two values with getIntExtra and getStringExtra under the names
        // given here.
        intent.putExtra(intName, intValue);
        intent.putExtra(stringName, stringValue);
        currentActivity.startActivity(intent);
    }
    /**
     * Utility method for starting activities.
     */
    public static void startActivityWithExtra(Activity currentActivity, String name, String value, Class cls ) {
        Intent intent = new Intent(currentActivity, cls);
        intent.putExtra( name, value );
        currentActivity.startActivity(intent);
    }
    /**
     * Utility method for starting activities with extras.
     */
    public static void startActivityWithTwoExtras(Activity currentActivity, String name, String value, String name2, String value2, Class cls ) {
        Intent intent = new Intent(currentActivity, cls);
        // Intent extras keep the last value for each key, so if two names are equal only the later
        // value reaches the target.
        intent.putExtra( name, value );
        intent.putExtra( name2, value2 );
        currentActivity.startActivity(intent);
    }
    /**
     * Utility method for starting activities with extras.
     */
    public static void startActivityWithThreeExtras(Activity currentActivity, String name, String value, String name2, String value2, String name3, String value3, Class cls ) {
        Intent intent = new Intent(currentActivity, cls);
        intent.putExtra( name, value );
        intent.putExtra( name2, value2 );
        intent.putExtra( name3, value3 );
        currentActivity.startActivity(intent);
    }
    /**
     * Utility method for starting activities with extras.
     */
    public static void startActivityWithFourExtras(Activity currentActivity, String name, String value, String name2, String value2, String name3, String value3, String name4, String value4, Class cls ) {
        Intent intent = new Intent(currentActivity, cls);
        intent.putExtra( name, value );
        intent.putExtra( name2, value2 );
        intent.putExtra( name3, value3 );
        intent.putExtra( name4, value4 );
        currentActivity.startActivity(intent);
    }
    /** Names that callers use for the members above. */
    public static void startActivity(Activity currentActivity, String name, String value, Class cls) { startActivityWithExtra(currentActivity, name, value, cls); }
    /**
     * Same as launchIntent under another name.
     */
    public static void startActivity(Activity currentActivity, Intent intent) { launchIntent(currentActivity, intent); }
    public static void startActivityWithExtras(Activity currentActivity, String intName, int intValue, String stringName, String stringValue, Class cls) { startActivityWithIntAndStringExtras(currentActivity, intName, intValue, stringName, stringValue, cls); }
    public static void startWithExtras(Activity currentActivity, String intName, int intValue, String stringName, String stringValue, Class cls) { startActivityWithIntAndStringExtras(currentActivity, intName, intValue, stringName, stringValue, cls); }
    /**
     * This startWithExtras overload takes three string name/value pairs, unlike the int-and-string
     * overload above it; Java picks the overload by the argument list.
     */
    public static void startWithExtras(Activity currentActivity, String name, String value, String name2, String value2, String name3, String value3, Class cls) { startActivityWithThreeExtras(currentActivity, name, value, name2, value2, name3, value3, cls); }
    /**
     * Both contact names open the same QQ chat.
     */
    public static void contactCustomerService(Activity activity) { openQqChat(activity); }
    public static void contactQqService(Activity activity) { openQqChat(activity); }
}
