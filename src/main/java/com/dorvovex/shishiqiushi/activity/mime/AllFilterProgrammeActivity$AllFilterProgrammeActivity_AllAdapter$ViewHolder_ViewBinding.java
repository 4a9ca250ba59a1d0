/*
 * Binds the three TextViews of one plan-list row holder to the row layout's tv_left, tv_mid and
 * tv_right views when the holder's constructor calls ButterKnife.bind, and clears them again on
 * unbind.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class AllFilterProgrammeActivity$AllFilterProgrammeActivity_AllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllFilterProgrammeActivity.AllFilterProgrammeActivity_AllAdapter.ViewHolder target;

  public AllFilterProgrammeActivity$AllFilterProgrammeActivity_AllAdapter$ViewHolder_ViewBinding(AllFilterProgrammeActivity.AllFilterProgrammeActivity_AllAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or holds another view type, so the row
    // layout must contain all three TextViews.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tvMid'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    AllFilterProgrammeActivity.AllFilterProgrammeActivity_AllAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvMid = null;
    target.tvRight = null;
  }
}
