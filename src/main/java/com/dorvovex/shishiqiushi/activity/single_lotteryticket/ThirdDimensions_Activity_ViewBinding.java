/*
 * Binds the activity's return button, the two title texts, the tab layout and the view pager.
 * Debounced clicks on the return button go to the activity's no-argument onClick(). unbind nulls
 * the fields and detaches that listener, and throws if it runs again.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class ThirdDimensions_Activity_ViewBinding implements Unbinder {
  private ThirdDimensions_Activity target;

  private View viewBtnReturn;

  public ThirdDimensions_Activity_ViewBinding(final ThirdDimensions_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'onClick'");
    target.btnReturn = Utils.castView(view, R.id.btn_return, "field 'btnReturn'", Button.class);
    viewBtnReturn = view;
    // The anonymous listener uses the final constructor parameter rather than this.target, which
    // unbind sets to null. The clicked view is ignored because onClick() takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvMaintitle = Utils.findRequiredViewAsType(source, R.id.tv_maintitle, "field 'tvMaintitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override public void unbind() {
    ThirdDimensions_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReturn = null;
    target.tvMaintitle = null;
    target.tvSubtitle = null;
    target.tablayout = null;
    target.viewpager = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewBtnReturn.setOnClickListener(null);
    viewBtnReturn = null;
  }
}
