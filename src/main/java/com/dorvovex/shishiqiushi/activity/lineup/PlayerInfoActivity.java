/*
 * Shows one player's header details taken from the launching Intent, and switches between three
 * fragments (outline, history grade and news) stacked in a single container. initListeners binds
 * the views, fills the header and builds the shared request parameters. It then adds all three
 * fragments, hides two, and checks the outline button, which hands control to onCheckedChanged.
 * Each tab fetches its data over Volley only while its bean field is still null; later selections
 * just re-show the filled fragment. onStop cancels queued requests tagged with this activity.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.DrawableActivity;
import com.dorvovex.shishiqiushi.bean.lineup.PlayerHistoryBean;
import com.dorvovex.shishiqiushi.bean.lineup.PlayerNewsBean;
import com.dorvovex.shishiqiushi.bean.lineup.PlayerOutlineBean;
import com.dorvovex.shishiqiushi.common.MyJSONObject;
import com.dorvovex.shishiqiushi.fragment.OutlineFragment;
import com.dorvovex.shishiqiushi.fragment.PlayerHistoryFragment;
import com.dorvovex.shishiqiushi.fragment.PlayerNewsFragment;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own RadioGroup listener, so every tab change goes through onCheckedChanged.
 */
public class PlayerInfoActivity extends DrawableActivity implements RadioGroup.OnCheckedChangeListener {
    ImageView playerIcon;
    TextView timeText;
    TextView userText;
    TextView nameText;
    TextView locationText;
    TextView statusText;
    ImageView playerSelect;

    private RadioGroup radioGroup;
    Dialog loadingDialog;

    OutlineFragment outlineFragment;
    PlayerHistoryFragment historyFragment;
    PlayerNewsFragment newsFragment;

    FragmentManager fragmentManager;

    /**
     * These beans double as a per-tab cache: null means not loaded yet. A pending or failed
     * request leaves the bean null, so selecting that tab again sends a fresh request.
     */
    PlayerHistoryBean historyBean;
    PlayerNewsBean newsBean;
    PlayerOutlineBean outlineBean;

    /**
     * Built once in initListeners and sent unchanged with all three requests, so it must exist
     * before onCheckedChanged first runs.
     */
    private MyJSONObject params;

    /**
     * Kept from the Intent because the history fragment's setData takes it alongside the
     * downloaded data.
     */
    String position;

