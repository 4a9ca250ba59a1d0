/*
 * Looks up the fragment's tab strip, pager and a text view by id in the inflated layout and stores
 * them in the fragment's fields. The fragment can then read these fields directly, and unbind
 * later clears them so that this object and the fragment no longer hold the views.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class MainProgrammeFragment_ViewBinding implements Unbinder {
  private MainProgrammeFragment target;

  public MainProgrammeFragment_ViewBinding(MainProgrammeFragment target, View source) {
    this.target = target;

    // If an id is missing from the layout, the lookup throws, and the quoted text names the field
    // in the error message.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
  }

  @Override
  public void unbind() {
    MainProgrammeFragment target = this.target;
    // Unbinding works only once: the target is nulled just below, so a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.tvMine = null;
  }
}
