/*
 * Draws bars or a connected line over labelled grid lines, giving each item an equal slot of width
 * / visibleNums. A GestureDetector turns drags into horizontal scrolling of the whole view, kept
 * within the content width, and single taps into a selected index reported to the listener. Grid
 * lines and y labels are drawn at getScrollX so they stay in place, while items are drawn at their
 * slot positions and move with the scroll.
 */
package com.dorvovex.shishiqiushi.view.scorllchart.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dorvovex.shishiqiushi.view.scorllchart.inter.OnGraphItemListener;
import com.dorvovex.shishiqiushi.view.scorllchart.models.Jchart;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar graph of the items, visibleNums of them across the width; with more items and scrolling
 * on, it scrolls sideways. Each bar is lineWidth wide with its value above and its number (from
 * 1) below; a marked item takes the second shader area colour. The y-axis values label evenly
 * spaced grid lines. A tap on a bar reports its index to the listener.
 */
public class JcoolGraph extends View {
    private List<Jchart> items = new ArrayList<>();
    private String[] yAxisValues = new String[0];
    private int[] shaderAreaColors = new int[0];
    private int[] paintShaderColors = new int[0];
    private boolean scrollAble;
    /**
     * Number of slots across the view; setVisibleNums keeps it at least 1, so slotWidth never
     * divides by zero.
     */
    private int visibleNums = 5;
    private float lineWidth;
    private int linePointRadio;
    private int lineStyle;
    private int normalColor = Color.GRAY;
    private OnGraphItemListener listener;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private int selected = -1;

    public JcoolGraph(Context context) {
        this(context, null);
    }

    public JcoolGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineWidth = 10 * getResources().getDisplayMetrics().density;
        gridPaint.setColor(Color.parseColor("#E0E0E0"));
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the scroll or tap that follows.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scrollAble) {
                    // distanceX is the previous x minus the current one, so dragging left raises
                    // scrollX and reveals later items; the result stays between 0 and maxScroll.
                    scrollTo((int) Math.max(0, Math.min(maxScroll(), getScrollX() + distanceX)), 0);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Screen x plus scroll gives the content x; a tap past the last item yields -1,
                // which clears the highlight and is still reported.
                selected = itemAt(e.getX() + getScrollX());
                if (listener != null) {
                    listener.onGraphItemSelected(selected);
                    listener.onGraphItemReleased(selected);
                }
                invalidate();
                return true;
            }
        });
    }

    public void setOnGraphItemListener(OnGraphItemListener listener) {
        this.listener = listener;
    }

    public void setYaxisValues(String... values) {
        yAxisValues = values;
        invalidate();
    }

    public void setScrollAble(boolean scrollAble) {
        this.scrollAble = scrollAble;
    }

    public void setVisibleNums(int visibleNums) {
        this.visibleNums = Math.max(1, visibleNums);
        invalidate();
    }

    public void setShaderAreaColors(int... colors) {
        shaderAreaColors = colors;
        invalidate();
    }

    public void setPaintShaderColors(int... colors) {
        paintShaderColors = colors;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Radius of the rounded bar ends.
     */
    public void setLinePointRadio(int linePointRadio) {
        this.linePointRadio = linePointRadio;
        invalidate();
    }

    /**
     * 0 draws bars; any other style draws a line through the items' tops.
     */
    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
        invalidate();
    }

    /**
     * Colour of the texts and of the line style.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        invalidate();
    }

    public void setChartData(List<Jchart> items) {
        // The list is copied, and selection and scroll start over.
        this.items = items == null ? new ArrayList<Jchart>() : new ArrayList<>(items);
        selected = -1;
        scrollTo(0, 0);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private float slotWidth() {
        return getWidth() / (float) visibleNums;
    }

    private int maxScroll() {
        // Content width beyond the view: width 500 with visibleNums 5 gives 100 px slots, so 8
        // items allow 800 - 500 = 300 px of scroll; fewer items give 0.
        return (int) Math.max(0, items.size() * slotWidth() - getWidth());
    }

    private int itemAt(float x) {
        int index = (int) (x / slotWidth());
        return index >= 0 && index < items.size() ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float line = textPaint.getFontSpacing();
        // One and a half lines are kept free above the plot for value labels and below it for item
        // numbers.
        float top = line * 1.5f;
        float bottom = getHeight() - line * 1.5f;
        textPaint.setColor(normalColor);
        for (int i = 0; i < yAxisValues.length; i++) {
            // Index 0 sits on the bottom line and the last value on the top line, a single value
            // sits on the bottom, and four values split the plot into thirds.
            float y = yAxisValues.length == 1 ? bottom : bottom - (bottom - top) * i / (yAxisValues.length - 1);
            canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, gridPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // Labels are left-aligned at the visible left edge, 2 px above their line; the
            // alignment goes back to centre after the loop.
            canvas.drawText(yAxisValues[i], getScrollX(), y - 2, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        float max = 0;
        for (Jchart item : items) {
            max = Math.max(max, item.getNum());
        }
        float slot = slotWidth();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < items.size(); i++) {
            Jchart item = items.get(i);
            float cx = slot * i + slot / 2;
            // Height is proportional to the largest num: bottom 300, top 30, max 50 and num 25
            // give barTop 165; a max of 0 or less keeps every bar on the bottom.
            float barTop = max <= 0 ? bottom : bottom - (bottom - top) * item.getNum() / max;
            int color = item.getColor();
            // A marked item's colour wins over the selection colour, and each applies only when
            // its array has that index.
            if (item.isMarked() && shaderAreaColors.length > 1) {
                color = shaderAreaColors[1];
            } else if (i == selected && paintShaderColors.length > 0) {
                color = paintShaderColors[0];
            }
            barPaint.setColor(lineStyle == 0 ? color : normalColor);
            if (lineStyle == 0) {
                // The bar is lineWidth wide but at most 80% of a slot, and the corner radius is
                // capped at half that width.
                float half = Math.min(lineWidth, slot * 0.8f) / 2;
                float radius = Math.min(linePointRadio, half);
                canvas.drawRoundRect(cx - half, barTop, cx + half, bottom, radius, radius, barPaint);
            } else {
                if (i > 0) {
                    // Each point is joined to the previous item's top, kept in prevX and prevY.
                    canvas.drawLine(prevX, prevY, cx, barTop, barPaint);
                }
                canvas.drawCircle(cx, barTop, Math.max(2, linePointRadio / 4f), barPaint);
            }
            prevX = cx;
            prevY = barTop;
            // The value is truncated to an int, so 12.7 shows 12; the item number below counts
            // from 1.
            canvas.drawText(String.valueOf((int) item.getNum()), cx, barTop - 4, textPaint);
            canvas.drawText(String.valueOf(i + 1), cx, bottom + line, textPaint);
        }
    }
}
