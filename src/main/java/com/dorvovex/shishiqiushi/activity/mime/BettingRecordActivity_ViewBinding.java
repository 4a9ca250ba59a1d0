/*
 * Binds the record screen's title bar, tab strip and pager from the given root view into the
 * activity's fields, and clears them again in unbind. Each lookup throws if its id is missing or
 * the view has the wrong type. A second unbind throws because the target has already been set to
 * null.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

/**
 * 投注记录界面
 */

public class BettingRecordActivity_ViewBinding implements Unbinder {
  private BettingRecordActivity target;

  public BettingRecordActivity_ViewBinding(BettingRecordActivity target, View source) {
    this.target = target;

      target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
      target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tablayout'", TabLayout.class);
      target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BettingRecordActivity target = this.target;
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tbv = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
