// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which can't be had here: the
// base of a load-more footer. SwipeToLoadLayout calls these hooks as a pull-up goes on (onPrepare,
// onMove), is let go (onRelease), loads (onLoadMore) and ends (onComplete, onReset); a footer
// overrides the ones it shows.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLoadMoreFooterLayout extends FrameLayout {
    public SwipeLoadMoreFooterLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onLoadMore() {
    }

    public void onPrepare() {
    }

    /** y: pull distance, negative upwards; isComplete: loading has ended; automatic: not a drag. */
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    public void onRelease() {
    }

    public void onComplete() {
    }

    public void onReset() {
    }
}
