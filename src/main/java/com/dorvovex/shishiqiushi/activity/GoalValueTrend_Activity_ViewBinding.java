/*
 * Connects GoalValueTrend_Activity to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the activity. For the four clickable views it
 * installs a debouncing listener that forwards to the activity's onClick and keeps the view here
 * for unbind. unbind nulls every view field on the activity and may run only once.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.view.multipleview.LineChart;
import com.dorvovex.shishiqiushi.view.multipleview.PieChartView;
import com.dorvovex.shishiqiushi.view.multipleview.QNumberPicker;

public class GoalValueTrend_Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private GoalValueTrend_Activity target;

    private View btnTitleReturnView;
    private View tvShareView;
    private View ivUpView;
    private View ivDownView;

    public GoalValueTrend_Activity_ViewBinding(final GoalValueTrend_Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception if the id is missing from source; the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onClick'");
        target.btnTitleReturn = Utils.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'", TextView.class);
        btnTitleReturnView = view;
        // The debouncing listener ignores further clicks until the main thread has processed the
        // one already accepted, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are looked up and cast in a single step.
        target.pieChartView1 = Utils.findRequiredViewAsType(source, R.id.pie_chart1, "field 'pieChartView1'", PieChartView.class);
        target.pieChartView2 = Utils.findRequiredViewAsType(source, R.id.pie_chart2, "field 'pieChartView2'", PieChartView.class);
        target.pieChartView3 = Utils.findRequiredViewAsType(source, R.id.pie_chart3, "field 'pieChartView3'", PieChartView.class);
        target.numberpicker = Utils.findRequiredViewAsType(source, R.id.numberpicker, "field 'numberpicker'", QNumberPicker.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_up, "field 'iv_up' and method 'onClick'");
        target.iv_up = Utils.castView(view, R.id.iv_up, "field 'iv_up'", ImageView.class);
        ivUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'iv_down' and method 'onClick'");
        target.iv_down = Utils.castView(view, R.id.iv_down, "field 'iv_down'", ImageView.class);
        ivDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivs = Utils.findRequiredViewAsType(source, R.id.ivs, "field 'ivs'", ImageView.class);
    }

    @Override
    public void unbind() {
        GoalValueTrend_Activity target = this.target;
        // Throws on a second call because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTitleReturn = null;
        target.tvShare = null;
        target.pieChartView1 = null;
        target.pieChartView2 = null;
        target.pieChartView3 = null;
        target.numberpicker = null;
        target.lineChart = null;
        target.tv_name = null;
        target.iv_name = null;
        target.iv_up = null;
        target.iv_down = null;
        target.ivs = null;

        // Removing the listeners stops these views from holding the activity through the
        // forwarding listeners once bindings are cleared.
        btnTitleReturnView.setOnClickListener(null);
        btnTitleReturnView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        ivUpView.setOnClickListener(null);
        ivUpView = null;
        ivDownView.setOnClickListener(null);
        ivDownView = null;
    }
}
