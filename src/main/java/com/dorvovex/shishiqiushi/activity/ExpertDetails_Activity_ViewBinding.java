/*
 * Binds the title bar, the list and the buy button from a source view onto an
 * ExpertDetails_Activity, and sends buy clicks to the target's onClick through a debouncing
 * listener. unbind nulls those fields and removes the listener, and it throws if called again
 * after the bindings are cleared.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class ExpertDetails_Activity_ViewBinding implements Unbinder {
  private ExpertDetails_Activity target;

  private View buyView;

  public ExpertDetails_Activity_ViewBinding(final ExpertDetails_Activity target, View source) {
    this.target = target;

    View view;
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", Button.class);
    // Kept so that unbind can remove the click listener after target.btn_buy has been nulled.
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExpertDetails_Activity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.listview = null;
    target.btn_buy = null;

    buyView.setOnClickListener(null);
    buyView = null;
  }
}
