/*
 * Base callback for Volley JSON requests. Replies arrive in onResponse and failures in
 * onErrorResponse; by default a reply goes to handleResponse, which reads errcode and then either
 * calls onSuccess, clears the stored login keys, or shows the server's errmsg as a toast.
 * Subclasses usually override only onSuccess.
 */
package com.dorvovex.shishiqiushi.utils;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.base.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class VolleyInterface {

	private JsonObjectRequest request;

	public VolleyInterface() {

	}

	/**
	 * 失败时候回调
	 */
	public void onError(VolleyError error) {
        // On failure the request, if one is set, is cancelled.
        if (this.request != null) {
			this.request.cancel();
		}
	}

	/**
	 * 成功时候回调
	 */
	public void onSuccess(JSONObject response) {

	}
    
	public void handleResponse(JSONObject response) {
        Log.i("AAAAAAA",response.toString());
        try {
			// The test runs on the serialized text; a reply with no errcode anywhere goes straight
			// to onSuccess.
			if (response.toString().contains("errcode")) {
				String errcodeString = response.getString("errcode");
				System.out.println(errcodeString);
				// This errcode shows a fixed message and removes token, isLogin and userId from
				// preferences; onSuccess is not called.
				if ("700003".equals(errcodeString)) {
					ToastUtils.showAppShortToast("您的登陆信息已过期,请重新登陆");
					System.out.println(response.getString("errmsg"));
					SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "token");
					SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "isLogin");
					SharedPreferencesUtils.remove2(BaseApplication.getInstance(), "userId");
				} else if("0".equals(errcodeString)){
                  onSuccess(response);
				}
				else if(!"对应比赛id不存在".equals(response.getString("errmsg"))){//忽略掉这个错误
					ToastUtils.showAppShortToast(response.getString("errmsg"));
				}
			}else {
				onSuccess(response);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The raw reply as VolleyUtils delivers it. Callers that override it read errcode themselves;
	 * by default it goes through handleResponse.
	 */
	public void onResponse(JSONObject response) {
		// A subclass that overrides onResponse bypasses all of handleResponse's errcode handling.
		handleResponse(response);
	}

	/** The failure as VolleyUtils delivers it; by default it goes to onError. */
	public void onErrorResponse(VolleyError error) {
		onError(error);
	}
}
