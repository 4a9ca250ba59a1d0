/*
 * Binds the three text views of one ticket-row holder by resource id, and clears them again on
 * unbind.
 */
package com.dorvovex.shishiqiushi.activity.display;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class TicketDetailsActivity$TicketDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TicketDetailsActivity.TicketDetailsAdapter.ViewHolder target;

  public TicketDetailsActivity$TicketDetailsAdapter$ViewHolder_ViewBinding(
      TicketDetailsActivity.TicketDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so construction throws if the row layout lacks tv1, tv2 or tv3 or
    // holds the wrong view type.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketDetailsActivity.TicketDetailsAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
