/*
 * Shows an over/under analysis for one match. Team names, logos, date and status come from the
 * host activity's intent, and a request with the match id and category "2" fetches the big-ball
 * and small-ball rates. AnalysisResultSubscriber passes a good result to showAnalysis, which sets
 * the label flags in toggleLabelsOutside2 and then builds a two-slice pie in generateData2. On
 * each resume, a match whose countdown is not yet "已开赛" gets a one-second ticker that rewrites the
 * countdown and stops at kick-off, and onPause cancels that ticker. Taps open a web page for one
 * of three dimensions or, from the commit button, a screen chosen by hasAdvice and matchStatus.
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
import com.dorvovex.shishiqiushi.utils.NotNullUtils;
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
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * View fields are bound in onCreateView and released in onDestroyView, so views may be touched
 * only between those two calls. The static nested subscribers reach them through a fragment
 * reference.
 */
public class AnalysisBSBallFragment extends BasicFragment {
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
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    /**
     * Package-private so AnalysisResultSubscriber can dismiss it on both success and error.
     */
    LoadingDialogFragment loadingDialog;
    private Unbinder unbinder;
    /**
     * Found with findViewById rather than bound. It is package-private so the result subscriber
     * can hide it when the server returns its error code.
     */
    PieChartView chart;
    /**
     * These four flags are read by generateData2 when it builds the chart data. All start false;
     * centerCircleEnabled becomes true in onCreateView, and the other three change only in
     * toggleLabelsOutside2.
     */
    private boolean labelsEnabled = false;
    private boolean labelsOutside = false;
    private boolean centerCircleEnabled = false;
    private boolean valueSelectionEnabled = false;
    /**
     * Created in onCreateView. Holds the analysis request and, while one runs, the countdown
     * ticker.
     */
    private CompositeSubscription subscriptions;
    /**
     * Points to the running ticker so onPause can remove just that one. It is null when no ticker
     * is running.
     */
    private Subscription countdownSubscription;
    private String matchId;
    private String homeTeamName;
    private String visitingTeamName;
    private String status;
    private String status2;
    /**
     * Package-private because CountdownWriter reads it on every tick to recompute the countdown.
     */
    String matchDate;
    /**
     * Filled from getBooleanExtra with a default of false, so it is non-null once onCreateView has
     * run. onClick unboxes it.
     */
    private Boolean hasAdvice;
    private String matchStatus;
    @BindView(R.id.tv2_buttom)
    TextView tv2_buttom;
    @BindView(R.id.tv_des)
    TextView tv_des;

