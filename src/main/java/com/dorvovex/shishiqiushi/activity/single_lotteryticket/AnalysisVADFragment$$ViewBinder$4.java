package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a debounced click on bt_commit to AnalysisVADFragment.onClick; rapid repeat clicks are
 * dropped.
 */
class AnalysisVADFragment$$ViewBinder$4 extends DebouncingOnClickListener {
  final AnalysisVADFragment$$ViewBinder this$0;
  final AnalysisVADFragment val$target;

  AnalysisVADFragment$$ViewBinder$4(AnalysisVADFragment$$ViewBinder binder, AnalysisVADFragment target)
  {
    this.this$0 = binder;
    this.val$target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.val$target.onClick(view);
  }
}
