/*
 * Loads a match's odds and pre-match statistics with Volley and shows them in views that the
 * caller supplies. loadOdds sends three POST requests that share one matchId body and fills an
 * Asian, a European and an over/under list as each response arrives. It makes row clicks open the
 * matching detail screen and uses a radio group to show one list at a time. loadPreMatchTab posts
 * the caller's url and params once and, on success, builds the section layout that tabType selects
 * inside an ExpandableView. Neither method returns data; results reach the screen only through
 * success callbacks.
 */
package com.dorvovex.shishiqiushi.controller;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobstat.StatService;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.AsiaOddDetailActivity;
import com.dorvovex.shishiqiushi.activity.EuOddDetailActivity;
import com.dorvovex.shishiqiushi.adapter.AsiaOddAdapter;
import com.dorvovex.shishiqiushi.adapter.EuOddAdapter;
import com.dorvovex.shishiqiushi.adapter.PreHandicapAdapter;
import com.dorvovex.shishiqiushi.adapter.PreMatchAdapter;
import com.dorvovex.shishiqiushi.adapter.PreNextAdapter;
import com.dorvovex.shishiqiushi.adapter.PreOddAdapter;
import com.dorvovex.shishiqiushi.adapter.PreRankAdapter;
import com.dorvovex.shishiqiushi.adapter.PreRecentAdapter;
import com.dorvovex.shishiqiushi.adapter.PreTrendAdapter;
import com.dorvovex.shishiqiushi.adapter.SizeBallOddAdapter;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.AsiaOddBean;
import com.dorvovex.shishiqiushi.bean.EuroOddBean;
import com.dorvovex.shishiqiushi.bean.HandicapTrendBean;
import com.dorvovex.shishiqiushi.bean.HistoryHandicapBean;
import com.dorvovex.shishiqiushi.bean.IntegralRankBean;
import com.dorvovex.shishiqiushi.bean.NextThreeHandicapBean;
import com.dorvovex.shishiqiushi.bean.PreCompetitionOddBean;
import com.dorvovex.shishiqiushi.bean.PreMatchListBean;
import com.dorvovex.shishiqiushi.bean.RecentMatchListBean;
import com.dorvovex.shishiqiushi.bean.SizeBallOddBean;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.ExpandableView;
import com.dorvovex_common.extendedview.MyListView;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchController {
	/**
	 * oddView must contain the three list ids and the radio_odd group. The lookups are kept in
	 * final locals so the asynchronous callbacks fill these same lists after this method has
	 * returned.
	 */
	public void loadOdds(final String matchId, View oddView, final Context context){
		final ListView asiaListView=(ListView) oddView.findViewById(R.id.lv_odd_asia);
		final ListView euListView=(ListView) oddView.findViewById(R.id.lv_odd_eu);
		final ListView overListView=(ListView) oddView.findViewById(R.id.lv_odd_over);

		// One body object holding only matchId is reused by all three requests below.
		JSONObject mJsonParams = new JSONObject();
		try {
			mJsonParams.put("matchId", matchId);
		} catch (JSONException e) {
			// With a literal key and a String value this catch is not expected to run; if it did,
			// the trace is printed and the requests are still built and sent.
			e.printStackTrace();
		}
		// BaseApplication.token is read when this URL string is built, so a later change to the
		// token does not affect requests already created.
		JsonObjectRequest asiaJsonRequest= VolleyUtils.postJson("https://odds-api.example//getAsiaOdd?appId=YOUR_APP_ID&accessToken="+ BaseApplication.token,mJsonParams, new VolleyInterface() {
			@Override
			public void onSuccess(JSONObject t) {
				// The response is turned back into text with toString and parsed by Gson into the
				// bean that the adapter is built from.
				AsiaOddBean mAsiaOddBean= GsonTools.fromJson(t.toString(),AsiaOddBean.class);
				final AsiaOddAdapter asiaOddAdapter=new AsiaOddAdapter(mAsiaOddBean);
				asiaListView.setAdapter(asiaOddAdapter);
				// The listener is attached only once a response has arrived. It captures this
				// response's adapter so it can look up the bid for the clicked row.
				asiaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
						// Position 0 never opens a detail screen; tapping row 2, for example,
						// sends asiaOddAdapter.getBid(2) as the bid extra.
						if (position!=0){
							Intent intent=new Intent(context,AsiaOddDetailActivity.class);
							// The odd extra tells AsiaOddDetailActivity which kind of odds it was
							// opened for: this list sends asia, and the over/under list below
							// sends size to the same activity.
							intent.putExtra("odd","asia");
							intent.putExtra("matchId",matchId);
							intent.putExtra("bid",asiaOddAdapter.getBid(position));
							context.startActivity(intent);
						}
					}
				});
			}
		});
		JsonObjectRequest euJsonRequest= VolleyUtils.postJson("https://odds-api.example//getEuropeOdd?appId=YOUR_APP_ID&accessToken="+BaseApplication.token,mJsonParams, new VolleyInterface() {
			@Override
			public void onSuccess(JSONObject t) {
				EuroOddBean mEuroOddBean=GsonTools.fromJson(t.toString(),EuroOddBean.class);
				final EuOddAdapter euOddAdapter=new EuOddAdapter(mEuroOddBean);
				euListView.setAdapter(euOddAdapter);
				euListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
						// Positions 0 through 3 are ignored here, while the other two lists ignore
						// only position 0, so the first European row that opens details is
						// position 4.
						if (position!=0 && position!=1 && position !=2 &&position!=3){
							Intent intent=new Intent(context,EuOddDetailActivity.class);
							intent.putExtra("matchId",matchId);
							intent.putExtra("bid",euOddAdapter.getBid(position));
							// The European detail screen gets the company name read from the
							// adapter at the same position as the bid, instead of an odd-kind
							// extra.
							intent.putExtra("company",euOddAdapter.getCompanyName(position));
							context.startActivity(intent);
						}
					}
				});
			}
		});
		JsonObjectRequest overJsonRequest=VolleyUtils.postJson("https://odds-api.example//getSizeBallOdd?appId=YOUR_APP_ID&accessToken="+BaseApplication.token,mJsonParams, new VolleyInterface() {
			@Override
			public void onSuccess(JSONObject t) {
				SizeBallOddBean mSizeBallOddBean=GsonTools.fromJson(t.toString(),SizeBallOddBean.class);
				final SizeBallOddAdapter sizeBallOddAdapter=new SizeBallOddAdapter(mSizeBallOddBean);
				overListView.setAdapter(sizeBallOddAdapter);
				overListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
						if (position!=0){
							// Over/under rows reuse AsiaOddDetailActivity, and only the odd extra
							// differs from the Asian list's intent.
							Intent intent=new Intent(context,AsiaOddDetailActivity.class);
							intent.putExtra("odd","size");
							intent.putExtra("matchId",matchId);
							intent.putExtra("bid",sizeBallOddAdapter.getBid(position));
							context.startActivity(intent);
						}
					}
				});
			}
		});
		// All three requests go onto the shared queue one after another. Their responses may come
		// back in any order, and each callback touches only its own list.
		RequestQueue mRequestQueue=VolleyUtils.getInstance().getRequestQueue();
		mRequestQueue.add(asiaJsonRequest);
		mRequestQueue.add(euJsonRequest);
		mRequestQueue.add(overJsonRequest);
		RadioGroup oddGroup= (RadioGroup) oddView.findViewById(R.id.radio_odd);
		// Each option logs a StatService event, then sets its own list to VISIBLE and the other
		// two to INVISIBLE, which hides them but keeps their layout space.
		oddGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId){
					case R.id.radio_odd_asia:
						StatService.onEvent(context, "gamedetails_3_0", "eventLabel", 1);
						asiaListView.setVisibility(View.VISIBLE);
						euListView.setVisibility(View.INVISIBLE);
						overListView.setVisibility(View.INVISIBLE);
						break;
					case R.id.radio_odd_eu:
						StatService.onEvent(context, "gamedetails_3_1", "eventLabel", 1);
						euListView.setVisibility(View.VISIBLE);
						asiaListView.setVisibility(View.INVISIBLE);
						overListView.setVisibility(View.INVISIBLE);
						break;
					case R.id.radio_odd_ball:
						StatService.onEvent(context, "gamedetails_3_2", "eventLabel", 1);
						overListView.setVisibility(View.VISIBLE);
						asiaListView.setVisibility(View.INVISIBLE);
						euListView.setVisibility(View.INVISIBLE);
						break;
				}
			}
		});
		// The listener is set first so this programmatic check runs through it and leaves the
		// Asian list showing. RadioGroup only calls the listener when the checked id actually
		// changes, so no call happens if the Asian option is already checked.
		oddGroup.check(R.id.radio_odd_asia);
	}
	// tabType picks which pre-match section the response is rendered into
	public void loadPreMatchTab(String url, JSONObject params, final int tabType, final ExpandableView expandableView){
		// url and params are passed on unchanged. Only tabType values 1 to 7 are handled, and any
		// other value leaves the response unused. expandableView is captured so the callback can
		// replace its content.
		JsonObjectRequest jsonObjectRequest=VolleyUtils.postJson(url, params, new VolleyInterface() {
			@Override
			public void onSuccess(JSONObject t) {
				switch (tabType){
					case 1:
						// Tab 1 shows a single list built from PreCompetitionOddBean inside the
						// item_vp_odd layout.
						LogUtils.logInfo("赛前赔率 = :"+t.toString());
						// Each branch inflates a new layout with the application context and no
						// parent, and it only appears once it is passed to setContentView.
						View view=View.inflate(BaseApplication.getInstance(),R.layout.item_vp_odd,null);
						MyListView lv_view=(MyListView)view.findViewById(R.id.lv_item_vp_odd);
						PreCompetitionOddBean mPreCompetitionOddBean=GsonTools.fromJson(t.toString(),PreCompetitionOddBean.class);
						lv_view.setAdapter(new PreOddAdapter(mPreCompetitionOddBean));
						expandableView.setContentView(view);
						// setContentView is always followed by refreshContent, in the same order
						// in every branch that shows content.
						expandableView.refreshContent();
						// Tabs 1 and 2 also call updateHeight 1000 ms later, once the new list has
						// been laid out; the other tabs do not schedule this call.
						expandableView.postDelayed(new Runnable() {
							@Override
							public void run() {
								expandableView.updateHeight();
							}
						},1000);
						break;
					case 2:
						LogUtils.logInfo("联赛积分排名 = :" + t.toString());
						View view1 = View.inflate(BaseApplication.getInstance(), R.layout.item_vp_rank, null);
						MyListView lv_view_home = (MyListView) view1.findViewById(R.id.lv_item_vp_rank_home);
						MyListView lv_view_guess = (MyListView) view1.findViewById(R.id.lv_item_vp_rank_guess);
						TextView tv_view_home = (TextView) view1.findViewById(R.id.tv_rank_home);
						TextView tv_view_guess = (TextView) view1.findViewById(R.id.tv_rank_guest);
						IntegralRankBean mIntegralRankBean = GsonTools.fromJson(t.toString(), IntegralRankBean.class);
						// Entry 0 supplies the home name and entry 1 the guest name, and each
						// PreRankAdapter gets the whole bean plus that index. With an empty list
						// nothing is installed, so the section keeps what it showed before.
						if (mIntegralRankBean.data.size() != 0) {
							tv_view_home.setText(mIntegralRankBean.data.get(0).teamName);
							tv_view_guess.setText(mIntegralRankBean.data.get(1).teamName);
							lv_view_home.setAdapter(new PreRankAdapter(mIntegralRankBean, 0));
							lv_view_guess.setAdapter(new PreRankAdapter(mIntegralRankBean, 1));
							expandableView.setContentView(view1);
							expandableView.refreshContent();
							expandableView.postDelayed(new Runnable() {
								@Override
								public void run() {
									expandableView.updateHeight();
								}
							}, 1000);
						}
						break;
					case 3:
						LogUtils.logInfo("对往战绩 = :"+t.toString());
						// Tab 3 reuses the single-list item_vp_odd layout and, unlike tabs 1 and
						// 2, installs it without a delayed height update.
						View view2=View.inflate(BaseApplication.getInstance(),R.layout.item_vp_odd,null);
						MyListView lv_view2=(MyListView)view2.findViewById(R.id.lv_item_vp_odd);
						PreMatchListBean mPreMatchListBean=GsonTools.fromJson(t.toString(),PreMatchListBean.class);
						lv_view2.setAdapter(new PreMatchAdapter(mPreMatchListBean));
						expandableView.setContentView(view2);
						expandableView.refreshContent();
						break;
					case 4:
						LogUtils.logInfo("近期战绩 = :"+t.toString());
						View view3 = View.inflate(BaseApplication.getInstance(), R.layout.item_vp_rank, null);
						MyListView lv_item_vp_rank_home = (MyListView) view3.findViewById(R.id.lv_item_vp_rank_home);
						MyListView lv_item_vp_rank_guess = (MyListView) view3.findViewById(R.id.lv_item_vp_rank_guess);
						RecentMatchListBean mRecentMatchListBean = GsonTools.fromJson(t.toString(), RecentMatchListBean.class);
						// Both a null data list and an empty one skip the team setup, but the
						// layout is still installed below. In that case the section becomes a bare
						// item_vp_rank layout with no adapters and no team names.
						if (mRecentMatchListBean.data != null && mRecentMatchListBean.data.size()!=0) {
							// Index 0 is used as the home team and index 1 as the guest, the same
							// pairing as in tabs 2, 5, 6 and 7.
							RecentMatchListBean.DataEntity home = mRecentMatchListBean.data.get(0);
							RecentMatchListBean.DataEntity guest = mRecentMatchListBean.data.get(1);
							TextView tv_item_vp_rank_home = (TextView)view3. findViewById(R.id.tv_rank_home);
							TextView tv_item_vp_rank_guess = (TextView)view3. findViewById(R.id.tv_rank_guest);
							tv_item_vp_rank_home.setText(home.teamName);
							tv_item_vp_rank_guess.setText(guest.teamName);
							lv_item_vp_rank_home.setAdapter(new PreRecentAdapter(home));
							lv_item_vp_rank_guess.setAdapter(new PreRecentAdapter(guest));
						}
						expandableView.setContentView(view3);
						expandableView.refreshContent();
						break;
					case 5:
						LogUtils.logInfo("联赛盘路走势 = :"+t.toString());
						View view4 = View.inflate(BaseApplication.getInstance(), R.layout.item_vp_rank, null);
						MyListView lv_item_vp_rank_homes = (MyListView)view4.findViewById(R.id.lv_item_vp_rank_home);
						MyListView lv_item_vp_rank_guesss = (MyListView)view4.findViewById(R.id.lv_item_vp_rank_guess);
						HandicapTrendBean mHandicapTrendBean = GsonTools.fromJson(t.toString(),HandicapTrendBean.class);
						// This guard also covers Gson returning a null bean. As in tab 4, the
						// layout is installed even when the guard fails.
						if (mHandicapTrendBean!=null && mHandicapTrendBean.data != null && mHandicapTrendBean.data.size()!=0) {
							HandicapTrendBean.DataEntity home = mHandicapTrendBean.data.get(0);
							HandicapTrendBean.DataEntity guest = mHandicapTrendBean.data.get(1);
							TextView tv_item_vp_rank_home = (TextView)view4. findViewById(R.id.tv_rank_home);
							TextView tv_item_vp_rank_guess = (TextView)view4. findViewById(R.id.tv_rank_guest);
							tv_item_vp_rank_home.setText(home.teamName);
							tv_item_vp_rank_guess.setText(guest.teamName);
							lv_item_vp_rank_homes.setAdapter(new PreTrendAdapter(home));
							lv_item_vp_rank_guesss.setAdapter(new PreTrendAdapter(guest));
						}
						expandableView.setContentView(view4);
						expandableView.refreshContent();
						break;
					case 6:
						LogUtils.logInfo("相同历史盘口 = :"+t.toString());
						View view5 = View.inflate(BaseApplication.getInstance(), R.layout.item_vp_rank, null);
						MyListView lv_item_vp_rank_homeh = (MyListView) view5.findViewById(R.id.lv_item_vp_rank_home);
						MyListView lv_item_vp_rank_guessh = (MyListView) view5.findViewById(R.id.lv_item_vp_rank_guess);
						HistoryHandicapBean mHistoryHandicapBean=GsonTools.fromJson(t.toString(),HistoryHandicapBean.class);
						// As in tab 2, and unlike tabs 4, 5 and 7, setContentView sits inside this
						// check, so an empty list leaves the previous content in place.
						if (mHistoryHandicapBean.data.size()!=0){
							HistoryHandicapBean.DataEntity home= mHistoryHandicapBean.data.get(0);
							HistoryHandicapBean.DataEntity guest= mHistoryHandicapBean.data.get(1);
							TextView tv_item_vp_rank_home = (TextView)view5. findViewById(R.id.tv_rank_home);
							TextView tv_item_vp_rank_guess = (TextView)view5. findViewById(R.id.tv_rank_guest);
							tv_item_vp_rank_home.setText(home.teamName);
							tv_item_vp_rank_guess.setText(guest.teamName);
							lv_item_vp_rank_homeh.setAdapter(new PreHandicapAdapter(home));
							lv_item_vp_rank_guessh.setAdapter(new PreHandicapAdapter(guest));
							expandableView.setContentView(view5);
							expandableView.refreshContent();
						}

						break;
					case 7:
						LogUtils.logInfo("未来三场 = :"+t.toString());
						View view6 = View.inflate(BaseApplication.getInstance(), R.layout.item_vp_rank, null);
						MyListView lv_item_vp_rank_homen = (MyListView)view6.findViewById(R.id.lv_item_vp_rank_home);
						MyListView lv_item_vp_rank_guessn = (MyListView)view6.findViewById(R.id.lv_item_vp_rank_guess);
						NextThreeHandicapBean mNextThreeHandicapBean = GsonTools.fromJson(t.toString(),NextThreeHandicapBean.class);
						if (mNextThreeHandicapBean.data != null && mNextThreeHandicapBean.data.size()!=0) {
							NextThreeHandicapBean.DataEntity home = mNextThreeHandicapBean.data.get(0);
							NextThreeHandicapBean.DataEntity guest = mNextThreeHandicapBean.data.get(1);
							TextView tv_item_vp_rank_home = (TextView)view6. findViewById(R.id.tv_rank_home);
							TextView tv_item_vp_rank_guess = (TextView)view6. findViewById(R.id.tv_rank_guest);
							tv_item_vp_rank_home.setText(home.teamName);
							tv_item_vp_rank_guess.setText(guest.teamName);
							lv_item_vp_rank_homen.setAdapter(new PreNextAdapter(home));
							lv_item_vp_rank_guessn.setAdapter(new PreNextAdapter(guest));
						}
						// This runs whether or not the guard above passed, as in tabs 4 and 5.
						expandableView.setContentView(view6);
						expandableView.refreshContent();
						break;
				}
			}
		});
		// The request is added to the shared queue and the method returns at once; everything in
		// onSuccess runs later.
		RequestQueue mRequestQueue=VolleyUtils.getInstance().getRequestQueue();
		mRequestQueue.add(jsonObjectRequest);

	}
}
