/*
 * Connects BettingRecordFragment5 to its view: the constructor finds the list and the status text
 * by id and assigns them to the fragment's fields, and unbind clears those fields.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class BettingRecordFragment5_ViewBinding implements Unbinder {
  private BettingRecordFragment5 target;

  public BettingRecordFragment5_ViewBinding(BettingRecordFragment5 target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing or the view has the wrong
    // type.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    BettingRecordFragment5 target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iRecyclerView = null;
    target.tvStatus = null;
  }
}
