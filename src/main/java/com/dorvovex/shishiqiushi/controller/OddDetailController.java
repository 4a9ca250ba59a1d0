/*
 * Static loaders for the odds detail screens. Each one posts the caller's params to one odds
 * endpoint, parses the reply with Gson and hands a list from the bean to the given activity. The
 * Asian and over/under company loaders only pass their list on. The European, Asian and over/under
 * detail loaders also call stopWaitDialog after showing rows, so a wait dialog is closed by a
 * detail response and not by a company-list response. Requests are added through
 * VolleyUtils.addToRequestQueue, and nothing is returned to the caller.
 */
package com.dorvovex.shishiqiushi.controller;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.activity.AsiaOddDetailActivity;
import com.dorvovex.shishiqiushi.activity.EuOddDetailActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.AsiaOddBean;
import com.dorvovex.shishiqiushi.bean.AsiaOddDetailBean;
import com.dorvovex.shishiqiushi.bean.EuropeOddDetailBean;
import com.dorvovex.shishiqiushi.bean.SizeBallOddBean;
import com.dorvovex.shishiqiushi.bean.SizeBallOddDetailBean;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import java.util.List;

import org.json.JSONObject;

public class OddDetailController {
	/**
	 * This uses the same Asian odds endpoint as MatchController.loadOdds, here to give
	 * AsiaOddDetailActivity its list of companies.
	 */
	public static void loadAsiaOdds(JSONObject params,final AsiaOddDetailActivity activity){
		JsonObjectRequest request=	VolleyUtils.postJson("https://odds-api.example//getAsiaOdd?appId=YOUR_APP_ID&accessToken="+BaseApplication.token, params, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject t) {
                LogUtils.logInfo(t.toString());
                AsiaOddBean mAsiaOddBean = GsonTools.fromJson(t.toString(), AsiaOddBean.class);
                // The bean's data list is passed on as it is, and no wait dialog is closed here.
                List<AsiaOddBean.DataEntity> mDataEntities = mAsiaOddBean.data;
                activity.showAsiaCompanies(mDataEntities);
            }
        });

		VolleyUtils.getInstance().addToRequestQueue(request);
	}
	public static void loadEuOdds(JSONObject params,final EuOddDetailActivity activity){
		JsonObjectRequest request=	VolleyUtils.postJson("https://odds-api.example//getEuropeOddDetail?appId=YOUR_APP_ID&accessToken="+BaseApplication.token, params, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject t) {
                EuropeOddDetailBean bean=GsonTools.fromJson(t.toString(),EuropeOddDetailBean.class);
                List<EuropeOddDetailBean.DataEntity> dataEntities=bean.data;
                // Rows are shown before stopWaitDialog is called, so the dialog stays up while the
                // list is being filled.
                activity.showOddDetails(dataEntities);
                activity.stopWaitDialog();
            }
        });

		VolleyUtils.getInstance().addToRequestQueue(request);
	}
	public static void loadAsiaOddDetail(JSONObject params,
			final AsiaOddDetailActivity activity) {
		JsonObjectRequest request = VolleyUtils.postJson("https://odds-api.example//getAsiaOddDetail?appId=YOUR_APP_ID&accessToken="
				+ BaseApplication.token, params,
				new VolleyInterface() {
					@Override
					public void onSuccess(JSONObject t) {
						LogUtils.logInfo(t.toString());
						AsiaOddDetailBean mAsiaOddDetailBean=GsonTools.fromJson(t.toString(), AsiaOddDetailBean.class);
						// The detail rows are one level down, in data then detailList, and are
						// read here through getters.
						List<AsiaOddDetailBean.DataEntity.DetailListEntity> detailItems=mAsiaOddDetailBean.getData().getDetailList();
						activity.showDetailItems(detailItems);
						activity.stopWaitDialog();
					}
				});

		VolleyUtils.getInstance().addToRequestQueue(request);
	}
	public static void loadSizeBallOdds(JSONObject params,final AsiaOddDetailActivity activity){
		// Over/under companies come from the same getSizeBallOdd endpoint as the over/under list
		// in MatchController, and go to the same activity type as the Asian loaders.
		JsonObjectRequest request=VolleyUtils.postJson("https://odds-api.example//getSizeBallOdd?appId=YOUR_APP_ID&accessToken="+BaseApplication.token, params, new VolleyInterface() {
			@Override
			public void onSuccess(JSONObject t) {
				LogUtils.logInfo("大小球公司=="+t.toString());
				SizeBallOddBean mSizeBallOddBean=GsonTools.fromJson(t.toString(),SizeBallOddBean.class);
				List<SizeBallOddBean.DataEntity> dataEntities=mSizeBallOddBean.data;
				activity.showSizeBallCompanies(dataEntities);
			}
		});
		VolleyUtils.getInstance().addToRequestQueue(request);
	}
	public static void loadSizeBallOddDetail(JSONObject params,final AsiaOddDetailActivity activity){
		JsonObjectRequest request=VolleyUtils.postJson("https://odds-api.example//getSizeBallOddDetail?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token,params, new VolleyInterface() {
			@Override
			public void onSuccess(JSONObject t) {
				LogUtils.logInfo("大小球:=="+t.toString());
				SizeBallOddDetailBean mSizeBallOddDetailBean=GsonTools.fromJson(t.toString(),SizeBallOddDetailBean.class);
				// This has the same shape as the Asian detail reply (data, then detailList) but is
				// read through public fields, and the rows go to a method of the same name,
				// showDetailItems.
				List<SizeBallOddDetailBean.DataEntity.DetailListEntity> detailItems=mSizeBallOddDetailBean.data.detailList;
				activity.showDetailItems(detailItems);
				activity.stopWaitDialog();
			}
		});
		VolleyUtils.getInstance().addToRequestQueue(request);
	}
}
