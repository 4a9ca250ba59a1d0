/*
 * Shows one league's overview: three counters for upcoming, running and past races, and five
 * race-type entries. Intent extras (league id, name, round, image URL) are read in initListeners.
 * initData shows a loading dialog and creates a LeagueMatchPresent from the league id and round,
 * and every onResume asks it to start; it answers through showLeagueMatch and hideLoading. Clicks
 * go to login when no userId is stored. Otherwise the counters open MyMatchesActivity, the first
 * three entries open NumberList_Activity, and the last two open CreateRoomActivity. The presenter
 * is unsubscribed in onDestroy.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.activity.lineup.presenter.LeagueMatchPresent;
import com.dorvovex.shishiqiushi.activity.lineup.view.LeagueMatchView;
import com.dorvovex.shishiqiushi.base.DrawableActivity;
import com.dorvovex.shishiqiushi.bean.LeagueMatchResponseModel;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class LeagueMatch_Activity extends DrawableActivity implements View.OnClickListener,LeagueMatchView {

    //设置监听view的id值,联赛
    int[] itemIds = new int[]{R.id.lmv_1, R.id.lmv_2, R.id.lmv_3, R.id.lmv_4, R.id.lmv_5};
    //联赛中1,2,3view
    private LineupMaster_MidView firstView;
    private LineupMaster_MidView secondView;
    private LineupMaster_MidView thirdView;
    private LeagueMatch_View itemView;
    /**
     * Filled once in initListeners in itemIds order; showLeagueMatch reads positions 0 to 4.
     */
    List<LeagueMatch_View> itemViews = new ArrayList<>();
    private String round;
    private String leagueId;
    private String leagueName;
    private String imageUrl;
    private LeagueMatchPresent presenter;
    private LoadingDialogFragment loadingDialog;
    /**
     * Counts from the last reply, kept as strings and forwarded to MyMatchesActivity; they stay
     * null until showLeagueMatch has run.
     */
    private String leftCount;
    private String middleCount;
    private String rightCount;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_league_match);
    }

    @Override
    public void initData() {
        // The dialog stays up until the presenter calls hideLoading.
        loadingDialog = new LoadingDialogFragment();
        loadingDialog.showDialog(getSupportFragmentManager(), "loadingDialogFragment");
        // leagueId and round hold whatever initListeners has read from the intent by this point;
        // the presenter receives these values at construction.
        presenter = new LeagueMatchPresent(leagueId,round,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from a child screen, so the counts are
        // requested again; presenter must already exist, which needs initData to have run.
        presenter.start();
    }

    @Override
    public void showLeagueMatch(LeagueMatchResponseModel leagueMatch) {
        //初始化数据
        leftCount = leagueMatch.data.startRace;
        middleCount = leagueMatch.data.runningRace;
        rightCount = leagueMatch.data.historyRace;
        firstView.setNumnber(leagueMatch.data.startRace);
        secondView.setNumnber(leagueMatch.data.runningRace);
        thirdView.setNumnber(leagueMatch.data.historyRace);
        // Reply mapping: entry 0 takes raceTypeList[0], entry 1 takes [3], entry 2 takes [2], and
        // [1] is not shown, so the list must hold at least four items. These indexes equal the
        // raceType strings "0", "3" and "2" that onClick sends for the same entries.
        itemViews.get(0).setData(leagueMatch.data.raceTypeList.get(0).typeName, leagueMatch.data.raceTypeList.get(0).typeDesc, leagueMatch.data.raceTypeList.get(0).totalRace);
        itemViews.get(1).setData(leagueMatch.data.raceTypeList.get(3).typeName, leagueMatch.data.raceTypeList.get(3).typeDesc, leagueMatch.data.raceTypeList.get(3).totalRace);
        itemViews.get(2).setData(leagueMatch.data.raceTypeList.get(2).typeName, leagueMatch.data.raceTypeList.get(2).typeDesc, leagueMatch.data.raceTypeList.get(2).totalRace);
        // The last two entries use fixed text and a null count, which setData skips; their number
        // is hidden anyway.
        itemViews.get(3).setData("一对一竞赛","邀请好友一对一竞赛，规则自定",null);
        itemViews.get(4).setData("自定义竞赛","邀请多位好友参与您的竞赛,规则自定",null);
    }

    @Override
    public void hideLoading() {
        // The null check covers a call that arrives before initData has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }


    @Override
    public void initListeners() {
        //初始化标题
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("imageurl");
        round = intent.getStringExtra("round");
        leagueId = intent.getStringExtra("leagueId");
        leagueName = intent.getStringExtra("leagueName");
        TextView textView = (TextView) findViewById(R.id.toolbar_title);
        textView.setText(leagueName);
        //初始化竞赛
        firstView = (LineupMaster_MidView) findViewById(R.id.lmv_first);
        secondView = (LineupMaster_MidView) findViewById(R.id.lmv_second);
        thirdView = (LineupMaster_MidView) findViewById(R.id.lmv_third);
        ((TextView) findViewById(R.id.tv_sname)).setText(leagueName);
        firstView.setStatus("即将比赛");
        //设置监听
        firstView.setOnClickListener(this);
        secondView.setStatus("正在进行");
        secondView.setOnClickListener(this);
        thirdView.setStatus("历史竞赛");
        thirdView.setOnClickListener(this);
        // Entries 3 and 4 (lmv_4 and lmv_5) show the image instead of a race count.
        for (int i = 0; i < itemIds.length; i++) {
            itemView = (LeagueMatch_View) findViewByIds(itemIds[i]);
            if(i==4||i==3){
                itemView.showNumber(false);
            }
            itemViews.add(itemView);
            itemView.setOnClickListener(this);
        }

    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        String userId = SharedPreferencesUtils.getString(LeagueMatch_Activity.this, "userId");
        // Without a stored userId, any tap goes to login with request code 10085, whichever view
        // was tapped.
        if (TextUtils.isEmpty(userId)) {
            intent.setClass(this, LoginActivity.class);
            startActivityForResult(intent, 10085);
        } else {
            switch (v.getId()) {
                case R.id.lmv_first:
                    intent.putExtra("userId", SharedPreferencesUtils.getString(LeagueMatch_Activity.this, "userId"));
                    // The tag numbers 11111, 22222 and 33333 are int extras that tell
                    // MyMatchesActivity which counter was tapped; each counter passes its count
                    // under its own key (left, middle, right).
                    intent.putExtra("tag", 11111);
                    intent.putExtra("left", leftCount);
                    intent.putExtra("leagueId",leagueId);
                    intent.setClass(this, MyMatchesActivity.class);
                    startActivity(intent);
                    break;
                case R.id.lmv_second:
                    intent.putExtra("userId", SharedPreferencesUtils.getString(LeagueMatch_Activity.this, "userId"));
                    intent.putExtra("tag", 22222);
                    intent.putExtra("middle", middleCount);
                    intent.putExtra("leagueId",leagueId);
                    intent.setClass(this, MyMatchesActivity.class);
                    startActivity(intent);
                    break;
                case R.id.lmv_third:
                    intent.putExtra("userId", SharedPreferencesUtils.getString(LeagueMatch_Activity.this, "userId"));
                    intent.putExtra("tag", 33333);
                    intent.putExtra("right", rightCount);
                    intent.putExtra("leagueId",leagueId);
                    intent.setClass(this, MyMatchesActivity.class);
                    startActivity(intent);
                    break;
                case R.id.lmv_1:
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getString(LeagueMatch_Activity.this, "userId"))) {
                        intent.setClass(this, LoginActivity.class);
                        startActivityForResult(intent, 10085);
                    } else {
                        intent.putExtra("leagueId", leagueId);
                        // raceType and display differ per entry; status is "0" for all three
                        // race-type entries, and imageurl and round pass through from this
                        // screen's intent.
                        intent.putExtra("raceType", "0");
                        intent.putExtra("status", "0");
                        intent.putExtra("imageurl",imageUrl);
                        intent.putExtra("round",round);
                        intent.putExtra("display","官方");
                        intent.setClass(this, NumberList_Activity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.lmv_2:
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getString(LeagueMatch_Activity.this, "userId"))) {
                        intent.setClass(this, LoginActivity.class);
                        startActivityForResult(intent, 10085);
                    } else {
                        intent.putExtra("leagueId", leagueId);
                        intent.putExtra("raceType", "3");
                        intent.putExtra("status", "0");
                        intent.putExtra("display","球星对战");
                        intent.putExtra("imageurl",imageUrl);
                        intent.putExtra("round",round);
                        intent.setClass(this, NumberList_Activity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.lmv_3:
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getString(LeagueMatch_Activity.this, "userId"))) {
                        intent.setClass(this, LoginActivity.class);
                        startActivityForResult(intent, 10085);
                    } else {
                        intent.putExtra("leagueId", leagueId);
                        intent.putExtra("raceType","2");
                        intent.putExtra("status","0");
                        intent.putExtra("imageurl",imageUrl);
                        intent.putExtra("display","自由");
                        intent.putExtra("round",round);
                        intent.setClass(this, NumberList_Activity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.lmv_4:
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getString(LeagueMatch_Activity.this, "userId"))) {
                        intent.setClass(this, LoginActivity.class);
                        // This branch uses request code 10084 instead of 10085.
                        startActivityForResult(intent, 10084);
                    } else {
                        // The "one" extra is true here and false for lmv_5; it is the only extra
                        // that differs between the two CreateRoomActivity launches.
                        intent.putExtra("one",true);
                        intent.putExtra("leagueId",leagueId);
                        intent.putExtra("userId",SharedPreferencesUtils.getString(LeagueMatch_Activity.this, "userId"));
                        intent.setClass(this, CreateRoomActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.lmv_5:
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getString(LeagueMatch_Activity.this, "userId"))) {
                        intent.setClass(this, LoginActivity.class);
                        startActivityForResult(intent, 10085);
                    } else {
                        intent.putExtra("one",false);
                        intent.putExtra("leagueId",leagueId);
                        intent.putExtra("userId",SharedPreferencesUtils.getString(LeagueMatch_Activity.this, "userId"));
                        intent.setClass(this, CreateRoomActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null if the activity is destroyed before initData has run.
        if(presenter != null){
            presenter.unsubscribe();
        }
    }
}
