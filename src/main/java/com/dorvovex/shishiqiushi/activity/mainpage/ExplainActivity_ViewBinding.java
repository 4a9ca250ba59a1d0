/*
 * Looks up the title bar by id into ExplainActivity's tbv field and clears that field again on
 * unbind. The lookup throws if the view is missing or is not a TitleBarView.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class ExplainActivity_ViewBinding implements Unbinder {
  private ExplainActivity target;

  public ExplainActivity_ViewBinding(ExplainActivity target, View source) {
    this.target = target;

    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    ExplainActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
  }
}
