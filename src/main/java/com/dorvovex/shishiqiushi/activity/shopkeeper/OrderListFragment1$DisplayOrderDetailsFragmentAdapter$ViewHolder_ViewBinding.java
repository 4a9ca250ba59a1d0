/*
 * Fills the eight view fields of OrderListFragment1's order-row ViewHolder from the row view.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name and
 * calls this constructor, which looks up each id in that row. unbind later nulls the same fields,
 * so the two steps pair one to one per holder.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class OrderListFragment1$DisplayOrderDetailsFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListFragment1.DisplayOrderDetailsFragmentAdapter.ViewHolder target;

  public OrderListFragment1$DisplayOrderDetailsFragmentAdapter$ViewHolder_ViewBinding(
      OrderListFragment1.DisplayOrderDetailsFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the row
    // layout lacks the id, so a renamed id fails when the row is bound, not later.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl_detail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rl_detail'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv_outputmoney = Utils.findRequiredViewAsType(source, R.id.tv_outputmoney, "field 'tv_outputmoney'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListFragment1.DisplayOrderDetailsFragmentAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl1 = null;
    target.rl_detail = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv_outputmoney = null;
  }
}
