/*
 * Shows the details of one race in a single ListView, switched by a RadioGroup of four tabs:
 * players, matches, awards and scoring rules. initData builds one request body holding the raceId,
 * then checks the players tab, which fires onCheckedChanged. Every selection sends an analytics
 * event. The first selection of a tab posts that body to the tab's own endpoint, parses the reply
 * with Gson and caches the resulting adapter in a field. Later selections reuse that adapter
 * without a request. The matches and rules tabs also call showFullDialog on every selection.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobstat.StatService;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.lineup.RacingAwardsAdapter;
import com.dorvovex.shishiqiushi.adapter.lineup.RacingMatchesAdapter;
import com.dorvovex.shishiqiushi.adapter.lineup.RacingPlayerAdapter;
import com.dorvovex.shishiqiushi.adapter.lineup.RacingRulesAdapter;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.DrawableActivity;
import com.dorvovex.shishiqiushi.bean.lineup.RacingAwardsBean;
import com.dorvovex.shishiqiushi.bean.lineup.RacingMatchBean;
import com.dorvovex.shishiqiushi.bean.lineup.RacingPlayersBean;
import com.dorvovex.shishiqiushi.bean.lineup.RacingRulesBean;
import com.dorvovex.shishiqiushi.common.MyJSONObject;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 比赛详情
 */

public class RacingDetailActivity extends DrawableActivity implements RadioGroup.OnCheckedChangeListener{

    /**
     * One list view is shared by all tabs, and the checked tab decides which adapter it shows.
     */
    ListView racingListView;
    /**
     * One cached adapter per tab. Each stays null until that tab's response arrives, and after
     * that the tab never requests again in this activity.
     */
    RacingPlayerAdapter playerAdapter;
    RacingMatchesAdapter matchesAdapter;
    RacingAwardsAdapter awardsAdapter;
    RacingRulesAdapter rulesAdapter;
    private RadioGroup tabGroup;
    /**
     * Built once in initData and reused as the body of all four requests.
     */
    private MyJSONObject paramsJson;

    @Override
    public void initViews() {
       setContentView(R.layout.activity_racing_detail);
    }

    /**
     * Finds the list and the tab group. The checked-change listener is attached later, in
     * initData.
     */
    @Override
    public void initListeners() {
        ((TextView)findViewByIds(R.id.toolbar_title)).setText("竞赛详情");
        racingListView = (ListView)findViewById(R.id.lv_racing_detail);
        tabGroup = (RadioGroup)findViewById(R.id.radio_group_racing);
    }

