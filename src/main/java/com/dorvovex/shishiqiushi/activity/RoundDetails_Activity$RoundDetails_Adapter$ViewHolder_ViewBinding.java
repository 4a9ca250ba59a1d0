/*
 * Copies the row views of the round details list into a ViewHolder's fields and clears them again.
 * The constructor looks up each field's view by id in the inflated row. unbind nulls those fields
 * and drops the holder reference, so it can succeed only once per binding.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.MyGridView;

public class RoundDetails_Activity$RoundDetails_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private RoundDetails_Activity.RoundDetails_Adapter.ViewHolder target;

  /**
   * Each lookup must find a view of the stated class. If an id is absent or of another type,
   * Butter Knife throws, and the quoted field description names the field in that error. Lookups
   * run in this order, so one bad id leaves the later fields unset.
   */
  public RoundDetails_Activity$RoundDetails_Adapter$ViewHolder_ViewBinding(RoundDetails_Activity.RoundDetails_Adapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", ImageView.class);
    target.tvHitrate = Utils.findRequiredViewAsType(source, R.id.tv_hitrate, "field 'tvHitrate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_most = Utils.findRequiredViewAsType(source, R.id.tv_most, "field 'tv_most'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local before this.target is cleared, so its fields can still be
    // nulled; a second call finds null and throws.
    RoundDetails_Activity.RoundDetails_Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder outlive its row without keeping those views
    // reachable.
    target.tvName = null;
    target.tvImage = null;
    target.tvHitrate = null;
    target.tvTime = null;
    target.tvProfit = null;
    target.tvEndtime = null;
    target.tvMoney = null;
    target.tvBuy = null;
    target.tv_info = null;
    target.tv_most = null;
    target.tv_top = null;
    target.gridView = null;
  }
}
