/*
 * Binds the single IRecyclerView of MainHomeFragment from the root view it is given and clears it
 * on unbind, refusing a second call.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  public MainHomeFragment_ViewBinding(MainHomeFragment target, View source) {
    this.target = target;

    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iRecyclerView = null;
  }
}
