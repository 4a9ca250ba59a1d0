/*
 * Binds the winning-records fragment's recycler list and status text from its layout, and nulls
 * both in unbind. A missing or mistyped view throws at bind time, and a repeated unbind throws.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

/**
 * 投注记录中奖的界面
 */

public class BettingRecordFragment2_ViewBinding implements Unbinder {
  private BettingRecordFragment2 target;

  public BettingRecordFragment2_ViewBinding(BettingRecordFragment2 target, View source) {
    this.target = target;

      // Called through ButterKnife.bind in onCreateView, so both views exist before the presenter
      // receives them.
      target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
      target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    BettingRecordFragment2 target = this.target;
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iRecyclerView = null;
    target.tvStatus = null;
  }
}
