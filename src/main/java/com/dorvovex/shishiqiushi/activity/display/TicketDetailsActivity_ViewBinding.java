/*
 * Binding for the ticket-details activity: it looks up the title bar, the recycler and the status
 * text by id, sends clicks on the status text to onViewClicked, and undoes all of this in unbind.
 */
package com.dorvovex.shishiqiushi.activity.display;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class TicketDetailsActivity_ViewBinding implements Unbinder {
  private TicketDetailsActivity target;

  private View tvStatusView;

  public TicketDetailsActivity_ViewBinding(final TicketDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
    // The status view is looked up once and serves both the field and the click method, which is
    // why the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TicketDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.iRecyclerView = null;
    target.tvStatus = null;

    // Removing the listener from the kept view means the view no longer holds a reference back to
    // the activity through the binding.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
  }
}