    @Override
    public void initData() {

        String raceId = getIntent().getStringExtra("raceId");
        LogUtils.log(raceId);
        paramsJson = new MyJSONObject();
        try {
            // If the intent has no raceId, the body is sent without a usable id.
            paramsJson.put("raceId",raceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener is registered before check, so checking the players tab triggers the first
        // load. paramsJson must already be filled by then.
        tabGroup.setOnCheckedChangeListener(this);
        tabGroup.check(R.id.radio_racing_players);
    }
     /**
      * One field is shared by all tabs. Every callback dismisses whichever dialog the field holds
      * when the callback runs.
      */
     Dialog loadingDialog;
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab loads its data once and reuses the cached adapter afterwards
        switch (checkedId){
            // The players tab is selected automatically from initData, so it is the first tab
            // loaded.
            case R.id.radio_racing_players:
                // The analytics event is sent before the cache check. It therefore counts every
                // tab selection, not just loads.
                StatService.onEvent(this, "race_user", "eventLabel", 1);
                // Returns rather than breaks, so no dialog or request follows when the adapter is
                // cached.
                if(playerAdapter != null){
                    racingListView.setAdapter(playerAdapter);
                    return;
                }
                // Unlike the other tabs, this one creates a dialog only while the field is still
                // null. That holds on the automatic first selection from initData.
                if (loadingDialog == null) {
                    loadingDialog = LogUtils.createLoadingDialog(this, "数据加载中~~~");
                    loadingDialog.show();
                }
                JsonObjectRequest objectRequest = VolleyUtils.createRequest("https://api.example//getUserByRoom?appId=APP_ID_PLACEHOLDER&accessToken="
                                + BaseApplication.token,
                        paramsJson, new VolleyInterface() {
                            @Override
                            public void onResponse(JSONObject response) {
                                LogUtils.log(response.toString());
                                RacingPlayersBean playersBean = GsonTools.fromJson(response.toString(), RacingPlayersBean
                                        .class);
                                playerAdapter = new RacingPlayerAdapter(playersBean.data);
                                // The response may arrive after the user has moved to another tab.
                                // The adapter is still cached, but it is shown only if this tab is
                                // still checked, so the list under another tab is not swapped.
                                if (tabGroup.getCheckedRadioButtonId() == R.id.radio_racing_players) {
                                    racingListView.setAdapter(playerAdapter);
                                }
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                VolleyUtils.getInstance(this).addToRequestQueue(objectRequest);
                break;
            case R.id.radio_racing_matches:
                StatService.onEvent(this, "race_matches", "eventLabel", 1);
                // Called before the cache check, so it runs on every selection of the matches tab,
                // cached or not.
                showFullDialog(R.drawable.details_match);
                if(matchesAdapter != null){
                    racingListView.setAdapter(matchesAdapter);
                    return;
                }
                // Assigns a new dialog to the shared field. A callback still pending from another
                // tab will dismiss this dialog rather than the one it opened.
                loadingDialog = LogUtils.createLoadingDialog(this, "数据加载中~~~");
                loadingDialog.show();
                JsonObjectRequest objectRequest2 = VolleyUtils.createRequest("https://api.example//getMatchByRoom?appId=APP_ID_PLACEHOLDER&accessToken="
                                + BaseApplication.token,
                        paramsJson, new VolleyInterface() {
                            @Override
                            public void onResponse(JSONObject response) {
                                LogUtils.log(response.toString());
                                RacingMatchBean matchBean = GsonTools.fromJson(response.toString(),
                                        RacingMatchBean.class);

                                matchesAdapter = new RacingMatchesAdapter(matchBean.data);
                                // Same guard as the players tab: the cached adapter is shown only
                                // if the matches tab is still checked.
                                if (tabGroup.getCheckedRadioButtonId() == R.id.radio_racing_matches) {
                                    racingListView.setAdapter(matchesAdapter);
                                }
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                VolleyUtils.getInstance(this).addToRequestQueue(objectRequest2);
                break;
            // No showFullDialog call here, unlike the matches and rules tabs.
            case R.id.radio_racing_awards:
                StatService.onEvent(this, "race_awards", "eventLabel", 1);
                if(awardsAdapter != null){
                    racingListView.setAdapter(awardsAdapter);
                    return;
                }
                loadingDialog = LogUtils.createLoadingDialog(this, "数据加载中~~~");
                loadingDialog.show();
                JsonObjectRequest objectRequest3 = VolleyUtils.createRequest("https://api.example//getAwards?appId=APP_ID_PLACEHOLDER&accessToken="
                                + BaseApplication.token,
                        paramsJson, new VolleyInterface() {
                            @Override
                            public void onResponse(JSONObject response) {
                                LogUtils.log(response.toString());
                                RacingAwardsBean awardsBean = GsonTools.fromJson(response.toString(),
                                        RacingAwardsBean.class);
                                awardsAdapter = new RacingAwardsAdapter(awardsBean.data);
                                // Shows the awards only if that tab is still checked when the
                                // reply arrives.
                                if (tabGroup.getCheckedRadioButtonId() == R.id.radio_racing_awards) {
                                    racingListView.setAdapter(awardsAdapter);
                                }
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                VolleyUtils.getInstance(this).addToRequestQueue(objectRequest3);
                break;
            case R.id.radio_racing_rules:
                StatService.onEvent(this, "race_rules", "eventLabel", 1);
                // Like the matches tab, this runs on every selection because it comes before the
                // cache check.
                showFullDialog(R.drawable.details_score);
                if(rulesAdapter != null){
                    racingListView.setAdapter(rulesAdapter);
                    return;
                }
                loadingDialog = LogUtils.createLoadingDialog(this, "数据加载中~~~");
                loadingDialog.show();
                JsonObjectRequest objectRequest4 = VolleyUtils.createRequest("https://api.example//getScoringRules?appId=APP_ID_PLACEHOLDER&accessToken="
                                + BaseApplication.token,
                        paramsJson, new VolleyInterface() {
                            @Override
                            public void onResponse(JSONObject response) {
                                LogUtils.log(response.toString());

                                RacingRulesBean racingRulesBean = GsonTools.fromJson(response.toString(),
                                        RacingRulesBean.class);

                                rulesAdapter = new RacingRulesAdapter(racingRulesBean.data);
                                // Shows the rules only if that tab is still checked when the reply
                                // arrives.
                                if (tabGroup.getCheckedRadioButtonId() == R.id.radio_racing_rules) {
                                    racingListView.setAdapter(rulesAdapter);
                                }
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                VolleyUtils.getInstance(this).addToRequestQueue(objectRequest4);
                break;
            // Unknown ids are ignored, so no event, dialog or request follows.
            default:
                break;
        }
    }


}
