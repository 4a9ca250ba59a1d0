package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.util.Log;

import com.dorvovex.shishiqiushi.bean.DataAnalysis_Model;

import rx.Subscriber;

/**
 * Receives the single analysis response for the request started in onCreateView.
 */
class AnalysisBSBallFragment$1 extends Subscriber<DataAnalysis_Model> {
    final AnalysisBSBallFragment fragment;

    AnalysisBSBallFragment$1(AnalysisBSBallFragment analysisBSBallFragment) {
        this.fragment = analysisBSBallFragment;
    }

    @Override
    public void onCompleted() {
        Log.i("AnalysisBSBallFragment", "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        Log.i("AnalysisBSBallFragment", "ERROR");
        // Only the dialog is dismissed on error; the chart keeps whatever state it had.
        this.fragment.loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onNext(DataAnalysis_Model dataAnalysis_Model) {
        handleResult(dataAnalysis_Model);
    }

    public void handleResult(DataAnalysis_Model dataAnalysis_model) {
        Log.i("AnalysisBSBallFragment", "SUCCESS");
        this.fragment.loadingDialog.dismissAllowingStateLoss();
        // The constant comes first in the comparison, so a null errcode goes to showAnalysis
        // instead of throwing.
        if ("700001".equals(dataAnalysis_model.errcode)) {
            // 4 is View.INVISIBLE, so the chart keeps its layout space.
            this.fragment.chart.setVisibility(4);
        } else {
            this.fragment.showAnalysis(dataAnalysis_model);
        }
    }
}
