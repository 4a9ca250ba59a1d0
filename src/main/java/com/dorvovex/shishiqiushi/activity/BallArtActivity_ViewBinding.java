/*
 * Looks up the views of a BallArtActivity layout by id and stores each one in the matching field
 * of the activity. Clicks on the two status tabs and on the title return button are routed to the
 * activity's onClick. The constructor runs against a source view that already holds the layout:
 * each lookup is required, so a missing id or a wrong view type throws. unbind reverses this once.
 * It nulls the activity's fields, removes the three click listeners and drops its own references,
 * so the views no longer hold the activity.
 */
package com.dorvovex.shishiqiushi.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvovex.shishiqiushi.R;

public class BallArtActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets it to null, which is how a second unbind call is
     * detected and rejected.
     */
    private BallArtActivity target;

    /**
     * Only the three clickable views are kept here, so that unbind can detach their listeners. The
     * other bound views get no listener and need no reference.
     */
    private View tvStatusNoneView;
    private View tvStatusEdView;
    private View btnTitleReturnView;

    public BallArtActivity_ViewBinding(final BallArtActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message when the id is absent or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_status_none, "field 'tvStatusNone' and method 'onClick'");
        target.tvStatusNone = Utils.castView(view, R.id.tv_status_none, "field 'tvStatusNone'", TextView.class);
        tvStatusNoneView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so a quick double tap reaches onClick once. The view is passed on so
        // onClick can tell the three sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvStatusDate = Utils.findRequiredViewAsType(source, R.id.tv_status_date, "field 'tvStatusDate'", TextView.class);
        target.btnMatchDateLeft = Utils.findRequiredViewAsType(source, R.id.btn_match_date_left, "field 'btnMatchDateLeft'", Button.class);
        target.btnMatchDateRight = Utils.findRequiredViewAsType(source, R.id.btn_match_date_right, "field 'btnMatchDateRight'", Button.class);
        target.rlmid = Utils.findRequiredViewAsType(source, R.id.rlmid, "field 'rlmid'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_status_ed, "field 'tvStatusEd' and method 'onClick'");
        target.tvStatusEd = Utils.castView(view, R.id.tv_status_ed, "field 'tvStatusEd'", TextView.class);
        tvStatusEdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rll = Utils.findRequiredViewAsType(source, R.id.rll, "field 'rll'", RelativeLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btn_title_return' and method 'onClick'");
        target.btn_title_return = Utils.castView(view, R.id.btn_title_return, "field 'btn_title_return'", TextView.class);
        btnTitleReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the rest of the method
        // can still null the activity's views.
        BallArtActivity target = this.target;
        // A second unbind fails loudly instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatusNone = null;
        target.tvStatusDate = null;
        target.btnMatchDateLeft = null;
        target.btnMatchDateRight = null;
        target.rlmid = null;
        target.tvStatusEd = null;
        target.rll = null;
        target.ivArrow = null;
        target.tvRefresh = null;
        target.swipeTarget = null;
        target.progressbar = null;
        target.ivSuccess = null;
        target.tvLoadMore = null;
        target.swipeToLoadLayout = null;
        target.toolbar_title = null;
        target.btn_title_return = null;

        // The listeners must be removed because each anonymous listener captures the activity. If
        // they stayed, the view tree would keep the activity reachable.
        tvStatusNoneView.setOnClickListener(null);
        tvStatusNoneView = null;
        tvStatusEdView.setOnClickListener(null);
        tvStatusEdView = null;
        btnTitleReturnView.setOnClickListener(null);
        btnTitleReturnView = null;
    }
}
