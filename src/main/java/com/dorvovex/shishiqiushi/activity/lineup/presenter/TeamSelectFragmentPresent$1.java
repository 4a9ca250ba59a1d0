package com.dorvovex.shishiqiushi.activity.lineup.presenter;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvovex.shishiqiushi.bean.RecommendForJackson;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;

import org.json.JSONObject;

class TeamSelectFragmentPresent$1 extends VolleyInterface {
	final TeamSelectFragmentPresent presenter;

	TeamSelectFragmentPresent$1(TeamSelectFragmentPresent presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(JSONObject result) {
		super.onSuccess(result);
		RecommendForJackson recomJackson = GsonTools.fromJson(result.toString(), RecommendForJackson.class);
		if (recomJackson.errcode.equals("0")) {
			presenter.view.showRecommend(recomJackson.data);
		} else {
			Toast.makeText(presenter.activity, recomJackson.errmsg + "....", 0).show();
		}

		presenter.view.hideLoading();
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		presenter.view.hideLoading();
	}
}
