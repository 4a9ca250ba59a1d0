/*
 * Sets MainProgrammeFragment_2_1's iRecyclerView and tvStatus from its layout in the constructor,
 * and clears them in unbind.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class MainProgrammeFragment_2_1_ViewBinding implements Unbinder {
  private MainProgrammeFragment_2_1 target;

  public MainProgrammeFragment_2_1_ViewBinding(MainProgrammeFragment_2_1 target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops the binding with an exception rather than
    // leaving the field null.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MainProgrammeFragment_2_1 target = this.target;
    // Only the first unbind succeeds, because target is null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iRecyclerView = null;
    target.tvStatus = null;
  }
}
