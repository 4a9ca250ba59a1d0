/*
 * Builds one banner page: it inflates the layout without attaching it, lets the subclass fill it,
 * and sends a click on the returned view to onItemClick with the item's position. Proxy adds the
 * view to the pager itself and passes positions already folded into 0..count-1.
 */
package com.dorvovex.shishiqiushi.view.autoloopviewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The pages of a banner pager: each page inflates getLayoutId, is filled by decorateView, and a tap
 * on the view decorateView returns goes to onItemClick with the page's position.
 */
public abstract class Adapter {
    protected Context context;

    public Adapter(Context context) {
        this.context = context;
    }

    protected abstract int getLayoutId();

    protected abstract View decorateView(View view, int position);

    protected abstract void onItemClick(View view, int position);

    protected abstract int getItemCount();

    View createView(ViewGroup parent, final int position) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        // decorateView must return a non-null view; it may be the page itself or a child of it.
        View clickable = decorateView(view, position);
        clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v, position);
            }
        });
        return view;
    }
}
