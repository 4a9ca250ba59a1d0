/*
 * Supplies the pages of a match-detail ViewPager. The first page shows a goal-mode pie and detail
 * lists with a pre-match/real-time toggle. The second shows a ball-size line chart and a grid of
 * percentage rates. The third and fourth pages come from VPController. Pages are built lazily in
 * instantiateItem, which stores each page's widgets in fields; the setters later push freshly
 * loaded beans into those same widgets and adapters, so they only reach the screen once the
 * matching page exists. The beans are also cached so a rebuilt page starts from the latest data,
 * and real-time refresh is requested by sending message 7 to the owner's handler.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.app.Dialog;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.MatchDetailActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.BallSizeModelBean;
import com.dorvovex.shishiqiushi.bean.GoalInModelInBean;
import com.dorvovex.shishiqiushi.bean.GoalInModelRealBean;
import com.dorvovex.shishiqiushi.bean.MatchListBean;
import com.dorvovex.shishiqiushi.controller.VPController;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.StringUtils;
import com.dorvovex.shishiqiushi.view.BallSizeLineChat;
import com.dorvovex.shishiqiushi.view.FullDialog;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter whose page keys are the page views themselves; it also holds the widget
 * references and cached data for the pages it has built.
 */
public class VpPreMatchAdapter extends PagerAdapter
{
    /**
     * Owner's handler; the refresh icon on page 0 sends it the empty message 7.
     */
    private Handler handler;
    private String matchId;
    private MatchDetailActivity detailActivity;
    private MatchListBean.DataEntity matchData;
    /**
     * When 1, pages 0 and 1 show their full-screen data block and hide the recommended-matches
     * block; any other value does the reverse.
     */
    private int cmsFlag;
    private VPController vpController;
    /**
     * Latest beans received through the setters; instantiateItem passes them into the page
     * builders, so a rebuilt page shows the last data received instead of starting blank.
     */
    private BallSizeModelBean ballSizeBean;
    private GoalInModelInBean goalInBean;
    private GoalInModelRealBean goalRealBean;

    /**
     * 球队名称
     */
    TextView homeNameText;
    /**
     * Rate cells of the ball-size grid; the two digits in each name match the bsX_Y field of
     * matchBallSizePre that the cell shows as a percentage.
     */
    TextView guestNameText;
    TextView pctBs2_3Text;
    TextView pctBs3_3Text;
    TextView pctBs4_3Text;
    TextView pctBs5_3Text;
    TextView pctBs2_4Text;
    TextView pctBs3_4Text;
    TextView pctBs4_4Text;
    TextView pctBs5_4Text;
    TextView pctBs2_5Text;
    TextView pctBs3_5Text;
    TextView pctBs4_5Text;
    TextView pctBs5_5Text;


    TextView bGameTab;
    TextView realTimeTab;
    TextView progressCenterText;
    TextView modeDescText;
    TextView mayFactValueText;
    TextView mayFactGoalsText;
    ImageView refreshRealTimeIcon;
    CircularProgressBar progressCircle;
    TextView homeModeInText;
    TextView guestModeInText;

    /**
     * Created once, on the first build of page 0, and reused on later builds, so setGoalInBean and
     * setGoalRealBean keep feeding the same adapters.
     */
    ModeBGameDetailAdapter bGameAdapter;
    ModeRealDetailAdapter realDetailAdapter;

    View modeView;
    ListView modeDetailList;
    ListView modeDetailRealList;
    ImageView modeOpenPromptIcon;

    /**
     * twoDecimalFormat renders the pie's centre values, such as 1.50; oneDecimalFormat renders the
     * rate cells, such as 45.7.
     */
    DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
    DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");

    public LinearLayout tuijianLayout;
    public ListView tuijianMatchesList;
    public RelativeLayout sizeBallLayout;
    //球头
    public LinearLayout ballSizeTuijianLayout;
    public ListView ballSizeOtherMatchesList;
    public LinearLayout ballSizeLayout;
    /**
     * In-memory copies of the help dialogs' persisted flags; each dialog reloads its flag from
     * SharedPreferences when opened and writes it back on every toggle.
     */
    boolean ballSizeClosed = false;
    boolean bGameClosed = false;
    boolean realTimeClosed = false;
    
