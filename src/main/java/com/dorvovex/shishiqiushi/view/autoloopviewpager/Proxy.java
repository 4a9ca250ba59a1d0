/*
 * Connects a ViewPager to an Adapter and a CirclePageIndicator. bindPager installs a PagerAdapter
 * whose huge page count maps each position to position % count, so swiping and auto-advancing
 * never reach an end. nextPage moves one page on and reposts itself on the main looper every
 * interval ms. Attaching the pager to a window starts this cycle and detaching it stops it.
 */
package com.dorvovex.shishiqiushi.view.autoloopviewpager;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Drives a banner: the pager shows the adapter's pages in an endless loop, moves on by itself every
 * interval milliseconds while it is attached to a window, and the indicator follows the page shown.
 */
public class Proxy<T> {
    private final List<T> items;
    private final long interval;
    private final Adapter adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager pager;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // With one page or none it does nothing, but it keeps rescheduling until it is
            // removed.
            if (pager != null && adapter.getItemCount() > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
            handler.postDelayed(this, interval);
        }
    };

    public Proxy(List<T> items, long interval, Adapter adapter) {
        this.items = items;
        this.interval = interval;
        this.adapter = adapter;
    }

    public void bindPager(ViewPager viewPager, final CirclePageIndicator indicator) {
        pager = viewPager;
        // The count is read once here; a later change in the adapter's item count does not reach
        // this pager.
        final int count = adapter.getItemCount();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page loops without end; a single page does not move.
                return count > 1 ? Integer.MAX_VALUE : count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Large positions fold back onto real items: position 1073741825 with count 4
                // gives item 1.
                View view = adapter.createView(container, position % count);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.setCount(count);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator gets the folded index, so it follows the same modulo as the pages.
                indicator.setCurrentItem(position % count);
            }
        });
        // With count 4: Integer.MAX_VALUE / 2 is 1073741823, its remainder by 4 is 3, so the pager
        // starts at 1073741820, which maps to item 0.
        if (count > 1) {
            // Starts in the middle on the first page, so the user can swipe both ways.
            pager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % count);
        }
        pager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing first keeps a single reposting chain even when an attach follows the
                // start below.
                handler.removeCallbacks(nextPage);
                handler.postDelayed(nextPage, interval);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(nextPage);
            }
        });
        // When the pager is already attached, no attach callback will come, so the cycle is
        // started here.
        if (pager.getWindowToken() != null) {
            handler.removeCallbacks(nextPage);
            handler.postDelayed(nextPage, interval);
        }
    }
}