    /**
     * Names the same layout that onCreateView inflates itself.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_analysisvad;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against container.
        View view = View.inflate(inflater.getContext(), R.layout.fragment_analysisvad, null);
        // Binding must happen before the setText calls below, which write to the bound views.
        unbinder = ButterKnife.bind(this, view);
        subscriptions = new CompositeSubscription();
        // Every extra comes from the host activity's intent. A missing string extra leaves null in
        // its field, and a missing hasAdvice reads as false.
        homeTeamName = getActivity().getIntent().getStringExtra("homeTeamName");
        visitingTeamName = getActivity().getIntent().getStringExtra("visitingTeamName");
        String homeTeamLogo = getActivity().getIntent().getStringExtra("homeTeamLogo");
        String visitingTeamLogo = getActivity().getIntent().getStringExtra("visitingTeamLogo");
        matchDate = getActivity().getIntent().getStringExtra("matchDate");
        matchId = getActivity().getIntent().getStringExtra("matchId");
        status = getActivity().getIntent().getStringExtra("status");
        status2 = getActivity().getIntent().getStringExtra("status2");
        String title = getActivity().getIntent().getStringExtra("title");
        matchStatus = getActivity().getIntent().getStringExtra("matchStatus");
        hasAdvice = getActivity().getIntent().getBooleanExtra("hasAdvice", false);


        tv1Mid.setText(status);
        tv1Title.setText(title);

        tvLeft.setText(homeTeamName);
        tvRight.setText(visitingTeamName);
        tv1Top.setText(matchDate);

        // Glide is given the application context, so these loads are not tied to this fragment's
        // lifecycle.
        Glide.with(BaseApplication.getContext()).load(homeTeamLogo).placeholder(R.drawable.loading1).into(ivLeft);
        Glide.with(BaseApplication.getContext()).load(visitingTeamLogo).placeholder(R.drawable.loading1).into(ivRight);

        // Shown before the request starts; AnalysisResultSubscriber dismisses it on both success
        // and error.
        loadingDialog = new LoadingDialogFragment();
        loadingDialog.show(getFragmentManager(), "TAG");


        // centerCircleEnabled is set here, before any data arrives, and only takes effect when
        // generateData2 builds the chart data.
        chart = (PieChartView) view.findViewById(R.id.chart);
        chart.setOnValueTouchListener(new ValueTouchListener());
        centerCircleEnabled = true;

        chart.setChartRotationEnabled(false);


        // The request parameters are the match id and category "2". The reply arrives later
        // through AnalysisResultSubscriber, which holds a reference to this fragment.
        ArrayMap arr = new ArrayMap();
        arr.put("matchId", matchId);
        arr.put("category", "2");
        Subscription subscribe = Retrofit_RequestUtils.getInstance().requestCategoryRate(arr)
                .compose(new Transformers())
                .subscribe(new AnalysisResultSubscriber(this));
        // Added to the composite so that onDestroyView cancels the request if no reply has come
        // yet.
        subscriptions.add(subscribe);

        return view;
    }


    /**
     * Called only for a reply whose errcode is not "700001". Both top labels get the same text;
     * for example, a dimensionCount of 5 shows "本场比赛共有5个维度".
     */
    void showAnalysis(DataAnalysis_Model dataAnalysis_model) {

        tv2Top.setText("本场比赛共有" + dataAnalysis_model.data.dimensionCount + "个维度");
        tv2Top2.setText("本场比赛共有" + dataAnalysis_model.data.dimensionCount + "个维度");


        // A null data object fails inside NotNullUtils before any chart flag changes.
        toggleLabelsOutside2(dataAnalysis_model.data);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes first, then clear unsubscribes the request and any running ticker, so
        // neither writes to released views afterwards.
        unbinder.unbind();
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }


    /**
     * tv_1 to tv_3 differ only in the dimension value 1, 2 or 3 in the page address. All three
     * pass the visiting team under the key "guestTeamName".
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.bt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("homeTeamName", homeTeamName);
                intent1.putExtra("guestTeamName", visitingTeamName);
                intent1.putExtra("matchDate", matchDate);
                intent1.putExtra("matchId", matchId);
                intent1.putExtra("hasAdvice", hasAdvice);
                intent1.putExtra("matchStatus", matchStatus);
                intent1.putExtra("url", "http://analysis.example/static/OverUnder.html?dimension=1");
                intent1.putExtra("title", "数据分析");
                startActivity(intent1);
                break;
            case R.id.tv_2:
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("homeTeamName", homeTeamName);
                intent2.putExtra("guestTeamName", visitingTeamName);
                intent2.putExtra("matchDate", matchDate);
                intent2.putExtra("matchId", matchId);
                intent2.putExtra("hasAdvice", hasAdvice);
                intent2.putExtra("matchStatus", matchStatus);
                intent2.putExtra("url", "http://analysis.example/static/OverUnder.html?dimension=2");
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
                intent3.putExtra("url", "http://analysis.example/static/OverUnder.html?dimension=3");
                intent3.putExtra("title", "数据分析");
                startActivity(intent3);
                break;
            case R.id.bt_commit:
                // With no advice, the placeholder screen gets an HTML title with "vs" colored, for
                // example "A<font color='#FFB900'>vs</font>B".
                if (!hasAdvice) {
                    Intent intent = new Intent(getActivity(), EmptyActiviy.class);
                    intent.putExtra("title", homeTeamName + "<font color='#FFB900'>vs</font>" + visitingTeamName);
                    startActivity(intent);
                    return;
                }
                // Status "0" opens goods details with team names and date, and "1" opens
                // LookProgrammer with type 4. Any other status does nothing.
                switch (matchStatus) {
                    case "0":
                        Intent intent = new Intent(getActivity(), GoodsDetails.class);

                        intent.putExtra("homeTeamName", homeTeamName);
                        intent.putExtra("guestTeamName", visitingTeamName);
                        intent.putExtra("matchDate", matchDate);
                        intent.putExtra("matchId", matchId);
                        startActivity(intent);

                        break;
                    case "1":
                        // activity is a field inherited from BasicFragment.
                        ActivityExtraUtils.startActivityWithExtras(activity, "type", 4, "matchId", matchId, LookProgrammer.class);
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    /**
     * The chart is only ever given two slices, so arcIndex from this data is 0 or 1. Every branch
     * returns without changing anything.
     */
    private class ValueTouchListener implements PieChartOnValueSelectListener {

