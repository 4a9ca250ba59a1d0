/*
 * A JSONObject that fills itself when it is built with an equipment id, user id and app version
 * read from shared preferences, plus the Android release from Build. buttonKey and ext are added
 * as well when they are non-empty. Callers can add more fields later with the usual put methods.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BurryPointJsonObject extends JSONObject {
    private String buttonKey,ext;
    private Context context;

    {
        // Instance initializers run after super() and before each constructor body, so context is
        // already set when putCommonFields reads preferences.
        context = BaseApplication.getInstance();
    }
    public BurryPointJsonObject() {
        super();
        putCommonFields();
    }

    public BurryPointJsonObject(String buttonKey) {
        // Must be assigned before putCommonFields, because the field values are copied into the
        // JSON at that moment; changing them later has no effect on the JSON.
        this.buttonKey = buttonKey;
        putCommonFields();
    }

    public BurryPointJsonObject(String buttonKey, String ext) {
        this.buttonKey = buttonKey;
        this.ext = ext;
        putCommonFields();
    }

    private void putCommonFields(){
        try {
            put("equipmentId", SharedPreferencesUtils.getString2(context, "idfa"));
            put("userId",SharedPreferencesUtils.getString2(context, "userId"));
            // The stored version name is sent with an "Android-" prefix, the same as the OS
            // release below.
            put("appVersion","Android-" + SharedPreferencesUtils.getString2(context, "versionName"));
            put("systeamVersion","Android-" + Build.VERSION.RELEASE);
            // A null or empty buttonKey or ext is left out of the JSON rather than written as an
            // empty value.
            if(!TextUtils.isEmpty(buttonKey))
                put("buttonKey", buttonKey);
            if(!TextUtils.isEmpty(ext))
                put("ext",ext);
        } catch (JSONException e) {
            // A JSONException is only printed, and any fields put before it stay in the object.
            e.printStackTrace();
        }
    }
}
