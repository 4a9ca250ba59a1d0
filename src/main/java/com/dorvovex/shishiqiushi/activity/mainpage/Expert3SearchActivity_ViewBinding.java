/*
 * Connects the search screen's layout to the activity. It stores the list, search box, status
 * text, container and two clickable views in the activity's fields, and routes taps on the return
 * button and the more link to the activity's single click handler, which tells them apart by id.
 * The two clickable views are kept so unbind can detach their listeners, and unbind can succeed
 * only once.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class Expert3SearchActivity_ViewBinding implements Unbinder {
    private Expert3SearchActivity target;
    private View titleReturnView;
    private View moreView;

    public Expert3SearchActivity_ViewBinding(final Expert3SearchActivity target, View source) {
        this.target = target;
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
        // The lookup is kept as a plain View so it can be both cast into the field and given the
        // listener. A missing id fails with a message naming both uses.
        View view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onViewClicked'");
        target.btnTitleReturn = Utils.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'", TextView.class);
        this.titleReturnView = view;
        // ButterKnife's debouncing listener ignores a tap that arrives before the previous one has
        // been handled, so a quick double tap calls onViewClicked once.
        this.titleReturnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
        target.tv_more = Utils.castView(view2, R.id.tv_more, "field 'tv_more'", TextView.class);
        this.moreView = view2;
        this.moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Expert3SearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iRecyclerView = null;
        target.btnTitleReturn = null;
        target.searchView = null;
        target.tvStatus = null;
        target.rl = null;
        target.tv_more = null;
        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity after unbind.
        this.titleReturnView.setOnClickListener(null);
        this.titleReturnView = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
    }
}