    View ballSizeView;
    BallSizeLineChat ballSizeChart;
    /**
     * Chooses which help dialog the help icon opens; the two tab listeners set it.
     */
    public int currentMode = 1; // 1.赛前  2.实时
    ImageView openPromptIcon;

    /**
     * Set by the refresh icon and not cleared anywhere in this class, so after the first manual
     * refresh every later setGoalRealBean call also redraws the pie.
     */
    private boolean refreshing = false;

    public VpPreMatchAdapter(Handler handler,String matchId,MatchDetailActivity detailActivity,MatchListBean.DataEntity data,int cmsFlag) {
        this.handler = handler;
        this.matchId = matchId;
        this.detailActivity = detailActivity;
        this.matchData = data;
        this.cmsFlag = cmsFlag;
        // VPController supplies the views for pages 2 and 3.
        vpController = new VPController();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Matches instantiateItem, which returns the page view itself as the key.
        return view == obj;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View  pagerView = null;
        switch (position) {
            case 0:
                // Page 0 is built from the cached beans, which stay null until the setters run;
                // createModeView skips the pie update when the pre-match bean is null.
                pagerView  = createModeView(goalInBean, goalRealBean);
                tuijianLayout = (LinearLayout) pagerView.findViewById(R.id.lay_tuijian);
                tuijianMatchesList = (ListView) pagerView.findViewById(R.id.lv_other_matches);
                //赛前 模式 数据全屏
                sizeBallLayout = (RelativeLayout) pagerView.findViewById(R.id.rl_size_ball);
                if(cmsFlag==1){
                    LogUtils.logInfo(cmsFlag+"========mCmsFlag");
                    sizeBallLayout.setVisibility(View.VISIBLE);
                    tuijianLayout.setVisibility(View.GONE);
                }else{
                    sizeBallLayout.setVisibility(View.GONE);
                    tuijianLayout.setVisibility(View.VISIBLE);
                }
                container.addView(pagerView);
                break;

            case 1:
                // Each build overwrites the page's widget fields, so the setters always target the
                // newest instance of a page.
                pagerView  = createBallSizeView(ballSizeBean);
                ballSizeTuijianLayout = (LinearLayout) pagerView.findViewById(R.id.lay_tuijian);
                ballSizeOtherMatchesList = (ListView) pagerView.findViewById(R.id.lv_other_matches);

                //赛前 全屏数据
                ballSizeLayout = (LinearLayout) pagerView.findViewById(R.id.ll_size_ball);
                if(cmsFlag==1){
                    //显示全屏
                    ballSizeLayout.setVisibility(View.VISIBLE);
                    ballSizeTuijianLayout.setVisibility(View.GONE);
                }else{
                    //非全屏往下顺移就可以
                    ballSizeLayout.setVisibility(View.GONE);
                    ballSizeTuijianLayout.setVisibility(View.VISIBLE);
                }
                container.addView(pagerView);
                break;

            case 2:
                // Pages 2 and 3 keep no widget references here, so no setter of this adapter
                // updates them.
                pagerView  = vpController.loadPreMatchPage(matchId);
                container.addView(pagerView);
                break;

            case 3:
                pagerView  = vpController.inflatePreMatchPage2(matchId,detailActivity);
                container.addView(pagerView);
                break;
        }
        return pagerView;
    }

