/*
 * Binds the all-records fragment's recycler list and status text from its inflated layout, and
 * clears both in unbind. Lookups throw when an id is missing or has the wrong type. unbind throws
 * if called a second time.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

/**
 * 投注记录全部的界面
 */

public class BettingRecordFragment1_ViewBinding implements Unbinder {
  private BettingRecordFragment1 target;

  public BettingRecordFragment1_ViewBinding(BettingRecordFragment1 target, View source) {
    this.target = target;

      // Runs from ButterKnife.bind in onCreateView, before the presenter is handed these views.
      target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
      target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    BettingRecordFragment1 target = this.target;
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iRecyclerView = null;
    target.tvStatus = null;
  }
}
