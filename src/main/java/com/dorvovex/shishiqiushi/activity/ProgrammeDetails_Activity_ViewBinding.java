/*
 * Binds the activity's return button and IRecyclerView from its content view. Return-button clicks
 * are routed to the activity's onClick through ButterKnife's DebouncingOnClickListener, which
 * drops rapid repeat clicks. unbind nulls both fields and removes the listener, and a second call
 * throws.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex.shishiqiushi.R;

public class ProgrammeDetails_Activity_ViewBinding implements Unbinder {
  private ProgrammeDetails_Activity target;

  private View returnButton;

  public ProgrammeDetails_Activity_ViewBinding(final ProgrammeDetails_Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onClick'");
    target.btnTitleReturn = Utils.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'", TextView.class);
    // The button is kept in a field so unbind can detach its listener after the target's fields
    // have been cleared.
    returnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    ProgrammeDetails_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTitleReturn = null;
    target.iRecyclerView = null;

    returnButton.setOnClickListener(null);
    returnButton = null;
  }
}