    /**
     * Sums each row's home and guest POA, shows the guest share of the total on the progress
     * circle and shows both totals in its centre. It writes to page 0's widgets, so createModeView
     * must have run first. For example, rows (1.2, 0.3) and (0.3, 0.2) give totals 1.5 and 0.5,
     * progress 0.5/2.0*100 = 25, and texts "1.50" and "0.50".
     */
    private void updateModeInData(GoalInModelInBean data) {
        if(data == null){
            return;
        }
        // data.data and its list must be non-null here; an empty list leaves both totals at 0.
        List<GoalInModelInBean.DataEntity.GoalInModelListEntity> goalInModelList = data.data.goalInModelList;
        float totalHome = 0f;
        float totalGust = 0f;
        for(int i=0;i<goalInModelList.size();i++){
            // A null or empty POA counts as "0". Any other text that is not a number makes
            // Float.parseFloat throw NumberFormatException.
            float homePOA = Float.parseFloat(TextUtils.isEmpty(goalInModelList.get(i).homePOA) ? "0" : goalInModelList.get(i).homePOA);
            float guestPOA = Float.parseFloat(TextUtils.isEmpty(goalInModelList.get(i).guestPOA) ? "0" : goalInModelList.get(i).guestPOA);
            totalHome += homePOA;
            totalGust += guestPOA;
        }
        // 圆饼图比例
        float gustProgress = totalGust/(totalHome+totalGust) * 100;
        progressCircle.setProgress(gustProgress);

        // 圆心数值
        homeModeInText.setText(""+twoDecimalFormat.format(totalHome));
        guestModeInText.setText(""+twoDecimalFormat.format(totalGust));
    }

    /**
     * Draws the same pie and centre text as updateModeInData, but the totals come from
     * homeGoalsValue and guestGoalsValue of the real-time rows. A null list leaves both totals at
     * 0. Empty values count as 0, and any other non-numeric text makes parseFloat throw
     * NumberFormatException.
     */
    private void updateModeRealData(GoalInModelRealBean data) {
        if(data == null){
            return;
        }
        // 圆饼图比例
        float totalHome = 0f;
        float totalGust = 0f;
        List<GoalInModelRealBean.DataEntity> dataInfo = data.data;
        if(dataInfo != null){
            for(int i=0;i<dataInfo.size();i++){
                float homePOA = 0f;
                float guestPOA = 0f;
                if(!TextUtils.isEmpty(dataInfo.get(i).homeGoalsValue)){
                    homePOA = Float.parseFloat(dataInfo.get(i).homeGoalsValue);
                }
                if(!TextUtils.isEmpty(dataInfo.get(i).guestGoalsValue)){
                    guestPOA = Float.parseFloat(dataInfo.get(i).guestGoalsValue);
                }

                totalHome += homePOA;
                totalGust += guestPOA;
            }
        }
        // As in pre-match mode, zero totals give NaN here.
        float gustProgress = totalGust/(totalHome+totalGust) * 100;
        progressCircle.setProgress(gustProgress);
        DecimalFormat df = new DecimalFormat("0.00");
        homeModeInText.setText(""+df.format(totalHome));
        guestModeInText.setText(""+df.format(totalGust));
    }

    /**
     * Builds the chart inputs: fixed y-axis labels from 0 to 1000 in steps of 200, x-axis labels
     * "1", "2" and so on, and one point per ability entry for each team. It hands these, with the
     * phone scale, to the chart. Both bean and ballSizeChart must be non-null, so
     * createBallSizeView must have run.
     */
    private void drawBallSizeChart(BallSizeModelBean bean) {
        int phoneScale = PhoneMsgUtils.getPhoneScale(detailActivity);
        String[] valueArr = new String[]{"0","200","400","600","800","1000"};
        String[] arrIndex ;
        List<PointDate> homeDataList = new ArrayList<PointDate>();
        List<PointDate> guestDataList = new ArrayList<PointDate>();

        // x-axis labels follow the longer list, capped at 20
        if(bean.data.homeAbilityList.size() >= bean.data.guestAbilityList.size()){
            arrIndex = new String[bean.data.homeAbilityList.size() > 20 ? 20 :bean.data.homeAbilityList.size()];
            for(int i=0;i<(bean.data.homeAbilityList.size() > 20 ? 20 :bean.data.homeAbilityList.size());i++){
                arrIndex[i] = ""+(i+1);
            }
        }else{
            arrIndex = new String[bean.data.guestAbilityList.size() > 20 ? 20 :bean.data.guestAbilityList.size()];
            for(int i=0;i<(bean.data.guestAbilityList.size() > 20 ? 20 :bean.data.guestAbilityList.size());i++){
                arrIndex[i] = ""+(i+1);
            }
        }

        // Points are not capped. With 25 home and 12 guest entries the labels stop at "20", while
        // homeDataList holds all 25 points and guestDataList holds 12.
        for(int i=0;i<bean.data.homeAbilityList.size();i++){
            PointDate data = new PointDate();
            data.value = (float)bean.data.homeAbilityList.get(i).ballSize;
            homeDataList.add(data);
        }
        for(int i=0;i<bean.data.guestAbilityList.size();i++){
            PointDate data = new PointDate();
            data.value = (float)bean.data.guestAbilityList.get(i).ballSize;
            guestDataList.add(data);
        }

        ballSizeChart.setData(phoneScale,arrIndex,valueArr,homeDataList,guestDataList);
    }

