/*
 * Binds the six row views of the savings-box list holder by id, and clears them again in unbind.
 * The constructor stores the holder and fills each field. ButterKnife's findRequiredViewAsType
 * throws if a view is missing or has the wrong type, so the row layout must contain all six ids.
 * tv5 is an ImageView.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class MainSaveMoneyFragment$MainSaveMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainSaveMoneyFragment.MainSaveMoneyAdapter.ViewHolder holder;

  public MainSaveMoneyFragment$MainSaveMoneyAdapter$ViewHolder_ViewBinding(
      MainSaveMoneyFragment.MainSaveMoneyAdapter.ViewHolder holder, View source) {
    this.holder = holder;
    holder.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    holder.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    holder.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    holder.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    holder.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", ImageView.class);
    holder.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind on the same binding throws. The holder reference is dropped before the view
    // fields are nulled.
    MainSaveMoneyFragment.MainSaveMoneyAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv1 = null;
    holder.tv2 = null;
    holder.tv3 = null;
    holder.tv4 = null;
    holder.tv5 = null;
    holder.tv6 = null;
  }
}
