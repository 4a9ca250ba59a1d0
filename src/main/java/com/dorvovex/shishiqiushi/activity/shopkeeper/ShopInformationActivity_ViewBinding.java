/*
 * Fills every view field of ShopInformationActivity from its layout and sends clicks on seven of
 * those views to the activity's single onViewClicked(View), which gets the clicked view and can
 * branch on its id. Each clickable view is also kept in a field of this binding, so unbind can
 * take its listener off after the activity's fields are nulled. Build the binding once with the
 * inflated content view, and call unbind no more than once.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.documentary.OrderNumberDetailItemView;
import com.dorvovex_common.extendedview.TitleBarView;

/**
 * Binds the certification form's views, and routes the address row, the three picture rows and
 * the three preview links to onViewClicked(View).
 */
public class ShopInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. The null afterwards marks the binding as
   * cleared.
   */
  private ShopInformationActivity target;

  /**
   * The clickable views are held here rather than read back from target, because unbind nulls the
   * target's fields before it removes the listeners.
   */
  private View viewOndiNONE;

  private View viewTvlook1;

  private View viewTvlook2;

  private View viewTvlook3;

  private View viewLl0;

  private View viewLl1;

  private View viewLl2;

  public ShopInformationActivity_ViewBinding(final ShopInformationActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found as a plain View, then cast to the
    // field's type and kept for unbind.
    View view;
    target.siit1 = Utils.findRequiredViewAsType(source, R.id.siit1, "field 'siit1'", ShopInformationItemView.class);
    target.siit2 = Utils.findRequiredViewAsType(source, R.id.siit2, "field 'siit2'", ShopInformationItemView.class);
    target.siit3 = Utils.findRequiredViewAsType(source, R.id.siit3, "field 'siit3'", ShopInformationItemView.class);
    target.siit4 = Utils.findRequiredViewAsType(source, R.id.siit4, "field 'siit4'", ShopInformationItemView.class);
    // The lookup message names both the field and the method, so a layout without ondiNONE reports
    // both uses in the exception.
    view = Utils.findRequiredView(source, R.id.ondiNONE, "field 'ondiNONE' and method 'onViewClicked'");
    // castView throws if the view at ondiNONE is not an OrderNumberDetailItemView.
    target.ondiNONE = Utils.castView(view, R.id.ondiNONE, "field 'ondiNONE'", OrderNumberDetailItemView.class);
    viewOndiNONE = view;
    // The debouncing listener ignores a click that arrives before the main thread has run again
    // after an earlier one. This applies across all bound views, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler serves all seven views.
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in one call, and nothing of them is kept here.
    target.siit5 = Utils.findRequiredViewAsType(source, R.id.siit5, "field 'siit5'", ShopInformationItemView.class);
    target.siit6 = Utils.findRequiredViewAsType(source, R.id.siit6, "field 'siit6'", ShopInformationItemView.class);
    target.siit7 = Utils.findRequiredViewAsType(source, R.id.siit7, "field 'siit7'", ShopInformationItemView.class);
    target.siit8 = Utils.findRequiredViewAsType(source, R.id.siit8, "field 'siit8'", ShopInformationItemView.class);
    target.siit9 = Utils.findRequiredViewAsType(source, R.id.siit9, "field 'siit9'", ShopInformationItemView.class);
    target.siit10 = Utils.findRequiredViewAsType(source, R.id.siit10, "field 'siit10'", ShopInformationItemView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", AppCompatCheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", AppCompatCheckBox.class);
    // The three preview links repeat the steps used for ondiNONE: find, cast, keep for unbind,
    // attach the debouncing listener.
    view = Utils.findRequiredView(source, R.id.tvlook1, "field 'tvlook1' and method 'onViewClicked'");
    target.tvlook1 = Utils.castView(view, R.id.tvlook1, "field 'tvlook1'", TextView.class);
    viewTvlook1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvlook2, "field 'tvlook2' and method 'onViewClicked'");
    target.tvlook2 = Utils.castView(view, R.id.tvlook2, "field 'tvlook2'", TextView.class);
    viewTvlook2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvlook3, "field 'tvlook3' and method 'onViewClicked'");
    target.tvlook3 = Utils.castView(view, R.id.tvlook3, "field 'tvlook3'", TextView.class);
    viewTvlook3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv1 to iv3 get no listener. Clicks are taken on ll0 to ll2 below.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    // ll0 to ll2 must be LinearLayouts in the layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.ll0, "field 'll0' and method 'onViewClicked'");
    target.ll0 = Utils.castView(view, R.id.ll0, "field 'll0'", LinearLayout.class);
    viewLl0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    viewLl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopInformationActivity target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity keeps no reference to its views after unbind.
    target.siit1 = null;
    target.siit2 = null;
    target.siit3 = null;
    target.siit4 = null;
    target.ondiNONE = null;
    target.siit5 = null;
    target.siit6 = null;
    target.siit7 = null;
    target.siit8 = null;
    target.siit9 = null;
    target.siit10 = null;
    target.tvCommit = null;
    target.tbv = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.tvlook1 = null;
    target.tvlook2 = null;
    target.tvlook3 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.ll0 = null;
    target.ll1 = null;
    target.ll2 = null;

    // Each anonymous listener holds target, so it is removed from its view here. Otherwise the
    // view would keep the activity reachable after the fields are cleared.
    viewOndiNONE.setOnClickListener(null);
    viewOndiNONE = null;
    viewTvlook1.setOnClickListener(null);
    viewTvlook1 = null;
    viewTvlook2.setOnClickListener(null);
    viewTvlook2 = null;
    viewTvlook3.setOnClickListener(null);
    viewTvlook3 = null;
    viewLl0.setOnClickListener(null);
    viewLl0 = null;
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
  }
}
