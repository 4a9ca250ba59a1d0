/*
 * Builds Volley POST requests that send a JSONObject body and pass the JSON reply or the
 * VolleyError to a VolleyInterface callback, and keeps one process-wide RequestQueue to run them.
 * The static factories only build and configure a request; it is sent only once a caller hands it
 * to addToRequestQueue on the singleton from getInstance. The queue is created lazily from
 * BaseApplication.getInstance() the first time it is needed. The extra static and instance methods
 * near the end all forward to postJson, postJsonWithHeaders, getInstance, getRequestQueue or
 * addToRequestQueue.
 */
package com.dorvovex.shishiqiushi.utils;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dorvovex.shishiqiushi.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyUtils {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile VolleyUtils instance = null;

    /**
     * Shared by every request added through this instance; set in the constructor and created
     * again by getRequestQueue whenever it is null.
     */
    private RequestQueue requestQueue;

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private VolleyUtils() {
        requestQueue = getRequestQueue();
    }

    /**
     * Works like postJson, but the request overrides getHeaders to send a JSON content type and
     * the given version string.
     */
    public static JsonObjectRequest postJsonWithHeaders(String url, final String apiver, JSONObject json, final VolleyInterface vif) {
        //要上传的JSON格式对象
        JsonObjectRequest jasonFormRequest = new JsonObjectRequest(Request.Method.POST, url, json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        vif.onResponse(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                vif.onErrorResponse(error);
            }
        }) {


            @Override
            public Map<String, String> getHeaders() {
                // A new map is built on every call, and it replaces the headers the base request
                // would otherwise send.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                // The same apiver value is sent under both "api_version" and "api-version".
                headers.put("api_version", apiver);
                headers.put("api-version", apiver);
                return headers;
            }
        };
        // DefaultRetryPolicy(30000, 0, 1.0f) means a single attempt with a 30 second timeout; with
        // zero retries the backoff multiplier has no effect.
        jasonFormRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        return jasonFormRequest;
    }

    public static JsonObjectRequest postJson(String url, JSONObject json, final VolleyInterface vif) {
        //要上传的JSON格式对象
        JsonObjectRequest jasonFormRequest = new JsonObjectRequest(Request.Method.POST, url, json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        vif.onResponse(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                vif.onErrorResponse(error);
            }
        });
        jasonFormRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        return jasonFormRequest;
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls cheap, and the second
     * check inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static VolleyUtils getInstance() {
        if (instance == null) {
            synchronized (VolleyUtils.class) {
                if (instance == null) {
                    instance = new VolleyUtils();
                }
            }
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Goes through getRequestQueue rather than the field, so a null queue is created before
        // the request is added.
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(BaseApplication.getInstance());
        }
        return requestQueue;
    }

    /** Names that callers use for the members above. */
    public static JsonObjectRequest createRequest(String url, JSONObject json, VolleyInterface vif) { return postJson(url, json, vif); }
    public static JsonObjectRequest newRequest(String url, JSONObject json, VolleyInterface vif) { return postJson(url, json, vif); }
    public static JsonObjectRequest buildJsonRequest(String url, JSONObject json, VolleyInterface vif) { return postJson(url, json, vif); }
    public static JsonObjectRequest buildRequest(String url, JSONObject json, VolleyInterface vif) { return postJson(url, json, vif); }
    public static JsonObjectRequest createJsonRequest(String url, JSONObject json, VolleyInterface vif) { return postJson(url, json, vif); }
    public static JsonObjectRequest jsonRequest(String url, JSONObject json, VolleyInterface vif) { return postJson(url, json, vif); }
    public static JsonObjectRequest newJsonRequest(String url, JSONObject json, VolleyInterface vif) { return postJson(url, json, vif); }
    public static JsonObjectRequest newVersionedRequest(String url, String apiver, JSONObject json, VolleyInterface vif) { return postJsonWithHeaders(url, apiver, json, vif); }
    /**
     * The Context argument is ignored; the queue is always built from the application instance.
     */
    public static VolleyUtils getInstance(Context context) { return getInstance(); }
    /**
     * Static form that also ignores its Context and returns the singleton's queue.
     */
    public static RequestQueue getRequestQueue(Context context) { return getInstance().getRequestQueue(); }
    public <T> void addRequest(Request<T> req) { addToRequestQueue(req); }

    /** The body given as JSON text. */
    public static JsonObjectRequest createRequest(String url, String body, VolleyInterface vif) {
        try {
            // Malformed text surfaces as an unchecked IllegalArgumentException that wraps the
            // JSONException, so callers need no checked catch.
            return postJson(url, new JSONObject(body), vif);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

}
