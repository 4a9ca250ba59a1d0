/*
 * Looks up each view of one match row inside the row's root view, stores it on the row adapter's
 * ViewHolder, and clears those references again in unbind.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.MyGridView;

public class MainProgrammeDetailActivity$MainProgrammeDetailActivity_AllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainProgrammeDetailActivity.MainProgrammeDetailActivity_AllAdapter.ViewHolder target;

  /**
   * Binding happens at once in the constructor, so source must already hold the inflated row
   * layout.
   */
  public MainProgrammeDetailActivity$MainProgrammeDetailActivity_AllAdapter$ViewHolder_ViewBinding(MainProgrammeDetailActivity.MainProgrammeDetailActivity_AllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // only goes into that error message.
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
    MainProgrammeDetailActivity.MainProgrammeDetailActivity_AllAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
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
