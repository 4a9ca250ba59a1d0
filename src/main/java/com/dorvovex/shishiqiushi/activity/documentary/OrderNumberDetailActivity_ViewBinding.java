/*
 * Wires an OrderNumberDetailActivity to its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. Four of those
 * views also get click listeners, and all four forward to the activity's single
 * onViewClicked(View). Those four clicked views are kept here as well, so unbind can detach their
 * listeners. The constructor needs the layout already in place. unbind may run only once, and
 * afterwards every bound field on the activity is null.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.view.ExpandLayout;
import com.dorvovex_common.extendedview.TitleBarView;

public class OrderNumberDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind clears it; a null value here is what marks the bindings as already
     * cleared.
     */
    private OrderNumberDetailActivity target;
    /**
     * Kept only so unbind can remove the listener set on this view; the same holds for the three
     * fields below.
     */
    private View viewTvGendan;
    private View viewTvText1;
    private View viewSelectCaidian;
    private View viewButton;

    public OrderNumberDetailActivity_ViewBinding(final OrderNumberDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that gets both a field and a click listener, so the found view can
        // be cast, remembered and given its listener in turn.
        View view;
        // The ButterKnife lookup throws an exception naming the field when the id is missing from
        // the layout or the view has another type. A layout change therefore fails here rather
        // than as a later null.
        target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.tv_gendan, "field 'tvGendan' and method 'onViewClicked'");
        target.tvGendan = Utils.castView(view, R.id.tv_gendan, "field 'tvGendan'", TextView.class);
        viewTvGendan = view;
        // The debouncing listener drops rapid repeat clicks. It passes the clicked view, so the
        // one onViewClicked handler learns which of tv_gendan, tv_text1, ondi_selectcaidian or
        // button was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ondiGendanren = Utils.findRequiredViewAsType(source, R.id.ondi_gendanren, "field 'ondiGendanren'", OrderNumberDetailItemView.class);
        target.ondiWeichat = Utils.findRequiredViewAsType(source, R.id.ondi_weichat, "field 'ondiWeichat'", OrderNumberDetailItemView.class);
        target.ondiQq = Utils.findRequiredViewAsType(source, R.id.ondi_qq, "field 'ondiQq'", OrderNumberDetailItemView.class);
        target.ondiPhone = Utils.findRequiredViewAsType(source, R.id.ondi_phone, "field 'ondiPhone'", OrderNumberDetailItemView.class);
        target.ondiPaysty = Utils.findRequiredViewAsType(source, R.id.ondi_paysty, "field 'ondiPaysty'", OrderNumberDetailItemView.class);
        target.ondiDuijiang = Utils.findRequiredViewAsType(source, R.id.ondi_duijiang, "field 'ondiDuijiang'", OrderNumberDetailItemView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_text1, "field 'tvText1' and method 'onViewClicked'");
        target.tvText1 = Utils.castView(view, R.id.tv_text1, "field 'tvText1'", TextView.class);
        viewTvText1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ondi_selectcaidian, "field 'ondiSelectcaidian' and method 'onViewClicked'");
        // ondi_selectcaidian is the custom OrderNumberDetailItemView, yet it is made clickable as
        // a whole, just like the plain TextViews.
        target.ondiSelectcaidian = Utils.castView(view, R.id.ondi_selectcaidian, "field 'ondiSelectcaidian'", OrderNumberDetailItemView.class);
        viewSelectCaidian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
        viewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expandLayout, "field 'expandLayout'", ExpandLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // The field is typed as RecyclerView, so whatever class the layout declares for
        // R.id.recyclerview must be a RecyclerView or one of its subclasses.
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderNumberDetailActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references into the view tree.
        target.tbv = null;
        target.tvGendan = null;
        target.ondiGendanren = null;
        target.ondiWeichat = null;
        target.ondiQq = null;
        target.ondiPhone = null;
        target.ondiPaysty = null;
        target.ondiDuijiang = null;
        target.ll1 = null;
        target.ll2 = null;
        target.tvText1 = null;
        target.ondiSelectcaidian = null;
        target.button = null;
        target.expandLayout = null;
        target.tvMoney = null;
        target.checkbox = null;
        target.iRecyclerView = null;

        // Each anonymous listener captured the activity, so removing the listeners stops the views
        // from keeping it reachable.
        viewTvGendan.setOnClickListener(null);
        viewTvGendan = null;
        viewTvText1.setOnClickListener(null);
        viewTvText1 = null;
        viewSelectCaidian.setOnClickListener(null);
        viewSelectCaidian = null;
        viewButton.setOnClickListener(null);
        viewButton = null;
    }
}
