/*
 * Construction throws if either the toolbar title or the return button is missing or has the wrong
 * type. unbind nulls target first, so a second call is rejected with IllegalStateException.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

/**
 * Binds EmptyActiviy's two required views and clears them on unbind; no listener is set here.
 */
public class EmptyActiviy_ViewBinding implements Unbinder {
  private EmptyActiviy target;

  public EmptyActiviy_ViewBinding(EmptyActiviy target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The click listener for this button is registered by EmptyActiviy itself in onCreate.
    target.btnTitleReturn = Utils.findRequiredViewAsType(source, R.id.btn_title_return, "field 'btnTitleReturn'", Button.class);
  }

  @Override
  public void unbind() {
    EmptyActiviy target = this.target;
    // The check makes a second unbind fail loudly instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.btnTitleReturn = null;
  }
}
