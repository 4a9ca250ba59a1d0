/*
 * Shows a home tab of tappable promo images whose pictures, web addresses and match ids all come
 * from one config request sent on every resume. The parsed config is kept in marketBean, and every
 * click handler except the article list reads it, so those clicks do nothing until a response with
 * data has arrived. Each click first queues a tracking request built from the shared burryParams
 * object with a per-button "buttonKey", then navigates. Web-backed tiles open WebViewActivity with
 * a URL from the config. Match tiles fetch the match by id and route by its status to
 * GoodsDetails, LookProgrammer, a toast or a "no recommendation" dialog.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.ArticleListActivity;
import com.dorvovex.shishiqiushi.activity.GoodsDetails;
import com.dorvovex.shishiqiushi.activity.LookProgrammer;
import com.dorvovex.shishiqiushi.activity.WebViewActivity;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.BallMarketBean;
import com.dorvovex.shishiqiushi.bean.SingleMatchBean;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex.shishiqiushi.view.SingleButtonDialog;
import com.dorvovex_common.extendedview.TitleBarView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 首页-球市
 */
@SuppressLint("ValidFragment")
public class HomeBallMarketFragment extends BasicFragment implements View.OnClickListener, TitleBarView.OnCallbackClickListener {

    /**
     * Returns 0; this fragment overrides onCreateView and inflates fragment_home_ball_market
     * itself.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onBackClick() {
        // Title-bar callback; it only forwards the host activity to ActivityExtraUtils.openQqChat.
        ActivityExtraUtils.openQqChat(getActivity());
    }
    /**
     * Promo tile for the "胖编活动" click; its picture comes from fatActivityPic and its target URL
     * from fatActivityContent.
     */
    ImageView fatActivityView;
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_ball_market, null);
        // Every tile registers this fragment as its click listener, so all taps go through the
        // single onClick switch below.
        fatActivityView = view.findViewById(R.id.iv_1);
        fatActivityView.setOnClickListener(this);
        titleBar = view.findViewById(R.id.tbv);
        articleListView = view.findViewById(R.id.iv_article_list);
        articleListView.setOnClickListener(this);
        videoView = view.findViewById(R.id.iv_video);
        videoView.setOnClickListener(this);
        followOrderView = view.findViewById(R.id.iv_follow_order);
        followOrderView.setOnClickListener(this);
        dataRecommendView = view.findViewById(R.id.ll_data_win);
        dataRecommendView.setOnClickListener(this);
        fatRecommendView = view.findViewById(R.id.ll_1_recommend);
        fatRecommendView.setOnClickListener(this);
        proRecommendView = view.findViewById(R.id.ll_2_recommend);
        proRecommendView.setOnClickListener(this);
        // Must run after titleBar is looked up, and it also creates burryParams, which every
        // onClick branch writes into.
        initTitleBar();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including returning from the activities opened below, so tile
        // images and targets are refreshed every time.
        requestMarketConfigs();
    }

    /**
     * Stays null until the first config response is parsed; it is then replaced on each later
     * response, error responses included.
     */
    private BallMarketBean marketBean;
    ImageView videoView;
    ImageView followOrderView;
    ImageView fatRecommendView;
    ImageView proRecommendView;
    ImageView dataRecommendView;
    ImageView articleListView;
    /*
     * 获取球市配置信息接口
     */
    private void requestMarketConfigs() {
        // Versioned request (version "1.0") with an empty JSON body; the response is handled in
        // onSuccess below.
        JsonObjectRequest request = VolleyUtils.newVersionedRequest("http://service.example/" +
                "/common_info/ball_market_configs", "1.0",
                new JSONObject(), new VolleyInterface() {
            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);
                LogUtils.logWithTag("AAAAAAAA",json.toString());
                // Assigned before errcode is checked, so after an error response marketBean is
                // non-null but its data may be absent, which is why onClick also checks data.
                marketBean = GsonTools.fromJson(json.toString(),BallMarketBean.class);
                if ("0".equals(marketBean.errcode)){
                    // loadMarketImages dereferences marketBean.data; a NullPointerException from a
                    // missing data block is caught here and only logged, leaving the tiles without
                    // images.
                    try {
                        loadMarketImages();
                    }catch (NullPointerException e){
                        LogUtils.logWithTag("异常信息：",e.toString());
                    }

                }else {
                    // Any errcode other than "0" shows the server's errMsg as a toast instead of
                    // loading images.
                    ToastUtils.showToastOnUiThread(getActivity(),marketBean.errMsg);
                }
            }
        });
        VolleyUtils.getInstance().addToRequestQueue(request);
    }

    /**
     * Pairs config fields with views; two pairings don't follow the field names: articleListView
     * shows marketLogoPic and followOrderView shows singlePic.
     */
    private void loadMarketImages(){
        Glide.with(getActivity()).load(marketBean.data.marketLogoPic).into(articleListView);
        Glide.with(getActivity()).load(marketBean.data.fatRecommendPic).into(fatRecommendView);
        Glide.with(getActivity()).load(marketBean.data.proRecommendPic).into(proRecommendView);
        Glide.with(getActivity()).load(marketBean.data.fatActivityPic).into(fatActivityView);
        Glide.with(getActivity()).load(marketBean.data.dataRecommendPic).into(dataRecommendView);
        Glide.with(getActivity()).load(marketBean.data.singlePic).into(followOrderView);
        Glide.with(getActivity()).load(marketBean.data.videoPic).into(videoView);
    }

    /*
     *访问比赛相关信息接口
     */
    private void requestDailyMatch(String matchId){
        // A null or empty id sends no request and shows the "no related recommendation" dialog
        // instead.
        if (!TextUtils.isEmpty(matchId)){
            JSONObject params = new JSONObject();
            try {
                params.put("matchId",matchId);
            } catch (JSONException e){
                e.printStackTrace();
            }
            // Uses API version "1.1" with a body holding only matchId, for example
            // {"matchId":"123"} when called with "123".
            JsonObjectRequest request = VolleyUtils.newVersionedRequest("http://service.example//daily/getDailyMatchById",
                    "1.1", params, new VolleyInterface() {
                @Override
                public void onError(VolleyError e) {
                    super.onError(e);
                }
                @Override
                public void handleResponse(JSONObject json) {
                    super.handleResponse(json);
                    LogUtils.logWithTag("BBB",json.toString());
                    try {
                        // getString throws JSONException if errcode is absent; that is caught
                        // below and nothing is shown to the user.
                        String code = json.getString("errcode");
                        System.out.println(code);
                        // Only errcode "0" proceeds; any other code is silently dropped, with no
                        // toast or dialog.
                        if ("0".equals(code)){
                            SingleMatchBean matchBean = GsonTools.fromJson(json.toString(), SingleMatchBean.class);
                            openMatch(matchBean);
                        }
                    } catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            });
            VolleyUtils.getInstance().addToRequestQueue(request);
        } else {
            showNoRelatedDialog();
        }
    }
    /*
     * 跳转到比赛
     */
    private void openMatch(SingleMatchBean matchBean){
        // Assumes the response carried a data block; the routing below reads dataBean fields
        // directly.
        SingleMatchBean.DataBean dataBean = matchBean.data;
        if (!TextUtils.isEmpty(dataBean.matchStatus)){
            // Status "0" opens GoodsDetails with both team names, the match id and the match date
            // as extras.
            if ("0".equals(dataBean.matchStatus)){
                Intent intent = new Intent(getActivity(), GoodsDetails.class);
                intent.putExtra("homeTeamName", dataBean.homeTeamName);
                intent.putExtra("guestTeamName", dataBean.guestTeamName);
                intent.putExtra("matchId",dataBean.matchId);
                intent.putExtra("matchDate",dataBean.matchDate);
                startActivity(intent);
            } else if ("1".equals(dataBean.matchStatus)){
                Intent intent = new Intent(getActivity(), LookProgrammer.class);
                intent.putExtra("matchId", dataBean.matchId);
                intent.putExtra("type", 1);
                startActivity(intent);
            } else {
                // Any other non-empty status, such as "2", only shows the "比赛正在进行中" toast and
                // navigates nowhere.
                Toast.makeText(getContext(),"比赛正在进行中",Toast.LENGTH_SHORT).show();
            }
        } else {
            // An empty or null matchStatus is treated like a missing match id and shows the same
            // dialog.
            showNoRelatedDialog();
        }
    }

    /*
     * 无相关推荐的弹框
     */
    private void showNoRelatedDialog(){
        // Single-button dialog shared by both "nothing to show" paths: an empty match id and an
        // empty match status.
        SingleButtonDialog dialog = new SingleButtonDialog(getActivity(), "暂无相关推荐", "确定");
        dialog.show();
    }
    /*
     *界面控件
     */
    TitleBarView titleBar;

    /**
     * Builds the tracking fields common to every click; each onClick branch then only adds or
     * overwrites "buttonKey".
     */
    private void initTitleBar() {
        titleBar.setTitle("球市");
        burryParams = new JSONObject();
        try {
            // Values are read once, when the view is created, so a userId stored later in
            // SharedPreferences is not picked up until the view is rebuilt.
            burryParams.put("equipmentId", SharedPreferencesUtils.getString2(getContext(),"idfa"));
            burryParams.put("userId", SharedPreferencesUtils.getString2(getContext(),"userId"));
            // The stored versionName is prefixed, so "x" becomes "Android-x"; systeamVersion gets
            // the same prefix on the OS release string.
            burryParams.put("appVersion", "Android-" + SharedPreferencesUtils.getString2(getContext(),"versionName"));
            burryParams.put("systeamVersion", "Android-" + Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        titleBar.showHomeButton();
        titleBar.setBtn_title_homeBackGround(R.drawable.nav_services_qq_nor);
        titleBar.setOnCallbackClickListener(this);
    }
    /**
     * Holds only the most recent tracking request; each click overwrites it, and nothing else
     * reads it.
     */
    private JsonObjectRequest burryRequest;
    // 埋点统计的公共参数
    private JSONObject burryParams;
    @Override
    public void onClick(View view) {
        // The article list is exempt because its branch never reads marketBean; every other tile
        // is ignored until config data exists.
        if (view.getId() != R.id.iv_article_list && (marketBean == null || marketBean.data == null)) {
            return;
        }
        switch (view.getId()){
            case R.id.iv_article_list:
                try {
                    // Overwrites the single "buttonKey" entry in the shared burryParams object, so
                    // each request carries only the current button's key.
                    burryParams.put("buttonKey", "球市强文");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                burryRequest = VolleyUtils.newRequest("http://service.example//daily/addBurryPoint", burryParams, new VolleyInterface() {
                    @Override
                    public void handleResponse(JSONObject json) {
                        super.handleResponse(json);
                    }
                });
                // The tracking request is only queued; navigation below runs at once and doesn't
                // wait for or depend on its result.
                VolleyUtils.getInstance().addToRequestQueue(burryRequest);
                // Needs no config data, so this tile works even before or without a successful
                // config response.
                Intent intent1 = new Intent(getActivity(), ArticleListActivity.class);
                ActivityExtraUtils.launchIntent(getActivity(), intent1);
                break;
            case R.id.iv_1:
                try {
                    burryParams.put("buttonKey", "胖编活动");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                burryRequest = VolleyUtils.newRequest("http://service.example//daily/addBurryPoint", burryParams, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        System.out.println("胖编活动===" + json.toString());
                    }
                });
                VolleyUtils.getInstance().addToRequestQueue(burryRequest);
                // The URL comes from the config; the extras url, title "详情" and web "1" are passed
                // as three key/value pairs to WebViewActivity.
                String fatActivityUrl = marketBean.data.fatActivityContent;
                ActivityExtraUtils.startActivityWithThreeExtras(getActivity(),"url",fatActivityUrl,"title","详情","web","1",WebViewActivity.class);
                break;
            case R.id.iv_video:
                try {
                    burryParams.put("buttonKey", "胖编解球");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                burryRequest = VolleyUtils.newRequest("http://service.example//daily/addBurryPoint", burryParams, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        System.out.println("胖编解球===" + json.toString());
                    }
                });
                VolleyUtils.getInstance().addToRequestQueue(burryRequest);
                String strVideo = marketBean.data.videoContent;
                ActivityExtraUtils.startActivityWithThreeExtras(getActivity(),"url",strVideo,"title","详情","web","1",WebViewActivity.class);
                break;
            case R.id.iv_follow_order:
                try {
                    burryParams.put("buttonKey", "跟单");
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                burryRequest = VolleyUtils.newRequest("http://service.example//daily/addBurryPoint", burryParams, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        System.out.println("跟单===" + json.toString());
                    }
                });
                VolleyUtils.getInstance().addToRequestQueue(burryRequest);
                // The follow-order tile opens singleContent, the same field family as its image
                // singlePic.
                String strFollow = marketBean.data.singleContent;
                ActivityExtraUtils.startActivityWithThreeExtras(getActivity(),"url",strFollow,"title","详情","web","1",WebViewActivity.class);
                break;
            case R.id.ll_data_win:
                try {
                    burryParams.put("buttonKey", "DATAWIN推荐商品");
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                burryRequest = VolleyUtils.newRequest("http://service.example//daily/addBurryPoint", burryParams, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        System.out.println("DATAWIN推荐商品===" + json.toString());
                    }
                });
                VolleyUtils.getInstance().addToRequestQueue(burryRequest);
                // The DATAWIN tile doesn't navigate directly; it fetches the match by dataMatchId,
                // and openMatch picks the screen from its status.
                requestDailyMatch(marketBean.data.dataMatchId);
                break;
            case R.id.ll_1_recommend:
                try {
                    burryParams.put("buttonKey", "胖编推荐商品");
                } catch (JSONException e4) {
                    e4.printStackTrace();
                }
                burryRequest = VolleyUtils.newRequest("http://service.example//daily/addBurryPoint", burryParams, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        System.out.println("胖编推荐商品===" + json.toString());
                    }
                });
                VolleyUtils.getInstance().addToRequestQueue(burryRequest);
                // Same flow as the DATAWIN tile, but keyed by fatMatchId.
                requestDailyMatch(marketBean.data.fatMatchId);
                break;
            case R.id.ll_2_recommend:
                try {
                    burryParams.put("buttonKey", "都教授推荐商品");
                } catch (JSONException e5) {
                    e5.printStackTrace();
                }
                burryRequest = VolleyUtils.newRequest("http://service.example//daily/addBurryPoint", burryParams, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        System.out.println("都教授推荐商品===" + json.toString());
                    }
                });
                VolleyUtils.getInstance().addToRequestQueue(burryRequest);
                // Same flow, keyed by proMatchId; an empty id goes straight to the
                // no-recommendation dialog with no match request.
                requestDailyMatch(marketBean.data.proMatchId);
                break;
        }
    }
}
