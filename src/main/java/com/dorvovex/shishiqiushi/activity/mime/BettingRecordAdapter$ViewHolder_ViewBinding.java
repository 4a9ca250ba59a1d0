/*
 * Fills one record row's holder with its time, icon, status, prize-amount, stake-amount and detail
 * views, found by id in the row's root view, and empties those fields in unbind.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

/**
 * Description：投注记录适配器
 */

public class BettingRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BettingRecordAdapter.ViewHolder target;

  public BettingRecordAdapter$ViewHolder_ViewBinding(BettingRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested type, so a
    // row-layout change surfaces as soon as a holder is created.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    BettingRecordAdapter.ViewHolder target = this.target;
    // The target reference is the only sign of being bound, so a second unbind finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.iv = null;
    target.tvStatus = null;
    target.totalMoney = null;
    target.tvMoney = null;
    target.tvDetail = null;
  }
}
