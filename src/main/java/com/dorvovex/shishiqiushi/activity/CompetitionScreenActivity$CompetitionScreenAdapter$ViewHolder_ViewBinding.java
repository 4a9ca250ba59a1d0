/*
 * Fills the view fields of one CompetitionScreenActivity list row holder from its inflated item
 * layout, and clears them again on unbind. Each of the nine lookups is required and typed, so the
 * row layout must contain every id with the matching view class or construction throws. No
 * listeners are attached here; the adapter sets the row click when it binds data.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class CompetitionScreenActivity$CompetitionScreenAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so a second unbind throws instead of clearing twice.
     */
    private CompetitionScreenActivity.CompetitionScreenAdapter.ViewHolder target;

    public CompetitionScreenActivity$CompetitionScreenAdapter$ViewHolder_ViewBinding(CompetitionScreenActivity.CompetitionScreenAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvRound = Utils.findRequiredViewAsType(source, R.id.tv_round, "field 'tvRound'", TextView.class);
        target.tvHomename = Utils.findRequiredViewAsType(source, R.id.tv_homename, "field 'tvHomename'", TextView.class);
        target.guestname = Utils.findRequiredViewAsType(source, R.id.guestname, "field 'guestname'", TextView.class);
        target.homewin = Utils.findRequiredViewAsType(source, R.id.homewin, "field 'homewin'", TextView.class);
        target.guestwin = Utils.findRequiredViewAsType(source, R.id.guestwin, "field 'guestwin'", TextView.class);
        target.tvAnd = Utils.findRequiredViewAsType(source, R.id.tv_and, "field 'tvAnd'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.iv_homename = Utils.findRequiredViewAsType(source, R.id.iv_homename, "field 'iv_homename'", ImageView.class);
        target.iv_guestname = Utils.findRequiredViewAsType(source, R.id.iv_guestname, "field 'iv_guestname'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the holder's views are still
        // reachable through it.
        CompetitionScreenActivity.CompetitionScreenAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRound = null;
        target.tvHomename = null;
        target.guestname = null;
        target.homewin = null;
        target.guestwin = null;
        target.tvAnd = null;
        target.tvInfo = null;
        target.iv_homename = null;
        target.iv_guestname = null;
    }
}
