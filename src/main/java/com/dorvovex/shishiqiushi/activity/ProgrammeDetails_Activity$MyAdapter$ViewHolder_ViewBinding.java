/*
 * Connects the eight TextView fields of a MyAdapter row holder to views in the row layout, and
 * disconnects them again. ButterKnife.bind(this, itemView) in the holder's constructor creates
 * this binding. The constructor looks up each id with findRequiredViewAsType, which throws if a
 * view is missing or has the wrong type. unbind reverses the work by nulling every field.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class ProgrammeDetails_Activity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProgrammeDetails_Activity.MyAdapter.ViewHolder target;

  public ProgrammeDetails_Activity$MyAdapter$ViewHolder_ViewBinding(ProgrammeDetails_Activity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_sendTime, "field 'tvSendTime'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_most = Utils.findRequiredViewAsType(source, R.id.tv_most, "field 'tv_most'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgrammeDetails_Activity.MyAdapter.ViewHolder target = this.target;
    // The target is read and cleared before the fields are nulled, so a second unbind finds null
    // and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.tvSendTime = null;
    target.tvProfit = null;
    target.tvEndtime = null;
    target.tvMoney = null;
    target.tvBuy = null;
    target.tv_top = null;
    target.tv_most = null;
  }
}
