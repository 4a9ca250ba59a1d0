/*
 * Binds the ten views of one chart column to its holder and clears them again. The constructor
 * looks up tv1 to tv9 and ll by id in the inflated item view and stores each in the holder.
 * unbind() nulls those fields, and it may run only once per binding.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class DocumentaryMasterFragment2$DocumentaryMaster2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private DocumentaryMasterFragment2.DocumentaryMaster2Adapter.ViewHolder target;

  /**
   * Each lookup throws an IllegalStateException naming the field if the id is missing from the
   * item layout or the view is not of the requested type, so the layout and the holder fields must
   * stay in step.
   */
  public DocumentaryMasterFragment2$DocumentaryMaster2Adapter$ViewHolder_ViewBinding(DocumentaryMasterFragment2.DocumentaryMaster2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DocumentaryMasterFragment2.DocumentaryMaster2Adapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws here, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.ll = null;
  }
}
