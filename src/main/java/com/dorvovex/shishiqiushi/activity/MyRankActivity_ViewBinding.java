/*
 * Assigns the activity's radio group from the root view and clears it again on unbind, which may
 * run only once: a second call throws.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class MyRankActivity_ViewBinding implements Unbinder {
  private MyRankActivity target;

  public MyRankActivity_ViewBinding(MyRankActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not a RadioGroup.
    target.rgMyRank = Utils.findRequiredViewAsType(source, R.id.rg_my_rank, "field 'rgMyRank'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MyRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMyRank = null;
  }
}
