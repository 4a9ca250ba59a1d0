/*
 * Shows one match's home-win, guest-win and draw split as a pie chart, with a header holding team
 * names, logos, date and a live countdown. onCreateView reads the match details from the host
 * activity's intent, fills the header and shows a loading dialog. It then requests the category
 * rates for the match; a response dismisses the dialog and passes through showDimensionCount and
 * toggleCircleFill to buildPieChart. onResume starts a one-second countdown timer that onPause
 * clears. Clicks open a web page for one of three dimensions, or send the commit button to a
 * screen chosen by hasAdvice and matchStatus.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.GoodsDetails;
import com.dorvovex.shishiqiushi.activity.LookProgrammer;
import com.dorvovex.shishiqiushi.activity.WebViewActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.DataAnalysis_Model;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.DateUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 数据分析单场的饼图Fragment
 */
public class AnalysisVADFragment extends BasicFragment {
    @BindView(R.id.tv1_title)
    TextView tv1Title;
    @BindView(R.id.tv1_top)
    TextView tv1Top;
    @BindView(R.id.tv1_mid)
    TextView tv1Mid;
    @BindView(R.id.tv1_buttom)
    TextView tv1Buttom;
    @BindView(R.id.ll_mid)
    LinearLayout llMid;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv2_top)
    TextView tv2Top;
    @BindView(R.id.tv2_top2)
    TextView tv2Top2;
    @BindView(R.id.tv2_buttom)
    TextView tv2_buttom;
    //饼图
    private boolean hasLabels = false;
    /**
     * Flipped on every toggleCircleFill call; it starts false, so the first call sets it true.
     */
    private boolean circleToggled = false;
    private boolean firstLoad = false;
    private boolean firstVisible = false;
    private boolean hasPendingRequest = false;
    private boolean hasPendingUpdate = false;
    private boolean valueSelectionEnabled = false;
    /**
     * Set from the intent in onCreateView. buildPieChart calls trim and length on it, so the extra
     * must be present before a response arrives.
     */
    private String homeTeamName;
    private String visitingTeamName;
    String matchDate;

    private String matchId;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.bt_commit)
    Button btCommit;
    /**
     * Switched on by the commit button when hasAdvice is true, so it must be non-null by then.
     */
    private String matchStatus;
    /**
     * Comes from getBooleanExtra with default false, so unboxing it in onClick cannot hit null.
     */
    private Boolean hasAdvice;
    /**
     * Holds only countdown timers. clear() unsubscribes them but keeps the container usable, so
     * each onResume can add a new one.
     */
    private CompositeSubscription subscriptions;
    /**
     * The rate request, kept apart so onPause does not cancel it.
     */
    private Subscription chartSubscription;
    /**
     * Built by concatenation, so a missing extra becomes the text "null" rather than a null
     * reference.
     */
    private String status;
    private String status2;
    /**
     * Shown in onCreateView and dismissed on both the success path and the error path.
     */
    LoadingDialogFragment loadingDialog;
    private Unbinder unbinder;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_analysisvad;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = View.inflate(inflater.getContext(), R.layout.fragment_analysisvad, null);
        // Binding must come before the setText calls below, which use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Made fresh for each view, so timers added in onResume belong to the current view.
        subscriptions = new CompositeSubscription();
        firstVisible = true;
        firstLoad = true;
        // All match data comes from the host activity's intent, so every fragment of that activity
        // sees the same values.
        homeTeamName = getActivity().getIntent().getStringExtra("homeTeamName");
        visitingTeamName = getActivity().getIntent().getStringExtra("visitingTeamName");
        String homeTeamLogo = getActivity().getIntent().getStringExtra("homeTeamLogo");
        String visitingTeamLogo = getActivity().getIntent().getStringExtra("visitingTeamLogo");
        matchDate = getActivity().getIntent().getStringExtra("matchDate");
        matchId = getActivity().getIntent().getStringExtra("matchId");
        matchStatus = getActivity().getIntent().getStringExtra("matchStatus");
        String title = getActivity().getIntent().getStringExtra("title");
        status = ""+getActivity().getIntent().getStringExtra("status");
        status2 = ""+getActivity().getIntent().getStringExtra("status2");
        hasAdvice = getActivity().getIntent().getBooleanExtra("hasAdvice", false);
        Log.i("AAAAAA", "homeTeamName" + homeTeamName + "visitingTeamName" + visitingTeamName + "homeTeamLogo" + homeTeamLogo + "visitingTeamLogo" + visitingTeamLogo + "matchDate" + matchDate + "matchId" + matchId);
        tv1Mid.setText(status);
        tv1Title.setText(title);
        tvLeft.setText(homeTeamName);
        tvRight.setText(visitingTeamName);
        tv1Top.setText(matchDate);
        Glide.with(BaseApplication.getInstance()).load(homeTeamLogo).placeholder(R.drawable.loading1).into(ivLeft);
        Glide.with(BaseApplication.getInstance()).load(visitingTeamLogo).placeholder(R.drawable.loading1).into(ivRight);
        loadingDialog = new LoadingDialogFragment();
        // Shown before the request starts, so it covers the whole wait.
        loadingDialog.showDialog(getFragmentManager(), "TAG");
        // Assigned before subscribing, because the success path draws into it.
        chartView = (PieChartView) view.findViewById(R.id.chart);
        chartView.setOnValueTouchListener(new ValueTouchListener());
        chartView.setChartRotationEnabled(false);
        //饼图要请求的网络数据
        ArrayMap<String, String> retrofit_params;
        retrofit_params = new ArrayMap<>();
        // The request carries the match id and a fixed category of "1".
        retrofit_params.put("matchId", matchId);
        retrofit_params.put("category", "1");
        // The request is held apart from the onResume timer and released in onDestroyView.
        Subscription subscription =
                Retrofit_RequestUtils.getApi().requestCategoryRate(retrofit_params)
                        .compose(new Transformers())
                        .subscribe(new Subscriber<DataAnalysis_Model>() {
                            @Override
                            public void onNext(DataAnalysis_Model dataAnalysis_model) {
                                showResult(dataAnalysis_model);
                            }
                            @Override
                            public void onCompleted() {
                                Log.i("AnalysisVADFragment", "onCompleted");
                            }
                            @Override
                            public void onError(Throwable error) {
                                Log.i("AnalysisVADFragment", "ERROR");
                                loadingDialog.dismissDialog();
                            }
                            // Dismisses first, then fills the views. The model's data must be
                            // non-null, because showDimensionCount reads dimensionCount from it.
                            public void showResult(DataAnalysis_Model dataAnalysis_model) {
                                loadingDialog.dismissDialog();
                                showDimensionCount(dataAnalysis_model.data);
                                Log.i("AnalysisVADFragment", "SUCCESS");
                            }
                        });
        // Kept so onDestroyView can stop a late response from reaching views that were already
        // unbound.
        chartSubscription = subscription;
        return view;
    }
    //本场比赛共有*个维度
    private void showDimensionCount(DataAnalysis_Model.DataBean data) {
        // The same sentence goes into two views, then the chart is drawn from the same data.
        tv2Top.setText("本场比赛共有" + data.dimensionCount + "个维度");
        tv2Top2.setText("本场比赛共有" + data.dimensionCount + "个维度");
        //填充饼图
        toggleCircleFill(data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (subscriptions != null) {
            subscriptions.clear();
        }
        if (chartSubscription != null) {
            chartSubscription.unsubscribe();
        }
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.bt_commit})
    public void onClick(View view) {
        // The three text cases differ only in the dimension value (1, 2 or 3) in the url. Each one
        // forwards the team names, date, id, hasAdvice and status.
        switch (view.getId()) {
            case R.id.tv_1:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("homeTeamName", homeTeamName);
                // The visiting team is sent under the key guestTeamName, not the incoming key
                // visitingTeamName.
                intent.putExtra("guestTeamName", visitingTeamName);
                intent.putExtra("matchDate", matchDate);
                intent.putExtra("matchId", matchId);
                intent.putExtra("hasAdvice", hasAdvice);
                intent.putExtra("matchStatus", matchStatus);
                intent.putExtra("url", "http://analysis.example/static/310.html?dimension=1");
                intent.putExtra("title", "数据分析");
                startActivity(intent);
                break;
            case R.id.tv_2:
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("homeTeamName", homeTeamName);
                intent2.putExtra("guestTeamName", visitingTeamName);
                intent2.putExtra("matchDate", matchDate);
                intent2.putExtra("matchId", matchId);
                intent2.putExtra("hasAdvice", hasAdvice);
                intent2.putExtra("matchStatus", matchStatus);
                intent2.putExtra("url", "http://analysis.example/static/310.html?dimension=2");
                intent2.putExtra("title", "数据分析");
                startActivity(intent2);
                break;
            case R.id.tv_3:
                Intent intent3 = new Intent(getActivity(), WebViewActivity.class);
                intent3.putExtra("homeTeamName", homeTeamName);
                intent3.putExtra("guestTeamName", visitingTeamName);
                intent3.putExtra("matchDate", matchDate);
                intent3.putExtra("matchId", matchId);
                intent3.putExtra("hasAdvice", hasAdvice);
                intent3.putExtra("matchStatus", matchStatus);
                intent3.putExtra("url", "http://analysis.example/static/310.html?dimension=3");
                intent3.putExtra("title", "数据分析");
                startActivity(intent3);
                break;
            case R.id.bt_commit:
                //没有推荐时进入empty页面,否则按比赛状态跳转
                if (!hasAdvice) {
                    Intent emptyIntent = new Intent(getActivity(), EmptyActiviy.class);
                    // The title wraps "vs" in an HTML font tag between the two team names.
                    emptyIntent.putExtra("title", homeTeamName + "<font color='#FFB900'>" + "vs" + "</font>" + visitingTeamName);
                    startActivity(emptyIntent);
                } else {
                    // Only the statuses "0" and "1" start a screen; any other value leaves the
                    // button with no effect.
                    switch (matchStatus) {
                        case "0":
                            Intent goodsDetailsIntent = new Intent(getActivity(), GoodsDetails.class);
                            goodsDetailsIntent.putExtra("homeTeamName", homeTeamName);
                            goodsDetailsIntent.putExtra("guestTeamName", visitingTeamName);
                            goodsDetailsIntent.putExtra("matchDate", matchDate);
                            goodsDetailsIntent.putExtra("matchId", matchId);
                            startActivity(goodsDetailsIntent);
                            break;
                        case "1":
                            // Starts the programme screen with extras type 4 and the match id.
                            ActivityExtraUtils.startWithExtras(context,
                                    "type", 4, "matchId",
                                    matchId,
                                    LookProgrammer.class);
                            break;

                    }

                }
                break;
        }

    }

    /**
     * 饼图
     */
    private PieChartView chartView;

    /**
     * On the first call circleToggled becomes true: labels are turned on, value selection is
     * turned off and the fill ratio becomes 0.7. A second call would flip it back to false and set
     * the ratio to 1.0, but labels would stay on.
     */
    private void toggleCircleFill(DataAnalysis_Model.DataBean data) {
        circleToggled = !circleToggled;
        if (circleToggled) {
            hasLabels = true;
            valueSelectionEnabled = false;
            chartView.setValueSelectionEnabled(valueSelectionEnabled);
        }

        if (circleToggled) {
            chartView.setCircleFillRatio(0.7f);
        } else {
            chartView.setCircleFillRatio(1.0f);
        }
        buildPieChart(data);
    }

    /**
     * Builds three slices in a fixed order: home win, guest win, then draw. A draw rate of 0 is
     * drawn as 0.1 so its slice does not vanish, while its label still prints the real rate.
     */
    private void buildPieChart(DataAnalysis_Model.DataBean data) {
        //饼图
        final List<SliceValue> values = new ArrayList<>();
        final SliceValue sliceValue = new SliceValue(data.homeWinRate
                , Color.parseColor("#FFB900"));

        final SliceValue sliceValue2 = new SliceValue(data.guestWinRate
                , Color.parseColor("#50E3C2"));


        final SliceValue sliceValue3 = new SliceValue(data.tieRate == 0f ? 0.1f : data.tieRate
                , Color.parseColor("#BFBFBF"));

        // A name over 10 characters is labelled as its first five plus "...". A 12-character name
        // ends up as 8 characters. The fields keep the full names that later clicks send.
        String homeLabel = homeTeamName;
        String visitingLabel = visitingTeamName;
        if (homeLabel.trim().length() > 10) {
            homeLabel = homeLabel.substring(0, 5) + "...";
        }
        if (visitingLabel.length() > 10) {
            visitingLabel = visitingLabel.substring(0, 5) + "...";
        }
        // Each label is the rate, a percent sign, the shortened name and 胜; the draw slice uses 平局
        // in place of a name.
        sliceValue.setLabel(data.homeWinRate + "%" + homeLabel + "胜");
        sliceValue2.setLabel(data.guestWinRate + "%" + visitingLabel + "胜");
        sliceValue3.setLabel(data.tieRate + "%" + "平局");
        values.add(sliceValue);
        values.add(sliceValue2);
        values.add(sliceValue3);
        final PieChartData data2 = new PieChartData(values);
        // Once toggled, every slice shows its label rather than only the selected one, and labels
        // sit outside the ring.
        data2.setHasLabels(hasLabels);
        data2.setHasLabelsOnlyForSelected(valueSelectionEnabled);
        data2.setHasLabelsOutside(circleToggled);
        // The centre circle is where the 胜平负 text is drawn.
        data2.setHasCenterCircle(true);
        data2.setSlicesSpacing(1);
        if ("" + data.tieRate != null) {
            data2.setCenterText1("胜平负");
        }
        data2.setCenterText1Color(Color.WHITE);
        // The dimension resource gives pixels; dividing by scaledDensity turns it into the sp size
        // the chart expects.
        data2.setCenterText1FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity,
                (int) getResources().getDimension(R.dimen.pie_chart_text1_size)));
        chartView.setPieChartData(data2);
    }

    @Override
    public void onResume() {
        super.onResume();
        tv_des.setText("注:因每场比赛的分析维度权重会有不同,胜平负比例仅反映支持两队的各项数据占比,与最终推荐结果无必然联系!!");
        // If DateUtils already reports the match as started for matchDate, the stored statuses are
        // shown and no timer is started.
        if (DateUtils.getCountdownText(matchDate).equals("已开赛")) {
            tv1Mid.setText(status);
            tv2_buttom.setText(status2);
            tv1Buttom.setText("开赛状态");

        } else {
            // Each one-second tick either writes the latest countdown text into tv2_buttom or,
            // once that text reads 已开赛, switches the header to the started state. If tick n writes
            // 已开赛, tick n+1 updates the header. The timer keeps running after that until onPause.
            Subscription subscription = Observable.interval(1L, TimeUnit.SECONDS)
                    .compose(new Transformers())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {

                            if (tv2_buttom.getText().toString().trim().equals("已开赛")) {
                                tv1Mid.setText("已开赛");
                                tv1Buttom.setText("开赛状态");

                            } else {
                                tv2_buttom.setText(DateUtils.getCountdownText(matchDate));
                            }
                        }
                    });
            // Registered so onPause clears it. Otherwise every onResume would add another timer
            // writing to the same views.
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onPause() {
        // Stops the countdown while the fragment is not resumed; the rate request is left running.
        super.onPause();
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    /**
     * Declared here but bound together with the other fields in onCreateView, so onResume can use
     * it.
     */
    @BindView(R.id.tv_des)
    TextView tv_des;

    private class ValueTouchListener implements PieChartOnValueSelectListener {

        @Override
        public void onValueSelected(int arcIndex, SliceValue value) {
            switch (arcIndex) {
                case 0:
                    break;
            }
        }

        @Override
        public void onValueDeselected() {

        }
    }
}
