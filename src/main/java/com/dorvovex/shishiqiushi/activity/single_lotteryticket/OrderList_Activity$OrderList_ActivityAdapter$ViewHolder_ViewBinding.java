/*
 * Connects the seven views of one order row to the fields of the adapter's ViewHolder by id, and
 * can later detach them. The constructor looks up each view under source and assigns it cast to
 * the field's type. unbind drops the target and nulls every field, so the holder no longer refers
 * to the row's views.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class OrderList_Activity$OrderList_ActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderList_Activity.OrderList_ActivityAdapter.ViewHolder target;

  public OrderList_Activity$OrderList_ActivityAdapter$ViewHolder_ViewBinding(
      OrderList_Activity.OrderList_ActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the quoted field if the id is missing under
    // source or the view has another type.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_productDesc, "field 'tvProductDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderList_Activity.OrderList_ActivityAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvTitle = null;
    target.tvProductDesc = null;
    target.tvPrice = null;
    target.tvData = null;
    target.tv_number = null;
    target.tv_status = null;
  }
}
