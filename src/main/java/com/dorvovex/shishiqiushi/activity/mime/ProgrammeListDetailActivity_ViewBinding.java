/*
 * Wires ProgrammeListDetailActivity's six view fields to views found by id in the activity layout
 * and routes clicks on tv_export to the activity's onClick. unbind reverses both: it nulls the
 * fields and removes the click listener. It may run only once, since a second call finds target
 * already null and throws.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class ProgrammeListDetailActivity_ViewBinding implements Unbinder {
    private ProgrammeListDetailActivity target;

    private View clickSource;

    public ProgrammeListDetailActivity_ViewBinding(final ProgrammeListDetailActivity target, View source) {
        this.target = target;

        target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.tvQh = Utils.findRequiredViewAsType(source, R.id.tv_qh, "field 'tvQh'", TextView.class);
        // tv_export backs both a field and a click method, so it is fetched once as a plain View,
        // cast for the field, and kept in clickSource so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onClick'");
        target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
        clickSource = view;
        // DebouncingOnClickListener forwards a click to doClick while suppressing immediate repeat
        // clicks, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.tvZhushu = Utils.findRequiredViewAsType(source, R.id.tv_zhushu, "field 'tvZhushu'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        ProgrammeListDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbv = null;
        target.iRecyclerView = null;
        target.tvQh = null;
        target.tvExport = null;
        target.tvZhushu = null;
        target.tvMoney = null;

        // Removing the listener drops its reference to target, the activity.
        clickSource.setOnClickListener(null);
        clickSource = null;
    }
}
