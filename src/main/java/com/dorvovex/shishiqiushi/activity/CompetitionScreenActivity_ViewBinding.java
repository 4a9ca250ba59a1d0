/*
 * Binds CompetitionScreenActivity's title return button, settings text and list view from the
 * activity layout, and routes return-button clicks to the activity's onClick, which finishes it.
 * Header views such as tv_select are not bound here; onCreate finds them on the inflated header.
 * unbind nulls the three fields, removes the click listener and throws if called a second time.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex.shishiqiushi.R;

public class CompetitionScreenActivity_ViewBinding implements Unbinder {
    private CompetitionScreenActivity target;

    /**
     * Kept only so that unbind can remove the click listener, which captures the activity.
     */
    private View btnTitleReturnView;

    public CompetitionScreenActivity_ViewBinding(final CompetitionScreenActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onClick'");
        target.btnTitleReturn = Utils.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'", TextView.class);
        btnTitleReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
    }

    @Override
    public void unbind() {
        CompetitionScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTitleReturn = null;
        target.tvSetting = null;
        target.iRecyclerView = null;

        btnTitleReturnView.setOnClickListener(null);
        btnTitleReturnView = null;
    }
}
