/*
 * Wires the expert search row's child views into the holder's fields, and clears them again on
 * unbind. The constructor looks up each view in the row by resource id, casts it to the field's
 * declared type, and stores it in the holder's package-visible field. The constructor must run
 * first, and unbind can succeed only once per binding.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Expert3SearchActivity$ExpertSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private Expert3SearchActivity.ExpertSearchAdapter.ViewHolder target;

    public Expert3SearchActivity$ExpertSearchAdapter$ViewHolder_ViewBinding(Expert3SearchActivity.ExpertSearchAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the row layout has no view with that
        // id, or if the view is not of the requested type. The layout and the holder must
        // therefore change together.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", CircleImageView.class);
        // Bound as an ImageView to match the holder field's declared type; the adapter only swaps
        // its background and attaches a click listener to it.
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", ImageView.class);
        target.tvRankvalue = Utils.findRequiredViewAsType(source, R.id.tv_rankvalue, "field 'tvRankvalue'", TextView.class);
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.leg1 = Utils.findRequiredViewAsType(source, R.id.leg1, "field 'leg1'", TextView.class);
        target.leg2 = Utils.findRequiredViewAsType(source, R.id.leg2, "field 'leg2'", TextView.class);
        target.leg3 = Utils.findRequiredViewAsType(source, R.id.leg3, "field 'leg3'", TextView.class);
        target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    }

    @Override
    public void unbind() {
        Expert3SearchActivity.ExpertSearchAdapter.ViewHolder target = this.target;
        if (target == null) {
            // A second unbind finds target already null and fails here instead of clearing the
            // fields a second time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is dropped before the fields are cleared, so the binding counts as used even
        // while the holder's fields are still being reset.
        this.target = null;
        target.iv_image = null;
        target.tvSubject = null;
        target.tvRankvalue = null;
        target.tvProfit = null;
        target.tvName = null;
        target.tvFans = null;
        target.leg1 = null;
        target.leg2 = null;
        target.leg3 = null;
        target.tv_describe = null;
        target.tv_left = null;
        target.tv_right = null;
    }
}