    /**
     * Writes the team names from matchData and the twelve rates of matchBallSizePre, each a
     * fraction shown as a one-decimal percentage: 0.4567 becomes 45.67 and then "45.7%". The text
     * fields must already be bound by createBallSizeView.
     */
    private void fillBallSizeRates(BallSizeModelBean bean) {
        homeNameText.setText(matchData.homeTeamName);
        guestNameText.setText(matchData.guestTeamName);
        pctBs2_3Text.setText(oneDecimalFormat.format(bean.data.matchBallSizePre.bs2_3 * 100.0)+"%");
        pctBs3_3Text.setText(oneDecimalFormat.format(bean.data.matchBallSizePre.bs3_3 * 100.0)+"%");
        pctBs4_3Text.setText(oneDecimalFormat.format(bean.data.matchBallSizePre.bs4_3 * 100.0)+"%");
        pctBs5_3Text.setText(oneDecimalFormat.format(bean.data.matchBallSizePre.bs5_3 * 100.0)+"%");
        pctBs2_4Text.setText(oneDecimalFormat.format(bean.data.matchBallSizePre.bs2_4 * 100.0)+"%");
        pctBs3_4Text.setText(oneDecimalFormat.format(bean.data.matchBallSizePre.bs3_4 * 100.0)+"%");
        pctBs4_4Text.setText(oneDecimalFormat.format(bean.data.matchBallSizePre.bs4_4 * 100.0)+"%");
        pctBs5_4Text.setText(oneDecimalFormat.format(bean.data.matchBallSizePre.bs5_4 * 100.0)+"%");
        pctBs2_5Text.setText(oneDecimalFormat.format(bean.data.matchBallSizePre.bs2_5 * 100.0)+"%");
        pctBs3_5Text.setText(oneDecimalFormat.format(bean.data.matchBallSizePre.bs3_5 * 100.0)+"%");
        pctBs4_5Text.setText(oneDecimalFormat.format(bean.data.matchBallSizePre.bs4_5 * 100.0)+"%");
        pctBs5_5Text.setText(oneDecimalFormat.format(bean.data.matchBallSizePre.bs5_5 * 100.0)+"%");

    }

