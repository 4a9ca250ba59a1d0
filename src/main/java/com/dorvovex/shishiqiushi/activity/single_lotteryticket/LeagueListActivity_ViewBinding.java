/*
 * Binds LeagueListActivity's return and support views from the root view into its fields and
 * routes their clicks, debounced, to the activity's onClick(View). unbind() nulls those fields,
 * then removes both listeners through private copies of the views, and throws
 * IllegalStateException if it is called a second time.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class LeagueListActivity_ViewBinding implements Unbinder {
  private LeagueListActivity target;

  private View viewBtnTitleReturn;

  private View viewQqServer;

  public LeagueListActivity_ViewBinding(final LeagueListActivity target, View source) {
    this.target = target;

    View view;
    // Only these two views are bound here; the three league images get their listener from the
    // activity itself.
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onClick'");
    target.btnTitleReturn = Utils.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'", TextView.class);
    viewBtnTitleReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_server, "field 'qqServer' and method 'onClick'");
    target.qqServer = Utils.castView(view, R.id.qq_server, "field 'qqServer'", TextView.class);
    viewQqServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LeagueListActivity target = this.target;
    // A null target means unbind already ran, and continuing would dereference the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTitleReturn = null;
    target.qqServer = null;

    // Removing the listeners releases the references to the activity that the anonymous listeners
    // hold.
    viewBtnTitleReturn.setOnClickListener(null);
    viewBtnTitleReturn = null;
    viewQqServer.setOnClickListener(null);
    viewQqServer = null;
  }
}
