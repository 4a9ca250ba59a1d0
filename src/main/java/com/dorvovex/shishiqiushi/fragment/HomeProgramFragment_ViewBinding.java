/*
 * Links HomeProgramFragment to its views. The constructor looks up the three tiles, stores them in
 * the fragment's fields and attaches debouncing click listeners that forward to target.onClick. It
 * keeps its own references to the views so unbind can still detach the listeners after the
 * fragment's fields are cleared, and unbind may be called only once.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class HomeProgramFragment_ViewBinding implements Unbinder {
  private HomeProgramFragment target;

  private View ivYcView;
  private View ivZcView;
  private View ivDjView;

  public HomeProgramFragment_ViewBinding(final HomeProgramFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent from source, and this description names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_yc, "field 'ivYc' and method 'onClick'");
    target.ivYc = Utils.castView(view, R.id.iv_yc, "field 'ivYc'", ImageView.class);
    ivYcView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap posts one tracking record and starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zc, "field 'ivZc' and method 'onClick'");
    target.ivZc = Utils.castView(view, R.id.iv_zc, "field 'ivZc'", ImageView.class);
    ivZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dj, "field 'ivDj' and method 'onClick'");
    target.ivDj = Utils.castView(view, R.id.iv_dj, "field 'ivDj'", ImageView.class);
    ivDjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeProgramFragment target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivYc = null;
    target.ivZc = null;
    target.ivDj = null;

    // Removing the listeners drops their captured target, so the views no longer hold on to the
    // fragment.
    ivYcView.setOnClickListener(null);
    ivYcView = null;
    ivZcView.setOnClickListener(null);
    ivZcView = null;
    ivDjView.setOnClickListener(null);
    ivDjView = null;
  }
}
