package com.dorvovex.shishiqiushi.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.lineup.LineupMaster_MidView;

/**
 * Binds the three lmv_ fields and routes clicks on all three to the target's single onClick
 * method.
 */
public class LineupMaster_Fragment$$ViewBinder<T extends LineupMaster_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView requires each id to exist in the bound source, which is the header view
    // passed in initView.
    view = finder.findRequiredView(source, R.id.lmv_first, "field 'lmv_first' and method 'onClick'");
    target.lmv_first = finder.castView(view, R.id.lmv_first, "field 'lmv_first'");
    // DebouncingOnClickListener drops repeated clicks arriving in the same frame, so one tap
    // starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lmv_second, "field 'lmv_second' and method 'onClick'");
    target.lmv_second = finder.castView(view, R.id.lmv_second, "field 'lmv_second'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lmv_third, "field 'lmv_third' and method 'onClick'");
    target.lmv_third = finder.castView(view, R.id.lmv_third, "field 'lmv_third'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay set on the views.
    target.lmv_first = null;
    target.lmv_second = null;
    target.lmv_third = null;
  }
}
