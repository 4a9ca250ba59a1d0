/*
 * Finds the title bar, tab layout and view pager by id in the given root view and assigns them to
 * the activity's fields. Unbinding sets those fields back to null, and any lookup of a missing or
 * wrongly typed view throws.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class BonusListActivity_ViewBinding implements Unbinder {
  private BonusListActivity target;

  public BonusListActivity_ViewBinding(BonusListActivity target, View source) {
    this.target = target;

    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BonusListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
