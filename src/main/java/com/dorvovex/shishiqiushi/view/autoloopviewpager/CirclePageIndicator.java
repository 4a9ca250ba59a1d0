/*
 * Draws count circles in a horizontal row centred on the view, painting the current one in
 * fillColor and the rest white; each setter invalidates the view so the row redraws.
 */
package com.dorvovex.shishiqiushi.view.autoloopviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One circle per banner page, centred in the view; the current page's circle is filled with the
 * fill colour, the others are white. Proxy keeps the count and the current page up to date.
 */
public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int fillColor = Color.DKGRAY;
    /**
     * Radius and gap are in pixels and are not scaled for screen density.
     */
    private float radius = 6;
    private float distanceBetweenCircles = 6;
    private int count;
    private int currentItem;

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /** Gap between two circles, in pixels. */
    public void setDistanceBetweenCircles(float distance) {
        this.distanceBetweenCircles = distance;
        invalidate();
    }

    void setCount(int count) {
        this.count = count;
        invalidate();
    }

    void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = 2 * radius + distanceBetweenCircles;
        // Leftmost centre, chosen so the row is centred: width 100, count 3, radius 6 and gap 6
        // give step 18, x = (100 - 36) / 2 = 32, and centres at 32, 50 and 68.
        float x = (getWidth() - (count - 1) * step) / 2;
        for (int i = 0; i < count; i++) {
            // A currentItem outside 0..count-1 leaves every circle white.
            paint.setColor(i == currentItem ? fillColor : Color.WHITE);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
