/*
 * Fills NumberList_ItemView2's three image views and four text views from the given root by id.
 * unbind nulls the same seven fields and refuses a repeated call.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class NumberList_ItemView2_ViewBinding implements Unbinder {
  private NumberList_ItemView2 target;

  public NumberList_ItemView2_ViewBinding(NumberList_ItemView2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view is
    // of another type, so a layout change fails at bind time rather than showing up later as a
    // null field.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tvMid'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  public void unbind() {
    NumberList_ItemView2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.iv1 = null;
    target.ivIcon = null;
    target.tvMid = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvTop = null;
  }
}
