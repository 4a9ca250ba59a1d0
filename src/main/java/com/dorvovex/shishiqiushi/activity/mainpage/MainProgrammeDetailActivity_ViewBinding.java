/*
 * Binds MainProgrammeDetailActivity's return button, title, setting text, submit RippleView and
 * IRecyclerView, and sends clicks on the return button, the setting text and the submit button to
 * its single onViewClicked. Each clicked view is also kept in a private field, so unbind can strip
 * its listener after nulling the target's fields.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class MainProgrammeDetailActivity_ViewBinding implements Unbinder {
  private MainProgrammeDetailActivity target;

  /**
   * These three keep the clickable views reachable after the target's fields have been cleared.
   */
  private View btnTitleReturnView;

  private View tvSettingView;

  private View btnSubmitView;

  public MainProgrammeDetailActivity_ViewBinding(final MainProgrammeDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onViewClicked'");
    target.btnTitleReturn = Utils.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'", TextView.class);
    btnTitleReturnView = view;
    // Three separate listeners all forward to onViewClicked, so the view passed in is the only way
    // it can tell the three clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // The layout's btn_submit must be a RippleView, or castView throws.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", RippleView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    MainProgrammeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTitleReturn = null;
    target.toolbarTitle = null;
    target.tvSetting = null;
    target.btnSubmit = null;
    target.iRecyclerView = null;

    // Without this, each view would keep a listener that holds the activity after unbinding.
    btnTitleReturnView.setOnClickListener(null);
    btnTitleReturnView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
