/*
 * Shows up to seven daily matches as swipeable cards and lets the user open a plan, a history page
 * or a QQ chat from them. Each onResume posts a request for the daily match list, and its success
 * callback parses the reply into matchBean. buildPagerViews then fills one card per match, with a
 * status label, the kickoff time or score, and countdown timers. Those cards go into a
 * HomePagerAdapter, and a page listener keeps selectedMatch equal to the match on screen. onClick
 * reads selectedMatch and the shared trackParams, and onPause cancels every countdown started
 * since the last load.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.GoodsDetails;
import com.dorvovex.shishiqiushi.activity.LookProgrammer;
import com.dorvovex.shishiqiushi.activity.WebViewActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.DailyMatchBean;
import com.dorvovex.shishiqiushi.bean.DailyMatchBean.DataBean;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.IndicatorView;
import com.dorvovex.shishiqiushi.view.MyTimer;
import com.dorvovex.shishiqiushi.view.SingleViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeRecommendFragment extends BasicFragment implements View.OnClickListener {
    private SingleViewPager viewPager;
    private List<View> pagerViews;
    private ImageView headerImage;
    private IndicatorView indicator;
    private RelativeLayout analysisLayout;
    private RelativeLayout buyLayout;
    private Button historyButton;
    private View rootView;
    /**
     * Last parsed reply; the page listener indexes its data list by pager position, so cards must
     * be built in the same order as data.
     */
    private DailyMatchBean matchBean;

    /**
     * Match on the visible card; set to the first match once data arrives, and onClick for rl_buy
     * reads it.
     */
    private DataBean selectedMatch;
    /**
     * Status text of the visible card (a status label or a score such as "2 : 1"), copied from its
     * tv1_mid view.
     */
    private String currentStatus;

    /**
     * Text of the visible card's tv2_buttom view: the formatted kickoff time, the live countdown
     * or the status label.
     */
    private String matchTime;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is cached, so a view recreated by the framework reuses the same inflated tree
        // and initViews wires listeners only once.
        if(rootView == null){
            rootView = View.inflate(inflater.getContext(), R.layout.activity_recommend, null);
            Log.i("QWERTYU", "HomeRecommendFragment");
            initViews(rootView);
        }
        return rootView;
    }

    private void initViews(View view) {
        viewPager = (SingleViewPager)view.findViewById(R.id.view_pager);
        headerImage = (ImageView) view.findViewById(R.id.imageView2);
        indicator = (IndicatorView) view.findViewById(R.id.id_indicator);
        analysisLayout = (RelativeLayout)view.findViewById(R.id.rl_analysis);
        buyLayout = (RelativeLayout) view.findViewById(R.id.rl_buy);
        historyButton = (Button)view.findViewById(R.id.btn_history);
        historyButton.setOnClickListener(this);
        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityExtraUtils.openQqChat(activity);
            }
        });
        // Built once and shared by all click handlers, which overwrite its buttonKey before each
        // tracking post.
        trackParams = new JSONObject();
        try {
            trackParams.put("equipmentId", SharedPreferencesUtils.getString2(getContext(), "idfa"));
            trackParams.put("userId", SharedPreferencesUtils.getString2(getContext(), "userId"));
            trackParams.put("appVersion", "Android-"+SharedPreferencesUtils.getString2(getContext(), "versionName"));
            trackParams.put("systeamVersion","Android-"+ Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 
     *  @Description : 加载网络请求内容
     * ****/
    private void dispatchLazyLoad() {
        // The request body is an empty JSON object, and the version string "1.1" is passed to
        // postJsonWithHeaders with it.
        String url = "https://api.matchdata.example//daily/getDailyMatchByType?appId=YOUR_APP_ID&accessToken=";
        String version = "1.1";
        JSONObject jsonObject = new JSONObject();
        JsonObjectRequest jsonObjectRequest = VolleyUtils.postJsonWithHeaders(url, version, jsonObject, new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                LogUtils.logInfo(response.toString());
                // rawJson keeps the unparsed reply only so the buy click can log it.
                matchBean = GsonTools.fromJson(response.toString(), DailyMatchBean.class);
                rawJson = response.toString();
                pagerViews = buildPagerViews(matchBean);
                // With no matches nothing is shown, and analysisLayout and buyLayout get no click
                // listener, so onClick never runs for them with selectedMatch unset.
                if (pagerViews!=null&&pagerViews.size()>0){
                    HomePagerAdapter pagerAdapter = new HomePagerAdapter(pagerViews);
                    viewPager.setAdapter(pagerAdapter);
                    TextView textView = (TextView) pagerViews.get(0).findViewById(R.id.tv1_mid);
                    TextView textView1 = (TextView) pagerViews.get(0).findViewById(R.id.tv2_buttom);
                    // Seeds currentStatus and matchTime from page 0, because onPageSelected does
                    // not fire for the first page shown.
                    currentStatus = textView.getText().toString().trim();
                    matchTime = textView1.getText().toString().trim();
                    viewPager.addOnPageChangeListener(new SingleViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The page index is used directly as the index into matchBean.data,
                            // e.g. page 3 selects data.get(3).
                            selectedMatch = matchBean.data.get(position);
                            TextView textView = (TextView) pagerViews.get(position).findViewById(R.id.tv1_mid);
                            TextView textView1 = (TextView) pagerViews.get(position).findViewById(R.id.tv2_buttom);
                            currentStatus = textView.getText().toString().trim();
                            matchTime = textView1.getText().toString().trim();

                            // Scales the two action panels from 0 to full size around their
                            // centres over 250 ms each time a new card is selected.
                            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
                            scaleAnimation.setRepeatMode(Animation.REVERSE);
                            scaleAnimation.setDuration(250);
                            buyLayout.startAnimation(scaleAnimation);
                            analysisLayout.startAnimation(scaleAnimation);
                        }
                    });
                    // Binds the indicator only after the adapter is set, so it sees the final page
                    // count.
                    indicator.setViewPager(viewPager);
                    if (matchBean.data!=null&&matchBean.data.size()!=0) {
                        selectedMatch = matchBean.data.get(0);
                        analysisLayout.setOnClickListener(HomeRecommendFragment.this);
                        buyLayout.setOnClickListener(HomeRecommendFragment.this);
                    }
                }
            }

        });
        VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Shared tracking payload holding the device, user, app version and system version; buttonKey
     * is added per click.
     */
    private JSONObject trackParams;
    /**
     * Raw response string kept for logging in the buy click.
     */
    private String rawJson;


    @Override
    public void onClick(View v) {
        // Each branch first sets buttonKey and queues a tracking post; that post is sent
        // regardless of what the branch does next.
        switch (v.getId()){
            case R.id.btn_history:
                System.out.println("胜率统计");

                try {
                    trackParams.put("buttonKey", "历史统计");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonObjectRequest jsonObjectRequest1 = VolleyUtils.postJson("http://api.matchdata.example//daily/addBurryPoint", trackParams, new VolleyInterface() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        System.out.println("埋点===" + response);
                    }
                });
                System.out.println("JSON=" + "历史统计" + "  " + trackParams.toString());
                VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest1);

                // Opens the win-rate history page in WebViewActivity, passing its url, its title
                // and the type "history".
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url","http://www.matchdata.example/static/history.html");
                intent.putExtra("title","胜率统计");
                intent.putExtra("type","history");
                startActivity(intent);
                break;
            case R.id.rl_buy:
                try {
                    trackParams.put("buttonKey", "查看方案");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonObjectRequest jsonObjectRequest3 = VolleyUtils.postJson("http://api.matchdata.example//daily/addBurryPoint", trackParams, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        System.out.println("埋点===" + response.toString());
                    }
                });
                VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest3);


                LogUtils.logInfo("首页比赛信息:"+rawJson);
                // Branches on the string field matchStatus, not the int status used to label
                // cards: "0" opens GoodsDetails with both team names, the id and the date, "1"
                // opens LookProgrammer with type 1, and any other value, null included, shows a
                // "match in progress" toast.
                if ("0".equals(selectedMatch.matchStatus)) {
                    Intent intent3 = new Intent(getActivity(), GoodsDetails.class);
                    intent3.putExtra("homeTeamName", selectedMatch.homeTeamName);
                    intent3.putExtra("guestTeamName", selectedMatch.guestTeamName);
                    intent3.putExtra("matchId", selectedMatch.matchId);
                    intent3.putExtra("matchDate", selectedMatch.matchDate);
                    startActivity(intent3);
                } else if("1".equals(selectedMatch.matchStatus)){
                    Intent intent2 = new Intent(getActivity(), LookProgrammer.class);
                    intent2.putExtra("matchId", selectedMatch.matchId);
                    intent2.putExtra("type", 1);
                    startActivity(intent2);
                } else {
                    Toast.makeText(getContext(),"比赛正在进行中",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_analysis:
                //埋点
                try {
                    trackParams.put("buttonKey", "数据分析");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonObjectRequest jsonObjectRequest = VolleyUtils.postJson("http://api.matchdata.example//daily/addBurryPoint", trackParams, new VolleyInterface() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        System.out.println("埋点===" + response);
                    }
                });
                // The analysis button only sends its tracking post and opens no screen.
                System.out.println("JSON=" + "数据分析" + "  " + trackParams.toString());
                VolleyUtils.getInstance().addToRequestQueue(jsonObjectRequest);
                break;
        }
    }

    /**   
     *  @Description : 创建pager视图
     * **/
    private List<View> buildPagerViews(DailyMatchBean matchBean){
        // Returns an empty list when data is null, so the caller's size check skips all pager
        // setup.
        List<DataBean> data = matchBean.data;
        List<View> pagerViews = new ArrayList<>();
        if (data == null) {
            return pagerViews;
        }
        for (int i = 0; i < data.size(); i++) {
            // Stops once index 6 is done, so at most seven cards are built; with ten matches,
            // pages 0 to 6 are kept.
            if (i>6){
                break;
            }
            // With no host activity the card is skipped, which would shift later cards against
            // their data indices.
            if (getActivity()==null){
                continue;
            }
            View view = View.inflate(getActivity(), R.layout.pager_matches, null);
            //初始化view
            TextView leagueName = (TextView) view.findViewById(R.id.tv_leagueName);
            TextView time = (TextView) view.findViewById(R.id.tv1_top);
            TextView matchStatus = (TextView) view.findViewById(R.id.tv1_mid);
            TextView buttomTv1 = (TextView) view.findViewById(R.id.tv1_buttom);
            TextView buttomTv2 = (TextView) view.findViewById(R.id.tv2_buttom);
            TextView homeTeamName = (TextView) view.findViewById(R.id.tv_left);
            TextView guestTeamName  = (TextView) view.findViewById(R.id.tv_right);
            ImageView homeTeamLogo = (ImageView) view.findViewById(R.id.iv_left);
            ImageView guestTeamLogo = (ImageView) view.findViewById(R.id.iv_right);

            //数据填充
            DataBean dataBean = data.get(i);
            leagueName.setText(dataBean.title);
            String statusName;
            // Maps the numeric status to a Chinese label; an unlisted code such as 99 becomes
            // "未知状态99".
            switch (dataBean.status){
                case 0:
                    statusName = "未开始";
                    break;
                case 6:
                    statusName = "上半场";
                    break;
                case 7:
                    statusName = "下半场";
                    break;
                case 20:
                    statusName = "已开始";
                    break;
                case 31:
                    statusName = "半场";
                    break;
                case 32:
                    statusName = "等待加时赛";
                    break;
                case 33:
                    statusName = "加时赛中场";
                    break;
                case 34:
                    statusName = "等待点球决胜";
                    break;
                case 40:
                    statusName = "加时";
                    break;
                case 41:
                    statusName = "加时第一节";
                    break;
                case 42:
                    statusName = "加时第二节";
                    break;
                case 50:
                    statusName = "点球";
                    break;
                case 60:
                    statusName = "延期";
                    break;
                case 61:
                    statusName = "推迟开赛";
                    break;
                case 70:
                    statusName = "比赛取消";
                    break;
                case 80:
                    statusName = "中断";
                    break;
                case 90:
                    statusName = "弃赛";
                    break;
                case 100:
                    statusName = "完场";
                    break;
                case 110:
                    statusName = "已完赛(加时)";
                    break;
                case 120:
                    statusName = "已完赛(点球)";
                    break;
                default:
                    statusName = "未知状态"+dataBean.status;
            }
            // Defaults: a countdown caption and the formatted kickoff time, kept as they are when
            // matchDate is null or fails to parse.
            buttomTv1.setText("开赛倒计时");
            time.setText(DateUtils.formatAsMonthDayTime(dataBean.matchDate));
            buttomTv2.setText(DateUtils.formatAsMonthDayTime(dataBean.matchDate));
            matchStatus.setText(statusName);
            // matchDate must match "yyyy-MM-dd HH:mm:ss"; a ParseException is printed and the card
            // keeps its default texts.
            if (dataBean.matchDate!=null){
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = sf.parse(dataBean.matchDate);
                    System.out.println(date.getTime()+"");
                    System.out.println(DateUtils.getCurrentTimeMillis()+"");
                    // A kickoff already in the past replaces the status with the score and moves
                    // the status label into the bottom line.
                    if (date.getTime()<DateUtils.getCurrentTimeMillis()){
                        matchStatus.setText(dataBean.homeCurrentScore + " : " + dataBean.guestCurrentScore);
                        buttomTv1.setText("比赛状态");
                        buttomTv2.setText(statusName);
                    } else {
                        // Counts down the remaining milliseconds in 1000 ms steps into buttomTv2;
                        // a kickoff 90 seconds away starts at 90000.
                        countdownTimer = new MyTimer(date.getTime()-DateUtils.getCurrentTimeMillis(),1000, buttomTv2,false);
                        timers.add(countdownTimer);
                        countdownTimer.start();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            // Logo URLs append the team id and ".png" to randerTeamLogo, e.g. a prefix ending in
            // "/" and id 123 give ".../123.png".
            String leftLogoUrl = dataBean.randerTeamLogo+dataBean.homeTeamId+".png";
            String rightLogoUrl = dataBean.randerTeamLogo+dataBean.guestTeamId+".png";
            homeTeamName.setText(dataBean.homeTeamName);
            guestTeamName.setText(dataBean.guestTeamName);
            // Glide is bound to the application, so these loads follow the app's lifecycle rather
            // than the fragment's.
            Glide.with(BaseApplication.getInstance()).load(leftLogoUrl).placeholder(R.drawable.loading1).into(homeTeamLogo);
            Glide.with(BaseApplication.getInstance()).load(rightLogoUrl).placeholder(R.drawable.loading1).into(guestTeamLogo);
            pagerViews.add(view);//将新创建的view添加到需要显示的view的list里
        }

        return pagerViews;
    }

    /**
     * Serves the prebuilt card views directly; each view is its own page key.
     */
    private class HomePagerAdapter extends PagerAdapter{
        List<View>  pages;

        public HomePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Adds the page at child index 0 and returns the view itself, which isViewFromObject
            // compares by identity.
            viewPager.addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Removes the same prebuilt view, which stays in pages and is added again when the
            // page comes back into range.
            viewPager.removeView(pages.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return pages==null? 0 : pages.size();
        }
    }

    /**
     * Holds only the most recently created countdown; cancelling goes through timers instead.
     */
    private MyTimer countdownTimer;

    /**
     * Every countdown started by buildPagerViews, kept so onPause can stop them all.
     */
    private List<MyTimer> timers = new ArrayList<>();

    @Override
    public void onPause() {
        super.onPause();
        // Null entries are skipped; each running countdown is cancelled so none keeps writing to a
        // card after the fragment pauses.
        for (MyTimer timer : timers) {
            if (timer!=null){
                timer.cancel();
            }
        }
        // Cleared because the next onResume reloads the list and starts fresh timers.
        timers.clear();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("QWERTYU", "onStart");
        // Reloads on every resume, so card data, countdowns and the adapter are rebuilt each time
        // the fragment returns.
        dispatchLazyLoad();
    }
}
