/*
 * Shows a team-strength line chart and word list, either for one team or for home and guest side
 * by side. initData builds the home and guest request bodies, shows one wait dialog and fires both
 * fetches at once. The results come back to the handler as what 9 (single) or 10 (double), get
 * cached in singleBean and doubleBean, and are drawn only if displayMode matches, so the other
 * result is just stored. Clicks switch displayMode and redraw from the cache, fetching only when
 * the matching bean is still null.
 */
package com.dorvovex.shishiqiushi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.DoubleTeamWordAdapter;
import com.dorvovex.shishiqiushi.adapter.SingleTeamWordAdapter;
import com.dorvovex.shishiqiushi.base.BaseActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.DoubleTeamPowerBean;
import com.dorvovex.shishiqiushi.bean.SingleTeamPowerBean;
import com.dorvovex.shishiqiushi.controller.TeamPowerController;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.TeamPowerLineChat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 即时赛事的球队实力图标
 */
public class TeamPowerActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.home_power_single_img)
    ImageView home_power_single_img;
    @BindView(R.id.home_power_single_name)
    TextView home_power_single_name;
    @BindView(R.id.guest_power_single_img)
    ImageView guest_power_single_img;
    @BindView(R.id.guest_power_single_name)
    TextView guest_power_single_name;
    @BindView(R.id.img_team_power_compare)
    ImageView img_team_power_compare;
    @BindView(R.id.team_home_listview)
    ListView team_home_list_view;
    @BindView(R.id.img_team_power_left)
    ImageView imgTeamPowerLeft;
    @BindView(R.id.img_team_power_right)
    ImageView imgTeamPowerRight;

    private String queryParams;
    /**
     * Home request body; sent for single-team data, and also when the guest button is pressed with
     * nothing cached.
     */
    private JSONObject homeTeamRequest;
    /**
     * Guest request body; sent for the two-team comparison data.
     */
    private JSONObject guestTeamRequest;
    SingleTeamPowerBean singleBean;
    DoubleTeamPowerBean doubleBean;
    /**
     * 1 means single-team view, 2 means comparison; the update methods draw only the result
     * matching this value.
     */
    private int displayMode = 1;
    SingleTeamWordAdapter singleAdapter;
    DoubleTeamWordAdapter doubleAdapter;

    /**
     * The cast on msg.obj assumes what 9 carries a SingleTeamPowerBean and what 10 a
     * DoubleTeamPowerBean; other codes are ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9:
                    singleBean = (SingleTeamPowerBean) msg.obj;
                    updateSingleTeamView(singleBean);
                    break;
                case 10:
                    doubleBean = (DoubleTeamPowerBean) msg.obj;
                    updateDoubleTeamView(doubleBean);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * img_kanban_right and img_team_power_left are bound to this method but have no case, so their
     * clicks do nothing.
     */
    @Override
    @OnClick({R.id.img_team_power_compare, R.id.look_home_team_power,
            R.id.look_guest_team_power, R.id.img_kanban_right,R.id.img_team_power_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_team_power_compare:
                // The mode is set before fetching so that when the response reaches the handler,
                // updateDoubleTeamView accepts and draws it.
                displayMode = 2;
                if (doubleBean == null) {
                    showWaitDialog(null);
                    TeamPowerController.fetchDoubleTeamPower(guestTeamRequest, handler);
                } else {
                    updateDoubleTeamView(doubleBean);
                }
                break;
            case R.id.look_home_team_power:
                displayMode = 1;
                if (singleBean == null) {
                    showWaitDialog(null);
                    TeamPowerController.fetchSingleTeamPower(homeTeamRequest, handler);
                } else {
                    // Mutating teamSingle on the cached bean picks which side the chart and list
                    // fill: 1 for home, 2 for guest, with no new request.
                    singleBean.data.teamSingle = 1;
                    updateSingleTeamView(singleBean);
                }
                break;
            case R.id.look_guest_team_power:
                displayMode = 1;
                if (singleBean == null) {
                    showWaitDialog(null);
                    // With nothing cached the guest button also sends homeTeamRequest, and the
                    // view side then comes from whatever teamSingle the response carries.
                    TeamPowerController.fetchSingleTeamPower(homeTeamRequest, handler);
                } else {
                    singleBean.data.teamSingle = 2;
                    updateSingleTeamView(singleBean);
                }
                break;

        }
    }

    /**
     * The wait dialog is dismissed only when the mode matches. After initData, mode 1 means the
     * single response draws and closes the dialog, while a double response is cached without
     * drawing.
     */
    void updateSingleTeamView(SingleTeamPowerBean singleBean) {
        if (displayMode == 1) {
            drawSingleTeamChart(singleBean);
            showSingleTeamList(singleBean);
            // In single mode the home and guest buttons hide and the compare button shows;
            // updateDoubleTeamView does the reverse.
            look_home_team_power.setVisibility(View.GONE);
            look_guest_team_power.setVisibility(View.GONE);
            img_team_power_compare.setVisibility(View.VISIBLE);
            dialog.dismiss();
        }
    }

    @BindView(R.id.look_home_team_power)
    TextView look_home_team_power;
    @BindView(R.id.look_guest_team_power)
    TextView look_guest_team_power;
    @BindView(R.id.power_lineChat)
    TeamPowerLineChat power_lineChat;

    void updateDoubleTeamView(DoubleTeamPowerBean doubleBean) {
        if (displayMode == 2) {
            drawDoubleTeamChart(doubleBean);
            showDoubleTeamList(doubleBean);
            look_home_team_power.setVisibility(View.VISIBLE);
            look_guest_team_power.setVisibility(View.VISIBLE);
            img_team_power_compare.setVisibility(View.GONE);
            dialog.dismiss();
        }
    }

    @Override
    protected void setContentView() {
        // Supplies the layout to BaseActivity, which decides when this is called.
        setContentView(R.layout.activity_team_power);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and attaches the @OnClick listener through
        // TeamPowerActivity_ViewBinding; the update methods touch these views, so they need the
        // binding done.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        queryParams = "?appId=YOUR_APP_ID&accessToken=" + SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "token");
        homeTeamRequest = new JSONObject();
        try {
            // Both requests use the same teamId and type; only teamFlg differs ("1" home, "2"
            // guest).
            homeTeamRequest.put("teamId", "10001");
            homeTeamRequest.put("teamFlg", "1");
            homeTeamRequest.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        guestTeamRequest = new JSONObject();
        try {
            guestTeamRequest.put("teamId", "10001");
            guestTeamRequest.put("teamFlg", "2");
            guestTeamRequest.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A single dialog covers both concurrent requests; it closes on the response matching
        // displayMode, which starts at 1.
        showWaitDialog(null);
        TeamPowerController.fetchSingleTeamPower(homeTeamRequest, handler);
        TeamPowerController.fetchDoubleTeamPower(guestTeamRequest, handler);
    }

    @Override
    protected void initView() {
        mToolbar_title.setText("球队实力");
    }

    /**
     * mode 1:代表单队，2代表双队
     */
    private void drawSingleTeamChart(SingleTeamPowerBean singleBean) {

        // X labels are 1 to n for n ability values, e.g. three values give "1","2","3". With
        // teamSingle 1 only the home series is filled, with 2 only the guest series, and with any
        // other value both stay empty.
        int phoneWidth = PhoneMsgUtils.getPhoneScale(this);
        // The y-axis labels are fixed at 0 to 1200 in steps of 200, whatever the data range.
        String[] yEqually = {"0", "200", "400", "600", "800", "1000", "1200"};
        List<Integer> homePowerList = new ArrayList<Integer>();
        List<Integer> guestPowerList = new ArrayList<Integer>();


        String[] templist = new String[singleBean.data.abilityList.size()];
        for (int j = 0; j < singleBean.data.abilityList.size(); j++) {
            templist[j] = "" + (j + 1);
        }
        if (singleBean.data.teamSingle == 1) {
            for (int j = 0; j < singleBean.data.abilityList.size(); j++) {
                homePowerList.add(singleBean.data.abilityList.get(j));
            }
        }
        if (singleBean.data.teamSingle == 2) {
            for (int j = 0; j < singleBean.data.abilityList.size(); j++) {
                guestPowerList.add(singleBean.data.abilityList.get(j));
            }
        }

        // The last two arguments tell the chart which single side is filled and which mode it is
        // drawing.
        power_lineChat.setChartData(phoneWidth, templist, yEqually, homePowerList, guestPowerList, singleBean.data.teamSingle, this.displayMode);

    }

    private void drawDoubleTeamChart(DoubleTeamPowerBean doubleBean) {
        // The label count follows the longer list: home with 5 values and guest with 3 gives
        // labels "1" to "5".
        int phoneWidth = PhoneMsgUtils.getPhoneScale(this);
        String[] yEqually = {"0", "200", "400", "600", "800", "1000", "1200"};
        List<Integer> homePowerList = new ArrayList<Integer>();
        List<Integer> guestPowerList = new ArrayList<Integer>();
        String[] templist;
        if (doubleBean.data.homeAbilityList.size() >= doubleBean.data.guestAbilityList.size()) {
            templist = new String[doubleBean.data.homeAbilityList.size()];
            for (int i = 0; i < doubleBean.data.homeAbilityList.size(); i++) {
                templist[i] = "" + (i + 1);
            }
        } else {
            templist = new String[doubleBean.data.guestAbilityList.size()];
            for (int i = 0; i < doubleBean.data.guestAbilityList.size(); i++) {
                templist[i] = "" + (i + 1);
            }
        }
        for (int i = 0; i < doubleBean.data.homeAbilityList.size(); i++) {
            homePowerList.add(doubleBean.data.homeAbilityList.get(i));
        }

        for (int i = 0; i < doubleBean.data.guestAbilityList.size(); i++) {
            guestPowerList.add(doubleBean.data.guestAbilityList.get(i));
        }

        // Passes 0 as the side flag because both series are filled in comparison mode.
        power_lineChat.setChartData(phoneWidth, templist, yEqually, homePowerList, guestPowerList, 0, this.displayMode);

    }

    private void showSingleTeamList(SingleTeamPowerBean singleBean) {
        // Only values 1 and 2 change visibility; any other teamSingle leaves the header views as
        // they were.
        int tag = singleBean.data.teamSingle;
        if (tag == 1) {
            home_power_single_name.setText(singleBean.data.teamName);
            home_power_single_img.setVisibility(View.VISIBLE);
            home_power_single_name.setVisibility(View.VISIBLE);
            guest_power_single_img.setVisibility(View.GONE);
            guest_power_single_name.setVisibility(View.GONE);
        }
        if (tag == 2) {
            guest_power_single_name.setText(singleBean.data.teamName);
            home_power_single_img.setVisibility(View.GONE);
            home_power_single_name.setVisibility(View.GONE);
            guest_power_single_img.setVisibility(View.VISIBLE);
            guest_power_single_name.setVisibility(View.VISIBLE);
        }
        // The adapter is built once from the first bean and then reused, so later calls keep the
        // bean it was built with.
        if (singleAdapter == null) {
            singleAdapter = new SingleTeamWordAdapter(singleBean);
        }
        team_home_list_view.setAdapter(singleAdapter);
    }

    private void showDoubleTeamList(DoubleTeamPowerBean doubleBean) {
        home_power_single_name.setText(doubleBean.data.homeTeamName);
        guest_power_single_name.setText(doubleBean.data.guestTeamName);
        home_power_single_img.setVisibility(View.VISIBLE);
        home_power_single_name.setVisibility(View.VISIBLE);
        guest_power_single_img.setVisibility(View.VISIBLE);
        guest_power_single_name.setVisibility(View.VISIBLE);
        // As with the single list, the adapter is created once and reused on every redraw.
        if (doubleAdapter == null) {
            doubleAdapter = new DoubleTeamWordAdapter(doubleBean);
        }
        team_home_list_view.setAdapter(doubleAdapter);
    }

}
