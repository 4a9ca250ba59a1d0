/*
 * Binds AllFilterProgrammeActivity's title bar, recycler, animation image and loading overlay to
 * views of its layout, and clears them on unbind.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class AllFilterProgrammeActivity_ViewBinding implements Unbinder {
  private AllFilterProgrammeActivity target;

  public AllFilterProgrammeActivity_ViewBinding(AllFilterProgrammeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or of another type, so the layout must
    // hold all four views.
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
    target.iv_anim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'iv_anim'", ImageView.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllFilterProgrammeActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.iRecyclerView = null;
    target.iv_anim = null;
    target.rl_loading = null;
  }
}
