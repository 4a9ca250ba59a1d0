package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a debounced click on tv_1 to AnalysisVADFragment.onClick; rapid repeat clicks are
 * dropped.
 */
class AnalysisVADFragment_ViewBinding$1 extends DebouncingOnClickListener {
  final AnalysisVADFragment_ViewBinding this$0;
  final AnalysisVADFragment val$target;

  AnalysisVADFragment_ViewBinding$1(AnalysisVADFragment_ViewBinding binder, AnalysisVADFragment target)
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
