/*
 * Fills the tv1 and tv2 fields of a plan-detail row holder from views with those ids in the row,
 * and nulls them on unbind. A second unbind throws IllegalStateException because target is already
 * cleared, and a missing or wrongly typed view makes the constructor fail with a message naming
 * the field.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class ProgrammeListDetailActivity$ProgrammeListDetailAdapter$Holder_ViewBinding implements Unbinder {
    private ProgrammeListDetailActivity.ProgrammeListDetailAdapter.Holder target;

    public ProgrammeListDetailActivity$ProgrammeListDetailAdapter$Holder_ViewBinding(ProgrammeListDetailActivity.ProgrammeListDetailAdapter.Holder target, View source) {
        this.target = target;

        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    }

    @Override
    public void unbind() {
        ProgrammeListDetailActivity.ProgrammeListDetailAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.tv2 = null;
    }
}
