// Stand-in for RecyclerViewPager (com.lsjwzh.widget.recyclerviewpager), which can't be had here. A
// small working replacement: a RecyclerView that snaps to one page at a time (PagerSnapHelper) and
// tells each OnPageChangedListener when the page in view changes, after a scroll comes to rest or
// on scrollToPosition.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewPager extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> listeners = new ArrayList<OnPageChangedListener>();
    private int currentPosition;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Paging here comes from PagerSnapHelper; the library pages with its own fling and
        // trigger-offset handling, which this stub does not have.
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        listeners.add(listener);
    }

    /** Adapter position of the page in view. */
    public int getCurrentPosition() {
        // Only the value last stored by pageChanged, so during a drag or fling it still names the
        // page left behind; the library measures it from the laid-out child nearest the center.
        return currentPosition;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        pageChanged(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getLayoutManager() != null) {
            View page = snapHelper.findSnapView(getLayoutManager());
            if (page != null && getChildAdapterPosition(page) != NO_POSITION) {
                pageChanged(getChildAdapterPosition(page));
            }
        }
    }

    private void pageChanged(int position) {
        if (position == currentPosition) {
            return;
        }
        int old = currentPosition;
        currentPosition = position;
        for (OnPageChangedListener listener : new ArrayList<OnPageChangedListener>(listeners)) {
            listener.OnPageChanged(old, position);
        }
    }

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }
}
