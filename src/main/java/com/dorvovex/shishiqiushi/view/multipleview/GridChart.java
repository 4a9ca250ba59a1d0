/*
 * Draws the frame of a column chart: five horizontal grid lines, a title under each column and a
 * dashed line per series average, while the subclass paints the columns in drawContent. setData
 * stores the columns, resets the scroll and runs onDataChanged, which sets the vertical scale.
 * Drawing clips to the chart area and shifts by offsetX. Dragging changes offsetX within bounds,
 * and a touch released without a drag goes to onChartClick.
 */
package com.dorvovex.shishiqiushi.view.multipleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the column charts: lays the items out as columns over a horizontal grid, with each
 * column's title under it, scrolls them sideways when they do not fit, and passes taps on the
 * chart to the subclass. The subclass draws the columns' content in drawContent, in column
 * coordinates (x 0 is the left edge of the first column).
 */
public abstract class GridChart extends View {

    protected List<GridData> items = new ArrayList<>();
    protected GridConfig config;
    protected TextPaint textPaint = new TextPaint();
    private Paint gridPaint = new Paint();
    private Paint averagePaint = new Paint();

    /** Left edge of the chart area in view coordinates. */
    protected float chartLeft;
    /** Horizontal scroll of the columns, 0 or negative. */
    protected float offsetX;
    protected int firstVisibleIndex;
    protected int lastVisibleIndex;

    private float maxValue;
    private boolean showAverages;
    private float[] averages = new float[0];
    private float touchStartX;
    private float lastTouchX;
    private boolean dragging;

    public GridChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the columns and redraws from the first one.
     *
     * @param items        one GridData per column, each with one entry per series
     * @param showAverages draw a dashed line per series at its average
     * @param averages     the series' averages, in series order
     */
    public void setData(List<GridData> items, boolean showAverages, float... averages) {
        this.items = items != null ? items : new ArrayList<GridData>();
        this.showAverages = showAverages;
        // The averages also count toward maxValue below, so a dashed line never lies above the
        // scale.
        this.averages = averages;
        reset();
        // reset runs before onDataChanged, so an overriding onDataChanged already sees the scroll
        // at the first column.
        onDataChanged();
        invalidate();
    }

    /** Called after new data is set; finds the largest value for the vertical scale. */
    protected void onDataChanged() {
        // Starts at 0, so negative values never raise the scale and all-zero data leaves it at 0.
        maxValue = 0;
        for (GridData item : items) {
            for (GridData.Entry entry : item.getValues()) {
                maxValue = Math.max(maxValue, entry.getValue());
            }
        }
        for (float average : averages) {
            maxValue = Math.max(maxValue, average);
        }
        calculateVisibleRange();
    }

    protected abstract void drawContent(Canvas c, int w);

    /** A tap at (x, y) in view coordinates; returns true when the chart used it. */
    protected boolean onChartClick(float x, float y) {
        return false;
    }

    protected void initPaints() {
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));

        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);

        averagePaint.setAntiAlias(true);
        averagePaint.setStyle(Paint.Style.STROKE);
        averagePaint.setStrokeWidth(ChartUtils.dpToPx(getContext(), 1));
        averagePaint.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0));
    }

    /** Finds the first and last column that are on screen. */
    protected void calculateVisibleRange() {
        firstVisibleIndex = 0;
        // The base class treats every column as visible; an empty list gives a last index of -1.
        lastVisibleIndex = items.size() - 1;
    }

    /** Scrolls back to the first column. */
    protected void reset() {
        offsetX = 0;
    }

    protected GridConfig getConfig() {
        if (config == null) {
            config = new GridConfig();
        }
        return config;
    }

    protected float getTextHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    protected float getBottomTextHeight() {
        return getTextHeight() + ChartUtils.dpToPx(getContext(), 8);
    }

    protected float getChartBottom() {
        return getHeight() - getPaddingBottom() - getBottomTextHeight();
    }

    protected float getChartWidth() {
        return getWidth() - chartLeft - getPaddingRight();
    }

    /** Width of one column: the chart width shared out, but never narrower than 48 dp. */
    protected float getItemScaledWidth() {
        if (items.isEmpty()) {
            return 0;
        }
        // At density 2 with a 600 px chart: 5 columns get 120 px each, but 10 columns would get
        // 60, so the 96 px minimum applies and the columns span 960 px and scroll.
        return Math.max(getChartWidth() / items.size(), ChartUtils.dpToPx(getContext(), 48));
    }

    /** Pixels per value unit, leaving room for two lines of labels above the highest value. */
    protected float getItemHeightRatio() {
        // With bottom 420, top padding 0 and text height 20, the height is 380, and a maxValue of
        // 76 gives 5 px per unit; a maxValue of 0 gives ratio 0, so every value sits on the bottom
        // line.
        float height = getChartBottom() - getPaddingTop() - getTextHeight() * 2;
        return maxValue > 0 ? height / maxValue : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // chartLeft is set again on every draw, before anything measures from it.
        chartLeft = getPaddingLeft();
        if (items.isEmpty()) {
            return;
        }
        float top = getPaddingTop() + getTextHeight();
        float bottom = getChartBottom();
        for (int i = 0; i <= 4; i++) {
            // Five lines from the bottom (i = 0) to the top: with top 20 and bottom 420 they fall
            // at 420, 320, 220, 120 and 20.
            float y = bottom - (bottom - top) * i / 4;
            canvas.drawLine(chartLeft, y, chartLeft + getChartWidth(), y, gridPaint);
        }

        calculateVisibleRange();
        canvas.save();
        // Clipping keeps scrolled columns out of the padding; translating lets the titles and
        // drawContent use column coordinates.
        canvas.clipRect(chartLeft, 0, chartLeft + getChartWidth(), getHeight());
        canvas.translate(chartLeft + offsetX, 0);
        for (int i = 0; i < items.size(); i++) {
            // Each title is centred on its column, with its descent resting on the bottom of the
            // title row.
            canvas.drawText(items.get(i).getTitle(), getItemScaledWidth() * (i + 0.5f),
                    bottom + getBottomTextHeight() - textPaint.getFontMetrics().descent, textPaint);
        }
        drawContent(canvas, (int) getChartWidth());
        canvas.restore();

        // The average lines are drawn after restore, so they span the chart without scrolling;
        // series i takes the colour of entry i in the first column.
        if (showAverages) {
            GridData.Entry[] first = items.get(0).getValues();
            for (int i = 0; i < averages.length && i < first.length; i++) {
                averagePaint.setColor(first[i].getColor());
                float y = bottom - averages[i] * getItemHeightRatio();
                canvas.drawLine(chartLeft, y, chartLeft + getChartWidth(), y, averagePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = lastTouchX = event.getX();
                dragging = false;
                // Returning true on down is needed to receive the move and up events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the finger has moved more than 8 dp from where it went down, the gesture
                // stays a drag until the next down.
                if (Math.abs(event.getX() - touchStartX) > ChartUtils.dpToPx(getContext(), 8)) {
                    dragging = true;
                }
                if (dragging) {
                    // With 960 px of columns in a 600 px chart, offsetX ranges from -360 to 0;
                    // when the columns fit, both bounds are 0.
                    float minOffset = Math.min(0, getChartWidth() - getItemScaledWidth() * items.size());
                    offsetX = Math.max(minOffset, Math.min(0, offsetX + event.getX() - lastTouchX));
                    invalidate();
                }
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                // Only a touch that never became a drag counts as a tap, and performClick runs
                // only when the subclass used the tap.
                if (!dragging && onChartClick(event.getX(), event.getY())) {
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
