/*
 * ViewPager that takes every touch away from its children, competes with its parent over drags,
 * and reports a tap through a custom single-touch listener. onTouchEvent records where the touch
 * went down. It asks the parent not to intercept while the movement is mostly horizontal. An
 * ACTION_UP within 20 px horizontally of the down point becomes dispatchSingleTap instead of
 * reaching the ViewPager.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 解决与父控件的滑动冲突
 * 抛出自定义事件给父控件
 */
public class ChildViewPager extends ViewPager {

    PointF downPoint = new PointF();
    PointF currentPoint = new PointF();
    PointF movePoint = new PointF();
    OnSingleTouchListener singleTouchListener;

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildViewPager(Context context) {
        super(context);
    }

    /**
     * 派发单击事件
     */
    public void dispatchSingleTap() {
        // With no listener set, a tap does nothing.
        if (singleTouchListener != null)
            singleTouchListener.onSingleTouch();
    }

    /**
     * 手指拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Always true, so children never receive touches and every event of a gesture comes to
        // onTouchEvent here.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        // 当前点击事件的x,y 坐标
        currentPoint.x = arg0.getX();
        currentPoint.y = arg0.getY();

        // 记录 touch事件down的位置
        if (arg0.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = arg0.getX();
            downPoint.y = arg0.getY();
            // 通知父控件，本控件捕获所有事件消息
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // 处理由touch down 事件至touch move 事件的偏移值
        if (arg0.getAction() == MotionEvent.ACTION_MOVE) {

            movePoint.x = arg0.getX();// move事件的x,y 坐标
            movePoint.y = arg0.getY();

            // x轴坐标差值大于y轴坐标差值时，通知父控件不要拦截move事件
            if (Math.abs(movePoint.x - downPoint.x) > Math.abs(movePoint.y - downPoint.y)) {
                // Example: moving 30 px across and 10 px down keeps the parent out, while 10
                // across and 30 down lets the parent intercept.
                getParent().requestDisallowInterceptTouchEvent(true);

            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }


        }
        // 逻辑处理滑动和点击
        if (arg0.getAction() == MotionEvent.ACTION_UP && Math.abs(downPoint.x-currentPoint.x)<20) {
            // This tap's ACTION_UP is consumed here and never reaches ViewPager.onTouchEvent. Only
            // x is checked, so the finger may have moved any distance vertically. Down, move and
            // other up events fall through to super.
            dispatchSingleTap();
        } else {
            return super.onTouchEvent(arg0);
        }
        return true;

    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        singleTouchListener = listener;
    }

    /**
     * 自定义单击事件
     */
    public interface OnSingleTouchListener {
        public void onSingleTouch();
    }
}
