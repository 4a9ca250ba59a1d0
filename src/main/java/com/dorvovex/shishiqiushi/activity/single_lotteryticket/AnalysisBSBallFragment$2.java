package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import com.dorvovex.shishiqiushi.utils.DateUtils;

import rx.functions.Action1;

/**
 * Called on each tick and overwrites tv2_buttom with the current countdown text.
 */
class AnalysisBSBallFragment$2 implements Action1<Long> {
    final AnalysisBSBallFragment fragment;

    AnalysisBSBallFragment$2(AnalysisBSBallFragment analysisBSBallFragment) {
        this.fragment = analysisBSBallFragment;
    }

    @Override
    public void call(Long aLong) {
        this.fragment.tv2_buttom.setText(DateUtils.getCountdownText(this.fragment.matchDate));
    }
}
