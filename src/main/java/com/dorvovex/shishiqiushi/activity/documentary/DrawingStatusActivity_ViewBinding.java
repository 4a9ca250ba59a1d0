/*
 * Finds DrawingStatusActivity's three required views in the source view and assigns them to its
 * fields. unbind nulls those fields, and calling it a second time throws.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class DrawingStatusActivity_ViewBinding implements Unbinder {
  private DrawingStatusActivity target;

  public DrawingStatusActivity_ViewBinding(DrawingStatusActivity target, View source) {
    this.target = target;

    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tvProductId = Utils.findRequiredViewAsType(source, R.id.tv_productId, "field 'tvProductId'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawingStatusActivity target = this.target;
    // Nulling target before clearing the fields is what lets a repeated call be detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.listview = null;
    target.tvProductId = null;
  }
}
