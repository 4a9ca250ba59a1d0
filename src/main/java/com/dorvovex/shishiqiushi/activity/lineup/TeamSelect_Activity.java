/*
 * Shows the lineup selection screen for one race. It sends the user to login when no userId is
 * stored, then reads the race details from the launching Intent. It asks the server for the user's
 * saved lineup and, if there is none, for the players that can be picked. The result goes to one
 * of three fragments, chosen by raceStyle. Every response and error callback dismisses the loading
 * dialog that initListeners creates, so initListeners must run before initData.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.base.DrawableActivity;
import com.dorvovex.shishiqiushi.bean.RecommendForJackson;
import com.dorvovex.shishiqiushi.fragment.ExitFragment;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * 选择阵容
 */
public class TeamSelect_Activity extends DrawableActivity {
    /**
     * One fragment per raceStyle ("5", "7", "11"). showRaceFragment builds all three again on each
     * call, but only the one that matches is attached.
     */
    private TeamSelect_Fragment1 fragment1;
    private TeamSelect_Fragment2 fragment2;
    private TeamSelect_Fragment3 fragment3;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    private Subscription subscription;
    private boolean flag;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_title_return)
    Button bt_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Filled from Intent extras in initListeners and reused as request parameters and fragment
     * arguments. A missing extra stays null.
     */
    private String raceStyle;
    private String leagueId;
    private String bettingGroup;
    private String raceId;

    LoadingDialogFragment loadingDialog;
    private Unbinder unbinder;

    @Override
    public void initViews() {
        this.setContentView(R.layout.activity_team_select);
        unbinder = ButterKnife.bind(this);
        //先查看本地有无登录信息，然后再下一步
        if (TextUtils.isEmpty(SharedPreferencesUtils.getString(TeamSelect_Activity.this, "userId"))) {
            // finish() does not return from this method, so setup continues after the login screen
            // is started.
            startActivity(new Intent(TeamSelect_Activity.this, LoginActivity.class));
            finish();
        }
    }


    @Override
    public void initListeners() {
        showFullDialog(R.drawable.lineup_5);
        Intent intent = getIntent();
        raceStyle = intent.getStringExtra("raceStyle");
        raceId = intent.getStringExtra("raceId");
        bettingGroup = intent.getStringExtra("bettingGroup");
        flag = intent.getBooleanExtra("flag", false);
        String raceName = intent.getStringExtra("raceName");
        String round = intent.getStringExtra("round");
        String roundDate = intent.getStringExtra("roundDate");
        leagueId = intent.getStringExtra("leagueId");
        toolbar_title.setText("阵容选择");
        // Created here and shown straight away. The network callbacks in initData dismiss it, so
        // they depend on this field already being set.
        loadingDialog = new LoadingDialogFragment();
        loadingDialog.showDialog(getSupportFragmentManager(), "loadingDialogFragment");
        tvName.setText(raceName);
        // With round "3" the title reads 第3轮( followed by the date from DateUtils.formatAsMonthDay
        // and a closing bracket.
        tvTitle.setText("第" + round + "轮(" + DateUtils.formatAsMonthDay(roundDate) + ")");
        // Uses the same exit confirmation as a first back key press in onKeyDown, so both ways out
        // ask before finishing.
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitFragment exitFragment = new ExitFragment("确定退出吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                exitFragment.setStyle(2, 0);
                exitFragment.show(getFragmentManager(), "exitFragment");
            }
        });
    }

    @Override
    public void initData() {
        ArrayMap<String, String> getusermaps = new ArrayMap<>();
        getusermaps.put("raceId", raceId);
        getusermaps.put("userId", SharedPreferencesUtils.getString(TeamSelect_Activity.this, "userId"));
        getusermaps.put("raceStyle", raceStyle);
        getusermaps.put("bettingGroup", bettingGroup);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("raceId", raceId);
        params.put("raceStyle", raceStyle);
        params.put("userId", SharedPreferencesUtils.getString(TeamSelect_Activity.this, "userId"));
        // This body includes bettingGroup and goes with the saved-lineup request. The body built
        // below leaves bettingGroup out and goes with the selectable-player request.
        JSONObject jsonObject0 = new JSONObject();
        try {
            jsonObject0.put("raceId", raceId);
            jsonObject0.put("userId", SharedPreferencesUtils.getString(TeamSelect_Activity.this, "userId"));
            jsonObject0.put("raceStyle", raceStyle);
            jsonObject0.put("bettingGroup", bettingGroup);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("TAG", "jj0:" + jsonObject0.toString());
        Log.i("TAG", "getusermaps:" + getusermaps.toString());
        // Declared final because the anonymous response callback of the first request reads it
        // when it sends the second request.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("raceId", raceId);
            jsonObject.put("raceStyle", raceStyle);
            jsonObject.put("userId", SharedPreferencesUtils.getString(TeamSelect_Activity.this, "userId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = VolleyUtils.jsonRequest("http://api.lineup.example/getUserLineups", jsonObject0, new VolleyInterface() {
            @Override
            public void onResponse(JSONObject response) {
                super.onResponse(response);
                Log.i("TAG", response.toString());
                RecommendForJackson data = GsonTools.fromJson(response.toString(), RecommendForJackson.class);
                // A saved lineup is used only when errcode is "0", data is present and personList
                // holds at least one player. Any other answer falls through to loading the
                // selectable players.
                if (data.errcode.equals("0") && data.data != null && data.data.personList.size() > 0) {
                    Log.i("TAG", "获取到了已经有的阵容");
                    // true tells the fragment it receives an existing lineup rather than the open
                    // player list.
                    showRaceFragment(data.data, true);
                    loadingDialog.dismissDialog();
                } else {
                    //没有已保存的阵容时，获取可选球员
                    JsonObjectRequest request1 = VolleyUtils.jsonRequest("http://api.lineup.example/getSelectPlayer", jsonObject, new VolleyInterface() {
                        @Override
                        public void onResponse(JSONObject response) {
                            super.onResponse(response);
                            Log.i("TAG", response.toString());
                            RecommendForJackson data = GsonTools.fromJson(response.toString(), RecommendForJackson.class);
                            // data.data goes through without a null check, so the fragment can
                            // receive a null playerData.
                            showRaceFragment(data.data, false);
                            // Keeps the raw selectable-player JSON under "AllPlayer" for later
                            // reads from shared preferences.
                            SharedPreferencesUtils.putString(TeamSelect_Activity.this, "AllPlayer", response.toString());
                            loadingDialog.dismissDialog();
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            loadingDialog.dismissDialog();
                        }
                    });
                    VolleyUtils.getInstance(TeamSelect_Activity.this).getRequestQueue().add(request1);
                }
            }

            // On a network error neither fragment is shown. Only the loading dialog closes.
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                loadingDialog.dismissDialog();
            }
        });
        // Queuing the request starts the chain. Everything after it happens in the callbacks
        // above.
        VolleyUtils.getInstance(TeamSelect_Activity.this).getRequestQueue().add(request);

    }

    /**
     * Packs the race identifiers and player data into one Bundle and attaches the fragment that
     * matches raceStyle to the frame container.
     */
    final void showRaceFragment(RecommendForJackson.DataBean data, boolean about) {
        fragment1 = new TeamSelect_Fragment1();
        fragment2 = new TeamSelect_Fragment2();
        fragment3 = new TeamSelect_Fragment3();
        Bundle bundle = new Bundle();
        bundle.putString("raceId", raceId);
        bundle.putParcelable("playerData", data);
        // Carries the about argument, which is true for a saved lineup and false for the open
        // player list.
        bundle.putBoolean("flag", about);
        bundle.putString("leagueId", leagueId);
        bundle.putString("bettingGroup", bettingGroup);
        String bet;
        try {
            // A raceStyle other than "5", "7" or "11" matches no case, so nothing is attached and
            // the container stays empty. A null raceStyle makes the String switch throw
            // NullPointerException, which the catch below absorbs.
            switch (raceStyle) {
                case "5":
                    bet = "5";
                    bundle.putString("raceStyle", bet);
                    fragment1.setArguments(bundle);
                    // replace with the tag "HOME" removes whatever fragment is already in
                    // frmelayout, so a later call swaps the shown fragment instead of stacking
                    // another one.
                    getSupportFragmentManager().beginTransaction().replace(R.id.frmelayout, fragment1, "HOME").commit();
                    break;
                case "7":
                    fragment2.setArguments(bundle);
                    bet = "7";
                    bundle.putString("raceStyle", bet);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frmelayout, fragment2, "HOME").commit();
                    break;
                case "11":
                    fragment3.setArguments(bundle);
                    bet = "11";
                    bundle.putString("raceStyle", bet);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frmelayout, fragment3, "HOME").commit();
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in initViews.
        unbinder.unbind();
        // subscription is unsubscribed only if something has assigned it.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @OnClick({R.id.iv_right, R.id.btn_title_return})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The detail screen gets only raceId. The other race extras are not forwarded.
            case R.id.iv_right:
                intent = new Intent(TeamSelect_Activity.this, RacingDetailActivity.class);
                intent.putExtra("raceId", raceId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Only the first event of a back key press, with repeat count 0, opens the confirmation
        // and returns true, which stops the default finish. Repeat events and other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ExitFragment exitFragment = new ExitFragment("确定退出吗?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            exitFragment.setStyle(2, 0);
            exitFragment.show(getFragmentManager(), "exitFragment");
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
