/*
 * Binds the activity's toolbar title, tab layout, pager and watermark views. Debounced clicks on
 * the return button and the share text are routed to the activity's onClick(View). The constructor
 * throws if any id is missing or has the wrong type. unbind then nulls the fields and detaches
 * both listeners, and may be called only once.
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

public class DataAnalysis_Activity_ViewBinding implements Unbinder {
  private DataAnalysis_Activity target;

  /**
   * Saved so unbind can remove the listener after target.btnTitleReturn has been nulled;
   * viewTvShare plays the same role for tv_share.
   */
  private View viewBtnTitleReturn;

  private View viewTvShare;

  public DataAnalysis_Activity_ViewBinding(final DataAnalysis_Activity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // btn_title_return and tv_share each get a field and a click listener, matching the @OnClick
    // ids.
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onClick'");
    target.btnTitleReturn = Utils.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'", Button.class);
    viewBtnTitleReturn = view;
    view.setOnClickListener(new BtnTitleReturnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new TvShareClickListener(this, target));
    // Found after the clickable views, so a missing tab id throws only once both listeners are
    // already attached.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.waterMark = Utils.findRequiredViewAsType(source, R.id.water_mark, "field 'waterMark'", TextView.class);
  }

  @Override
  public void unbind() {
    DataAnalysis_Activity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.btnTitleReturn = null;
    target.tvShare = null;
    target.tab = null;
    target.viewpager = null;
    target.waterMark = null;

    // Listeners are removed through the saved views, since the activity fields are null by this
    // point.
    viewBtnTitleReturn.setOnClickListener(null);
    viewBtnTitleReturn = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }

  /**
   * Forwards debounced clicks on btn_title_return to DataAnalysis_Activity.onClick, which dispatches
   * by view id.
   */
  private static class BtnTitleReturnClickListener extends DebouncingOnClickListener {
    final DataAnalysis_Activity_ViewBinding binder;

    final DataAnalysis_Activity target;

    BtnTitleReturnClickListener(DataAnalysis_Activity_ViewBinding finder, DataAnalysis_Activity target) {
      this.binder = finder;
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      this.target.onClick(p0);
    }
  }

  /**
   * Forwards debounced clicks on tv_share to DataAnalysis_Activity.onClick, which dispatches by view
   * id.
   */
  private static class TvShareClickListener extends DebouncingOnClickListener {
    final DataAnalysis_Activity_ViewBinding binder;

    final DataAnalysis_Activity target;

    TvShareClickListener(DataAnalysis_Activity_ViewBinding finder, DataAnalysis_Activity target) {
      this.binder = finder;
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      this.target.onClick(p0);
    }
  }
}
