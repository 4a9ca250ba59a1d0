/*
 * Wires the views of one list row of AllMyReleaseAdapter into its Holder, and later lets them go,
 * as the Unbinder that ButterKnife.bind returns for that holder. The constructor fills every bound
 * holder field from the row view. unbind clears those same fields so the holder stops referring to
 * the views.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.MyGridView;

public class AllMyReleaseActivity$AllMyReleaseAdapter$Holder_ViewBinding implements Unbinder {
  private AllMyReleaseActivity.AllMyReleaseAdapter.Holder holder;

  /**
   * Each lookup finds the view by id under the row view and casts it to the field's type.
   * ButterKnife's findRequiredViewAsType throws, quoting the field name, if the id is not in the
   * layout or the view has another type. So a layout change that drops or retypes one of these ids
   * fails when the row is bound.
   */
  public AllMyReleaseActivity$AllMyReleaseAdapter$Holder_ViewBinding(AllMyReleaseActivity.AllMyReleaseAdapter.Holder holder, View view) {
    this.holder = holder;

    holder.tv_winlose = Utils.findRequiredViewAsType(view, R.id.tv_winlose, "field 'tv_winlose'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvFangsi = Utils.findRequiredViewAsType(view, R.id.tv_fangsi, "field 'tvFangsi'", TextView.class);
    holder.tvEndtime = Utils.findRequiredViewAsType(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    holder.tvRank = Utils.findRequiredViewAsType(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
    holder.tv2 = Utils.findRequiredViewAsType(view, R.id.tv2, "field 'tv2'", TextView.class);
    holder.tv3 = Utils.findRequiredViewAsType(view, R.id.tv3, "field 'tv3'", TextView.class);
    holder.gridView = Utils.findRequiredViewAsType(view, R.id.gridView, "field 'gridView'", MyGridView.class);
  }

  /**
   * The holder is detached from this binding before its fields are cleared. A second call then
   * finds null and throws IllegalStateException instead of clearing again.
   */
  @Override public void unbind() {
    AllMyReleaseActivity.AllMyReleaseAdapter.Holder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_winlose = null;
    holder.tvTitle = null;
    holder.tvFangsi = null;
    holder.tvEndtime = null;
    holder.tvRank = null;
    holder.tvName = null;
    holder.tvTime = null;
    holder.tv1 = null;
    holder.tv2 = null;
    holder.tv3 = null;
    holder.gridView = null;
  }
}
