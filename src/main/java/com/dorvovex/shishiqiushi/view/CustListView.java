/*
 * ListView that keeps touch events from its parent, except for a downward vertical drag that
 * starts while the list is at its very top, which it hands to the parent. On ACTION_DOWN it
 * records the raw touch point and whether the list is at the top, and blocks parent interception.
 * The first ACTION_MOVE past the touch slop fixes scrollDirection for the rest of the gesture.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class CustListView extends ListView {

    boolean atTop = true;
    private float downX;
    private float downY;
    /**
     * Every constructor ends in the three-argument one, which replaces this with the system's
     * scaled touch slop.
     */
    private int touchSlop = 4;
    /**
     * 0 means undecided, 1 horizontal and 2 vertical; it goes back to 0 on each ACTION_DOWN.
     */
    private int scrollDirection;
    public CustListView(Context context) {
        this(context, null);
    }

    public CustListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public boolean isAtTop() {
        // An empty list counts as being at the top.
        if (getChildCount() == 0) {
            return true;
        }

        boolean atTopOfFirstPos = getFirstVisiblePosition() == 0;
        // The first child counts as flush when its top is within 1 px of 0: a top of -1 passes, a
        // top of -5 does not.
        boolean noTopMargin = Math.abs(getChildAt(0).getTop()) < 2;
        return atTopOfFirstPos && noTopMargin;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //手指落下时的坐标
            downX = ev.getRawX();
            downY = ev.getRawY();
            // Sampled once per gesture and not recomputed while the finger moves.
            atTop = isAtTop();
            //复位滑动方向
            scrollDirection = 0;
            //通知父控件，本控件响应所有事件
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && scrollDirection == 0) {
            float moveY = ev.getRawY();
            float moveX = ev.getRawX();
            //手指移动距离
            float dX = Math.abs(downX - moveX);
            float dY = Math.abs(downY - moveY);

           //如果要想在同时接受竖直方向和水平方向的手势识别，
            //在收到ACTION_MOVE后，判断手指移动距离更大的那个方向，
            //如果对应方向的可右（左）移动距离不为0，
            //则表示这个手势应该由这个具有可右（左）滑动的控件负责接收

            if (dX > dY && dX > touchSlop) {
                // Moves within the slop, or with dX equal to dY, leave scrollDirection at 0, so
                // the next move event is checked again.
                scrollDirection = 1;
            } else if (dY > dX && dY > touchSlop) {
                scrollDirection = 2;
                //本控件已在顶部  并且手指向下滑动，交给父控件处理
                if (downY < moveY && atTop) {
                    // Example: the list is at the top, the finger goes down at y 300 and moves to
                    // y 320 with a slop of 8. dY is then larger than dX, so direction becomes 2
                    // and the parent is allowed to intercept.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // Returns false without calling super, so the list never sees this event;
                    // later moves skip the check because scrollDirection is no longer 0.
                    return result;
                }
            }

        }
        result = super.dispatchTouchEvent(ev);
        return result;
    }

}
