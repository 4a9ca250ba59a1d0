/*
 * Groups phone helpers: four aliases that give the same dp-to-pixel result, a check of the package
 * manager for an installed package, and a mobile number format check.
 */
package com.dorvovex.shishiqiushi.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.regex.Pattern;

/**
 * Phone helpers under the names the screens call: the dp conversions are PhoneMsgUtils.dpToPixels.
 */
public class PhoneStatusUtils {

    /**
     * All four aliases return exactly the same value, so a screen may use any of them.
     */
    public static int dpToPx(Context context, int dipValue) { return PhoneMsgUtils.dpToPixels(context, dipValue); }
    public static int toPixels(Context context, int dipValue) { return PhoneMsgUtils.dpToPixels(context, dipValue); }
    public static int dip2px(Context context, int dipValue) { return PhoneMsgUtils.dpToPixels(context, dipValue); }
    public static int toPx(Context context, int dipValue) { return PhoneMsgUtils.dpToPixels(context, dipValue); }

    /**
     * True when a package of that name is installed (e.g. "com.tencent.mm" for WeChat).
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Flag 0 asks for no extra package data; only whether the lookup throws matters.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The mobile number rule of the registration screen: 11 digits, "1" then 3 to 9.
     */
    public static boolean isValidPhoneNumber(String phoneNumber) {
        // The pattern is anchored at both ends, so find() only succeeds on the whole string; a
        // number whose second digit is 2 fails, and null gives false before the matcher is
        // reached.
        return phoneNumber != null && Pattern.compile("^1[3456789]\\d{9}$").matcher(phoneNumber).find();
    }
}
