/*
 * Shows one user's races for one of three tabs chosen by the "tag" extra, and opens a detail
 * screen when a row is tapped. initData reads the tag and user id, picks the title and summary
 * views for that tab and starts one loader: Retrofit for tags 11111 and 33333, Volley for 22222.
 * Each loader stores the response in responseModel and h5Url, builds a new adapter over its
 * raceList and only then registers this activity as the click listener, so onItemClick finds data
 * in place. The lifecycle methods stop the adapter's timers and cancel the Retrofit subscriptions.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobstat.StatService;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.lineup.AboutBeginMatchesAdapter;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.DrawableActivity;
import com.dorvovex.shishiqiushi.bean.NumberListResponseModel;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyMatchesActivity extends DrawableActivity implements AdapterView.OnItemClickListener {

    /**
     * Copied from the "tag" extra; it selects the title, the summary views, the loader, the click
     * routing, and whether the adapter's timers are cancelled.
     */
    int tabType;
    /**
     * Summary views whose layout ids depend on the tab; getPointView is only assigned for tabs
     * 22222 and 33333 and stays null for 11111.
     */
    TextView matchCountView,userPointView,getPointView;
    /**
     * Null until a load succeeds, which is why onPause, onRestart and onDestroy check it; each
     * successful load replaces it with a new adapter.
     */
    AboutBeginMatchesAdapter adapter;

    private TextView usePointLabel,matchCountLabel;
    String userId;
    private LinearLayout titleLayout1, titleLayout2;
    ListView listView;

    /**
     * Kept so onDestroy can unsubscribe, which drops a pending response instead of running its
     * callback after the activity is gone.
     */
    private Subscription subscription;
    private Subscription endedSubscription;
    /**
     * Request body for the Volley load; initData fills userId and the tab's status before
     * getVersionName posts it.
     */
    private JSONObject params;
    /**
     * Last parsed response; onItemClick reads the tapped row from its raceList by position.
     */
    NumberListResponseModel responseModel;

    /**
     * Each loader creates and shows a fresh dialog here, and the success and error paths dismiss
     * whichever dialog is current, checking isShowing first.
     */
    Dialog loadingDialog;
    /** Both race list requests close the loading dialog this way when they fail. */
    private final Action1<Throwable> dismissLoadingOnError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            throwable.printStackTrace();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    /**
     * Page address taken from the response and passed as "url" to WebView2Activity whenever a
     * tapped row has raceType "3".
     */
    String h5Url;
    @Override
    public void initViews() {
        setContentView(R.layout.activity_my_matches);
    }

    @Override
    public void initListeners() {
        // initData uses listView and both title layouts, so these lookups must have run before
        // initData.
        listView = (ListView) findViewById(R.id.lv_my_matches);
        titleLayout1 = (LinearLayout) findViewById(R.id.ll_match_title1);
        titleLayout2 = (LinearLayout) findViewById(R.id.ll_match_title2);
    }

    @Override
    public void initData() {
        // A missing extra gives 11111. Any value other than the three cases falls to default: no
        // title, no request, no adapter and no click listener.
        tabType = getIntent().getIntExtra("tag", 11111);
        userId = getIntent().getStringExtra("userId");
        LogUtils.debug("mUserId = " + userId);
        params = new JSONObject();
        switch (tabType) {
            //显示为即将开赛
            case 11111:
                ((TextView) findViewByIds(R.id.toolbar_title)).setText("即将开赛");
                try {
                    params.put("userId", userId);
                    params.put("status", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //修改 第二个title 为不可见
                titleLayout1.setVisibility(View.VISIBLE);
                // Only this tab sets the title layouts' visibility; the other two leave them as
                // the layout defines them and read the _2 summary views.
                titleLayout2.setVisibility(View.INVISIBLE);
                matchCountView = (TextView) findViewById(R.id.tv_match_count);
                userPointView = (TextView) findViewById(R.id.tv_user_point);

                // Starts the Retrofit load, which builds its own query map with the same userId
                // and status.
                hideLoading();
                break;
            //显示为正在进行
            case 22222:
                ((TextView) findViewByIds(R.id.toolbar_title)).setText("正在进行");

                matchCountView = (TextView) findViewById(R.id.tv_match_count_2);
                userPointView = (TextView) findViewById(R.id.tv_use_point_2);
                getPointView = (TextView) findViewById(R.id.tv_get_point_2);
                try {
                    params.put("userId", userId);
                    params.put("status", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Loads this tab's list through Volley, posting the params built above with status
                // "1".
                getVersionName();
                break;
            //显示为已经结束
            case 33333:
                ((TextView) findViewByIds(R.id.toolbar_title)).setText("已经结束");

                matchCountView = (TextView) findViewById(R.id.tv_match_count_2);
                userPointView = (TextView) findViewById(R.id.tv_use_point_2);
                getPointView = (TextView) findViewById(R.id.tv_get_point_2);
                matchCountLabel = (TextView) findViewById(R.id.tv_text_matchCount);
                usePointLabel = (TextView) findViewById(R.id.tv_text_use_point);
                // The ended tab reuses the _2 summary layout but relabels its two captions.
                matchCountLabel.setText("已经结束");
                usePointLabel.setText("累计奖金");
                try {
                    params.put("userId", userId);
                    params.put("status", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Retrofit load for status "2", kept in endedSubscription so onDestroy can cancel
                // it separately.
                loadEndedMatches();
                break;
            default:
                break;
        }
    }

    /**
     * Loads status "0" races through Retrofit. The loading dialog is shown before subscribing and
     * is dismissed when the answer arrives or the request fails.
     */
    private void hideLoading() {
        loadingDialog = LogUtils.createLoadingDialog(this, "数据加载中~~~");
        loadingDialog.show();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("userId", userId);
        arrayMap.put("status", "0");
        // subscribeOn runs the request on the io scheduler and observeOn delivers the result on
        // the main thread, which the view updates in the callback require.
        subscription = Retrofit_RequestUtils.getApi()
                .requestRaceList(arrayMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NumberListResponseModel>() {
                    @Override
                    public void call(NumberListResponseModel responseModel) {
                        // The callback parameter shadows the field, so the qualified this is
                        // needed to store the response where onItemClick can read it.
                        MyMatchesActivity.this.responseModel = responseModel;
                        h5Url = MyMatchesActivity.this.responseModel.data.appLineupsH5Url;
                        LogUtils.debugWithTag("NumberListResponseModel@@", responseModel.errmsg);
                        NumberListResponseModel.DataBean.GradeInfoBean gradeInfo = MyMatchesActivity.this.responseModel.data.gradeInfo;
                        // When gradeInfo is absent the summary views keep their previous text, but
                        // the list is still built.
                        if (gradeInfo != null) {
                            matchCountView.setText(gradeInfo.raceCount);
                            // Integer division drops the remainder: spendGrade "12500" gives 12
                            // and shows "12K", while "999" shows "0K". getPointView is not touched
                            // because this tab never assigns it.
                            userPointView.setText(Integer.parseInt(gradeInfo.spendGrade)/1000 + "K");
                        }
                        // The adapter gets the tab and user id along with the list, and replaces
                        // any earlier adapter on the list view.
                        adapter = new AboutBeginMatchesAdapter(MyMatchesActivity.this.responseModel.data.raceList, MyMatchesActivity.this, tabType, userId);
                        listView.setAdapter(adapter);
                        // The click listener is set only after responseModel is stored, so a tap
                        // always has a list to index.
                        listView.setOnItemClickListener(MyMatchesActivity.this);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                    }
                }, dismissLoadingOnError);
    }

    /**
     * Loads the status "1" list through Volley; like the Retrofit loaders it shows a dialog first
     * and dismisses it once the answer is handled, and it also fills getPointView from
     * obtainGrade.
     */
    private void getVersionName() {
        loadingDialog = LogUtils.createLoadingDialog(this, "数据加载中~~~");
        loadingDialog.show();
        // BaseApplication.token is read each time this runs and appended to the query string;
        // params becomes the JSON body.
        JsonObjectRequest jsonObjectRequest = VolleyUtils.buildJsonRequest("https://api.example//getRaceList?appId=YOUR_APP_ID&accessToken="
                + BaseApplication.token, params, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                LogUtils.debug(object.toString());
                // The raw JSON is parsed into the same model the Retrofit loaders receive, so the
                // rest of this callback matches them.
                responseModel = GsonTools.fromJson(object.toString(), NumberListResponseModel.class);
                h5Url = responseModel.data.appLineupsH5Url;
                NumberListResponseModel.DataBean.GradeInfoBean gradeInfo = responseModel.data.gradeInfo;
                if (gradeInfo != null) {
                    matchCountView.setText(responseModel.data.gradeInfo.raceCount);
                    userPointView.setText(Integer.parseInt(responseModel.data.gradeInfo.spendGrade)/1000 + "K");
                    // obtainGrade uses the same format, so "3400" shows as "3K".
                    getPointView.setText(Integer.parseInt(responseModel.data.gradeInfo.obtainGrade)/1000 + "K");
                }
                adapter = new AboutBeginMatchesAdapter(responseModel.data.raceList, MyMatchesActivity.this, tabType, userId);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(MyMatchesActivity.this);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
        // The request only runs once it is added to the shared queue obtained from VolleyUtils.
        VolleyUtils.getInstance(MyMatchesActivity.this).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Same steps as hideLoading but for status "2", and it also fills getPointView from
     * obtainGrade.
     */
    private void loadEndedMatches() {
        loadingDialog = LogUtils.createLoadingDialog(this, "数据加载中~~~");
        loadingDialog.show();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("userId", userId);
        arrayMap.put("status", "2");
        endedSubscription = Retrofit_RequestUtils.getApi()
                .requestRaceList(arrayMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NumberListResponseModel>() {
                    @Override
                    public void call(NumberListResponseModel responseModel) {
                        MyMatchesActivity.this.responseModel = responseModel;
                        h5Url = MyMatchesActivity.this.responseModel.data.appLineupsH5Url;
                        LogUtils.debugWithTag("NumberListResponseModel@@", responseModel.errmsg);
                        NumberListResponseModel.DataBean.GradeInfoBean gradeInfo = MyMatchesActivity.this.responseModel.data.gradeInfo;
                        if (gradeInfo != null) {
                            matchCountView.setText(gradeInfo.raceCount);
                            userPointView.setText(Integer.parseInt(gradeInfo.spendGrade)/1000 + "K");
                            getPointView.setText(Integer.parseInt(gradeInfo.obtainGrade)/1000 + "K");
                        }
                        adapter = new AboutBeginMatchesAdapter(MyMatchesActivity.this.responseModel.data.raceList, MyMatchesActivity.this, tabType, userId);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(MyMatchesActivity.this);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }, dismissLoadingOnError);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (tabType) {
            //即将开始
            case 11111:
                // Each tab logs an analytics event; 22222 and 33333 both log "user_match_3_in".
                StatService.onEvent(MyMatchesActivity.this, "user_match_1_in", "eventLabel", 1);
                if (responseModel.data != null && responseModel.data.raceList != null) {
                    NumberListResponseModel.DataBean.RaceListBean listBean = responseModel.data.raceList.get(position);
                    if ("3".equals(listBean.raceType)) {
                        Intent intent = new Intent(MyMatchesActivity.this, WebView2Activity.class);
                        intent.putExtra("raceId", listBean.raceId);
                        intent.putExtra("url", h5Url);
                        intent.putExtra("bettingGroup", listBean.bettingGroup);
                        startActivity(intent);
                    } else {
                        // Non-web rows in this tab open TeamSelect_Activity, with beginTime sent
                        // under the key "roundDate" and flag set to true.
                        Intent intent = new Intent(MyMatchesActivity.this, TeamSelect_Activity.class);
                        intent.putExtra("raceStyle", listBean.raceStyle);
                        intent.putExtra("raceId", listBean.raceId);
                        intent.putExtra("bettingGroup", listBean.bettingGroup);
                        intent.putExtra("raceName", listBean.raceName);
                        intent.putExtra("round", listBean.round);
                        intent.putExtra("roundDate", listBean.beginTime);
                        intent.putExtra("leagueId", listBean.leagueId);
                        intent.putExtra("flag", true);
                        startActivity(intent);
                    }
                }
                break;
            //正在进行
            case 22222:
                StatService.onEvent(MyMatchesActivity.this, "user_match_3_in", "eventLabel", 1);
                if (responseModel.data != null && responseModel.data.raceList != null) {

                    NumberListResponseModel.DataBean.RaceListBean listBean = responseModel.data.raceList.get(position);
                    String raceId = listBean.raceId;
                    String bettingGroup = listBean.bettingGroup;
                    String endTime = listBean.endTime;
                    String personScore = listBean.personScore;
                    String userRank = listBean.userRank;
                    String userGrade = listBean.userGrade;
                    // Display label built from round and roundDate; round "5" with roundDate "X"
                    // gives "第5轮(X)".
                    String round = "第" + listBean.round + "轮(" + listBean.roundDate + ")";
                    String bettingCount = listBean.bettingCount;
                    String raceName = listBean.raceName;
                    String status = listBean.status;
                    String packageId = listBean.gradePackageId;

                    if ("3".equals(listBean.raceType)) {
                        Intent intent = new Intent(MyMatchesActivity.this, WebView2Activity.class);
                        intent.putExtra("raceId", raceId);
                        intent.putExtra("url", h5Url);
                        intent.putExtra("bettingGroup", listBean.bettingGroup);
                        startActivity(intent);
                    } else {
                        // The extra keys differ from the bean fields: "userGrade" carries
                        // personScore and "raceAward" carries the bean's userGrade.
                        Intent intent = new Intent(MyMatchesActivity.this, PlayerPointsActivity.class);
                        // setFlags replaces any flags already on the intent with this value.
                        intent.setFlags(1);
                        System.out.println(status + "");
                        intent.putExtra("endTime", endTime);
                        intent.putExtra("userGrade", personScore);
                        intent.putExtra("userRank", userRank);
                        intent.putExtra("raceAward", userGrade);
                        intent.putExtra("round", round);
                        intent.putExtra("raceName", raceName);
                        intent.putExtra("bettingCount", bettingCount);
                        intent.putExtra("packageId", packageId);
                        intent.putExtra("status", status);
                        // PlayerPointsActivity also receives a JSON string with raceId, userId and
                        // the group under the key "battingGroup", while the intent extras use
                        // "bettingGroup".
                        JSONObject object = new JSONObject();
                        try {
                            object.put("raceId", raceId);
                            object.put("userId", userId);
                            object.put("battingGroup", bettingGroup);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("json", object.toString());
                        LogUtils.debug(object.toString());
                        startActivity(intent);
                    }
                }
                break;
            //已结束的赛季
            case 33333:
                StatService.onEvent(MyMatchesActivity.this, "user_match_3_in", "eventLabel", 1);
                if (responseModel.data != null && responseModel.data.raceList != null) {
                    NumberListResponseModel.DataBean.RaceListBean listBean = responseModel.data.raceList.get(position);
                    String raceId = listBean.raceId;
                    String userGrade = listBean.userGrade;
                    String raceName = listBean.raceName;
                    String bettingGroup = listBean.bettingGroup;
                    System.out.println(listBean.status + "");
                    // In the ended tab, status "5" rows open RaceRankActivity or the web page
                    // marked as ended; any other status goes to the same screens as the running
                    // tab.
                    if (("5".equals(listBean.status))) {
                        if ("3".equals(listBean.raceType)) {
                            Intent intent = new Intent(MyMatchesActivity.this, WebView2Activity.class);
                            intent.putExtra("raceId", listBean.raceId);
                            intent.putExtra("url", h5Url);
                            // The ended marker is appended to the group value, so group "g1" is
                            // sent as "g1&isEnd=1".
                            intent.putExtra("bettingGroup", listBean.bettingGroup + "&isEnd=1");
                            startActivity(intent);
                        } else {
                            // RaceRankActivity gets userId and the group as separate extras
                            // ("userId", "battingGroup") rather than as a JSON string.
                            Intent intent = new Intent(MyMatchesActivity.this, RaceRankActivity.class);
                            intent.putExtra("raceId", raceId);
                            intent.putExtra("userId", userId);
                            intent.putExtra("battingGroup", bettingGroup);
                            intent.putExtra("raceAward", userGrade);
                            intent.putExtra("raceName", raceName);
                            intent.putExtra("packageId", listBean.gradePackageId);
                            intent.putExtra("status", listBean.status);
                            intent.putExtra("endTime", listBean.endTime);
                            intent.putExtra("userGrade", listBean.personScore);
                            intent.putExtra("userRank", listBean.userRank);
                            intent.putExtra("round", "第" + listBean.round + "轮(" + listBean.roundDate + ")");
                            intent.putExtra("bettingCount", listBean.bettingCount);
                            startActivity(intent);
                        }
                    } else {
                        if ("3".equals(listBean.raceType)) {
                            Intent intent = new Intent(MyMatchesActivity.this, WebView2Activity.class);
                            intent.putExtra("raceId", listBean.raceId);
                            intent.putExtra("url", h5Url);
                            intent.putExtra("bettingGroup", listBean.bettingGroup);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MyMatchesActivity.this, PlayerPointsActivity.class);
                            intent.putExtra("raceAward", userGrade);
                            intent.putExtra("raceName", raceName);
                            intent.putExtra("packageId", listBean.gradePackageId);
                            intent.putExtra("status", listBean.status);
                            intent.putExtra("endTime", listBean.endTime);
                            intent.putExtra("userGrade", listBean.personScore);
                            intent.putExtra("userRank", listBean.userRank);
                            intent.putExtra("round", "第" + listBean.round + "轮(" + listBean.roundDate + ")");
                            intent.putExtra("bettingCount", listBean.bettingCount);
                            intent.setFlags(1);
                            JSONObject object = new JSONObject();
                            try {
                                object.put("raceId", raceId);
                                object.put("userId", userId);
                                object.put("battingGroup", bettingGroup);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            intent.putExtra("json", object.toString());
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        // Only tabs 11111 and 22222 cancel the adapter's timers here; the ended tab never calls
        // cancelTimers.
        if ((tabType == 11111 || tabType == 22222) && adapter != null) {
            adapter.cancelTimers();
        }
        LogUtils.debug("暂停时间");
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Makes the list rebind its visible rows when the user comes back to this screen.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        if ((tabType == 11111 || tabType == 22222) && adapter != null) {
            adapter.cancelTimers();
        }
        // Both Retrofit subscriptions are cancelled so that a late response cannot update the
        // views of a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (endedSubscription != null) {
            endedSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
