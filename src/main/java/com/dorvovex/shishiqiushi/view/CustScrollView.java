/*
 * ScrollView that keeps touch events from its parent, except an upward finger drag that starts
 * while the view is already scrolled to the bottom, which it gives up to the parent.
 * dispatchTouchEvent decides on the first ACTION_MOVE past the touch slop and records the outcome
 * in gestureState. onTouchEvent then refuses events while gestureState is 2.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class CustScrollView extends ScrollView {

    boolean atBottom;
    private float downY;
    /**
     * 0 means undecided, 1 means this view scrolls, and 2 means the gesture was handed to the
     * parent; it goes back to 0 on each ACTION_DOWN.
     */
    private int gestureState;
    private int touchSlop=4;
    public CustScrollView(Context context) {
        this(context, null);
    }

    public CustScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private boolean isAtBottom() {
        // Counts as the bottom within 2 px of the scroll range. Example: scrollY 1000, height 800
        // and range 1801 give 1800 >= 1799, which is true.
        return getScrollY() + getMeasuredHeight() >= computeVerticalScrollRange() - 2;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = true;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //手指落下时的坐标
            downY = ev.getRawY();
            atBottom = isAtBottom();
            //复位scrollView的scroll方向
            gestureState = 0;
            //通知父控件，本控件响应所有事件
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && gestureState == 0) {
            float moveY = ev.getRawY();

            //手指移动距离
            float dY = downY - moveY;

            //已到底部并继续向上滑动时，交给父控件处理
            if (Math.abs(dY) > touchSlop) {
                if (dY > 0 && atBottom) {
                    gestureState = 2;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // result is still true here, so the event counts as handled without being
                    // passed to super.
                    return result;
                } else {
                    gestureState = 1;
                }
            }
        }
        result = super.dispatchTouchEvent(ev);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (gestureState == 2) {
            // Later events in the gesture skip the decision block and go through
            // super.dispatchTouchEvent, but returning false here keeps this view from scrolling
            // with them.
            return false;
        }

        return super.onTouchEvent(ev);
    }

}
