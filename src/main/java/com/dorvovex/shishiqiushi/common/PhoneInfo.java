/*
 * Reads device identifiers through a TelephonyManager obtained once in the constructor.
 * getDeviceId returns an empty string if the call throws, while getDeviceSoftwareVersion passes
 * the manager's value through unchanged.
 */
package com.dorvovex.shishiqiushi.common;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 获取手机信息
 */

public class PhoneInfo {
    private Context context;
    private TelephonyManager telephonyManager;
    public PhoneInfo(Context context) {
        this.context=context;
        telephonyManager= (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getDeviceId(){
        String deviceId = "";
        try {
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
        }
        return deviceId;

    }

    public String getDeviceSoftwareVersion(){
        return telephonyManager.getDeviceSoftwareVersion();
    }
}