        @Override
        public void onValueSelected(int arcIndex, SliceValue value) {
            switch (arcIndex) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onValueDeselected() {

        }
    }


    /**
     * labelsOutside starts false, so the first call sets it true: labels are on, selection is off
     * and the fill ratio is 0.7. A second call would flip it to false with ratio 1.0, while
     * labelsEnabled stays true. The flags must be set before generateData2 reads them.
     */
    private void toggleLabelsOutside2(DataAnalysis_Model.DataBean dataBean) {

        NotNullUtils.requireNonNull(dataBean, "DataAnalysis_Model.DataBean == null and Method == toggleLabelsOutside(DataAnalysis_Model.DataBean dataBean)");

        labelsOutside = !labelsOutside;

        if (labelsOutside) {
            labelsEnabled = true;
            valueSelectionEnabled = false;
            chart.setValueSelectionEnabled(valueSelectionEnabled);
        }

        if (labelsOutside) {
            // The smaller fill ratio leaves room around the pie for labels drawn outside it.
            chart.setCircleFillRatio(0.7f);
        } else {
            chart.setCircleFillRatio(1.0f);
        }

        generateData2(dataBean);

    }

    /**
     * Each slice's value is its raw rate, so its arc is its share of the sum. For example, rates
     * 60 and 40 give a 60% big-ball arc labelled "大球60%" and a 40% arc labelled "小球40%".
     */
    private void generateData2(DataAnalysis_Model.DataBean dataBean) {

        NotNullUtils.requireNonNull(dataBean, "DataAnalysis_Model.DataBean == null and Method == generateData(DataAnalysis_Model.DataBean dataBean)");


        List<SliceValue> values = new ArrayList<SliceValue>();
        SliceValue sliceValue1 = new SliceValue(dataBean.bigBallRate, Color.parseColor("#FFB900"));
        SliceValue sliceValue2 = new SliceValue(dataBean.smallBallRate, Color.parseColor("#50E3C2"));
        sliceValue1.setLabel("大球" + dataBean.bigBallRate + "%");
        sliceValue2.setLabel("小球" + dataBean.smallBallRate + "%");

        values.add(sliceValue1);
        values.add(sliceValue2);

        PieChartData data2 = new PieChartData(values);
        data2.setHasLabels(labelsEnabled);
        data2.setHasLabelsOnlyForSelected(valueSelectionEnabled);
        data2.setHasLabelsOutside(labelsOutside);
        data2.setHasCenterCircle(centerCircleEnabled);
        // Puts a one-unit gap between the two slices.
        data2.setSlicesSpacing(1);
        if ((dataBean.bigBallRate + "") != null) {
            // The center circle shows the fixed title and, below it, the handicap turned into a
            // string.
            data2.setCenterText1("大小球");
            data2.setCenterText2(dataBean.handicap + "");
        }
        data2.setCenterText1Color(Color.WHITE);
        // getDimension returns pixels, and px2sp converts them with the scaled density into the sp
        // size this setter takes. The int cast drops any fractional pixel.
        data2.setCenterText1FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity, (int) this.getResources().getDimension(R.dimen.pie_chart_text1_size)));
        data2.setCenterText2Color(Color.WHITE);

