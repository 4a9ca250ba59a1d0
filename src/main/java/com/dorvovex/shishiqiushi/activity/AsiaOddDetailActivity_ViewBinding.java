/*
 * Assigns the activity's two list fields from their ids in the source view and clears them again
 * on unbind.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class AsiaOddDetailActivity_ViewBinding implements Unbinder {
    private AsiaOddDetailActivity target;

    public AsiaOddDetailActivity_ViewBinding(AsiaOddDetailActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or not a ListView; the quoted field name appears in that
        // error.
        target.mLv_Company = Utils.findRequiredViewAsType(source, R.id.lv_asia_odd_detail_company, "field 'mLv_Company'", ListView.class);
        target.mLv_DetailItems = Utils.findRequiredViewAsType(source, R.id.lv_asia_odd_detail_items, "field 'mLv_DetailItems'", ListView.class);
    }

    @Override
    public void unbind() {
        AsiaOddDetailActivity target = this.target;
        // Unbinding works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLv_Company = null;
        target.mLv_DetailItems = null;
    }
}
