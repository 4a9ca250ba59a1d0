/*
 * Sends ranking requests and keeps the adapter each request was started with in a static field.
 * For accuracy rankings, the reply is parsed into AccuracyRankBean, its raw text is written
 * through SharedPreferencesUtils under a key the caller chooses, and the parsed list is given to
 * the adapter.
 */
package com.dorvovex.shishiqiushi.controller;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.adapter.AccuracyRankAdapter;
import com.dorvovex.shishiqiushi.adapter.IncomeRankAdapter;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.AccuracyRankBean;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import org.json.JSONObject;

public class RankController {
	/**
	 * Every loadAccuracyRank call replaces this field, and all callers share it, so it holds the
	 * adapter of the latest request.
	 */
	public static AccuracyRankAdapter accuracyRankAdapter;
	public static IncomeRankAdapter incomeRankAdapter;
	public static void loadAccuracyRank(JSONObject params,final AccuracyRankAdapter adapter,final String REQUEST_SP_NAME){
		accuracyRankAdapter = adapter;
		JsonObjectRequest request=	VolleyUtils.postJson("https://odds-api.example//getAccuracyRanking?appId=YOUR_APP_ID&accessToken="+BaseApplication.token, params, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject t) {
                LogUtils.logInfo(t.toString());
                AccuracyRankBean mAccuracyRankBean=GsonTools.fromJson(t.toString(),AccuracyRankBean.class);
                // The raw response text is written under REQUEST_SP_NAME before the adapter is
                // updated, so callers that use different keys keep separate entries.
                SharedPreferencesUtils.putString2(BaseApplication.getInstance(),REQUEST_SP_NAME,t.toString());
                // The callback uses the adapter it captured, not the static field, so a later call
                // that replaces the field does not redirect this response.
                adapter.setRankList(mAccuracyRankBean.getData());
            }
        });

		VolleyUtils.getInstance().addToRequestQueue(request);
	}

	public static void loadIncomeRank(JSONObject params, IncomeRankAdapter adapter) {
		// As in loadAccuracyRank, the adapter passed in replaces the static field before the
		// request is built.
		incomeRankAdapter=adapter;
		JsonObjectRequest request=	VolleyUtils.postJson("https://odds-api.example//getIncomeRanking?appId=YOUR_APP_ID&accessToken="+BaseApplication.token, params, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject t) {
            }
        });

		VolleyUtils.getInstance().addToRequestQueue(request);
	}
}
