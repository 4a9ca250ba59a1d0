/*
 * Adds nothing to ViewPager beyond its two constructors, so it behaves exactly like a plain
 * ViewPager in layouts and code.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the home recommendation page: one daily match per page. Its callers use only
 * ViewPager's own members (adapter, page listener, current item).
 */
public class SingleViewPager extends ViewPager {

    public SingleViewPager(Context context) {
        super(context);
    }

    public SingleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
