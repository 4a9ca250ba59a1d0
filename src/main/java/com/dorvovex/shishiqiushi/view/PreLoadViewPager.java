/*
 * Raises the offscreen page limit whenever an adapter is set, so the pager builds and keeps every
 * page instead of only its neighbours.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that loads all of its adapter's pages at once and keeps them, so each page view is
 * there (as a child, in page order from the first shown) before the user swipes to it.
 */
public class PreLoadViewPager extends ViewPager {

    /** Page callbacks of this pager. */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public PreLoadViewPager(Context context) {
        super(context);
    }

    public PreLoadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // count - 1 neighbours on each side covers all pages from any position. With 0 or 1 page
        // the default limit stays.
        if (adapter != null && adapter.getCount() > 1) {
            setOffscreenPageLimit(adapter.getCount() - 1);
        }
    }
}
