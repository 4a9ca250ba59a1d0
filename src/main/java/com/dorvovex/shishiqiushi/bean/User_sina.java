/*
 * Turns a Weibo profile JSON string into a User_sina through the static parse method, keeping only
 * the id, screen name and profile image address.
 */
package com.dorvovex.shishiqiushi.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Weibo user profile (users/show), the fields the third-party login sends on.
 */
public class User_sina {
    public String id;
    public String screen_name;
    public String profile_image_url;

    /**
     * Null for empty or malformed JSON.
     */
    public static User_sina parse(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(jsonString);
            User_sina user = new User_sina();
            // optString with an empty default gives "" for a missing key instead of throwing, so a
            // reply lacking a field still yields a user, and only text that fails to parse as an
            // object returns null.
            user.id = object.optString("id", "");
            user.screen_name = object.optString("screen_name", "");
            user.profile_image_url = object.optString("profile_image_url", "");
            return user;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
