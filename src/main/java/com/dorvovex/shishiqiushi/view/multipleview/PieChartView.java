/*
 * Draws labelled data pieces as thick coloured arcs spread across the upper half of a circle
 * centred in the view. Each piece gets a marker line with an elbow and white text pointing
 * outward, and a ring of short tick arcs is drawn on a smaller circle. setData supplies the
 * pieces, and onDraw recomputes both bounding squares from the current size and radius on every
 * frame. Text size is kept in sp and converted to pixels by updateTextMetrics, which also caches
 * the height and bottom offset used to centre labels on the marker.
 */
package com.dorvovex.shishiqiushi.view.multipleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dorvovex.shishiqiushi.R;

import java.util.ArrayList;
import java.util.List;

public class PieChartView extends View {

    /**
     * Outer circle radius in pixels, overridden by styleable attribute 0.
     */
    private float radius = 100.0f;
    /**
     * Label size in sp; it becomes pixels only in updateTextMetrics.
     */
    private float textSize = 14.0f;

    private RectF outerRect = new RectF();
    private RectF innerRect = new RectF();

    private TextPaint textPaint;
    private float textHeight;
    private float textBottom;
    private List<PieceDataHolder> pieces = new ArrayList<>();

    /**
     * Distance in pixels the marker line extends beyond the circle radius.
     */
    private float markerLength = 30;


