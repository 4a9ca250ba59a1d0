/*
 * Wires the six row views of the bonus-list ViewHolder from an inflated row and clears them again.
 * The constructor looks up each id under the given root and stores it in the holder, failing if a
 * view is missing or of the wrong type; unbind drops every reference and may run only once.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class MainHomeFragment$MainHomeFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainHomeFragment.MainHomeFragmentAdapter.ViewHolder holder;

  public MainHomeFragment$MainHomeFragmentAdapter$ViewHolder_ViewBinding(MainHomeFragment.MainHomeFragmentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    holder.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    holder.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    holder.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    // tv5 is the one ImageView among the six; the other five are looked up as TextView.
    holder.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", ImageView.class);
    holder.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
  }

  @Override
  public void unbind() {
    MainHomeFragment.MainHomeFragmentAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder already null and throws instead of clearing twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv1 = null;
    holder.tv2 = null;
    holder.tv3 = null;
    holder.tv4 = null;
    holder.tv5 = null;
    holder.tv6 = null;
  }
}
