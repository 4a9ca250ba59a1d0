/*
 * Draws the chart from two arrays set by setData and setTitles; each setter redraws at once and
 * treats null as empty. onDraw divides the circle into equal angles, starting straight up and
 * going clockwise. It draws five concentric web polygons, then the axis lines with their titles,
 * and last the value polygon on top. polygon builds both kinds of outline.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar chart of a store's hit rates: one axis per value (0 to 100), a web of rings, the values'
 * polygon filled, and each axis titled at its end. A "#" in a title breaks it into two lines,
 * e.g. " 竞彩#100%".
 */
public class MyRadar extends View {
    private static final int RINGS = 5;
    private static final float MAX_VALUE = 100f;

    private double[] data = new double[0];
    private String[] titles = new String[0];
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyRadar(Context context) {
        this(context, null);
    }

    public MyRadar(Context context, AttributeSet attrs) {
        super(context, attrs);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.parseColor("#CCCCCC"));
        valuePaint.setColor(Color.parseColor("#F5A623"));
        // Must follow setColor, because setColor also sets the alpha. 150 of 255 lets the web show
        // through the value fill.
        valuePaint.setAlpha(150);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(double[] data) {
        this.data = data == null ? new double[0] : data;
        invalidate();
    }

    public void setTitles(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = data.length;
        // A polygon needs three axes, so fewer values draw nothing at all, not even titles.
        if (count < 3) {
            return;
        }
        float lineHeight = textPaint.getFontSpacing();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves 2.5 lines of text around the web. That is room for a two-line title centred one
        // line beyond the axis end. A view too small for this draws nothing.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 2.5f * lineHeight;
        if (radius <= 0) {
            return;
        }
        // Angles start at -π/2 (up) and grow clockwise in screen coordinates, so with 4 values the
        // axes point up, right, down and left.
        double step = 2 * Math.PI / count;
        for (int ring = 1; ring <= RINGS; ring++) {
            canvas.drawPath(polygon(cx, cy, radius * ring / RINGS, count, step, null), webPaint);
        }
        for (int i = 0; i < count; i++) {
            double angle = i * step - Math.PI / 2;
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), webPaint);
            // Titles beyond the number of values are never drawn, and axes without a title are
            // left bare.
            if (i < titles.length && titles[i] != null) {
                String[] lines = titles[i].split("#");
                float tx = cx + (float) ((radius + lineHeight) * Math.cos(angle));
                // Moves the first line up by half a line for each extra line, so a two-line title
                // is centred on its anchor point.
                float ty = cy + (float) ((radius + lineHeight) * Math.sin(angle)) - (lines.length - 1) * lineHeight / 2;
                for (int l = 0; l < lines.length; l++) {
                    canvas.drawText(lines[l], tx, ty + l * lineHeight, textPaint);
                }
            }
        }
        canvas.drawPath(polygon(cx, cy, radius, count, step, data), valuePaint);
    }

    /**
     * The polygon through the axes at radius, each point scaled by its value when values is given.
     */
    private Path polygon(float cx, float cy, float radius, int count, double step, double[] values) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            double angle = i * step - Math.PI / 2;
            // Values are clamped to 0..100, so 50 lands halfway along its axis, 150 at the end and
            // -10 at the centre.
            float r = values == null ? radius : (float) (radius * Math.max(0, Math.min(MAX_VALUE, values[i])) / MAX_VALUE);
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
