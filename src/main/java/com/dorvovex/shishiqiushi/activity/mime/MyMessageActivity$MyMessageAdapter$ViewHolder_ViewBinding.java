/*
 * Copies the four TextViews of one message row, found by id inside the row view, into the fields
 * of MyMessageAdapter's ViewHolder, and clears them again on unbind. The constructor does the
 * lookups, so the row layout must contain tv_status, tv1, tv2 and tv3 as TextViews; a missing or
 * wrongly typed view makes the lookup fail with a message naming the field.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class MyMessageActivity$MyMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyMessageActivity.MyMessageAdapter.ViewHolder target;

    public MyMessageActivity$MyMessageAdapter$ViewHolder_ViewBinding(MyMessageActivity.MyMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    }

    @Override
    public void unbind() {
        MyMessageActivity.MyMessageAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
    }
}
