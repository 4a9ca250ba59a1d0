/*
 * Connects LineupMaster_Fragment to its header view. The constructor looks up three
 * LineupMaster_MidView children by id, stores them in the target's fields and gives each a
 * listener that forwards to target.onClick; unbind reverses all of this. The View references kept
 * in lmvFirstView and the other two exist so unbind can remove the listeners. The constructor must
 * run before the fragment uses the fields, and unbind may run only once.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.lineup.LineupMaster_MidView;

/**
 * Binds the three lmv_ fields and routes clicks on all three to the target's single onClick
 * method.
 */
public class LineupMaster_Fragment_ViewBinding implements Unbinder {
  private LineupMaster_Fragment target;

  private View lmvFirstView;
  private View lmvSecondView;
  private View lmvThirdView;

  public LineupMaster_Fragment_ViewBinding(final LineupMaster_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView requires each id to exist in the bound source, which is the header view
    // passed in initView.
    view = Utils.findRequiredView(source, R.id.lmv_first, "field 'lmv_first' and method 'onClick'");
    // castView checks that the found view is a LineupMaster_MidView, so a layout that changes its
    // type fails here with a message naming the field, not later at first use.
    target.lmv_first = Utils.castView(view, R.id.lmv_first, "field 'lmv_first'", LineupMaster_MidView.class);
    lmvFirstView = view;
    // DebouncingOnClickListener drops repeated clicks arriving in the same frame, so one tap
    // starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lmv_second, "field 'lmv_second' and method 'onClick'");
    target.lmv_second = Utils.castView(view, R.id.lmv_second, "field 'lmv_second'", LineupMaster_MidView.class);
    lmvSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lmv_third, "field 'lmv_third' and method 'onClick'");
    target.lmv_third = Utils.castView(view, R.id.lmv_third, "field 'lmv_third'", LineupMaster_MidView.class);
    lmvThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LineupMaster_Fragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lmv_first = null;
    target.lmv_second = null;
    target.lmv_third = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    lmvFirstView.setOnClickListener(null);
    lmvFirstView = null;
    lmvSecondView.setOnClickListener(null);
    lmvSecondView = null;
    lmvThirdView.setOnClickListener(null);
    lmvThirdView = null;
  }
}
