/*
 * Wires the betting-details screen's views into the activity's fields. The constructor looks up
 * the submit button, the recycler list and the title bar in the given root view, and routes submit
 * clicks to onViewClicked. unbind later reverses all of it. The button view is kept in its own
 * field so unbind can still reach it after the activity's fields are nulled.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex_common.irecyclerview.IRecyclerView;

/**
 * 投注详情界面
 */

public class BettingDetailsActivity_ViewBinding implements Unbinder {
  private BettingDetailsActivity target;

  private View btnSubmitView;

  public BettingDetailsActivity_ViewBinding(final BettingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source, and castView throws if the view is not a
    // RippleView.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", RippleView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
      target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
      target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    BettingDetailsActivity target = this.target;
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnSubmit = null;
    target.iRecyclerView = null;
    target.tbv = null;

    // Removing the listener drops the anonymous listener's reference to the activity it captured.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
