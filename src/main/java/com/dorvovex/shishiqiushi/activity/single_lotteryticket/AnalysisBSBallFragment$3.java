package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import rx.functions.Func1;

/**
 * Called on each tick. It returns false once tv2_buttom reads "已开赛", after switching the header to
 * the kick-off status.
 */
class AnalysisBSBallFragment$3 implements Func1<Long, Boolean> {
    final AnalysisBSBallFragment fragment;

    AnalysisBSBallFragment$3(AnalysisBSBallFragment analysisBSBallFragment) {
        this.fragment = analysisBSBallFragment;
    }

    @Override
    public Boolean call(Long aLong) {
        // Compares the label exactly, after trimming, against "已开赛", the countdown text once
        // kick-off has passed.
        if (this.fragment.tv2_buttom.getText().toString().trim().equals("已开赛")) {
            this.fragment.tv1Mid.setText("已开赛");
            this.fragment.tv1Buttom.setText("开赛状态");
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }
}
