/*
 * Formats amounts held in hundredths as two-decimal strings, and posts a button-tracking report
 * through Volley.
 */
package com.dorvovex.shishiqiushi.utils;

import android.content.Context;
import android.os.Build;

import com.android.volley.toolbox.JsonObjectRequest;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {

    /**
     * 将金额转换成只保留小数点后的两位的字符串
     */
    public static String formatPrice(int price) {
        // price is in hundredths; e.g. 1999 becomes 19.99, 5 becomes 0.05, and 100 is padded to
        // 1.00.
        float doublePrice = Float.parseFloat(price + "") / 100;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(doublePrice);
    }


    /**
     * Builds the JSON body from stored preferences, where missing keys give empty strings, and
     * queues a POST without waiting for it; on success the response is only printed.
     */
    public static void reportTrackingPoint(final Context context, final String buttonKey) {
        JSONObject requestParam = new JSONObject();
        try {
            requestParam.put("equipmentId", SharedPreferencesUtils.getString2(context, "idfa"));
            requestParam.put("userId", SharedPreferencesUtils.getString2(context, "userId"));
            requestParam.put("appVersion", "Android-" + SharedPreferencesUtils.getString2(context, "versionName"));
            requestParam.put("systeamVersion", "Android-" + Build.VERSION.RELEASE);
            requestParam.put("buttonKey", buttonKey);
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with the fields already
            // set.
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson("http://b.api.example//daily/addBurryPoint", requestParam, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject response) {
                // The base onSuccess does nothing.
                super.onSuccess(response);
                System.out.println("埋点===" + buttonKey + response.toString());
            }
        });
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
