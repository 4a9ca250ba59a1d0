/*
 * Shows a match's goal-value trend screen. onCreate reads matchId, type and homeGuest from the
 * intent, sets up the three-option picker, then starts two requests: one feeds three pie charts
 * and the other feeds a line chart. The pie data arrives once, through bindPieCharts. The line
 * chart is reloaded through loadBrokenLine each time the picker value changes, by swipe or by the
 * up and down arrows. Every request joins one CompositeSubscription that onDestroy clears, and the
 * share button stays disabled until ShareActivity returns result code 100.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.GoalValueModel_1;
import com.dorvovex.shishiqiushi.bean.GoalValueModel_2;
import com.dorvovex.shishiqiushi.utils.GlideUtils;
import com.dorvovex.shishiqiushi.utils.ImageUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.view.multipleview.GridData;
import com.dorvovex.shishiqiushi.view.multipleview.LineChart;
import com.dorvovex.shishiqiushi.view.multipleview.PieChartView;
import com.dorvovex.shishiqiushi.view.multipleview.QNumberPicker;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 进球价值趋势图
 */

public class GoalValueTrend_Activity extends BasicActivity {

    /**
     * Slices for the three pie charts. bindPieCharts only appends to them and onCreate empties
     * them first, so each list is meant to be built once per activity instance.
     */
    private List<PieChartView.PieceDataHolder> firstHalfPieces = new ArrayList<>();
    private List<PieChartView.PieceDataHolder> scorePieces = new ArrayList<>();
    private List<PieChartView.PieceDataHolder> winPieces = new ArrayList<>();

