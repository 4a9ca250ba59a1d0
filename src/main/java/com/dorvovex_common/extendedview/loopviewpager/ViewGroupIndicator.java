package com.dorvovex_common.extendedview.loopviewpager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots, one per page of the AutoScrollViewPager given to setParent, the current one
 * brighter. Auto scroll asked for before setParent starts once the pager is given.
 */
public class ViewGroupIndicator extends LinearLayout {

    private AutoScrollViewPager pager;
    private boolean autoScroll;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public ViewGroupIndicator(Context context) {
        this(context, null);
    }

    public ViewGroupIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Shows one dot per page of the pager's current adapter; may be called again after a new adapter. */
    public void setParent(AutoScrollViewPager parent) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = parent;
        removeAllViews();
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getCount();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        select(parent.getCurrentItem());
        parent.addOnPageChangeListener(pageListener);
        if (autoScroll) {
            parent.startAutoScroll();
        }
    }

    public void startAutoScroll() {
        autoScroll = true;
        if (pager != null) {
            pager.startAutoScroll();
        }
    }

    public void stopAutoScroll() {
        autoScroll = false;
        if (pager != null) {
            pager.stopAutoScroll();
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }
}
