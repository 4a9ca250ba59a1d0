/*
 * Builds the screen for setting up a competition room, where the user picks lineup size, number of
 * players, ticket price, award scheme, scoring rule, betting mode and an optional password.
 * initViews sets the layout, initListeners binds the views and reads the intent extras, and
 * initData requests the award rules that hideLoading reads to rebuild the award rows. The next
 * button checks login and the room name, turns the chosen labels into request codes and sends them
 * to createRace. Once onActivityResult has switched raceMode to update, it sends them to
 * updateRace instead, together with the ids held in raceReturn.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.DrawableActivity;
import com.dorvovex.shishiqiushi.bean.lineup.AwardRuleBean;
import com.dorvovex.shishiqiushi.bean.lineup.CreateRaceReturnBean;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex_common.extendedview.MyListView;
import com.dorvovex.shishiqiushi.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateRoomActivity extends DrawableActivity implements TextWatcher, View.OnClickListener {
    TextView lineupSizeView;
    TextView raceCapacityView;
    TextView ticketView;
    TextView raceSettingView;
    TextView raceRulesView;
    private TextView lineupSelectView;
    private TextView pwdView;
    Button nextButton;

    /**
     * Each options array feeds one wheel picker, and the picker's starting position is the index
     * of the matching TextView's current text. The ticket and capacity values are parsed as
     * integers later, so they must stay numeric strings.
     */
    private String[] lineupSizeOptions = new String[]{"5", "7", "11"};
    private String[] raceCapacityOptions = new String[]{"3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
    private String[] ticketOptions = new String[]{"0", "2", "5", "10", "20", "50", "100"};
    /**
     * The race setting wheel shows this array, which starts with all three schemes.
     * fullAwardOptions holds the same labels in a fixed order, and onClick uses that order to map
     * the shown label to award type codes 1, 2 and 3.
     */
    String[] currentAwardOptions = {"头名获奖", "前三名获奖", "前30%获奖"};
    String[] fullAwardOptions = {"头名获奖", "前三名获奖", "前30%获奖"};
    String[] topTwoAwardOptions = {"头名获奖", "前三名获奖"};
    String[] percentAwardOptions = {"头名获奖", "前30%获奖"};
    String[] topOneAwardOptions = {"头名获奖"};
    /**
     * The order matters: onClick maps index 0 to PACKAGE_BASE, index 1 to PACKAGE_COMMON, and any
     * other text to PACKAGE_FULL.
     */
    private String[] ruleNames = new String[]{"基本规则", "普通规则", "完整规则"};

    private View wheelContainer;
    /**
     * raceReturn supplies raceId, season and round when raceMode is update, so it must be set
     * before that path runs.
     */
    CreateRaceReturnBean raceReturn;
    Dialog loadingDialog;
    private MyListView awardList;
    private List<String> awardItems;
    private String leagueId;
    private String userId;
    /**
     * Either create or update; onActivityResult changes it, and onClick picks the endpoint from
     * it.
     */
    private String raceMode = "create";

    AlertDialog pwdDialog;
    AwardRuleBean awardRule;
    EditText roomNameEdit;
    int maxNameLength = 12;
    /**
     * Taken from the boolean extra "one", which defaults to false. When true, the room has a fixed
     * two-player, winner-takes-all setup.
     */
    private Boolean isSingle;
    private AwardAdapter awardAdapter;


    @Override
    public void initViews() {
        setContentView(R.layout.activity_create_room);
    }

    /**
     * Removes every character that is not an ASCII letter, an ASCII digit or a CJK ideograph in
     * the range u4e00 to u9fa5, so "A b!中" becomes "Ab中".
     */
    public static String stripSpecialChars(String inputString) {
        String regEx = "[^a-zA-Z0-9\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(inputString);
        return m.replaceAll("").trim();
    }

    @Override
    public void initListeners() {
        ((TextView) findViewByIds(R.id.toolbar_title)).setText("创建竞赛");
        lineupSizeView = ((TextView) findViewById(R.id.tv_lineup_size));
        raceCapacityView = ((TextView) findViewById(R.id.tv_race_capacity));
        ticketView = ((TextView) findViewById(R.id.tv_ticket));
        raceSettingView = ((TextView) findViewById(R.id.tv_race_setting));
        raceRulesView = ((TextView) findViewById(R.id.tv_race_rules));
        lineupSelectView = ((TextView) findViewById(R.id.tv_lineup_select));
        nextButton = ((Button) findViewById(R.id.btn_create_next));
        awardList = ((MyListView) findViewById(R.id.create_room));
        roomNameEdit = ((EditText) findViewById(R.id.et_room_name));
        pwdView = ((TextView) findViewById(R.id.tv_setPWD));
        // The name field is watched by RoomNameWatcher, not by this activity's own TextWatcher
        // methods.
        roomNameEdit.addTextChangedListener(new RoomNameWatcher(this));

        isSingle = this.getIntent().getBooleanExtra("one", false);
        leagueId = this.getIntent().getStringExtra("leagueId");
        userId = this.getIntent().getStringExtra("userId");
        lineupSizeView.setOnClickListener(this);
        ticketView.setOnClickListener(this);
        raceRulesView.setOnClickListener(this);
        // In single mode the capacity, award setting and lineup select views get no click
        // listener. The fixed values set here ("2" players, winner takes all) therefore cannot be
        // changed, and they are sent as is.
        if (!isSingle) {
            raceCapacityView.setOnClickListener(this);
            raceSettingView.setOnClickListener(this);
            lineupSelectView.setOnClickListener(this);
        } else {
            raceCapacityView.setText("2");
            raceSettingView.setText("头名获奖");
        }
        nextButton.setOnClickListener(this);
        pwdView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The response is handed to AwardRuleCallback with this activity. hideLoading reads
        // awardRule, so it has nothing to iterate until the rules have arrived.
        JsonObjectRequest awardRuleRequest = VolleyUtils.newJsonRequest("https://api.example/" +
                "/getAwardRule?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, new JSONObject(), new AwardRuleCallback(this));
        VolleyUtils.getInstance(this).addToRequestQueue(awardRuleRequest);
    }

    // 根据竞赛人数、门票和获奖方式重新计算奖项列表
    final void hideLoading() {
        // Capacity and ticket must parse as integers. With capacity "10" and ticket "5", alltotal
        // is 50.
        String capacity = raceCapacityView.getText().toString();
        String ticket = ticketView.getText().toString();
        String setting = raceSettingView.getText().toString();
        int alltotal = Integer.parseInt(capacity) * Integer.parseInt(ticket);
        awardItems = new ArrayList<>();
        // The displayed label chooses which rule list from awardRule to use; any text other than
        // the first two labels falls through to the 30% list.
        if ("头名获奖".equals(setting)) {
            for (AwardRuleBean.DataBean.FirstTypeBean item : awardRule.data.firstType) {
                // Rows are matched on an exact string compare of peopleNumber with the capacity
                // text, so only rules for the current player count produce rows.
                if (capacity.equals(item.peopleNumber)) {
                    // A null percent counts as 0. Multiplying before dividing keeps the integer
                    // result meaningful: a percent of 60 with alltotal 50 gives 3000 / 100 = 30,
                    // shown as "第1名:30K", and 33 with 10 gives 3, where dividing first would give
                    // 0.
                    String awardItem = "第" + item.rank + "名:" + Integer.parseInt(item.awardPercent == null ? "0" : item.awardPercent) * alltotal / 100 + "K";
                    awardItems.add(awardItem);
                }
            }
            // The adapter reads the awardItems field directly, so replacing the list above and
            // calling notifyDataSetChanged is enough to show the new rows. The adapter is created
            // and attached only on the first run.
            if (awardAdapter == null) {
                awardAdapter = new AwardAdapter();
                awardList.setAdapter(awardAdapter);
            } else {
                awardAdapter.notifyDataSetChanged();
            }
        } else if ("前三名获奖".equals(setting)) {
            LogUtils.log("前三获奖");
            for (AwardRuleBean.DataBean.ThirdTypeBean item : awardRule.data.thirdType) {
                if (capacity.equals(item.peopleNumber)) {
                    LogUtils.log("前三名：" + item.awardPercent + " 总分 " + alltotal);
                    String awardItem = "第" + item.rank + "名:" + Integer.parseInt(item.awardPercent == null ? "0" : item.awardPercent) * alltotal / 100 + "K";
                    LogUtils.log(awardItem);
                    awardItems.add(awardItem);
                }
            }
            if (awardAdapter == null) {
                awardAdapter = new AwardAdapter();
                awardList.setAdapter(awardAdapter);
            } else {
                awardAdapter.notifyDataSetChanged();
            }
        } else {
            LogUtils.log("30%获奖");
            for (AwardRuleBean.DataBean.ThirdPercentTypeBean item : awardRule.data.thirdPercentType) {
                if (capacity.equals(item.peopleNumber)) {
                    String awardItem = "第" + item.rank + "名:" + Integer.parseInt(item.awardPercent == null ? "0" : item.awardPercent) * alltotal / 100 + "K";
                    LogUtils.log(awardItem);
                    awardItems.add(awardItem);
                }
            }
            if (awardAdapter == null) {
                awardAdapter = new AwardAdapter();
                awardList.setAdapter(awardAdapter);
            } else {
                awardAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lineup_size:
                // Each picker inflates a new wheel layout into the shared wheelContainer field and
                // passes the wheel to a cancel listener, which receives it when the dialog is
                // cancelled.
                wheelContainer = LayoutInflater.from(CreateRoomActivity.this).inflate(R.layout.wheel_view, null);
                WheelView lineupSizeWheel = ((WheelView) wheelContainer.findViewById(R.id.wheel_view_wv));
                lineupSizeWheel.setOffset(2);
                lineupSizeWheel.setItems(Arrays.asList(lineupSizeOptions));
                // If the current text is not one of the options, indexOf returns -1, and that
                // value is passed straight to the wheel.
                lineupSizeWheel.setSeletion(Arrays.asList(lineupSizeOptions).indexOf(lineupSizeView.getText().toString()));
                new AlertDialog.Builder(this).setView(wheelContainer).setOnCancelListener(new LineupSizeCancelListener(this, lineupSizeWheel)).show();
                break;
            case R.id.tv_race_capacity:
                wheelContainer = LayoutInflater.from(CreateRoomActivity.this).inflate(R.layout.wheel_view, null);
                WheelView raceCapacityWheel = ((WheelView) wheelContainer.findViewById(R.id.wheel_view_wv));
                raceCapacityWheel.setOffset(1);
                raceCapacityWheel.setItems(Arrays.asList(raceCapacityOptions));
                raceCapacityWheel.setSeletion(Arrays.asList(raceCapacityOptions).indexOf(raceCapacityView.getText().toString()));
                // Only the capacity wheel also gets a scroll listener, in addition to its cancel
                // listener.
                raceCapacityWheel.setOnWheelViewListener(new RaceCapacityWheelListener(this));
                new AlertDialog.Builder(this).setView(wheelContainer).setOnCancelListener(new RaceCapacityCancelListener(this, raceCapacityWheel)).show();
                break;
            case R.id.tv_ticket:
                wheelContainer = LayoutInflater.from(CreateRoomActivity.this).inflate(R.layout.wheel_view, null);
                WheelView ticketWheel = ((WheelView) wheelContainer.findViewById(R.id.wheel_view_wv));
                ticketWheel.setOffset(2);
                ticketWheel.setItems(Arrays.asList(ticketOptions));
                ticketWheel.setSeletion(Arrays.asList(ticketOptions).indexOf(ticketView.getText().toString()));
                new AlertDialog.Builder(this).setView(wheelContainer).setOnCancelListener(new TicketCancelListener(this, ticketWheel)).show();
                break;
            case R.id.tv_race_setting:
                wheelContainer = LayoutInflater.from(CreateRoomActivity.this).inflate(R.layout.wheel_view, null);
                WheelView raceSettingWheel = ((WheelView) wheelContainer.findViewById(R.id.wheel_view_wv));
                raceSettingWheel.setOffset(2);
                raceSettingWheel.setItems(Arrays.asList(currentAwardOptions));
                raceSettingWheel.setSeletion(Arrays.asList(currentAwardOptions).indexOf(raceSettingView.getText().toString()));
                new AlertDialog.Builder(this).setView(wheelContainer).setOnCancelListener(new RaceSettingCancelListener(this, raceSettingWheel)).show();
                break;
            case R.id.tv_race_rules:
                wheelContainer = LayoutInflater.from(CreateRoomActivity.this).inflate(R.layout.wheel_view, null);
                WheelView rulesWheel = ((WheelView) wheelContainer.findViewById(R.id.wheel_view_wv));
                rulesWheel.setOffset(2);
                rulesWheel.setItems(Arrays.asList(ruleNames));
                rulesWheel.setSeletion(Arrays.asList(ruleNames).indexOf(raceRulesView.getText().toString()));
                new AlertDialog.Builder(this).setView(wheelContainer).setOnCancelListener(new RaceRulesCancelListener(this, rulesWheel)).show();
                break;
            case R.id.tv_lineup_select:
                String origValue = lineupSelectView.getText().toString();
                // A plain toggle between the two betting modes. Any text other than "单次" becomes
                // "单次".
                String toValue = origValue.equals("单次") ? "多次" : "单次";
                lineupSelectView.setText(toValue);
                break;
            case R.id.tv_setPWD:
                EditText inputServer = new EditText(this);
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("房间密码").setView(View.inflate(this, R.layout.dialog_setpwd, null))
                        .setNegativeButton("Cancel", null);
                // The positive button's listener gets the separate inputServer EditText. The built
                // dialog is stored in pwdDialog so it can be reached outside this method.
                dialog.setPositiveButton("Ok", new PwdConfirmListener(this, inputServer));
                pwdDialog = dialog.create();
                pwdDialog.show();
                break;
            case R.id.btn_create_next:
                // Login is checked through the stored userId in shared preferences, but the
                // createUser value sent below comes from the intent extra.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getString(this, "userId"))) {
                    this.startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                // The button is made unclickable before validation to block repeated taps. It is
                // made clickable again here only on the short-name path.
                nextButton.setClickable(false);
                String rommNameStr = roomNameEdit.getText().toString();
                // The name needs at least three characters, so "ab" is rejected and "abc" passes.
                if (TextUtils.isEmpty(rommNameStr) || rommNameStr.length() <= 2) {
                    ToastUtils.show("房间名过短");
                    nextButton.setClickable(true);
                    return;
                }
                String raceStyleStr = lineupSizeView.getText().toString();
                String racePeople = raceCapacityView.getText().toString();//竞赛人数
                String ticketMoney = ticketView.getText().toString(); //门票金额
                // The server amounts are the displayed K values times 1000. With 10 players and a
                // ticket of 5, raceAward is "50000" and raceTicket is "5000".
                String raceAward = "" + Integer.parseInt(racePeople) * Integer.parseInt(ticketMoney) * 1000;//奖池总额
                String racePlayRuleStr = raceRulesView.getText().toString();//竞赛规则
                String gradePackageId = null;
                if (racePlayRuleStr.equals(ruleNames[0])) {
                    gradePackageId = "PACKAGE_BASE";
                } else if (racePlayRuleStr.equals(ruleNames[1])) {
                    gradePackageId = "PACKAGE_COMMON";
                } else {
                    gradePackageId = "PACKAGE_FULL";
                }
                String aWardTypeStr = null;
                String aWardStr = raceSettingView.getText().toString();
                if (aWardStr.equals(fullAwardOptions[0])) {
                    aWardTypeStr = "1";
                } else if (aWardStr.equals(fullAwardOptions[1])) {
                    aWardTypeStr = "2";
                } else {
                    aWardTypeStr = "3";
                }
                // The selected label is sent as S for a single bet or M for multiple bets.
                String bettingCountStr = lineupSelectView.getText().equals("单次") ? "S" : "M"; //单次为S，多次为M
                loadingDialog = LogUtils.createLoadingDialog(CreateRoomActivity.this, "数据加载中~~~");
                loadingDialog.show();
                JSONObject params = new JSONObject();
                try {
                    params.put("raceName", rommNameStr);
                    params.put("raceStyle", raceStyleStr);
                    params.put("racePeople", racePeople);
                    params.put("awardType", aWardTypeStr);
                    params.put("gradePackageId", gradePackageId);
                    params.put("raceAward", raceAward);
                    params.put("raceTicket", "" + Integer.parseInt(ticketMoney) * 1000);
                    params.put("bettingCount", bettingCountStr);
                    params.put("raceType", "2");
                    params.put("leagueId", leagueId);
                    params.put("createUser", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.log(params.toString());
                LogUtils.log(raceMode);
                // Create and update send the same body. Update also adds the raceId, season and
                // round of the earlier race from raceReturn.
                if ("create".equals(raceMode)) {
                    JsonObjectRequest createRaceRequest = VolleyUtils.newJsonRequest("https://api.example/" +
                            "/createRace?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, params, new CreateRaceCallback(this));
                    VolleyUtils.getInstance(this).addToRequestQueue(createRaceRequest);
                } else {
                    try {
                        params.put("raceId", raceReturn.data.raceId);
                        params.put("season", raceReturn.data.season);
                        params.put("round", raceReturn.data.round);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JsonObjectRequest updateRaceRequest = VolleyUtils.newJsonRequest("https://api.example/" +
                            "/updateRace?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, params, new UpdateRaceCallback(this));
                    VolleyUtils.getInstance(this).addToRequestQueue(updateRaceRequest);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The award rows are rebuilt after every edit, which needs numeric capacity and ticket
        // text and a loaded awardRule.
        hideLoading();
    }

    private class AwardAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (awardItems == null) {
                return 0;
            }
            // One extra row holds the "奖项设置" header at position 0, so a list with 3 awards has 4
            // rows. With no computed list, nothing is shown, not even the header.
            return awardItems.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView mItemLayout;
            // No convertView is reused: each call creates a new TextView. Rows after the header
            // read awardItems at position - 1.
            if (position == 0) {
                mItemLayout = new TextView(CreateRoomActivity.this);
                mItemLayout.setText("奖项设置");
            } else {
                mItemLayout = new TextView(CreateRoomActivity.this);
                mItemLayout.setText(awardItems.get(position - 1));
            }
            return mItemLayout;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log(requestCode + "  " + resultCode);
        // A result code of 0 (Activity.RESULT_CANCELED) keeps the screen open and switches the
        // next submit to update. Any other code closes this activity.
        if (resultCode == 0) {
            raceMode = "update";
        } else {
            finish();
        }
    }
}
