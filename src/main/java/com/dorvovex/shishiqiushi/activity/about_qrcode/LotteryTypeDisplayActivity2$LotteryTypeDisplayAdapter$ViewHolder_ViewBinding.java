/*
 * Fills one row holder's five fields with the row's text, image, two radio buttons and radio
 * group, each found by id inside the row's root view and cast to the expected widget type, failing
 * at once if any is missing or mistyped. unbind() nulls the same fields and may run only once.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class LotteryTypeDisplayActivity2$LotteryTypeDisplayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LotteryTypeDisplayActivity2.LotteryTypeDisplayAdapter.ViewHolder target;

  public LotteryTypeDisplayActivity2$LotteryTypeDisplayAdapter$ViewHolder_ViewBinding(LotteryTypeDisplayActivity2.LotteryTypeDisplayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    LotteryTypeDisplayActivity2.LotteryTypeDisplayAdapter.ViewHolder target = this.target;
    // Clearing target first lets a second unbind() be detected and rejected with
    // IllegalStateException instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.iv1 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rg = null;
  }
}
