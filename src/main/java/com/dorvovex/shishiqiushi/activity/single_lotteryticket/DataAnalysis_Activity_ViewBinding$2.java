package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on tv_share to DataAnalysis_Activity.onClick, which dispatches by view
 * id.
 */
class DataAnalysis_Activity_ViewBinding$2 extends DebouncingOnClickListener {
  final DataAnalysis_Activity_ViewBinding binder;

  final DataAnalysis_Activity target;

  DataAnalysis_Activity_ViewBinding$2(DataAnalysis_Activity_ViewBinding finder, DataAnalysis_Activity target) {
    this.binder = finder;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    this.target.onClick(p0);
  }
}
