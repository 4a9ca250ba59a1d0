/*
 * Binding for the betting-rationale activity: it fills the title bar and three text views by id,
 * and nulls them again on unbind.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class BettingMentalityActivity_ViewBinding implements Unbinder {
  private BettingMentalityActivity target;

  public BettingMentalityActivity_ViewBinding(BettingMentalityActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type throws here with the field
    // named in the message.
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @Override
  public void unbind() {
    BettingMentalityActivity target = this.target;
    // Setting target to null first makes a second unbind throw instead of silently repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
