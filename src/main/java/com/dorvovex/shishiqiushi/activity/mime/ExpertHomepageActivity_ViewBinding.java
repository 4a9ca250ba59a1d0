/*
 * Connects the activity's return button and recycler view to the views with those ids in the
 * content layout, and releases the two references on unbind.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class ExpertHomepageActivity_ViewBinding implements Unbinder {
  private ExpertHomepageActivity target;

  public ExpertHomepageActivity_ViewBinding(ExpertHomepageActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
    target.btn_title_return = Utils.findRequiredViewAsType(source, R.id.btn_title_return, "field 'btn_title_return'", TextView.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpertHomepageActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_title_return = null;
    target.iRecyclerView = null;
  }
}
