/*
 * Each clickable view is first looked up as a plain View, then cast to its field type and kept in
 * a private field so unbind can remove its listener later. tv_name, tv_title and toolbar_title are
 * bound by lookup alone. Both listeners pass the clicked view to the same onClick, so that view is
 * what tells the two clicks apart.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

/**
 * Binds TeamSelect_Activity's views and routes clicks on iv_right and btn_title_return to its
 * onClick.
 */
public class TeamSelect_Activity_ViewBinding implements Unbinder {
  private TeamSelect_Activity target;

  /**
   * Held apart from the target's fields because unbind nulls those before it removes the
   * listeners.
   */
  private View ivRightView;
  private View btnTitleReturnView;

  public TeamSelect_Activity_ViewBinding(final TeamSelect_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field is named bt_back but bound to id btn_title_return, and that view must be a Button
    // or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'bt_back' and method 'onClick'");
    target.bt_back = Utils.castView(view, R.id.btn_title_return, "field 'bt_back'", Button.class);
    btnTitleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamSelect_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_right = null;
    target.tvName = null;
    target.tvTitle = null;
    target.bt_back = null;
    target.toolbar_title = null;

    // Uses the saved references because the target's fields are already null; each listener holds
    // target, so leaving it set would keep the activity reachable.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnTitleReturnView.setOnClickListener(null);
    btnTitleReturnView = null;
  }
}
