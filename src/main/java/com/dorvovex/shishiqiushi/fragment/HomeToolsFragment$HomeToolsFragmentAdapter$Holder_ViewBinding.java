/*
 * Connects each view field of an event row holder to its child view in the row layout, and
 * releases those references again. The constructor looks up every id under the source view with
 * Utils.findRequiredViewAsType, which fails with the quoted field name if a view is missing or has
 * another type. unbind nulls the same ten fields and drops the holder, so calls must come in the
 * order bind, then unbind once.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class HomeToolsFragment$HomeToolsFragmentAdapter$Holder_ViewBinding implements Unbinder {
  private HomeToolsFragment.HomeToolsFragmentAdapter.Holder target;

  public HomeToolsFragment$HomeToolsFragmentAdapter$Holder_ViewBinding(
      HomeToolsFragment.HomeToolsFragmentAdapter.Holder target, View source) {
    // The stored target is the only record of whether the bindings are still live; unbind reads it
    // and then clears it.
    this.target = target;

    target.tvRound = Utils.findRequiredViewAsType(source, R.id.tv_round, "field 'tvRound'", TextView.class);
    target.tvHomename = Utils.findRequiredViewAsType(source, R.id.tv_homename, "field 'tvHomename'", TextView.class);
    target.guestname = Utils.findRequiredViewAsType(source, R.id.guestname, "field 'guestname'", TextView.class);
    target.homewin = Utils.findRequiredViewAsType(source, R.id.homewin, "field 'homewin'", TextView.class);
    target.guestwin = Utils.findRequiredViewAsType(source, R.id.guestwin, "field 'guestwin'", TextView.class);
    target.tvAnd = Utils.findRequiredViewAsType(source, R.id.tv_and, "field 'tvAnd'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.iv_homename = Utils.findRequiredViewAsType(source, R.id.iv_homename, "field 'iv_homename'", ImageView.class);
    target.iv_guestname = Utils.findRequiredViewAsType(source, R.id.iv_guestname, "field 'iv_guestname'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeToolsFragment.HomeToolsFragmentAdapter.Holder target = this.target;
    // A null target means unbind has already run, so a second call stops here with an exception
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the row views be released even while the holder object itself is
    // still referenced.
    target.tvRound = null;
    target.tvHomename = null;
    target.guestname = null;
    target.homewin = null;
    target.guestwin = null;
    target.tvAnd = null;
    target.tvPay = null;
    target.tvInfo = null;
    target.iv_homename = null;
    target.iv_guestname = null;
  }
}
