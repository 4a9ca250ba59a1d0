/*
 * Connects each view field of the adapter's row holder to its widget in an inflated row, and later
 * detaches them. The constructor runs when the holder calls ButterKnife.bind(this, itemView). It
 * looks up twelve ids in the row view and assigns them to the holder's fields. unbind() then nulls
 * those same fields and forgets the holder, and it may be called only once per binding.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllFunctionActivity$AllFunction_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private AllFunctionActivity.AllFunction_Adapter.ViewHolder target;

  public AllFunctionActivity$AllFunction_Adapter$ViewHolder_ViewBinding(
      AllFunctionActivity.AllFunction_Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the
    // requested class, and the quoted field name goes into that error's message. A layout change
    // that drops or retypes a widget therefore fails here, when the holder is created, rather than
    // later during binding.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", CircleImageView.class);
    target.tvHitrate = Utils.findRequiredViewAsType(source, R.id.tv_hitrate, "field 'tvHitrate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_most = Utils.findRequiredViewAsType(source, R.id.tv_most, "field 'tv_most'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  public void unbind() {
    AllFunctionActivity.AllFunction_Adapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, because the field is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvImage = null;
    target.tvHitrate = null;
    target.tvTime = null;
    target.tvProfit = null;
    target.tvEndtime = null;
    target.tvMoney = null;
    target.tvBuy = null;
    target.tv_info = null;
    target.tv_top = null;
    target.tv_most = null;
    target.gridView = null;
  }
}
