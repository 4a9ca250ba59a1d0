/*
 * Connects the activity's list, swipe layout and title bar fields to views found by id under the
 * given root, and unbind nulls them all again. A second unbind throws, because the first one
 * clears target.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class OrderList_Activity_ViewBinding implements Unbinder {
  private OrderList_Activity target;

  public OrderList_Activity_ViewBinding(OrderList_Activity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails at once with an error naming the quoted field.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    OrderList_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tbv = null;
  }
}
