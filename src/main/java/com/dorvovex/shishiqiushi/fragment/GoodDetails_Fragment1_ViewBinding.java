/*
 * ButterKnife binding for GoodDetails_Fragment1. It looks up the six annotated views by id when
 * constructed, and unbind clears them.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class GoodDetails_Fragment1_ViewBinding implements Unbinder {
  private GoodDetails_Fragment1 target;

  /**
   * Each lookup fails if the view is absent or of another type, so the layout must contain all six
   * ids.
   */
  public GoodDetails_Fragment1_ViewBinding(GoodDetails_Fragment1 target, View source) {
    this.target = target;

    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tvMid'", TextView.class);
    target.tbDown = Utils.findRequiredViewAsType(source, R.id.tb_down, "field 'tbDown'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Local copy lets the fields be nulled after the stored reference is cleared.
    GoodDetails_Fragment1 target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.tvUp = null;
    target.tvMid = null;
    target.tbDown = null;
    target.tvRmb = null;
    target.textView = null;
  }
}
