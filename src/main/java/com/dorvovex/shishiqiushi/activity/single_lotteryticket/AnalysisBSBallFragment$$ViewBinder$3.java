package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on tv_2 to the fragment's shared onClick handler.
 */
class AnalysisBSBallFragment$$ViewBinder$3 extends DebouncingOnClickListener {
    final AnalysisBSBallFragment$$ViewBinder binder;
    final AnalysisBSBallFragment target;

    AnalysisBSBallFragment$$ViewBinder$3(AnalysisBSBallFragment$$ViewBinder binder, AnalysisBSBallFragment analysisBSBallFragment) {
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
