/*
 * Wires AccountInfoFragment5's list and status fields to the views with ids recyclerview and
 * tv_status inside the given root, and clears them again on unbind. The lookup throws if either
 * view is missing or of another type, and unbind may run only once.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class AccountInfoFragment5_ViewBinding implements Unbinder {
  private AccountInfoFragment5 target;

  public AccountInfoFragment5_ViewBinding(AccountInfoFragment5 target, View source) {
    this.target = target;

    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountInfoFragment5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iRecyclerView = null;
    target.tvStatus = null;
  }
}
