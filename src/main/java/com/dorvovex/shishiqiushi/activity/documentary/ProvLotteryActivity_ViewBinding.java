/*
 * Binds ProvLotteryActivity's four view fields from its layout and routes clicks on tv_select to
 * onViewClicked(). It keeps that view so unbind can detach the listener; unbind nulls the fields
 * and may be called only once.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class ProvLotteryActivity_ViewBinding implements Unbinder {
  private ProvLotteryActivity target;

  private View viewTvSelect;

  public ProvLotteryActivity_ViewBinding(final ProvLotteryActivity target, View source) {
    this.target = target;

    View view;
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
    // The click is debounced, and the view argument is dropped because the activity's handler
    // takes no parameters.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_proName, "field 'tvProName'", TextView.class);
  }

  @Override
  public void unbind() {
    ProvLotteryActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.iRecyclerView = null;
    target.tvSelect = null;
    target.tvProName = null;

    // Detaching the listener stops the view from holding the activity the listener captured.
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
  }
}
