/*
 * Binds the activity's title bar and recycler view from its content view by id, throwing if either
 * is missing or has the wrong type; unbind nulls both fields, and it can do so only once.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class SaveProgrammeListActivity_ViewBinding implements Unbinder {
  private SaveProgrammeListActivity target;

  public SaveProgrammeListActivity_ViewBinding(SaveProgrammeListActivity target, View source) {
    this.target = target;

    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    SaveProgrammeListActivity target = this.target;
    // this.target is cleared before the fields, so a repeated unbind fails here without touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.iRecyclerView = null;
  }
}
