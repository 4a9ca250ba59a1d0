/*
 * Connects each row view of the product list to the adapter's ViewHolder fields, and clears those
 * fields again. The constructor runs when ButterKnife.bind is called on a holder and looks up
 * every id inside the row's root view. unbind reverses this and works once per binding object.
 * Every id is required: Utils.findRequiredViewAsType throws an IllegalStateException naming the
 * field when the id is missing from the inflated layout or the view has a different class. The row
 * layout, the ViewHolder fields and this class must therefore change together.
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

public class MainProgrammeFragment_All$MainProgrammeFragment_AllAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private MainProgrammeFragment_All.MainProgrammeFragment_AllAdapter.ViewHolder target;

    /**
     * source is the row's root view handed to ButterKnife.bind, and each lookup searches its
     * subtree. The quoted field text is used only in the exception message when a lookup fails.
     */
    public MainProgrammeFragment_All$MainProgrammeFragment_AllAdapter$ViewHolder_ViewBinding(MainProgrammeFragment_All.MainProgrammeFragment_AllAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The layout must declare this view as a CircleImageView; with any other class the lookup
        // fails with the exception above.
        target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", CircleImageView.class);
        target.llright2 = Utils.findRequiredViewAsType(source, R.id.llright2, "field 'llright2'", LinearLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        // The view must be the custom MyGridView class, not a plain GridView, for the typed lookup
        // to succeed.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
        target.tv_beishu = Utils.findRequiredViewAsType(source, R.id.tv_beishu, "field 'tv_beishu'", TextView.class);
        target.tv_fangsi = Utils.findRequiredViewAsType(source, R.id.tv_fangsi, "field 'tv_fangsi'", TextView.class);
        target.tv_team1 = Utils.findRequiredViewAsType(source, R.id.tv_team1, "field 'tv_team1'", TextView.class);
        target.tv_team2 = Utils.findRequiredViewAsType(source, R.id.tv_team2, "field 'tv_team2'", TextView.class);
        target.tv_team1_context1_left = Utils.findRequiredViewAsType(source, R.id.tv_team1_context1_left, "field 'tv_team1_context1_left'", TextView.class);
        target.tv_team1_context1_right = Utils.findRequiredViewAsType(source, R.id.tv_team1_context1_right, "field 'tv_team1_context1_right'", TextView.class);
        target.tv_team1_context2_left = Utils.findRequiredViewAsType(source, R.id.tv_team1_context2_left, "field 'tv_team1_context2_left'", TextView.class);
        target.tv_team1_context2_right = Utils.findRequiredViewAsType(source, R.id.tv_team1_context2_right, "field 'tv_team1_context2_right'", TextView.class);
        target.tv_team2_context1_left = Utils.findRequiredViewAsType(source, R.id.tv_team2_context1_left, "field 'tv_team2_context1_left'", TextView.class);
        target.tv_team2_context1_right = Utils.findRequiredViewAsType(source, R.id.tv_team2_context1_right, "field 'tv_team2_context1_right'", TextView.class);
        target.tv_team2_context2_left = Utils.findRequiredViewAsType(source, R.id.tv_team2_context2_left, "field 'tv_team2_context2_left'", TextView.class);
        target.tv_team2_context2_right = Utils.findRequiredViewAsType(source, R.id.tv_team2_context2_right, "field 'tv_team2_context2_right'", TextView.class);
        target.tv_team2_context3 = Utils.findRequiredViewAsType(source, R.id.tv_team2_context3, "field 'tv_team2_context3'", TextView.class);
        target.tv_team1_context3 = Utils.findRequiredViewAsType(source, R.id.tv_team1_context3, "field 'tv_team1_context3'", TextView.class);
        target.tv_paiming = Utils.findRequiredViewAsType(source, R.id.tv_paiming, "field 'tv_paiming'", TextView.class);
        target.tv_hide_1 = Utils.findRequiredViewAsType(source, R.id.tv_hide_1, "field 'tv_hide_1'", TextView.class);
        target.tv_hide_2 = Utils.findRequiredViewAsType(source, R.id.tv_hide_2, "field 'tv_hide_2'", TextView.class);
        target.rr1_left = Utils.findRequiredViewAsType(source, R.id.rr1_left, "field 'rr1_left'", RelativeLayout.class);
        target.rr1_right = Utils.findRequiredViewAsType(source, R.id.rr1_right, "field 'rr1_right'", RelativeLayout.class);
        target.rr2_left = Utils.findRequiredViewAsType(source, R.id.rr2_left, "field 'rr2_left'", RelativeLayout.class);
        target.rr2_right = Utils.findRequiredViewAsType(source, R.id.rr2_right, "field 'rr2_right'", RelativeLayout.class);
        // Lookups are independent of each other, so their order does not matter, but any failure
        // aborts the constructor and leaves later fields unset.
        target.llll = Utils.findRequiredViewAsType(source, R.id.llll, "field 'llll'", LinearLayout.class);
    }

    /**
     * Drops the holder's view references so the views can be released with the row.
     */
    @Override
    public void unbind() {
        MainProgrammeFragment_All.MainProgrammeFragment_AllAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws here instead of touching the holder
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the check above catches any repeated call.
        this.target = null;

        // Every field assigned in the constructor is nulled here; a field added there must also be
        // added to this list.
        target.tvTitle = null;
        target.tvEndtime = null;
        target.tvRank = null;
        target.tvName = null;
        target.tvImage = null;
        target.llright2 = null;
        target.tvInfo = null;
        target.gridView = null;
        target.tv_beishu = null;
        target.tv_fangsi = null;
        target.tv_team1 = null;
        target.tv_team2 = null;
        target.tv_team1_context1_left = null;
        target.tv_team1_context1_right = null;
        target.tv_team1_context2_left = null;
        target.tv_team1_context2_right = null;
        target.tv_team2_context1_left = null;
        target.tv_team2_context1_right = null;
        target.tv_team2_context2_left = null;
        target.tv_team2_context2_right = null;
        target.tv_team2_context3 = null;
        target.tv_team1_context3 = null;
        target.tv_paiming = null;
        target.tv_hide_1 = null;
        target.tv_hide_2 = null;
        target.rr1_left = null;
        target.rr1_right = null;
        target.rr2_left = null;
        target.rr2_right = null;
        target.llll = null;
    }
}
