/*
 * Connects ExpertSearchActivity's six view fields to the views in its layout and routes clicks on
 * the back button and the more label to onViewClicked. The two clickable views are also kept in
 * this object, so unbind can remove their listeners after nulling the fields. Unbind drops the
 * target reference, so a second unbind throws.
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

public class ExpertSearchActivity_ViewBinding implements Unbinder {
  private ExpertSearchActivity target;

  private View btnTitleReturnView;

  private View tvMoreView;

  public ExpertSearchActivity_ViewBinding(final ExpertSearchActivity target, View source) {
    this.target = target;

    View view;
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
    // Lookup and type check are done as two steps so the untyped view can also be kept for its
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onViewClicked'");
    target.btnTitleReturn = Utils.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'", TextView.class);
    btnTitleReturnView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExpertSearchActivity target = this.target;
    // A second unbind throws here rather than acting on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iRecyclerView = null;
    target.btnTitleReturn = null;
    target.searchView = null;
    target.tvStatus = null;
    target.rl = null;
    target.tv_more = null;

    // Removing the listeners releases the anonymous click handlers, which hold a reference to
    // target.
    btnTitleReturnView.setOnClickListener(null);
    btnTitleReturnView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
