/*
 * Binds AllFunctionActivity's title bar and IRecyclerView fields from the given root view in the
 * constructor, and unbind clears them again. One instance serves one bind and unbind cycle.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class AllFunctionActivity_ViewBinding implements Unbinder {
  private AllFunctionActivity target;

  public AllFunctionActivity_ViewBinding(AllFunctionActivity target, View source) {
    this.target = target;

    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    AllFunctionActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.iRecyclerView = null;
  }
}