    @Override
    public void initViews() {
        // Only inflates the layout; every view lookup happens later in initListeners and needs
        // this layout to be set first.
        setContentView(R.layout.activity_player_info);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

        TextView tv = (TextView) findViewByIds(R.id.toolbar_title);
        tv.setText("球员信息");

        playerIcon = (ImageView) findViewById(R.id.iv_player_icon);
        timeText = (TextView) findViewById(R.id.tv_player_time);
        userText = (TextView) findViewById(R.id.tv_player_user);
        nameText = (TextView) findViewById(R.id.tv_player_name);
        locationText = (TextView) findViewById(R.id.tv_player_location);
        statusText = (TextView) findViewById(R.id.tv_player_status);
        playerSelect = (ImageView) findViewById(R.id.iv_player_select);

        Intent intent = getIntent();

        timeText.setText(intent.getStringExtra("matchDate"));
        userText.setText(intent.getStringExtra("teamName"));
        nameText.setText(intent.getStringExtra("personZhName"));
        position = intent.getStringExtra("position");
        // String concatenation turns a missing extra into the text "-null" rather than failing.
        locationText.setText("-" + position);


        String status = intent.getStringExtra("status");
        LogUtils.debug("status = " + status);

        // The status extra must be present, because switching on a null String throws
        // NullPointerException. "0" and any value not listed leave the badge as the layout defines
        // it.
        switch (status) {
            case "1":
                statusText.setBackgroundResource(R.color.pre_text_red);
                statusText.setText("伤停");
                break;
            case "2":
                statusText.setBackgroundResource(R.color.pre_text_green);
                statusText.setText("待定");
                break;
            case "3":
                statusText.setBackgroundResource(R.color.text_yellow);
                statusText.setText("停赛");
                break;
            case "0":

                break;
        }

        // btn_clothes is shown while the image loads and again if the load fails.
        Glide.with(this)
                .load(intent.getStringExtra("playerImgUrl2"))
                .placeholder(R.drawable.btn_clothes)
                .error(R.drawable.btn_clothes)
                .into(playerIcon);


        radioGroup = (RadioGroup) findViewById(R.id.radio_group_player);

        // Created once here; only the outline tab shows it while its request runs.
        loadingDialog = LogUtils.createLoadingDialog(this, "数据加载中~~~");
        String personId = intent.getStringExtra("personId");
        String leagueId = intent.getStringExtra("leagueId");

        params = new MyJSONObject();
        // put declares JSONException; it is logged and the activity carries on with whatever keys
        // were added.
        try {
            params.put("personId", personId);
            params.put("leagueId", leagueId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.debug("personId == " + personId);
        LogUtils.debug("leagueId == " + leagueId);

        outlineFragment = new OutlineFragment();
        historyFragment = new PlayerHistoryFragment();
        newsFragment = new PlayerNewsFragment();

        fragmentManager = getSupportFragmentManager();
        // All three fragments sit in the same container. Each one stays attached, so switching
        // tabs only toggles visibility and the loaded data survives.
        fragmentManager
                .beginTransaction()
                .add(R.id.frame_outline, outlineFragment)
                .add(R.id.frame_outline, historyFragment)
                .add(R.id.frame_outline, newsFragment)
                .commit();

        // A separate transaction hides the other two so that only the outline can appear at start.
        fragmentManager.beginTransaction().hide(historyFragment).hide(newsFragment).commit();

        // The listener is registered before the check so that the check can reach onCheckedChanged
        // and start the outline load.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.radio_player_outline);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Each case logs a statistics event, then either requests its data or, if the bean is
        // already set, just shows the matching fragment.
        switch (checkedId) {
            case R.id.radio_player_outline:
                StatService.onEvent(this, "player_outline", "eventLabel", 1);
                if (outlineBean == null) {
                    loadingDialog.show();
                    // The token is read at the moment the tab is selected, so a refreshed
                    // BaseApplication.token is picked up by the next request.
                    JsonObjectRequest jsonObjectRequest = VolleyUtils.createRequest("https://api.example//getPersonDetail?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, params, new VolleyInterface() {
                        @Override
                        public void onSuccess(JSONObject response) {

                            LogUtils.debug(response.toString());

                            outlineBean = GsonTools.fromJson(response.toString(), PlayerOutlineBean.class);
                            // fill and show the outline one second later
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    outlineFragment.setData(outlineBean.data);
                                    // If the state was saved during the one-second delay, the
                                    // commit throws IllegalStateException; this catch logs it
                                    // instead of crashing.
                                    try {
                                        fragmentManager.beginTransaction()
                                                .show(outlineFragment).hide(historyFragment).hide(newsFragment).commit();
                                        // Dismissed only after the show is committed, so the
                                        // dialog covers the whole wait, including the delay.
                                        if (loadingDialog != null && loadingDialog.isShowing())
                                            loadingDialog.dismiss();
                                    } catch (IllegalStateException e) {
                                        LogUtils.error("Can not perform this action after onSaveInstanceState");
                                    }
                                }
                            }, 1000);
                        }

                        @Override
                        public void onError(VolleyError error) {
                            // Dismissing here keeps the dialog from staying up after a failure;
                            // outlineBean stays null, so reselecting the tab retries.
                            super.onError(error);
                            if (loadingDialog != null && loadingDialog.isShowing())
                                loadingDialog.dismiss();
                        }
                    });
                    VolleyUtils.getInstance(this).addToRequestQueue(jsonObjectRequest);
                } else {
                    fragmentManager.beginTransaction().show(outlineFragment)
                            .hide(historyFragment)
                            .hide(newsFragment).commit();
                }
                break;
            case R.id.radio_player_history:
                StatService.onEvent(this, "player_history", "eventLabel", 1);
                // Unlike the outline tab, no loading dialog is shown, and only onSuccess is
                // overridden, so errors go to VolleyInterface's own onError.
                if (historyBean == null) {

                    JsonObjectRequest jsonObjectRequest = VolleyUtils.createRequest("https://api.example//getUserHistoryGrade?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, params, new VolleyInterface() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            LogUtils.debug(response.toString());
                            historyBean = GsonTools.fromJson(response.toString(), PlayerHistoryBean.class);

                            // The data is set before the show commit so the fragment is filled
                            // when it becomes visible.
                            historyFragment.setData(historyBean.data, position);
                            fragmentManager.beginTransaction().show(historyFragment).hide(outlineFragment).hide(newsFragment).commit();
                        }

                    });
                    VolleyUtils.getInstance(this).addToRequestQueue(jsonObjectRequest);
                } else {
                    // Repeated selections reuse historyBean's earlier result with no network call.
                    fragmentManager.beginTransaction().show(historyFragment).hide(outlineFragment).hide(newsFragment).commit();
                }
                break;

            case R.id.radio_player_news:
                StatService.onEvent(this, "player_news", "eventLabel", 1);
                if (newsBean == null) {

                    JsonObjectRequest jsonObjectRequest = VolleyUtils.createRequest("https://api.example//getPersonNewsList?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, params, new VolleyInterface() {
                        @Override
                        public void onSuccess(JSONObject response) {

                            LogUtils.debug(response.toString());

                            newsBean = GsonTools.fromJson(response.toString(), PlayerNewsBean.class);

                            // Same order as the other tabs: fill first, then show this fragment
                            // and hide the other two so only one is visible.
                            newsFragment.setData(newsBean.data);
                            fragmentManager.beginTransaction().show(newsFragment).hide(historyFragment).hide(outlineFragment).commit();
                        }
                    });
                    VolleyUtils.getInstance(this).addToRequestQueue(jsonObjectRequest);
                }else{
                    fragmentManager.beginTransaction().show(newsFragment).hide(historyFragment).hide(outlineFragment).commit();
                }
                break;
        }


    }

    @Override
    protected void onStop() {
        // Requests whose tag is this activity are cancelled, so their callbacks are not delivered
        // after the activity stops; super.onStop runs afterwards.
        VolleyUtils.getInstance(this).getRequestQueue().cancelAll(this);
        super.onStop();
    }
}
