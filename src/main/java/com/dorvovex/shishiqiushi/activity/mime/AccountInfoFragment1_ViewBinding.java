/*
 * Finds the IRecyclerView and the status TextView of AccountInfoFragment1 by id under the given
 * root and stores them in its fields; unbind nulls them and throws if called a second time. A
 * missing id or a wrong view type fails at bind time.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class AccountInfoFragment1_ViewBinding implements Unbinder {
  private AccountInfoFragment1 target;

  public AccountInfoFragment1_ViewBinding(AccountInfoFragment1 target, View source) {
    this.target = target;

    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountInfoFragment1 target = this.target;
    // Checked first, so a repeated unbind fails instead of clearing a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iRecyclerView = null;
    target.tvStatus = null;
  }
}