    public PieChartView(Context context) {
        super(context);
        loadAttributes(null, 0);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);

    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs, defStyleAttr);
    }

    private void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.PieChartView, defStyleAttr, 0);

        radius = a.getDimension(0, radius);
        // The attribute arrives in pixels and is divided back by density. At density 2, a value of
        // 28 px, or the default 14 sp scaled to 28, is stored as 14.
        textSize = a.getDimension(1, textSize * getResources().getDisplayMetrics().density);
        textSize /= getResources().getDisplayMetrics().density;

        a.recycle();

        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);

        updateTextMetrics();

    }

    private void updateTextMetrics() {
        // Converts the stored sp value to pixels with the current display metrics.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getContext().getResources().getDisplayMetrics()));
        final Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        // The full line height and bottom offset are cached so drawLabel can centre text on the
        // marker without measuring it again.
        textHeight = fontMetrics.descent - fontMetrics.ascent;
        textBottom = fontMetrics.bottom;
    }

    private void updateRects() {
        // The outer square has sides of 2 × radius and is centred in the view; integer division
        // means a width of 301 gives a centre x of 150.
        outerRect.left = (getWidth() / 2) - radius;
        outerRect.top = (getHeight() / 2) - radius;
        outerRect.right = outerRect.left + (radius * 2);
        outerRect.bottom = outerRect.top + (radius * 2);
        // The inner square is inset 50 px on every side, so its circle has radius − 50. With
        // radius 100 and centre 150, it spans 100 to 200.
        innerRect.left = (getWidth() / 2) - radius + 50;
        innerRect.top = (getHeight() / 2) - radius + 50;
        innerRect.right = outerRect.left + (radius * 2) - 50;
        innerRect.bottom = outerRect.top + (radius * 2) - 50;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The rectangles are rebuilt before drawing, so size and radius changes take effect on the
        // next frame, and the tick ring is painted after the pieces.
        updateRects();
        drawPieces(canvas);
        drawBackgroundArcs(canvas);
    }

    private void drawBackgroundArcs(Canvas c) {
        Paint arcFill = new Paint();
        arcFill.setAntiAlias(true);
        arcFill.setStyle(Paint.Style.STROKE);
        arcFill.setColor(Color.parseColor("#3fc3e1"));
        arcFill.setStrokeWidth(40);
        // Eleven 10-degree ticks start 17 degrees apart, at 180, 197 and so on up to 350, so the
        // last tick ends exactly at 360.
        float start = 180;
        for (int i = 0; i < 11; i++) {
            c.drawArc(innerRect, start, 10, false, arcFill);
            start = (180 + (7f + 10f) * (i + 1));

        }
    }

    private void drawPieces(Canvas c) {
        float total = 0;
        for (PieceDataHolder h : pieces)
            total += h.value;

        // pieces share the upper half circle, starting at 180 degrees
        float sum = 0;
        for (int i = 0; i < pieces.size(); i++) {
            // Each piece's start and sweep are its share of 180 degrees. For values 1 and 3, the
            // first covers 180 to 225 and the second starts at 228 with a sweep of 132, leaving a
            // 3-degree gap before every piece after the first.
            float start = (sum / total) * 180;
            sum += pieces.get(i).value;
            float angle = (pieces.get(i).value / total) * 180;

            if (i == 0) {
                drawSlice(c, pieces.get(i).color, start + 180, angle);
            }
            else {
                drawSlice(c, pieces.get(i).color, start + 180 + 3, angle - 3);
            }
            // The label sits at the middle of the full share, ignoring the 3-degree gap.
            drawLabel(c, pieces.get(i).color, angle / 2 + start + 180, pieces.get(i).label);
        }
    }

    protected void drawSlice(Canvas c, int color, float start, float sweep) {
        Paint fill = new Paint();
        fill.setAntiAlias(true);
        fill.setStyle(Paint.Style.STROKE);
        fill.setColor(color);
        // The 40 px stroke is centred on the outer circle, so each band spans radius − 20 to
        // radius + 20.
        fill.setStrokeWidth(40);
        c.drawArc(outerRect, start, sweep, false, fill);
    }

    protected void drawLabel(Canvas c, int color, float ang, String label) {
        // init paint
        Paint fill = new Paint();
        fill.setFlags(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.STROKE);
        fill.setColor(color);
        fill.setStrokeWidth(4);

        Path markerLine = new Path();
        markerLine.close();
        markerLine.moveTo(getWidth() / 2, getHeight() / 2);
        // The marker starts on the circle at the label angle and runs outward by markerLength.
        markerLine.moveTo((float) (getWidth() / 2 + radius * Math.cos(Math.toRadians(ang))), (float) (getHeight() / 2 + radius *Math.sin(Math.toRadians(ang))));

        float lineTwoPointX =(float) (getWidth() / 2 + (markerLength + radius) * Math.cos(Math.toRadians(ang)));
        float lineTwoPointY =(float) (getHeight() / 2 + (markerLength + radius) * Math.sin(Math.toRadians(ang)));

        markerLine.lineTo(lineTwoPointX, lineTwoPointY);

        c.drawPath(markerLine, fill);
        float lineThreePointX;

        // Angles between 90 and 270 lie on the left half, so the 20 px elbow and its text go left;
        // for example, 225 turns left and 300 turns right.
        if (270 > ang && ang > 90) {
            lineThreePointX = lineTwoPointX - 20;
        } else {
            lineThreePointX = lineTwoPointX + 20;
        }

        fill.setColor(color);
        markerLine.lineTo(lineThreePointX, lineTwoPointY);
        c.drawPath(markerLine, fill);

        textPaint.setColor(Color.WHITE);
        // draw label text
        if (270 > ang && ang > 90) {
            // On the left, the text is shifted by its measured width so that it ends at the elbow.
            lineThreePointX -= textPaint.measureText(label);
            // The baseline is moved down by half the text height, less the bottom offset, to
            // centre the text vertically on the elbow.
            c.drawText(label, lineThreePointX, lineTwoPointY + (textHeight / 2) - textBottom, textPaint);
        } else {
            c.drawText(label, lineThreePointX, lineTwoPointY + (textHeight / 2) - textBottom, textPaint);
        }
    }

    /**
     * Pie slice data holder.
     */
    public static final class PieceDataHolder implements Comparable {

        public float value;
        public int color;
        private String label;

        public PieceDataHolder(float value, int color, String label) {
            super();

            this.value = value;
            this.color = color;
            this.label = label;
        }

        public int compareValue(PieceDataHolder object) {
            // The difference is truncated to an int, so values 2.5 and 2.0 compare as 0.
            return (int) (this.value - object.value);
        }

        @Override
        public int compareTo(Object another) {
            return compareValue((PieceDataHolder) another);
        }
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * A null list keeps the current pieces but still triggers a redraw; otherwise the given
     * entries replace them in the internal list.
     */
    public void setData(List<PieceDataHolder> data) {
        if (data != null) {
            this.pieces.clear();
            this.pieces.addAll(data);
        }

        invalidate();
    }

    public void setMarkerLineLength(int markerLength) {
        // Stored only; it takes effect at the next redraw.
        this.markerLength = markerLength;
    }

    public void setPieChartCircleRadius(int circleRadius) {
        this.radius = circleRadius;
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // Metrics are recomputed at once, but the new size shows only at the next redraw.
        updateTextMetrics();
    }
}