        // Replaces whatever chart data was set before.
        chart.setPieChartData(data2);


    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the fragment, so the note is rewritten and kick-off is
        // checked again each time.
        tv_des.setText("注:因每场比赛的分析维度权重会有不同,大小球比例仅反映支持大球或小球的各项数据占比,与最终推荐结果无必然联系!!");
        // Once the countdown text reads "已开赛", the static statuses from the intent are shown and
        // no ticker is started.
        if (DateUtils.getCountdownText(matchDate).equals("已开赛")) {
            tv1Mid.setText(status);
            tv2_buttom.setText(status2);
            tv1Buttom.setText("开赛状态");
        } else {
            // One-second ticker: BeforeKickOff checks the label for kick-off, and
            // CountdownWriter writes the countdown into tv2_buttom.
            Subscription subscribe = Observable.interval(1, TimeUnit.SECONDS)
                    .compose(new Transformers())
                    .takeWhile(new BeforeKickOff(this))
                    .subscribe(new CountdownWriter(this));

            // Added to the composite so that onDestroyView acts on it together with the request;
            // onPause removes only this ticker, and the next resume starts a new one.
            subscriptions.add(subscribe);
            // Observable.interval emits its first tick after one second, so tv2_buttom keeps its
            // earlier text for that first second.
            countdownSubscription = subscribe;
        }


    }


    @Override
    public void onPause() {
        super.onPause();
        // In RxJava 1, CompositeSubscription.remove also unsubscribes what it removes, so this
        // stops the ticker but leaves the request in place. Setting the field to null makes a
        // second pause do nothing.
        if (subscriptions != null && countdownSubscription != null) {
            subscriptions.remove(countdownSubscription);
            countdownSubscription = null;
        }
    }

    /**
     * Holds the fragment explicitly and dismisses the loading dialog in both onNext and onError.
     */
    private static class AnalysisResultSubscriber extends Subscriber<DataAnalysis_Model> {
        final AnalysisBSBallFragment fragment;

        AnalysisResultSubscriber(AnalysisBSBallFragment analysisBSBallFragment) {
            this.fragment = analysisBSBallFragment;
        }

        @Override
        public void onCompleted() {
            // Only logs, because onNext or onError has already dismissed the dialog.
            Log.i("AnalysisBSBallFragment", "onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Log.i("AnalysisBSBallFragment", "ERROR");
            // dismissAllowingStateLoss does not throw if the fragment's state has already been
            // saved.
            this.fragment.loadingDialog.dismissAllowingStateLoss();
        }

        @Override
        public void onNext(DataAnalysis_Model dataAnalysis_Model) {
            handleResult(dataAnalysis_Model);
        }

        public void handleResult(DataAnalysis_Model dataAnalysis_model) {
            Log.i("AnalysisBSBallFragment", "SUCCESS");
            this.fragment.loadingDialog.dismissAllowingStateLoss();
            // On errcode "700001" the chart is hidden with 4, which is View.INVISIBLE and keeps
            // its space, and the labels keep their layout text. Any other code fills the analysis.
            if ("700001".equals(dataAnalysis_model.errcode)) {
                this.fragment.chart.setVisibility(4);
            } else {
                this.fragment.showAnalysis(dataAnalysis_model);
            }
        }
    }

    /**
     * Keeps no state of its own; each tick recomputes the text from matchDate.
     */
    private static class CountdownWriter implements Action1<Long> {
        final AnalysisBSBallFragment fragment;

        CountdownWriter(AnalysisBSBallFragment analysisBSBallFragment) {
            this.fragment = analysisBSBallFragment;
        }

        @Override
        public void call(Long aLong) {
            this.fragment.tv2_buttom.setText(DateUtils.getCountdownText(this.fragment.matchDate));
        }
    }

    /**
     * takeWhile runs before CountdownWriter on each tick, so this reads the text the previous tick
     * wrote. For example, if tick n writes "已开赛", tick n+1 sees it, sets the status labels and
     * returns false, which ends the stream without writing again.
     */
    private static class BeforeKickOff implements Func1<Long, Boolean> {
        final AnalysisBSBallFragment fragment;

        BeforeKickOff(AnalysisBSBallFragment analysisBSBallFragment) {
            this.fragment = analysisBSBallFragment;
        }

        @Override
        public Boolean call(Long aLong) {
            // Compares the label exactly, after trimming, against "已开赛", the countdown text once
            // kick-off has passed.
            if (this.fragment.tv2_buttom.getText().toString().trim().equals("已开赛")) {
                // Unlike the already-started branch in onResume, this sets a literal instead of
                // status and leaves tv2_buttom alone, since it already shows "已开赛".
                this.fragment.tv1Mid.setText("已开赛");
                this.fragment.tv1Buttom.setText("开赛状态");
                return Boolean.valueOf(false);
            }
            return Boolean.valueOf(true);
        }
    }
}
