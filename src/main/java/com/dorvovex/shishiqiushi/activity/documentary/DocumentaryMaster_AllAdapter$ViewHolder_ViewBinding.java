/*
 * Binds the views of a DocumentaryMaster_AllAdapter.ViewHolder from an inflated item view and
 * clears them again. The constructor looks up each id and assigns it to the matching holder field,
 * and unbind sets those fields to null. unbind works only once: it drops the target reference
 * first, so a second call finds it null and throws.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.MyGridView;

public class DocumentaryMaster_AllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocumentaryMaster_AllAdapter.ViewHolder target;

  public DocumentaryMaster_AllAdapter$ViewHolder_ViewBinding(DocumentaryMaster_AllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field text goes into that error message.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv_hide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tv_hide'", TextView.class);
    target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", MyGridView.class);
  }

  @Override
  public void unbind() {
    DocumentaryMaster_AllAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv_hide = null;
    target.mygridview = null;
  }
}
