/*
 * Connects a HomeToolsFragment's iRecyclerView field to its view: the constructor finds the
 * required view by id and type, and unbind clears the field.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class HomeToolsFragment_ViewBinding implements Unbinder {
  private HomeToolsFragment target;

  public HomeToolsFragment_ViewBinding(HomeToolsFragment target, View source) {
    this.target = target;

    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeToolsFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iRecyclerView = null;
  }
}
