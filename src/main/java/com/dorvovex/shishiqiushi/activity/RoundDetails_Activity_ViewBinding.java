/*
 * Looks up the title text, the return control and the IRecyclerView in RoundDetails_Activity's
 * root view and assigns them to its fields. unbind nulls those fields and refuses a second call.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class RoundDetails_Activity_ViewBinding implements Unbinder {
  private RoundDetails_Activity target;

  public RoundDetails_Activity_ViewBinding(RoundDetails_Activity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btn_title_return = Utils.findRequiredViewAsType(source, R.id.btn_title_return, "field 'btn_title_return'", TextView.class);
    // The field named recyclerview is bound to the view with id iRecyclerView, so the layout id
    // and the field name have to be kept paired as they are.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'recyclerview'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    RoundDetails_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.btn_title_return = null;
    target.recyclerview = null;
  }
}
