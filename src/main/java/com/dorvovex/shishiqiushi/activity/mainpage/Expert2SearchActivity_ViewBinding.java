/*
 * Fills Expert2SearchActivity's annotated view fields from its content view, and wires the return
 * and more buttons to the activity's onViewClicked through DebouncingOnClickListener, which
 * suppresses rapid repeat clicks. The two clickable views are also kept in this class's own
 * fields, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class Expert2SearchActivity_ViewBinding implements Unbinder {
  private Expert2SearchActivity target;

  private View btnReturnView;

  private View moreView;

  public Expert2SearchActivity_ViewBinding(final Expert2SearchActivity target, View source) {
    this.target = target;

    View view;
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
    // Looked up as a plain View first, so the same reference serves both the field cast and the
    // click listener; the description names both the field and the method, so a failed lookup
    // reports both.
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onViewClicked'");
    target.btnTitleReturn = Utils.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'", TextView.class);
    // Held so unbind can still remove the listener after the activity field has been nulled.
    btnReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Expert2SearchActivity target = this.target;
    // Throws on a second call, so unbind can run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iRecyclerView = null;
    target.btnTitleReturn = null;
    target.searchView = null;
    target.tvStatus = null;
    target.rl = null;
    target.tv_more = null;

    // The listeners are removed because they capture the final target, which would otherwise stay
    // reachable through the views.
    btnReturnView.setOnClickListener(null);
    btnReturnView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
