/*
 * Shows one football match's detail screen: a header with score, round, league, date, status and a
 * follow toggle, plus a five-page pager (goals, over/under, analysis, odds, real-time) kept in
 * step with a radio group. initView reads the match bean and extras from the Intent. initData
 * builds the JSON request bodies and, depending on "from", either renders at once or first
 * refreshes the bean from getMatchById; both paths end in initMatchData and then initPreData. Page
 * data is requested through BallTQController and comes back as Messages to the shared handler,
 * which keeps the results in yml, ymrl and bsml so that later page visits can skip repeat
 * requests. Leaving sets result 101 when the follow state changed, and onPause cancels the Volley
 * requests tagged with this activity.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobstat.StatService;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.OtherAdapter;
import com.dorvovex.shishiqiushi.adapter.VpPreBallAdapter;
import com.dorvovex.shishiqiushi.adapter.VpPreMatchAdapter;
import com.dorvovex.shishiqiushi.base.BaseActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.BallSizeModelBean;
import com.dorvovex.shishiqiushi.bean.GoalInModelInBean;
import com.dorvovex.shishiqiushi.bean.GoalInModelRealBean;
import com.dorvovex.shishiqiushi.bean.GuanzhuBean;
import com.dorvovex.shishiqiushi.bean.MatchInfoBean;
import com.dorvovex.shishiqiushi.bean.MatchListBean;
import com.dorvovex.shishiqiushi.bean.PreCompetitionOddBean;
import com.dorvovex.shishiqiushi.common.MyJSONObject;
import com.dorvovex.shishiqiushi.controller.BallTQController;
import com.dorvovex.shishiqiushi.controller.MatchController;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.PreLoadViewPager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赛事详情
 */
