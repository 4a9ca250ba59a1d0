package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on bt_commit to the fragment's shared onClick handler.
 */
class AnalysisBSBallFragment_ViewBinding$1 extends DebouncingOnClickListener {
    final AnalysisBSBallFragment_ViewBinding binder;
    final AnalysisBSBallFragment target;

    AnalysisBSBallFragment_ViewBinding$1(AnalysisBSBallFragment_ViewBinding binder, AnalysisBSBallFragment analysisBSBallFragment) {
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
