/*
 * Connects BettingRecordFragment4 to its view: the constructor finds the list and the status text
 * by id and assigns them to the fragment's fields, and unbind nulls them again.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class BettingRecordFragment4_ViewBinding implements Unbinder {
  private BettingRecordFragment4 target;

  public BettingRecordFragment4_ViewBinding(BettingRecordFragment4 target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the expected type, naming the field.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    BettingRecordFragment4 target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iRecyclerView = null;
    target.tvStatus = null;
  }
}
