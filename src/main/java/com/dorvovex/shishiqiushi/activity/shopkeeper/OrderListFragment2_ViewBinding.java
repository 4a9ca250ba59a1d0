/*
 * Connects OrderListFragment2's list and status fields to views in the source layout for the span
 * between the constructor and a single unbind.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

/**
 * Fills iRecyclerView and tvStatus from the fragment layout, and both ids are required. After
 * unbind both fields are null, which is why onNext checks iRecyclerView before using it.
 */
public class OrderListFragment2_ViewBinding implements Unbinder {
  private OrderListFragment2 target;

  public OrderListFragment2_ViewBinding(OrderListFragment2 target, View source) {
    // Kept so that unbind can tell a first call from a repeated one.
    this.target = target;

    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListFragment2 target = this.target;
    // Throwing on a repeated call makes a double unbind visible instead of silently reassigning
    // null to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iRecyclerView = null;
    target.tvStatus = null;
  }
}
