/*
 * Binds and releases the views of one list row's holder. The constructor looks up each required
 * view by id inside the inflated row and stores it in the holder's fields, and unbind clears those
 * same fields. The holder reference is the binding's only state. Because the first unbind nulls
 * it, unbind works once, and a second call throws IllegalStateException.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the library's Unbinder contract, so whoever keeps this object can later call unbind
 * to drop the row's view references.
 */
public class MainProgrammeFragment_6_1$MainProgrammeFragment_6_1Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind. Its null state is what marks the
   * bindings as cleared.
   */
  private MainProgrammeFragment_6_1.MainProgrammeFragment_6_1Adapter.ViewHolder holder;

  public MainProgrammeFragment_6_1$MainProgrammeFragment_6_1Adapter$ViewHolder_ViewBinding(
      MainProgrammeFragment_6_1.MainProgrammeFragment_6_1Adapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup uses the library helper that requires the view to exist under source with the
    // given class. If it does not, the helper throws, and the quoted field name appears in the
    // message. A layout missing any of these ids therefore fails while the holder is built, not
    // later when a row is bound.
    holder.tv_hide_1 = Utils.findRequiredViewAsType(source, R.id.tv_hide_1, "field 'tv_hide_1'", TextView.class);
    holder.tv_hide_2 = Utils.findRequiredViewAsType(source, R.id.tv_hide_2, "field 'tv_hide_2'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    holder.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This view is looked up as the imported circular image type, so the id in the row layout must
    // name that class or the lookup fails.
    holder.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", CircleImageView.class);
    holder.llright2 = Utils.findRequiredViewAsType(source, R.id.llright2, "field 'llright2'", LinearLayout.class);
    holder.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // The grid is the project's own grid view type, and the lookup fails if the layout declares a
    // different class under this id.
    holder.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    holder.tv_beishu = Utils.findRequiredViewAsType(source, R.id.tv_beishu, "field 'tv_beishu'", TextView.class);
    holder.tv_fangsi = Utils.findRequiredViewAsType(source, R.id.tv_fangsi, "field 'tv_fangsi'", TextView.class);
    holder.tv_team1 = Utils.findRequiredViewAsType(source, R.id.tv_team1, "field 'tv_team1'", TextView.class);
    holder.tv_team2 = Utils.findRequiredViewAsType(source, R.id.tv_team2, "field 'tv_team2'", TextView.class);
    holder.tv_team1_context1_left = Utils.findRequiredViewAsType(source, R.id.tv_team1_context1_left, "field 'tv_team1_context1_left'", TextView.class);
    holder.tv_team1_context1_right = Utils.findRequiredViewAsType(source, R.id.tv_team1_context1_right, "field 'tv_team1_context1_right'", TextView.class);
    holder.tv_team1_context2_left = Utils.findRequiredViewAsType(source, R.id.tv_team1_context2_left, "field 'tv_team1_context2_left'", TextView.class);
    holder.tv_team1_context2_right = Utils.findRequiredViewAsType(source, R.id.tv_team1_context2_right, "field 'tv_team1_context2_right'", TextView.class);
    holder.tv_team2_context1_left = Utils.findRequiredViewAsType(source, R.id.tv_team2_context1_left, "field 'tv_team2_context1_left'", TextView.class);
    holder.tv_team2_context1_right = Utils.findRequiredViewAsType(source, R.id.tv_team2_context1_right, "field 'tv_team2_context1_right'", TextView.class);
    holder.tv_team2_context2_left = Utils.findRequiredViewAsType(source, R.id.tv_team2_context2_left, "field 'tv_team2_context2_left'", TextView.class);
    holder.tv_team2_context2_right = Utils.findRequiredViewAsType(source, R.id.tv_team2_context2_right, "field 'tv_team2_context2_right'", TextView.class);
    holder.tv_team2_context3 = Utils.findRequiredViewAsType(source, R.id.tv_team2_context3, "field 'tv_team2_context3'", TextView.class);
    holder.tv_team1_context3 = Utils.findRequiredViewAsType(source, R.id.tv_team1_context3, "field 'tv_team1_context3'", TextView.class);
    holder.rr1_left = Utils.findRequiredViewAsType(source, R.id.rr1_left, "field 'rr1_left'", RelativeLayout.class);
    holder.rr1_right = Utils.findRequiredViewAsType(source, R.id.rr1_right, "field 'rr1_right'", RelativeLayout.class);
    holder.rr2_left = Utils.findRequiredViewAsType(source, R.id.rr2_left, "field 'rr2_left'", RelativeLayout.class);
    holder.rr2_right = Utils.findRequiredViewAsType(source, R.id.rr2_right, "field 'rr2_right'", RelativeLayout.class);
    holder.llll = Utils.findRequiredViewAsType(source, R.id.llll, "field 'llll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the holder's fields can still be cleared after the field
    // itself is nulled below.
    MainProgrammeFragment_6_1.MainProgrammeFragment_6_1Adapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the field before the views makes any later call hit the check above.
    this.holder = null;

    // Drops every view reference set in the constructor, in the same order, so the holder no
    // longer points at the row's views.
    holder.tv_hide_1 = null;
    holder.tv_hide_2 = null;
    holder.tvTitle = null;
    holder.tvEndtime = null;
    holder.tvRank = null;
    holder.tvName = null;
    holder.tvImage = null;
    holder.llright2 = null;
    holder.tvInfo = null;
    holder.gridView = null;
    holder.tv_beishu = null;
    holder.tv_fangsi = null;
    holder.tv_team1 = null;
    holder.tv_team2 = null;
    holder.tv_team1_context1_left = null;
    holder.tv_team1_context1_right = null;
    holder.tv_team1_context2_left = null;
    holder.tv_team1_context2_right = null;
    holder.tv_team2_context1_left = null;
    holder.tv_team2_context1_right = null;
    holder.tv_team2_context2_left = null;
    holder.tv_team2_context2_right = null;
    holder.tv_team2_context3 = null;
    holder.tv_team1_context3 = null;
    holder.rr1_left = null;
    holder.rr1_right = null;
    holder.rr2_left = null;
    holder.rr2_right = null;
    holder.llll = null;
  }
}
