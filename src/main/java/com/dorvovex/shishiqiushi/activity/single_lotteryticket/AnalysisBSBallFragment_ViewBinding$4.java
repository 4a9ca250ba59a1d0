package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on tv_3 to the fragment's shared onClick handler.
 */
class AnalysisBSBallFragment_ViewBinding$4 extends DebouncingOnClickListener {
    final AnalysisBSBallFragment_ViewBinding binder;
    final AnalysisBSBallFragment target;

    AnalysisBSBallFragment_ViewBinding$4(AnalysisBSBallFragment_ViewBinding binder, AnalysisBSBallFragment analysisBSBallFragment) {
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
