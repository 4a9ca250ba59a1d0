/*
 * Wires the fragment's views and clicks. The constructor finds each required view in source,
 * stores it in a fragment field, and gives bt_commit, tv_1, tv_2 and tv_3 debounced listeners that
 * all call the fragment's single onClick(View). unbind reverses this. The four clickable views are
 * also kept in this object, because unbind nulls the fragment's fields before it detaches the
 * listeners. unbind can run once only; a second call throws IllegalStateException.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

/**
 * Injects the fragment's annotated views and click listeners. The chart is not part of it; the
 * fragment finds that view by id itself.
 */
public class AnalysisBSBallFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind. A null value here is how a
     * repeated unbind is detected.
     */
    private AnalysisBSBallFragment target;

    /**
     * Kept apart from target.btCommit because unbind nulls that fragment field before it removes
     * this view's listener.
     */
    private View viewBtCommit;

    /**
     * Same role as viewBtCommit, for tv_1.
     */
    private View viewTv1;

    /**
     * Same role as viewBtCommit, for tv_2.
     */
    private View viewTv2;

    /**
     * Same role as viewBtCommit, for tv_3.
     */
    private View viewTv3;

    /**
     * Each view is required. If an id is missing from the layout or has the wrong view type,
     * binding fails with the field name in the message.
     */
    public AnalysisBSBallFragment_ViewBinding(AnalysisBSBallFragment target, View source) {
        this.target = target;

        // Lookups run in this order. The first absent or mistyped id throws, so fields assigned
        // before it stay set and fields after it stay unassigned.
        target.tv1Title = Utils.findRequiredViewAsType(source, R.id.tv1_title, "field 'tv1Title'", TextView.class);
        target.tv1Top = Utils.findRequiredViewAsType(source, R.id.tv1_top, "field 'tv1Top'", TextView.class);
        target.tv1Mid = Utils.findRequiredViewAsType(source, R.id.tv1_mid, "field 'tv1Mid'", TextView.class);
        target.tv1Buttom = Utils.findRequiredViewAsType(source, R.id.tv1_buttom, "field 'tv1Buttom'", TextView.class);
        target.llMid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'llMid'", LinearLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tv2Top = Utils.findRequiredViewAsType(source, R.id.tv2_top, "field 'tv2Top'", TextView.class);
        target.tv2Top2 = Utils.findRequiredViewAsType(source, R.id.tv2_top2, "field 'tv2Top2'", TextView.class);
        // The four clickable views reuse one local variable. Each gets the field assignment first
        // and then its own listener.
        View view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
        // castView checks the view already found against Button, so a single lookup serves both
        // the field and the listener.
        target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
        viewBtCommit = view;
        // The listener keeps a reference to the fragment until unbind sets this view's listener
        // back to null.
        view.setOnClickListener(new BtCommitClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onClick'");
        target.tv_1 = Utils.castView(view, R.id.tv_1, "field 'tv_1'", TextView.class);
        viewTv1 = view;
        view.setOnClickListener(new Tv1ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'onClick'");
        target.tv_2 = Utils.castView(view, R.id.tv_2, "field 'tv_2'", TextView.class);
        viewTv2 = view;
        view.setOnClickListener(new Tv2ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'onClick'");
        target.tv_3 = Utils.castView(view, R.id.tv_3, "field 'tv_3'", TextView.class);
        viewTv3 = view;
        view.setOnClickListener(new Tv3ClickListener(this, target));
        // tv2_buttom and tv_des are bound after the clickable views. If either is missing, the
        // constructor throws after all four listeners are already attached.
        target.tv2_buttom = Utils.findRequiredViewAsType(source, R.id.tv2_buttom, "field 'tv2_buttom'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    }

    /**
     * Nulls every injected field and takes the click listeners off their views; the chart is left
     * alone.
     */
    @Override
    public void unbind() {
        AnalysisBSBallFragment target = this.target;
        // A second unbind stops here, before any fragment field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field loop, so any later call trips the guard above.
        this.target = null;

        target.tv1Title = null;
        target.tv1Top = null;
        target.tv1Mid = null;
        target.tv1Buttom = null;
        target.llMid = null;
        target.ivLeft = null;
        target.tvLeft = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tv2Top = null;
        target.tv2Top2 = null;
        target.btCommit = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.tv2_buttom = null;
        target.tv_des = null;

        // Listeners are removed through the saved views, not the fragment fields, which are
        // already null at this point.
        viewBtCommit.setOnClickListener(null);
        viewBtCommit = null;
        viewTv1.setOnClickListener(null);
        viewTv1 = null;
        viewTv2.setOnClickListener(null);
        viewTv2 = null;
        viewTv3.setOnClickListener(null);
        viewTv3 = null;
    }

    /**
     * Forwards a debounced click on bt_commit to the fragment's shared onClick handler.
     */
    private static class BtCommitClickListener extends DebouncingOnClickListener {
        final AnalysisBSBallFragment_ViewBinding binder;
        final AnalysisBSBallFragment target;

        BtCommitClickListener(AnalysisBSBallFragment_ViewBinding binder, AnalysisBSBallFragment analysisBSBallFragment) {
            this.binder = binder;
            this.target = analysisBSBallFragment;
        }

        /**
         * Rapid repeat clicks are dropped by DebouncingOnClickListener before this is reached.
         */
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }

    /**
     * Forwards a debounced click on tv_1 to the fragment's shared onClick handler.
     */
    private static class Tv1ClickListener extends DebouncingOnClickListener {
        final AnalysisBSBallFragment_ViewBinding binder;
        final AnalysisBSBallFragment target;

        Tv1ClickListener(AnalysisBSBallFragment_ViewBinding binder, AnalysisBSBallFragment analysisBSBallFragment) {
            this.binder = binder;
            this.target = analysisBSBallFragment;
        }

        /**
         * The view id decides the branch in onClick, so this class holds no per-button logic.
         */
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }

    /**
     * Forwards a debounced click on tv_2 to the fragment's shared onClick handler.
     */
    private static class Tv2ClickListener extends DebouncingOnClickListener {
        final AnalysisBSBallFragment_ViewBinding binder;
        final AnalysisBSBallFragment target;

        Tv2ClickListener(AnalysisBSBallFragment_ViewBinding binder, AnalysisBSBallFragment analysisBSBallFragment) {
            this.binder = binder;
            this.target = analysisBSBallFragment;
        }

        /**
         * The view id decides the branch in onClick, so this class holds no per-button logic.
         */
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }

    /**
     * Forwards a debounced click on tv_3 to the fragment's shared onClick handler.
     */
    private static class Tv3ClickListener extends DebouncingOnClickListener {
        final AnalysisBSBallFragment_ViewBinding binder;
        final AnalysisBSBallFragment target;

        Tv3ClickListener(AnalysisBSBallFragment_ViewBinding binder, AnalysisBSBallFragment analysisBSBallFragment) {
            this.binder = binder;
            this.target = analysisBSBallFragment;
        }

        /**
         * The view id decides the branch in onClick, so this class holds no per-button logic.
         */
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }
}