public class MatchDetailActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
	private static final String TAG = "MatchDetailActivity";
    /**
     * Entry route read from the Intent: 0 renders the Intent's bean directly, 1 and 2 refresh it
     * over the network first, and any other value makes initData load nothing.
     */
    private int from = 0;// 判断是从哪个途径过来
	int dasMatchId = 0;
	/**
	 * Stays -1 unless the bean carries a cmsFlag string; 1 opens the pager on the goals page and
	 * fetches goal data at once, while any other value opens on the analysis page.
	 */
	int cmsFlag = -1;

    private PreCompetitionOddBean mPreCompetitionOddBean;// 赔率bean类

    private int pre_point = 0;
    private int mode_point = 0;

    boolean ballSizeColse = false;

    //滚动到判断flag
    private boolean loading = false;

    /**
     * Bound by ButterKnife in initView, so these views are null until that call has run.
     */
    @BindView(R.id.match_rand)TextView match_rand;
    @BindView(R.id.match_leagueName)TextView match_leagueName;
    @BindView(R.id.match_time)TextView mMatchTime;
    @BindView(R.id.match_sorce)TextView mMatchSorce;
    @BindView(R.id.match_statu)TextView mMatchStatu;
    @BindView(R.id.match_attention)TextView match_attention;    //关注

    @BindView(R.id.tv_match_team_name1)TextView mTvMatchTeamName1;
    @BindView(R.id.tv_match_team_name2)TextView mTvMatchTeamName2;
    @BindView(R.id.view_pager_pre)PreLoadViewPager mViewPagerPre;
    private ListView mListView;

    /**
     * Created lazily on the first response that carries a recommendation list; while it is null,
     * the recommendation layout has not been set up yet.
     */
    private OtherAdapter otherAdapter;

    //取一个 最终互动传来的AttentionStatus状态
    int fromStatus = -1;
    /**
     * Follow state recorded after the last successful toggle; leaving compares it with fromStatus,
     * e.g. arriving unfollowed (fromStatus 0) and following (tempAttention 1) gives 1 != 0, so the
     * result is 101.
     */
    int tempAttention = 0;

    String mMatchId;
    MatchListBean.DataEntity matchInfo;     //传过来的bean对象
    String guestTeamId;
    String homeTeamId;

    /**
     * Request bodies: mMatchJson feeds getMatchById, bgameOrRealJson the goal requests and
     * ballSizeJson the over/under request; all are filled in initData.
     */
    private MyJSONObject mMatchJson ;// 已关注赛事json
    MyJSONObject bgameOrRealJson;  //传参对象
    MyJSONObject ballSizeJson;

    private int current_type;

    RelativeLayout mRelativePre;
    RadioGroup mRadioGroup;

	@Override
	protected void initView() {
        // Must come before any use of the bound header views or the title buttons.
        ButterKnife.bind(this);

        mRelativePre = (RelativeLayout) findViewById(R.id.relative_pre);
        mRadioGroup = (RadioGroup) findViewById(R.id.rg_match_detail);

        from = getIntent().getIntExtra("from", 0);
        mBtn_title_home.setVisibility(View.GONE);

        // The Intent must carry this bean for every route, because its ids are read right away;
        // for route 2 they are replaced once the network response arrives.
        matchInfo = (MatchListBean.DataEntity)getIntent().getSerializableExtra("matchInfo");

        mMatchId = matchInfo.matchId;
        dasMatchId = matchInfo.dasMatchId;
        homeTeamId = matchInfo.homeTeamId;
        guestTeamId = matchInfo.guestTeamId;

        // Integer.parseInt throws NumberFormatException on a non-numeric string, so the flag must
        // be a plain integer when present.
        if (!TextUtils.isEmpty(matchInfo.cmsFlag)) {  //统一由 matchInfo上带过来的cmsFlag 来改变规则
            LogUtils.logInfo("修改了cmsFlag");
            cmsFlag = Integer.parseInt(matchInfo.cmsFlag);
            LogUtils.logInfo(cmsFlag+"");
        }

        current_type = getIntent().getIntExtra("current_type",2);

        setOnclick();
	}

	private void setOnclick() {
		mBtn_title_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

                // Same check as onBackPressed, so the title button and the system back key report
                // a changed follow state in the same way. fromStatus is only set on route 0, so
                // other routes never report it.
                if (fromStatus != -1 && fromStatus != tempAttention){
                    setResult(101);
                }
				finish();
			}
		});

	}

    @Override
    public void onBackPressed() {
        if (fromStatus != -1 && fromStatus != tempAttention){
            setResult(101);
        }
        super.onBackPressed();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_match_detail);
    }

    @Override
    protected void initData() {

        // The bodies are built from the Intent's ids before any response; route 2 puts its ids
        // again after getMatchById answers.
        mMatchJson = new MyJSONObject();

        bgameOrRealJson = new MyJSONObject();

        ballSizeJson = new MyJSONObject();
        try {
            bgameOrRealJson.put("dasMatchId", dasMatchId);
            Log.e(TAG, "dasMatchId:"+dasMatchId+"  homeTeamId:"+homeTeamId+"  guestTeamId:"+guestTeamId);
            mMatchJson.put("matchId", mMatchId);
            // userId comes from shared preferences and is sent so the server can report this
            // user's follow state in isAttention.
            mMatchJson.put("userId", SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "userId"));
            ballSizeJson.put("dasMatchId", dasMatchId);
            ballSizeJson.put("homeTeamId",homeTeamId);
            ballSizeJson.put("guestTeamId", guestTeamId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Route 0 trusts the Intent's bean, so the header and pager are built without a network
        // round trip.
        if (from == 0) {
            fromStatus = matchInfo.isAttention;
            if (!TextUtils.isEmpty(matchInfo.cmsFlag)) {
                LogUtils.logInfo("修改了cmsFlag");
                cmsFlag = Integer.parseInt(matchInfo.cmsFlag);
                LogUtils.logInfo(cmsFlag + "");
            }
            initMatchData();
            initPreData();
        }

        // Route 1 overwrites only date, status, scores, league, round and follow state; ids and
        // team names stay as the Intent supplied them, e.g. from a recommendation click.
        if (from == 1){ //其他赛事过来的,参数通过getMatchById获得,两个参数
            showWaitDialog(null);  //这两个参数是 matchId和userId
            // The header and pager are built only inside the callbacks, so nothing shows until the
            // response arrives; an error only toasts and closes the dialog.
            final JsonObjectRequest request = VolleyUtils.postJson("https://api.example//getMatchById?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, mMatchJson, new VolleyInterface() {
                @Override
                public void onSuccess(JSONObject jsonobj) {
                    System.out.println(jsonobj.toString());
                    MatchInfoBean matchInfoBean = GsonTools.fromJson(jsonobj.toString(), MatchInfoBean.class);

                    matchInfo.matchDate = matchInfoBean.data.matchDate;     //更新所有的信息
                    matchInfo.status = matchInfoBean.data.status;
                    matchInfo.homeTeamScore = matchInfoBean.data.homeTeamScore;
                    matchInfo.guestTeamScore = matchInfoBean.data.guestTeamScore;
                    matchInfo.leagueName = matchInfoBean.data.leagueName;
                    matchInfo.round = matchInfoBean.data.round;
                    matchInfo.isAttention = matchInfoBean.data.isAttention;

                    initMatchData();
                    initPreData();
                    stopWaitDialog();

                }

                @Override
                public void onError(VolleyError volleyerror) {
                    ToastUtils.showAppShortToast("请检查网络");
                    stopWaitDialog();
                }
            });

            VolleyUtils.getInstance().addToRequestQueue(request);
        }

        // Route 2 also takes ids, team names and cmsFlag from the response, because the Intent's
        // bean lacks them.
        if (from == 2){   //从精彩后台过来,本身没有赛事全部信息,然后使用从网络获取到所有的数据对象,加载头部信息
            showWaitDialog(null);  //这两个参数是 matchId和userId
            final JsonObjectRequest request = VolleyUtils.postJson("https://api.example//getMatchById?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, mMatchJson, new VolleyInterface() {
                @Override
                public void onSuccess(JSONObject jsonobj) {
                    System.out.println(jsonobj.toString());
                    MatchInfoBean matchInfoBean = GsonTools.fromJson(jsonobj.toString(), MatchInfoBean.class);
                    LogUtils.logInfo(jsonobj.toString());

                    // These fields must be replaced before initPreData, which passes mMatchId and
                    // cmsFlag to the pager adapter.
                    mMatchId = matchInfoBean.data.matchId;   //bean类里面的属性有改变,统一提取来
                    dasMatchId = matchInfoBean.data.dasMatchId;
                    homeTeamId = matchInfoBean.data.homeTeamId;
                    guestTeamId = matchInfoBean.data.guestTeamId;

                    if (!TextUtils.isEmpty(matchInfoBean.data.cmsFlag)) {  //统一由 matchInfo上带过来的cmsFlag 来改变规则
                        cmsFlag = Integer.parseInt(matchInfoBean.data.cmsFlag);
                    }

                    matchInfo.matchDate = matchInfoBean.data.matchDate;     //更新所有的信息
                    matchInfo.status = matchInfoBean.data.status;
                    matchInfo.homeTeamScore = matchInfoBean.data.homeTeamScore;
                    matchInfo.guestTeamScore = matchInfoBean.data.guestTeamScore;
                    matchInfo.homeTeamName = matchInfoBean.data.homeTeamName;
                    matchInfo.guestTeamName = matchInfoBean.data.guestTeamName;
                    matchInfo.leagueName = matchInfoBean.data.leagueName;    //联赛名
                    matchInfo.round = matchInfoBean.data.round;    //第几轮
                    matchInfo.isAttention = matchInfoBean.data.isAttention;

                    // The bodies built in initData still hold the Intent's ids, so the response's
                    // ids are put into them before any page requests data.
                    try {
                        bgameOrRealJson.put("dasMatchId", dasMatchId);

                        ballSizeJson.put("dasMatchId", dasMatchId);
                        ballSizeJson.put("homeTeamId",homeTeamId);
                        ballSizeJson.put("guestTeamId", guestTeamId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    initMatchData();
                    initPreData();
                    stopWaitDialog();
                }
            });

            VolleyUtils.getInstance().addToRequestQueue(request);
        }

    }

    private VpPreMatchAdapter mVpPreMatchAdapter;
    /**
     * 加载赛前的viewPage
     */
    public void initPreData() {

        // The adapter receives the shared handler so its pages can post messages back to this
        // activity.
        mVpPreMatchAdapter = new VpPreMatchAdapter(handler,mMatchId,this,matchInfo,cmsFlag);

        mViewPagerPre.setAdapter(mVpPreMatchAdapter);

        mViewPagerPre.addOnPageChangeListener(new PreLoadViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0:     //进球
                        // A null cache means no response has arrived yet, so each request is sent
                        // until its data has come back once.
                        if (ymrl==null){
                            BallTQController.requestLiveGoals(bgameOrRealJson, handler);
                        }
                        if (yml==null){
                            BallTQController.requestPreMatchGoals(bgameOrRealJson, handler);
                        }
                        mRadioGroup.check(R.id.radio_match_goal);
                        StatService.onEvent(MatchDetailActivity.this, "gamedetails_0", "eventLabel", 1);
                        break;
                    case 1:     //大小
                        LogUtils.logInfo(cmsFlag+"~~~~");
                        // With cmsFlag other than 1, the over/under page re-requests live goals on
                        // every visit; with 1 it asks for ball-size data only until bsml is
                        // cached.
                        if (cmsFlag != 1){
                            BallTQController.requestLiveGoals(bgameOrRealJson, handler);
                            LogUtils.logInfo("进来了");
                        }else {
                            if (bsml == null){
                                BallTQController.requestBallSizeData(ballSizeJson, handler);
                            }
                        }
                        mRadioGroup.check(R.id.radio_match_size);
                        StatService.onEvent(MatchDetailActivity.this, "gamedetails_1", "eventLabel", 1);
                        break;
                    case 2:     //分析
                        mRadioGroup.check(R.id.radio_match_analysis);
                        StatService.onEvent(MatchDetailActivity.this, "gamedetails_2", "eventLabel", 1);
                        break;
                    case 3: //赔率


                        mRadioGroup.check(R.id.radio_match_odd);
                        // The page index is used as a child index of the pager.
                        final View childAt = mViewPagerPre.getChildAt(position);
                        // Post-increment: the first visit sees 0 and loads odds, and later visits
                        // see 1, 2 and so on, so odds load at most once per screen.
                        if (data4++ == 0){
                            LogUtils.logInfo("几次");
                            new MatchController().loadOdds(mMatchId,childAt, (Context) MatchDetailActivity.this);
                        }
                        StatService.onEvent(MatchDetailActivity.this, "gamedetails_3", "eventLabel", 1);
                        break;
                    case 4:     //实时
                        mRadioGroup.check(R.id.radio_match_realTime);
                        StatService.onEvent(MatchDetailActivity.this, "gamedetails_4", "eventLabel", 1);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                          int positionOffsetPixels) {

            }
        });

        // The initial page is set before the radio listener is attached, so this check does not
        // call back into setCurrentItem.
        if (cmsFlag == 1){
            mViewPagerPre.setCurrentItem(0);
            mRadioGroup.check(R.id.radio_match_goal);
            if (ymrl==null){
                BallTQController.requestLiveGoals(bgameOrRealJson, handler);
            }
            if (yml==null){
                BallTQController.requestPreMatchGoals(bgameOrRealJson, handler);
            }
            // Status 0 ("未开始") and 60 ("延期") count as pre-match; any other status makes the
            // adapter switch to its real-time view.
            if (matchInfo.status !=0 && 60 != matchInfo.status){    //判断是否是赛前状态
                LogUtils.logInfo("实时~~~~");
                mVpPreMatchAdapter.autoClickRealTime();
            }else {
                LogUtils.logInfo("赛前~~~~~");
            }
        }else {
            mViewPagerPre.setCurrentItem(2);
        }


        // Attached last, so later radio checks move the pager, and pager moves check radios;
        // checking an already checked button fires no change, which stops a loop.
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Response caches set by the handler; they stay null until the first matching message and are
     * then reused, so pages skip repeat requests.
     */
    GoalInModelInBean yml;
    GoalInModelRealBean ymrl;
    BallSizeModelBean bsml;

    /**
     * 控制所有分页加载的handler
     * handler
     */
    Handler handler = new MainHanler();

    int data4 = 0;
    private int data5 = 0;

    /**
     * Dispatches request results: 1 and 2 are pre-match goal success and failure, 3 and 4 live
     * goals, 5 and 6 ball-size data, and 7 asks for pre-match goals again.
     */
    class MainHanler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("-------", "收到msg");
                    yml = (GoalInModelInBean) msg.obj;
                    //从网络下载,还有一个大小的刷新
                    if (yml!=null && yml.data != null && yml.data.recommendMatchList != null){      //热门,猜你喜欢adapter的加载
                        // Only the first recommendation response swaps the size layout for the
                        // recommendation layout and wires the click listener.
                        if (otherAdapter == null){
                            mVpPreMatchAdapter.sizeBallLayout.setVisibility(View.GONE);
                            mVpPreMatchAdapter.tuijianLayout.setVisibility(View.VISIBLE);
                            otherAdapter = new OtherAdapter(yml.data.recommendMatchList);
                            mVpPreMatchAdapter.tuijianMatchesList.setAdapter(otherAdapter);
                            mVpPreMatchAdapter.tuijianMatchesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Opens another detail screen on route 1 with cmsFlag "1", so
                                    // the new screen fetches its header from getMatchById and
                                    // opens on the goals page.
                                    if (tuijian_list != null){
                                        GoalInModelInBean.DataEntity.RecommendMatchListEntity recommendMatchListEntity = tuijian_list.get(i);

                                        MatchListBean.DataEntity dataEntity = new MatchListBean().new DataEntity();

                                        dataEntity.dasMatchId = recommendMatchListEntity.dasMatchId ;
                                        dataEntity.matchId = recommendMatchListEntity.matchId ;
                                        dataEntity.homeTeamId = recommendMatchListEntity.homeTeamId ;
                                        dataEntity.homeTeamName = recommendMatchListEntity.homeTeamName ;
                                        dataEntity.guestTeamId = recommendMatchListEntity.guestTeamId ;
                                        dataEntity.guestTeamName = recommendMatchListEntity.guestTeamName ;
                                        dataEntity.cmsFlag = "1" ;

                                        Intent intent = new Intent(MatchDetailActivity.this, MatchDetailActivity.class);
                                        intent.putExtra("matchInfo", dataEntity);
                                        intent.putExtra("current_type", 1);     //精彩点过来的,统一为1
                                        intent.putExtra("from", 1);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                        // Every response replaces both the adapter data and tuijian_list, so click
                        // positions index the list currently shown.
                        otherAdapter.setMatches(yml.data.recommendMatchList);
                        tuijian_list = yml.data.recommendMatchList;
                        otherAdapter.notifyDataSetChanged();

                        // The same adapter instance also backs the over/under page's list, and
                        // that list gets an identical click handler on every response.
                        mVpPreMatchAdapter.ballSizeOtherMatchesList.setAdapter(otherAdapter);
                        mVpPreMatchAdapter.ballSizeOtherMatchesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                if (tuijian_list != null){
                                    GoalInModelInBean.DataEntity.RecommendMatchListEntity recommendMatchListEntity = tuijian_list.get(i);

                                    MatchListBean.DataEntity dataEntity = new MatchListBean().new DataEntity();

                                    dataEntity.dasMatchId = recommendMatchListEntity.dasMatchId ;
                                    dataEntity.matchId = recommendMatchListEntity.matchId ;
                                    dataEntity.homeTeamId = recommendMatchListEntity.homeTeamId ;
                                    dataEntity.homeTeamName = recommendMatchListEntity.homeTeamName ;
                                    dataEntity.guestTeamId = recommendMatchListEntity.guestTeamId ;
                                    dataEntity.guestTeamName = recommendMatchListEntity.guestTeamName ;
                                    dataEntity.cmsFlag = "1" ;

                                    Intent intent = new Intent(MatchDetailActivity.this, MatchDetailActivity.class);
                                    intent.putExtra("matchInfo", dataEntity);
                                    intent.putExtra("current_type", 1);     //精彩点过来的,统一为1
                                    intent.putExtra("from", 1);
                                    startActivity(intent);
                                }
                            }
                        });

                    }else if (yml!=null && yml.data != null && yml.data.goalInModelList != null){
                        mVpPreMatchAdapter.setGoalInBean(yml);
                    }else {
                        Toast.makeText(MatchDetailActivity.this, "网络请求赛前数据失败!",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    Toast.makeText(MatchDetailActivity.this, "网络请求赛前数据失败!",Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    // Cached even when the adapter is missing, so the page-0 check does not
                    // request live goals again.
                    ymrl = (GoalInModelRealBean) msg.obj;

                    if (mVpPreMatchAdapter != null)
                        mVpPreMatchAdapter.setGoalRealBean(ymrl);

                    // Same pre-match test as in initPreData, repeated once live data arrives so
                    // the real-time view can be chosen.
                    if (matchInfo.status != 0 && 60 != matchInfo.status){    //判断是否是赛前状态
                        LogUtils.logInfo("实时~~~~");
                        mVpPreMatchAdapter.autoClickRealTime();
                    }else {
                        LogUtils.logInfo("赛前~~~~~");
                    }
                    break;
                case 4:
                    Toast.makeText(MatchDetailActivity.this, "网络请求实时数据失败!",Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    bsml = (BallSizeModelBean) msg.obj;

                    // Data is handed to the adapter only when the home list is non-empty and the
                    // guest list is non-null; otherwise the response is cached but nothing is
                    // shown.
                    if (mVpPreMatchAdapter!=null && bsml!=null && bsml.data!=null && bsml.data.homeAbilityList!=null && !bsml.data.homeAbilityList.isEmpty()){
                        if (bsml != null && bsml.data.homeAbilityList != null && bsml.data.guestAbilityList != null){
                            mVpPreMatchAdapter.setBallSizeBean(bsml);
                        }
                    }
                    break;
                case 6:
                    Toast.makeText(MatchDetailActivity.this, "网络请求大小球值数据失败!",Toast.LENGTH_SHORT).show();
                    break;
                case 7:
                    // The success toast appears once the request is queued, before the new data
                    // arrives.
                    BallTQController.requestPreMatchGoals(bgameOrRealJson, handler);
                    Toast.makeText(BaseApplication.getInstance(), "刷新成功!", Toast.LENGTH_SHORT).show();
                    break;

            }

            super.handleMessage(msg);
        }
    }



    /**
     * Recommendation list shown most recently; the item click handlers read from it by position.
     */
    List<GoalInModelInBean.DataEntity.RecommendMatchListEntity> tuijian_list;

    /**
     * Maps each radio button to its page; page changes then run onPageSelected, which loads that
     * page's data.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        switch (i) {
            case R.id.radio_match_goal:
                mViewPagerPre.setCurrentItem(0);
                break;
            case R.id.radio_match_size:
                mViewPagerPre.setCurrentItem(1);
                break;
            case R.id.radio_match_analysis:
                mViewPagerPre.setCurrentItem(2);
                break;
            case R.id.radio_match_odd:
                mViewPagerPre.setCurrentItem(3);
                break;
            case R.id.radio_match_realTime:
                LogUtils.logInfo(mViewPagerPre.getCurrentItem() + "mViewPagerPre.getCurrentItem()");
                // Skips the move when page 4 is already showing, so no extra page-change callback
                // fires.
                if (mViewPagerPre.getCurrentItem() != 4){
                    mViewPagerPre.setCurrentItem(4);
                }
                break;

            default:
                break;
        }

    }

    /**
     * 初始化比赛的一些信息 (XX分00秒)
     */
    final void initMatchData() {

        // Scores are joined as text, so a missing value shows as "null".
        mMatchSorce.setText(matchInfo.homeTeamScore + " - " + matchInfo.guestTeamScore);
        // An empty round or "0" leaves the round label blank; otherwise e.g. round 5 shows as
        // "第5轮".
        if (!TextUtils.isEmpty(matchInfo.round) && !"0".equals(matchInfo.round)){
            match_rand.setText("第" + matchInfo.round + "轮");
        }else {
            match_rand.setText("");
        }
        match_leagueName.setText(matchInfo.leagueName);
        // Keeps characters 5 to 15 of the date string; for a "yyyy-MM-dd HH:mm:ss" value that is
        // "MM-dd HH:mm", and a string shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        mMatchTime.setText(matchInfo.matchDate.substring(5,16));

        int status = matchInfo.status;

        // Only 0 and 1 set a background; any other value leaves the current one.
        if (matchInfo.isAttention == 0){
            match_attention.setBackgroundResource(R.drawable.attention_befor);
        }else if (matchInfo.isAttention == 1){
            match_attention.setBackgroundResource(R.drawable.attention_after);
        }
        // Each call replaces the previous listener, so refreshing the header does not stack
        // handlers.
        match_attention.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyJSONObject obj = new MyJSONObject();
                String isLogin = SharedPreferencesUtils.getString2(MatchDetailActivity.this, "isLogin");
                // Only the stored "yes" counts as logged in; anything else sends the user to
                // LoginActivity without sending a request.
                if ("yes".equals(isLogin) ) {
                    String matchId = mMatchId;
                    String userId = SharedPreferencesUtils.getString2(MatchDetailActivity.this, "userId");
                    showWaitDialog(null);
                    try {
                        obj.put("matchId", matchId);
                        obj.put("userId", userId);
                        // The body asks for the opposite of the current state: 0 requests "1" and
                        // 1 requests "0".
                        if (matchInfo.isAttention == 0){
                            obj.put("isAttention", "1");
                        }
                        if (matchInfo.isAttention == 1){
                            obj.put("isAttention", "0");
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    LogUtils.logInfo(obj.toString());
                    final JsonObjectRequest request = VolleyUtils.postJson(
                            "https://api.example//addOrUpdAttention?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, obj, new VolleyInterface() {
                                @Override
                                public void onSuccess(JSONObject obj) {
                                    System.out.println("是否关注:"+obj.toString());
                                    GuanzhuBean gb = GsonTools.fromJson(obj.toString(),GuanzhuBean.class);
                                    if (gb != null){
                                        // The state comes from the server's reply, not from the
                                        // requested value, so the button and tempAttention follow
                                        // what the server recorded.
                                        if (gb.data == 0){
                                            match_attention.setBackgroundResource(R.drawable.attention_befor);
                                            matchInfo.isAttention = 0;  //记住当前按钮的状态

                                            tempAttention = 0;  //用来记录回退的状态
                                        }else if (gb.data ==1){
                                            match_attention.setBackgroundResource(R.drawable.attention_after);
                                            matchInfo.isAttention = 1;

                                            tempAttention = 1;
                                        }
                                    }
                                    stopWaitDialog();
                                }

                                @Override
                                public void onError(VolleyError volleyerror) {
                                    Log.i("TAGGG", volleyerror.toString());
                                    ToastUtils.showAppShortToast("当前操作执行失败,请检查网络");
                                    stopWaitDialog();
                                }
                            });

                    VolleyUtils.getInstance().addToRequestQueue(request);
                }else {
                    Intent intent = new Intent(MatchDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
            }
        });
        //内容的填充

        switch (status) {
            // Maps the status code to its label; a code not listed shows "未知状态" followed by the
            // number.
            case 0: // 未开始
                mMatchStatu.setText("未开始");
                break;
            case 6:
                mMatchStatu.setText("上半场");
                break;
            case 7:
                mMatchStatu.setText("下半场");
                break;
            case 20:
                mMatchStatu.setText("已开始");
                break;
            case 31:
                mMatchStatu.setText("半场");
                break;
            case 32:
                mMatchStatu.setText("等待加时赛");
                break;
            case 33:
                mMatchStatu.setText("加时赛中场");
                break;
            case 34:
                mMatchStatu.setText("等待点球决胜");
                break;
            case 40:
                mMatchStatu.setText("加时");
                break;
            case 41:
                mMatchStatu.setText("加时第一节");
                break;
            case 42:
                mMatchStatu.setText("加时第二节");
                break;
            case 50:
                mMatchStatu.setText("点球");
                break;
            case 60:
                mMatchStatu.setText("延期");
                break;
            case 61:
                mMatchStatu.setText("推迟开赛");
                break;
            case 70:
                mMatchStatu.setText("比赛取消");
                break;
            case 80:
                mMatchStatu.setText("中断");
                break;
            case 90:
                mMatchStatu.setText("弃赛");
                break;
            case 100:
                mMatchStatu.setText("完场");
                break;
            case 110:
                mMatchStatu.setText("已完赛(加时)");
                break;
            case 120:
                mMatchStatu.setText("已完赛(点球)");
                break;
            default:
                mMatchStatu.setText("未知状态" + status);
                break;
        }

        mTvMatchTeamName1.setText(matchInfo.homeTeamName);
        mTvMatchTeamName2.setText(matchInfo.guestTeamName);

    }


    private VpPreBallAdapter vpba;
    /**
     * Builds a VpPreBallAdapter and, unless the match is pre-match (status 0 or 60), asks it to
     * click its real-time tab after a delay.
     */
    private void loadQiushuPager(){
        vpba = new VpPreBallAdapter(handler,MatchDetailActivity.this,matchInfo);
        if (matchInfo.status != 0 && 60 != matchInfo.status){    //判断是否是赛前状态
            LogUtils.logInfo("实时~~~~");
            vpba.clickRealTimeTabDelayed();
        }else {
            LogUtils.logInfo("赛前~~~~~");
        }
    }

    /**
     * Lets the adapters and other collaborators read the current match id, which route 2 may have
     * replaced after the response.
     */
    public String getmMatchId() {
        return mMatchId;
    }

	@Override
	protected void onPause() {
		super.onPause();
		// Any pause, including a brief one, drops pending requests tagged with this activity, so
		// their callbacks never run.
		VolleyUtils.getInstance()
				.getRequestQueue().cancelAll(MatchDetailActivity.this);
	}

}
