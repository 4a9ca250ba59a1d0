/*
 * Lets the user pick at least four matches from one league round, submit them for a race, and then
 * opens team selection. The race data arrives as JSON in the launching intent. initData stores it
 * and calls hideLoading, which redraws the round navigation, clears the selection and fetches that
 * round's matches. The round arrows and the select-all box change currentRound and
 * selectedMatchIds, which the adapter reads when it binds rows. The done button posts the chosen
 * ids and, on success, starts the team-select screen and waits for its result.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.DrawableActivity;
import com.dorvovex.shishiqiushi.bean.lineup.CreateRaceReturnBean;
import com.dorvovex.shishiqiushi.bean.lineup.SelectMatchListBean;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择比赛页面
 */
public class SelectMatchesActivity extends DrawableActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    RecyclerView matchListView;
    MyRecyclerAdapter adapter;
    private JSONObject requestParams;

    /**
     * matches is replaced wholesale by each round's response, emptied while a round loads, and is
     * null until the first fetch starts. getItemCount treats null as an empty list.
     */
    List<SelectMatchListBean.DataBean> matches;
    /**
     * Match ids the user has picked for the current round. Rows, the select-all box and the submit
     * step all read and change it, and hideLoading empties it whenever a round loads.
     */
    List<String> selectedMatchIds;

    String bettingCount;
    String raceStyle;
    String raceName;
    String raceId;
    String leagueId;
    private String season;
    private String createUser;
    int currentRound;
    /**
     * Round taken from the race info. It is the lowest round the past arrow allows, and
     * hideLoading treats originalRound + 2 as the last round: starting from round 5, the screen
     * covers rounds 5 to 7.
     */
    private int originalRound;

    private TextView roundText;
    private TextView pastView;
    private TextView nextView;
    Button doneButton;
    CheckBox selectAllBox;

    /**
     * Endpoint the selection is submitted to. It is chosen in initData and switched in
     * onActivityResult, and the access token is appended when the request is sent.
     */
    private String submitUrl;

    Dialog loadingDialog;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_select_matches);
    }

    @Override
    public void initListeners() {
        ((TextView) findViewByIds(R.id.toolbar_title)).setText("选择比赛");

        matchListView = (RecyclerView) findViewById(R.id.lv_select_match);
        roundText = (TextView) findViewById(R.id.tv_select_round);
        pastView = (TextView) findViewById(R.id.tv_select_past);
        nextView = (TextView) findViewById(R.id.tv_select_next);

        doneButton = (Button) findViewById(R.id.btn_select_done);
        selectAllBox = (CheckBox) findViewById(R.id.rb_select_all);

    }

    @Override
    public void initData() {
        //获取修改提交的url
         if ("update".equals(getIntent().getStringExtra("tag"))){
             // An intent tag of "update" sends the selection to the update endpoint; any other
             // tag, or none, creates it instead.
             submitUrl = "https://api.lineup.example//updateUserMatch?appId=YOUR_APP_ID&accessToken=";

         }else {
             submitUrl = "https://api.lineup.example//createUserMatch?appId=YOUR_APP_ID&accessToken=";
         }
        LogUtils.logInfo(submitUrl);

        //获取intent中的参数raceId，leagueId，轮次，season，createUser等参数,并进行初始化
        String stringExtra = getIntent().getStringExtra("raceInfo");
        LogUtils.logInfo(stringExtra);
        // Created before hideLoading runs, because hideLoading clears it.
        selectedMatchIds = new ArrayList<>();
        // Parses the raceInfo JSON; the ids, round, season, creator and race settings all come
        // from its data object.
        CreateRaceReturnBean bean = GsonTools.fromJson(stringExtra, CreateRaceReturnBean.class);

        raceId = bean.data.raceId;
        leagueId = bean.data.leagueId;
        originalRound = bean.data.round;
        // currentRound starts at the race's round and moves with the arrows, while originalRound
        // stays fixed as the start of the window.
        currentRound = originalRound;
        season  =bean.data.season;
        createUser = bean.data.createUser;

        bettingCount = bean.data.bettingCount;
        raceStyle = bean.data.raceStyle;
        raceName = bean.data.raceName;

        //设置recyclerview的样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        matchListView.addItemDecoration(new SpacesItemDecoration(PhoneMsgUtils.dpToPixels(this,6)));
        matchListView.setLayoutManager(linearLayoutManager);

        //下载数据请求参数的初始化


        requestParams = new JSONObject();
        // The fetch parameters are built once; onClick later overwrites only the round entry
        // before each reload.
        try {
            requestParams.put("leagueId",leagueId);
            requestParams.put("round",originalRound);
            requestParams.put("season",season);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //刷新界面
      hideLoading();

        doneButton.setOnClickListener(this);
    }


    /**
     * Redraws the round label and arrows for currentRound, then reloads that round. With
     * originalRound 5, round 5 greys out the past arrow, round 7 greys out the next arrow, and
     * round 6 enables both.
     */
    private void hideLoading() {
        roundText.setText("第" + currentRound + "轮");
        //如果是第一轮显示“下一轮”，否则显示其他两个
        if (currentRound == originalRound) {
            pastView.setBackgroundResource(R.drawable.btn_session_past_pre);
            nextView.setBackgroundResource(R.drawable.btn_session_next);
            pastView.setClickable(false);

            nextView.setOnClickListener(this);
        } else if (currentRound == originalRound + 2) {
            pastView.setBackgroundResource(R.drawable.btn_session_past);
            nextView.setBackgroundResource(R.drawable.btn_session_next_pre);
            nextView.setClickable(false);

            pastView.setOnClickListener(this);
        } else {
            pastView.setBackgroundResource(R.drawable.btn_session_past);
            nextView.setBackgroundResource(R.drawable.btn_session_next);
            pastView.setOnClickListener(this);
            nextView.setOnClickListener(this);

        }
        //清除之前选择的比赛集合
        selectedMatchIds.clear();
        // Emptying the list before the request makes the old round's rows disappear while the new
        // ones load, so no row shows a match from a different round.
        matches = new ArrayList<>();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Captures the round this request is for, so a late response can be recognised.
        final int requestedRound = currentRound;
        LogUtils.logInfo(requestParams.toString());
        JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson("https://api.lineup.example//getSelectMatch?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, requestParams, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                // Drops responses for a round the user has already left. For example, tapping next
                // twice quickly makes the round 6 reply arrive while currentRound is 7, and that
                // reply is ignored.
                if (requestedRound != currentRound) {
                    return;
                }
                LogUtils.logInfo(response.toString());
                SelectMatchListBean matchListBean = GsonTools.fromJson(response.toString(), SelectMatchListBean.class);
                matches = matchListBean.data;
                // The adapter is created on the first response and only refreshed after that.
                if (adapter == null) {
                    adapter = new MyRecyclerAdapter();
                    matchListView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Resets the select-all box for the new round. The listener is attached after the
                // reset, so on the first load the reset cannot trigger onCheckedChanged.
                selectAllBox.setChecked(false);
                selectAllBox.setOnCheckedChangeListener(SelectMatchesActivity.this);
            }
        });
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_past:
                // The past arrow never goes below the race's own round.
                if (currentRound>originalRound){
                    currentRound--;
                    try {
                        requestParams.put("round",currentRound);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //刷新界面
                    hideLoading();
                }
                break;
            case R.id.tv_select_next:
                // Moves forward one round and reloads with the new round in the parameters.
                currentRound++;
                try {
                    requestParams.put("round",currentRound);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //刷新界面
                hideLoading();
                break;
            case R.id.btn_select_done:
                // Submitting needs at least four selected matches; with fewer, a toast is shown
                // and nothing is sent.
                if (selectedMatchIds.size()<4){
                    ToastUtils.showAppShortToast("您至少需要选择4场比赛");
                    return;
                }
                //加入提交过度动画
                loadingDialog = LogUtils.createLoadingDialog(this, "数据加载中~~~");
                loadingDialog.show();
                // Disabling the button while the request runs prevents a second submit; both
                // callbacks enable it again.
                doneButton.setClickable(false);
                String ids = selectedMatchIds.toString();
                // Strips the brackets from the list's string form. Ids 11 and 12 give "[11, 12]"
                // and then "11, 12", a comma-and-space separated string.
                String substring = ids.substring(1, ids.length() - 1);
                LogUtils.logInfo(substring);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("raceId",raceId);
                    jsonObject.put("createUser",createUser);
                    jsonObject.put("matchId",substring);
                    // The round is sent as a string.
                    jsonObject.put("round",currentRound+"");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.logInfo(jsonObject.toString());
                LogUtils.logInfo(submitUrl);
                JsonObjectRequest request = VolleyUtils.postJson(submitUrl + BaseApplication.token, jsonObject, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        LogUtils.logInfo(response.toString());
                        //跳转到投注选队
                        Intent teamSelectIntent = new Intent(SelectMatchesActivity.this, TeamSelect_Activity.class);
                        teamSelectIntent.putExtra("raceStyle", raceStyle);
                        teamSelectIntent.putExtra("raceId", raceId);
                        teamSelectIntent.putExtra("bettingGroup", bettingCount);
                        teamSelectIntent.putExtra("raceName", raceName);
                        teamSelectIntent.putExtra("round", currentRound +"");
                        teamSelectIntent.putExtra("leagueId",leagueId);
                        LogUtils.logInfo(currentRound +"");
                        LogUtils.logInfo( DateUtils.formatAsMonthDay(matches.get(0).matchDate));
                        LogUtils.logInfo(matches.get(0).matchDate);
                        // The date of the first listed match is passed on as the round date.
                        teamSelectIntent.putExtra("roundDate", matches.get(0).matchDate);
                        teamSelectIntent.putExtra("flag", true);
                        //出去加载动画

                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Request code 3301; the reply is handled in onActivityResult.
                        startActivityForResult(teamSelectIntent, 3301);
                        doneButton.setClickable(true);
                    }
                    @Override
                    public void onError(VolleyError error) {
                        super.onError(error);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        doneButton.setClickable(true);
                    }
                });
                VolleyUtils.getInstance().addToRequestQueue(request);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box selects every match of the loaded round and redraws all rows.
        if (isChecked){
            selectedMatchIds.clear();
            for (int i = 0; i < matches.size(); i++) {

                selectedMatchIds.add(matches.get(i).matchId);
            }
            LogUtils.logInfo(selectedMatchIds.toString());
            adapter.notifyDataSetChanged();
        }else {
           // Unchecking clears only when every match was selected, so the uncheck caused by a row
           // tap keeps the other picks. With 5 matches all selected, tapping one leaves 4, the
           // sizes differ, and nothing more is cleared.
           if (selectedMatchIds.size()==matches.size()){

               selectedMatchIds.clear();
               LogUtils.logInfo(selectedMatchIds.toString());
               adapter.notifyDataSetChanged();
           }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 (RESULT_CANCELED) means the user came back here, so later submits go
        // to the update endpoint. Any other code reports 3301 to the caller and closes this
        // screen.
        if (resultCode==0){
            submitUrl = "https://api.lineup.example//updateUserMatch?appId=YOUR_APP_ID&accessToken=";
        }else {
            setResult(3301);
            finish();
        }
    }


    /**
     * Shows one row per entry in matches and marks each row by whether its id is in
     * selectedMatchIds.
     */
    class MyRecyclerAdapter extends RecyclerView.Adapter{

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            bindHolder((ViewHolder) holder, i);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            return createHolder(parent,i);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView matchText;
            TextView descText;
            TextView selectedView;
            View rootView;

            public ViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                matchText = (TextView) itemView.findViewById(R.id.tv_select_match);
                descText = (TextView) itemView.findViewById(R.id.tv_select_des);
                selectedView = (TextView) itemView.findViewById(R.id.tv_select_selected);

            }

        }
        public ViewHolder createHolder(ViewGroup parent, int i) {

            View inflate = View.inflate(SelectMatchesActivity.this, R.layout.item_select_match, null);

            ViewHolder viewHolder = new ViewHolder(inflate);


            return  viewHolder;
        }

        public void bindHolder(final ViewHolder holder, int i) {

            final SelectMatchListBean.DataBean bean = matches.get(i);
            // Tapping a row toggles its id in selectedMatchIds and swaps its marker. Deselecting
            // also unchecks select-all, and onCheckedChanged keeps the remaining picks in that
            // case.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedMatchIds.contains(bean.matchId)){
                        selectedMatchIds.remove(bean.matchId);
                        ((TextView)holder.rootView.findViewById(R.id.tv_select_selected)).setBackgroundResource(R.drawable.button_matches_chose_pre);
                        selectAllBox.setChecked(false);
                    }else {
                        selectedMatchIds.add(bean.matchId);
                        ((TextView)holder.rootView.findViewById(R.id.tv_select_selected)).setBackgroundResource(R.drawable.button_matches_chose);
                    }

                }
            });

                holder.matchText.setText(bean.homeTeam+" VS "+bean.guestTeam);
                holder.descText.setText(bean.simpleHomeTeam+" VS "+bean.simpleGuestTeam+"@"+bean.matchDate);

                // The marker is set on every bind because holders are reused for different
                // matches.
                if (selectedMatchIds.contains(bean.matchId)) {
                    holder.selectedView.setBackgroundResource(R.drawable.button_matches_chose);
                }else {
                    holder.selectedView.setBackgroundResource(R.drawable.button_matches_chose_pre);
                }


        }

        @Override
        public int getItemCount() {
            return matches==null?0:matches.size();
        }
    }
}