    /**
     * Inflates page 1 against the application context, binds its chart and rate fields, wires the
     * help dialog, and fills in data only when bean is non-null. Each call replaces the fields
     * with the widgets of the new view.
     */
    public View createBallSizeView(BallSizeModelBean bean) {
        ballSizeView  = View.inflate(BaseApplication.getInstance(), R.layout.pager_btq_pre2, null);
        ballSizeChart = (BallSizeLineChat) ballSizeView.findViewById(R.id.ball_size_chat);

        homeNameText = (TextView) ballSizeView.findViewById(R.id.ball_size_home_name);
        guestNameText = (TextView) ballSizeView.findViewById(R.id.ball_size_guest_name);
        pctBs2_3Text = (TextView) ballSizeView.findViewById(R.id.ball_size_name1_item1);
        pctBs3_3Text = (TextView) ballSizeView.findViewById(R.id.ball_size_name1_item2);
        pctBs4_3Text = (TextView) ballSizeView.findViewById(R.id.ball_size_name1_item3);
        pctBs5_3Text = (TextView) ballSizeView.findViewById(R.id.ball_size_name1_item4);

        pctBs2_4Text = (TextView) ballSizeView.findViewById(R.id.ball_size_name2_item1);
        pctBs3_4Text = (TextView) ballSizeView.findViewById(R.id.ball_size_name2_item2);
        pctBs4_4Text = (TextView) ballSizeView.findViewById(R.id.ball_size_name2_item3);
        pctBs5_4Text = (TextView) ballSizeView.findViewById(R.id.ball_size_name2_item4);

        pctBs2_5Text = (TextView) ballSizeView.findViewById(R.id.ball_size_name3_item1);
        pctBs3_5Text = (TextView) ballSizeView.findViewById(R.id.ball_size_name3_item2);
        pctBs4_5Text = (TextView) ballSizeView.findViewById(R.id.ball_size_name3_item3);
        pctBs5_5Text = (TextView) ballSizeView.findViewById(R.id.ball_size_name3_item4);

        openPromptIcon = (ImageView) ballSizeView.findViewById(R.id.open_prompt);
        // The help icon opens a full-screen dialog with a hints toggle stored under
        // "ball_size_close". The toggle image is hints_after while the flag is true and
        // hints_before after it is switched off.
        openPromptIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the activity rather than the application context, since a
                // dialog needs an activity window to show.
                final Dialog dialog = new FullDialog(detailActivity);
                dialog.setContentView(R.layout.ball_size_prompt);
                final ImageView hintsIcon = (ImageView)dialog.findViewById(R.id.hints_maybe);
                ImageView closeIcon = (ImageView)dialog.findViewById(R.id.close_prompt_pic);
                // Reloaded on every open so the icon reflects the stored value rather than a stale
                // in-memory one.
                ballSizeClosed = SharedPreferencesUtils.getBoolean2(detailActivity,"ball_size_close",false);
                if(ballSizeClosed){
                    hintsIcon.setBackgroundDrawable( detailActivity.getResources().getDrawable(R.drawable.hints_after));
                }

                // Each tap flips the flag, swaps the image and writes the new value straight back
                // to SharedPreferences.
                hintsIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ballSizeClosed){
                            hintsIcon.setBackgroundDrawable( detailActivity.getResources().getDrawable(R.drawable.hints_before));
                            ballSizeClosed = false;
                            SharedPreferencesUtils.putBoolean2(detailActivity,"ball_size_close",false);
                        }else{
                            hintsIcon.setBackgroundDrawable( detailActivity.getResources().getDrawable(R.drawable.hints_after));
                            ballSizeClosed = true;
                            SharedPreferencesUtils.putBoolean2(detailActivity,"ball_size_close",true);
                        }
                    }
                });

                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // The chart and rates are filled here only when data is already present; otherwise
        // setBallSizeBean fills them later.
        if(bean != null){
            drawBallSizeChart(bean);
            fillBallSizeRates(bean);
        }

        return ballSizeView;
    }

    /**
     * Inflates page 0, binds its widgets to fields and reuses any existing list adapters. It then
     * wires the two tabs, the help icon and the refresh icon. The page starts in pre-match mode
     * with the refresh icon hidden, and both beans may be null.
     */
    public View createModeView(GoalInModelInBean data,GoalInModelRealBean data2) {
        modeView  = View.inflate(BaseApplication.getInstance(), R.layout.pager_btq_pre3, null);

        modeDetailList = (ListView) modeView.findViewById(R.id.lv_mode_detail);

        modeDetailRealList = (ListView) modeView.findViewById(R.id.lv_mode_detail_real);

        bGameTab = (TextView) modeView.findViewById(R.id.b_game);
        realTimeTab = (TextView) modeView.findViewById(R.id.real_time);
        refreshRealTimeIcon = (ImageView) modeView.findViewById(R.id.refresh_real_time_date);
        // Hidden because the page opens on the pre-match tab; only the real-time tab shows it.
        refreshRealTimeIcon.setVisibility(View.GONE);

        progressCenterText = (TextView)modeView.findViewById(R.id.progress_circle_center_txt);

        mayFactValueText = (TextView)modeView.findViewById(R.id.may_fact_value);
        mayFactGoalsText = (TextView)modeView.findViewById(R.id.may_fact_goals);

        modeDescText = (TextView)modeView.findViewById(R.id.tv_mode_des);
        progressCircle = (CircularProgressBar)modeView.findViewById(R.id.progress_circle_data);
        homeModeInText = (TextView)modeView.findViewById(R.id.home_mode_in);
        guestModeInText = (TextView)modeView.findViewById(R.id.guest_mode_in);

        // On first creation the pie is filled from data; updateModeInData returns at once when
        // data is null.
        if(bGameAdapter == null){
            bGameAdapter = new ModeBGameDetailAdapter(data);
            updateModeInData(data);
        }
        modeDetailList.setAdapter(bGameAdapter);

        if(realDetailAdapter == null){
            realDetailAdapter = new ModeRealDetailAdapter(data2);
        }
        modeDetailRealList.setAdapter(realDetailAdapter);

        modeOpenPromptIcon = (ImageView)modeView.findViewById(R.id.mode_open_prompt);

        // Reports the tap to both analytics calls, shows the pre-match list and highlights this
        // tab in yellow. It then hides refresh, sets currentMode to 1 and redraws the pie from the
        // cached goalInBean before switching the captions.
        bGameTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.reportTrackingPoint(modeView.getContext(), "赛前");
                String eventId = "gamedetails_0-1";
                StatService.onEvent(detailActivity, eventId, "eventLabel", 1);
                modeDetailRealList.setVisibility(View.GONE);
                modeDetailList.setVisibility(View.VISIBLE);
                bGameTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.text_yellow));
                realTimeTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.text_white));
                refreshRealTimeIcon.setVisibility(View.GONE);
                currentMode = 1;
                updateModeInData(goalInBean);
                progressCenterText.setText("可能进球值");
                mayFactValueText.setText("可能射门值");
                mayFactGoalsText.setText("可能进球值");
                modeDescText.setText("可能值接近或超过触发值，球队有可能\n通过该种方式取得进球");
            }
        });

        // Mirrors the pre-match tab with currentMode 2, the real-time list, a visible refresh icon
        // and the pie redrawn from the cached goalRealBean. If that bean is null, the pie keeps
        // showing the previous mode's values under the new captions.
        realTimeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.reportTrackingPoint(modeView.getContext(), "实时");
                String eventId = "gamedetails_0-2";
                StatService.onEvent(detailActivity, eventId, "eventLabel", 1);
                modeDetailList.setVisibility(View.GONE);
                modeDetailRealList.setVisibility(View.VISIBLE);
                bGameTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.text_white));
                realTimeTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.text_yellow));
                refreshRealTimeIcon.setVisibility(View.VISIBLE);
                currentMode = 2;
                updateModeRealData(goalRealBean);
                progressCenterText.setText("实际进球值");
                mayFactValueText.setText("实际射门值");
                mayFactGoalsText.setText("实际进球值");
                modeDescText.setText("实际值接近或超过触发值，球队有可能\n通过该种方式取得进球");
            }
        });

        // Opens the help dialog for the current mode. Both branches follow the ball-size dialog's
        // pattern but store their toggles under "ball_bgame_close" and "ball_realtime_close". If
        // currentMode holds neither 1 nor 2, no dialog opens.
        modeOpenPromptIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentMode == 1) {
                    StringUtils.reportTrackingPoint(modeView.getContext(), "帮助按钮");
                    final Dialog dialog = new FullDialog(detailActivity);
                    dialog.setContentView(R.layout.ball_mode_bgame_prompt);
                    final ImageView hintsIcon = (ImageView)dialog.findViewById(R.id.hints_maybe);
                    ImageView closeIcon = (ImageView)dialog.findViewById(R.id.close_prompt_pic);
                    bGameClosed = SharedPreferencesUtils.getBoolean2(detailActivity,"ball_bgame_close",false);
                    if(bGameClosed){
                        hintsIcon.setBackgroundDrawable(detailActivity.getResources().getDrawable(R.drawable.hints_after));
                    }

                    hintsIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(bGameClosed){
                                hintsIcon.setBackgroundDrawable(detailActivity.getResources().getDrawable(R.drawable.hints_before));
                                bGameClosed = false;
                                SharedPreferencesUtils.putBoolean2(detailActivity,"ball_bgame_close",false);
                            }else{
                                hintsIcon.setBackgroundDrawable(detailActivity.getResources().getDrawable(R.drawable.hints_after));
                                bGameClosed = true;
                                SharedPreferencesUtils.putBoolean2(detailActivity,"ball_bgame_close",true);
                            }
                        }
                    });

                    closeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                if (currentMode == 2){
                    StringUtils.reportTrackingPoint(modeView.getContext(), "帮助按钮");
                    final Dialog dialog = new FullDialog(detailActivity);
                    dialog.setContentView(R.layout.ball_mode_real_time_prompt);
                    final ImageView hintsIcon = (ImageView)dialog.findViewById(R.id.hints_maybe);
                    ImageView closeIcon = (ImageView)dialog.findViewById(R.id.close_prompt_pic);
                    realTimeClosed = SharedPreferencesUtils.getBoolean2(detailActivity,"ball_realtime_close",false);
                    if(realTimeClosed){
                        hintsIcon.setBackgroundDrawable(detailActivity.getResources().getDrawable(R.drawable.hints_after));
                    }

                    hintsIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(realTimeClosed){
                                hintsIcon.setBackgroundDrawable(detailActivity.getResources().getDrawable(R.drawable.hints_before));
                                realTimeClosed = false;
                                SharedPreferencesUtils.putBoolean2(detailActivity,"ball_realtime_close",false);
                            }else{
                                hintsIcon.setBackgroundDrawable(detailActivity.getResources().getDrawable(R.drawable.hints_after));
                                realTimeClosed = true;
                                SharedPreferencesUtils.putBoolean2(detailActivity,"ball_realtime_close",true);
                            }
                        }
                    });

                    closeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });

        // Records that a refresh was asked for, so the next setGoalRealBean also redraws the pie,
        // then signals the owner's handler with message 7.
        refreshRealTimeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("-------------", "刷新实时数据!");
                refreshing = true;
                handler.sendEmptyMessage(7);
            }
        });

        // Repeats the pie update for later builds, where bGameAdapter already exists and the block
        // above was skipped.
        if(data != null){
            updateModeInData(data);
        }

        return modeView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view returned by instantiateItem; the widget fields still point at the
        // removed widgets until the page is built again.
        container.removeView((View) object);
    }

    /**
     * One chart point; only its value is set in this class.
     */
    public static class PointDate{
        public float value;
    }

    /**
     * Caches the pre-match bean and, once page 0 has been built, feeds it to the list adapter and
     * the pie. Before that, only the cache is set, and createModeView uses it on the first build.
     */
    public void setGoalInBean(GoalInModelInBean bean){
        this.goalInBean = bean;
        if(bGameAdapter != null){
            bGameAdapter.setData(bean);
            updateModeInData(bean);
            bGameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Caches the real-time bean and refreshes the real-time list once page 0 exists. The pie is
     * redrawn only after the refresh icon has been tapped; otherwise the new totals appear the
     * next time the real-time tab is tapped.
     */
    public void setGoalRealBean(GoalInModelRealBean bean){
        this.goalRealBean = bean;
        if(realDetailAdapter != null){
            realDetailAdapter.setData(bean);
            realDetailAdapter.notifyDataSetChanged();
            if(refreshing){
                updateModeRealData(bean);
            }
        }
    }

    /**
     * Unlike the other setters, this one draws straight away. The bean must be non-null and page 1
     * must already be built, or the chart and text fields are still null.
     */
    public void setBallSizeBean(BallSizeModelBean bean){
        this.ballSizeBean = bean;
        drawBallSizeChart(bean);
        fillBallSizeRates(bean);
    }

    //自动点击实时
    public void autoClickRealTime(){
        // The local handler posts to the calling thread's Looper, and the posted click touches
        // views, so this must be called from the UI thread. It shadows the field, so nothing
        // reaches the owner's handler.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After one second the real-time tab is clicked as if by the user, which runs its
                // listener. If page 0 has not been built yet, the field is null and nothing
                // happens.
                if(realTimeTab != null){
                    realTimeTab.performClick();
                }
            }
        },1000);
    }

}
