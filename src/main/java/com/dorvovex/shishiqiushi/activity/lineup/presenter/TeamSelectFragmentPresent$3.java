package com.dorvovex.shishiqiushi.activity.lineup.presenter;

import android.util.Log;

import com.android.volley.VolleyError;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;

import org.json.JSONObject;

class TeamSelectFragmentPresent$3 extends VolleyInterface {
	final TeamSelectFragmentPresent presenter;

	TeamSelectFragmentPresent$3(TeamSelectFragmentPresent presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(JSONObject result) {
		super.onSuccess(result);
		Log.i("TAG", result.toString());
		SharedPreferencesUtils.putString(presenter.activity, "AllPlayer", result.toString());
		presenter.view.hideLoading();
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		presenter.view.hideLoading();
	}
}