    @BindView(R.id.btn_title_return)
    TextView btnTitleReturn;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.pie_chart1)
    PieChartView pieChartView1;
    @BindView(R.id.pie_chart2)
    PieChartView pieChartView2;
    @BindView(R.id.pie_chart3)
    PieChartView pieChartView3;
    @BindView(R.id.numberpicker)
    QNumberPicker numberpicker;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_name)
    ImageView iv_name;
    @BindView(R.id.iv_up)
    ImageView iv_up;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.ivs)
    ImageView ivs;
    /**
     * Holds every request subscription so that onDestroy can cancel all of the requests still
     * running in one call.
     */
    private CompositeSubscription subscriptions;


    /**
     * Latest request handles. Each one is also added to subscriptions, so a newer line request
     * does not cancel an older one still in flight.
     */
    private Subscription pieSubscription;
    private Subscription lineSubscription;

    /**
     * Request parameters read from the intent extras matchIds, types and homeGuests; they are sent
     * unchanged with every request.
     */
    private String matchId;
    private String type;
    private String homeGuest;

    /**
     * Builds one x-axis point of the line chart: entry 0 carries duzhu under the first label and
     * color, and entry 1 carries gDuzhu under the second. For example, title "3轮" with 1.2f and 2f
     * gives two entries with values 1.2 and 2 under that title.
     */
    private GridData buildGridData(String title, float duzhu, float gDuzhu) {
        String[] datas={"进球值","实际进球值"};
        int[] colors = new int[]{Color.parseColor("#50CBDE"), 0xFFF87FA9};
        GridData.Entry[] entries = new GridData.Entry[2];
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                entries[i] = new GridData.Entry(colors[i], datas[i], duzhu);
            } else {
                entries[i] = new GridData.Entry(colors[i], datas[i], gDuzhu);
            }
        }

        return new GridData(title, entries);
    }

    /**
     * 绑定饼状图的数据
     *
     * @param data 饼状图数据
     */
    private void bindPieCharts(GoalValueModel_1.DataEntity data) {
        //半场无进球率
        if (data.firstHalfGoalRate == 0) {
            // With a zero goal rate only the no-goal slice is drawn. Rates are percentages scaled
            // so that 100 maps to 180 in the slice value, e.g. 60 becomes 108.
            firstHalfPieces.add(new PieChartView.PieceDataHolder(
                    data.firstHalfNoGoalRate * 180 / 100, Color.parseColor("#f28d99"), "无进球 " + data.firstHalfNoGoalRate + "%"));
        } else {
            // Whichever rate is larger is added first and gets the highlight color, and the other
            // gets the plain color; a tie goes to the goal slice.
            if (data.firstHalfGoalRate >= data.firstHalfNoGoalRate) {
                firstHalfPieces.add(new PieChartView.PieceDataHolder(
                        data.firstHalfGoalRate * 180 / 100, Color.parseColor("#f28d99"), "有进球 " + data.firstHalfGoalRate + "%"));
                firstHalfPieces.add(new PieChartView.PieceDataHolder(
                        data.firstHalfNoGoalRate * 180 / 100, Color.parseColor("#50cbde"), "无进球 " + data.firstHalfNoGoalRate + "%"));
            } else {
                firstHalfPieces.add(new PieChartView.PieceDataHolder(
                        data.firstHalfNoGoalRate * 180 / 100, Color.parseColor("#f28d99"), "无进球 " + data.firstHalfNoGoalRate + "%"));
                firstHalfPieces.add(new PieChartView.PieceDataHolder(
                        data.firstHalfGoalRate * 180 / 100, Color.parseColor("#50cbde"), "有进球 " + data.firstHalfGoalRate + "%"));
            }
        }

        //进球数
        for (int i = 0; i < data.scoreNums.size(); i++) {
            // A num of 4 is labelled as four or more goals; any other count puts its own number in
            // the label.
            if (data.scoreNums.get(i).num == 4) {
                scorePieces.add(new PieChartView.PieceDataHolder(
                        data.scoreNums.get(i).numRate * 180 / 100, Color.parseColor("#50cbde"), "进4+球" + data.scoreNums.get(i).numRate + "%"));
            } else {
                scorePieces.add(new PieChartView.PieceDataHolder(
                        data.scoreNums.get(i).numRate * 180 / 100, Color.parseColor("#50cbde"), "进" + data.scoreNums.get(i).num + "球 " + data.scoreNums.get(i).numRate + "%"));
            }
        }

        // Sorts by the holder's own ordering reversed, then gives the first slice the highlight
        // color. This needs at least one score entry, because get(0) throws on an empty list.
        Collections.sort(scorePieces, Collections.<PieChartView.PieceDataHolder>reverseOrder());

        scorePieces.get(0).color = Color.parseColor("#f28d99");

        //胜负平率
        winPieces.add(new PieChartView.PieceDataHolder(
                data.winRate * 180 / 100, Color.parseColor("#50cbde"), "胜 " + data.winRate + "%"));
        winPieces.add(new PieChartView.PieceDataHolder(
                data.drawRate * 180 / 100, Color.parseColor("#50cbde"), "平 " + data.drawRate + "%"));
        winPieces.add(new PieChartView.PieceDataHolder(
                data.lossRate * 180 / 100, Color.parseColor("#50cbde"), "负 " + data.lossRate + "%"));

        // Same pattern as the score pie: the win, draw and loss slices are reverse-sorted and the
        // first one is highlighted.
        Collections.sort(winPieces, Collections.<PieChartView.PieceDataHolder>reverseOrder());

        winPieces.get(0).color = Color.parseColor("#f28d99");

        pieChartView1.setData(firstHalfPieces);
        pieChartView2.setData(scorePieces);
        pieChartView3.setData(winPieces);

    }

    //绑定折线图的数值
    private void bindLineChart(GoalValueModel_2.DataEntity data) {
        // Team name and logo head the chart. The logo loads through Glide with the same drawable
        // as both the loading placeholder and the error image.
        tv_name.setText(data.teamName);
        GlideUtils.loadImageWithPlaceholder(
                BaseApplication.getInstance(),
                data.teamLogo,
                R.drawable.loading1,
                R.drawable.loading1,
                iv_name);

        List<GridData> list = new ArrayList<>();
        list.clear();
        // One point per past round, labelled with the round number followed by 轮, e.g. round 12
        // gives "12轮".
        for (int i = 0; i < data.brokenLine.size(); i++) {
            list.add(buildGridData(data.brokenLine.get(i).round + "轮", data.brokenLine.get(i).goalModel, data.brokenLine.get(i).factGoal));
        }
        // When a next forecast round exists, it is appended as an extra point with 0.001f as its
        // second value and ivs is hidden; otherwise ivs is shown. Both branches divide the
        // averages by 100, e.g. 150 becomes 1.5.
        if(data.nextForecastRound!=null){
            ivs.setVisibility(View.GONE);
            list.add(buildGridData(data.nextForecastRound + "轮", data.nextForecastGoalModel, 0.001f));
            lineChart.setData(list, true, data.averageGoalModel / 100f, data.averageFactScore / 100f);
        }else{
            lineChart.setData(list, true, data.averageGoalModel / 100f, data.averageFactScore / 100f);
            ivs.setVisibility(View.VISIBLE);
        }
    }

    //加载折线图
    private void loadBrokenLine(String index) {
        // Starts from the common headers and adds the match, range and side. index is the
        // roundRange code chosen by the caller.
        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("matchId", matchId);
        params.put("roundRange", index);
        params.put("homeGuest", homeGuest);
        lineSubscription = Retrofit_RequestUtils.getApiService().getBallTecBrokenLine(params)
                .compose(new Transformers())
                .subscribe(new Subscriber<GoalValueModel_2>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // An errcode of "0" means success, so the chart is shown and rebound. Any
                    // other code shows errmsg, hides the chart and shows ivs. onError does
                    // nothing, so a failed request leaves the previous chart as it was.
                    @Override
                    public void onNext(GoalValueModel_2 model) {
                        if ("0".equals(model.errcode)) {
                            lineChart.setVisibility(View.VISIBLE);
                            bindLineChart(model.data);
                        } else {
                            Toast.makeText(GoalValueTrend_Activity.this, model.errmsg, Toast.LENGTH_SHORT).show();
                            lineChart.setVisibility(View.GONE);
                            ivs.setVisibility(View.VISIBLE);
                        }
                    }
                });

        subscriptions.add(lineSubscription);
    }

    /**
     * Recolors a NumberPicker's text. For each EditText child it reads the private
     * mSelectorWheelPaint field by reflection on the picker's runtime class and sets that paint's
     * color and the EditText's color. Returns true only if this succeeded; an exception such as a
     * missing field is printed and leaves the result false.
     */
    public static boolean setPickerTextColor(NumberPicker numberPicker,
                                             int color) {
        int count = numberPicker.getChildCount();
        boolean result = false;
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);

            if (child instanceof EditText) {
                try {
                    Field selectorWheelPaintField = numberPicker.getClass()
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker))
                            .setColor(color);
                    ((EditText) child).setTextColor(color);
                    // invalidate forces a redraw so that the wheel paint's new color shows at
                    // once.
                    numberPicker.invalidate();
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99 is the request code used when starting ShareActivity; result 100 from it re-enables
        // the share button that was disabled at click time.
        if (requestCode == 99 && resultCode == 100) {
            tvShare.setEnabled(true);
        }
    }

    @OnClick({R.id.btn_title_return,R.id.iv_up,R.id.iv_down,R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_return:
                finish();
                break;
            case R.id.tv_share:
                // The title and share buttons are hidden before the screenshot so they are not in
                // the image, then shown again right after startActivityForResult.
                btnTitleReturn.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);

                // Stays disabled until onActivityResult sees result 100, which blocks a second
                // share while one is open.
                tvShare.setEnabled(false);
                Intent i = new Intent(this, ShareActivity.class);
                Bitmap bitmap = ImageUtils.screenshot(GoalValueTrend_Activity.this);
                String imgUrl = ImageUtils.saveBitmapAsPng(bitmap);
                i.putExtra("imgUrl", imgUrl);
                i.putExtra("type", 1);
                startActivityForResult(i, 99);

                btnTitleReturn.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_up:
                // setValue does not fire the OnValueChangeListener, so the arrows repeat its
                // value-to-range mapping here: 5 loads "6", 6 loads "5" and 7 loads "7". Up lowers
                // the value, e.g. going from 6 to 5 loads range "6".
                numberpicker.setValue(numberpicker.getValue()-1);
                if(numberpicker.getValue()==5){
                    //算法A
                    loadBrokenLine("6");
                }else if(numberpicker.getValue()==6){
                    //标准算法
                    loadBrokenLine("5");
                }else if(numberpicker.getValue()==7){
                    //算法B
                    loadBrokenLine("7");
                }

                break;
            case R.id.iv_down:
                // Down raises the value, e.g. going from 6 to 7 loads range "7"; the mapping
                // matches iv_up and the picker listener.
                numberpicker.setValue(numberpicker.getValue()+1);
                if(numberpicker.getValue()==5){
                    //算法A
                    loadBrokenLine("6");
                }else if(numberpicker.getValue()==6){
                    //标准算法
                    loadBrokenLine("5");
                }else if(numberpicker.getValue()==7){
                    //算法B
                    loadBrokenLine("7");
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goal_value_trend);
        ButterKnife.bind(this);

        subscriptions = new CompositeSubscription();

        setPickerTextColor(numberpicker, Color.WHITE);
        // Blocking descendant focus keeps the inner EditText from taking focus, so the value
        // changes only by scrolling or by the arrows.
        numberpicker.setDescendantFocusability(numberpicker.FOCUS_BLOCK_DESCENDANTS);

        matchId = getIntent().getStringExtra("matchIds");
        type = getIntent().getStringExtra("types");
        homeGuest=getIntent().getStringExtra("homeGuests");
        // The slice lists are fields, so they are emptied here before bindPieCharts appends to
        // them.
        firstHalfPieces.clear();
        scorePieces.clear();
        winPieces.clear();

        // Three labels over values 5 to 7: 5 shows 算法A, 6 shows 标准算法 and 7 shows 算法B.
        String[] numbers={"算法A","标准算法","算法B"};
        numberpicker.setDisplayedValues(numbers);

        numberpicker.setMinValue(5);
        numberpicker.setMaxValue(7);
        // Starts on 6, whose range code is "5", which matches the first loadBrokenLine call below.
        numberpicker.setValue(6);

        Log.i("AAAAA", "AAAAA"+numberpicker.getValue());
        //加载饼状图
        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("matchId", matchId);
        params.put("type", type);
        params.put("homeGuest", homeGuest);

        pieSubscription = Retrofit_RequestUtils.getApiService().getBallTecTrend(params)
                .compose(new Transformers())
                .subscribe(new Subscriber<GoalValueModel_1>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GoalValueModel_1 model) {
                        // On success the pie charts are built. Any other errcode only shows errmsg
                        // and leaves the pies empty.
                        if ("0".equals(model.errcode)) {
                            bindPieCharts(model.data);
                        } else {
                            Toast.makeText(GoalValueTrend_Activity.this, model.errmsg, Toast.LENGTH_SHORT).show();
                        }

                    }
                });

        subscriptions.add(pieSubscription);
        loadBrokenLine("5");

        // Swipe changes arrive here with the same value-to-range mapping as the arrow handlers; a
        // value outside 5 to 7 loads nothing.
        numberpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if(newVal==5){
                    //算法A
                    loadBrokenLine("6");
                }else if(newVal==6){
                    //标准算法
                    loadBrokenLine("5");
                }else if(newVal==7){
                    //算法B
                    loadBrokenLine("7");
                }

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear unsubscribes every pending request, so no callback touches the views after the
        // activity is destroyed.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }
}
