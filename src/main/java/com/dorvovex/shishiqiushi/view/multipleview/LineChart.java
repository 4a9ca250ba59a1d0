/*
 * Draws one line per series over a grid. Each point sits at the middle of its item's column, and
 * its height is measured up from the chart bottom by value times the height ratio. onDataChanged
 * builds per-series gradients or translucent fill colours from the first item's colours, and
 * drawSeries later reads them by series index, so the fill flags must be set before the data
 * changes. calculateVisibleRange narrows the drawn columns to the visible width and stops before
 * the first negative first-series value. drawContent then draws every series across that range,
 * and taps toggle a selected column.
 */
package com.dorvovex.shishiqiushi.view.multipleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;

import com.dorvovex.shishiqiushi.R;

/**
 * Line chart drawn on top of a grid chart, where each item is a separate column.
 * Its behaviour is configured through {@link LineConfig}.
 */
public class LineChart extends GridChart {
    /**
     * One vertical gradient per series, built only when fill and gradient fill are both on, and
     * indexed by series number in drawSeries.
     */
    private LinearGradient[] gradients;
    /**
     * Plain per-series fill colours at 20% of each series colour's alpha, built only when fill is
     * on and gradient fill is off.
     */
    private int[] fillColors;

    /**
     * Stroke paint for the series lines; its width comes from the config in initPaints, and a blur
     * mask is set again on every series draw.
     */
    private Paint linePaint = new Paint();
    private Paint gridPaint = new Paint();
    private Paint dotStrokePaint = new Paint();
    private Paint dotFillPaint = new Paint();
    /**
     * Fill paint shared by all series, so its shader and colour are overwritten for each series
     * before use.
     */
    private Paint extraPaint = new Paint();

    /**
     * Reused for every series and reset at the start of each multi-item draw, so a series never
     * inherits points from the previous one.
     */
    private Path linePath = new Path();

    private RectF touchRect = new RectF();

    /**
     * Zero based index of column which is currently touched, or -1 if column is not touched.
     */
    private int selectedIndex = -1;

    /**
     * Constructor
     *
     * @param context The context in which chart running.
     */
    public LineChart(Context context) {
        this(context, null);
    }

    /**
     * Constructor
     *
     * @param context The context in which chart running.
     * @param attrs   View attributes - used to read custom set attributes.
     */
    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context      The context in which chart running.
     * @param attrs        View attributes - used to read custom set attributes.
     * @param defStyleAttr Definition style attributes.
     */
    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the superclass constructor, so every constructor path ends with attributes
        // read and paints set up.
        loadAttributes(attrs);
    }

    /**
     * Loads configuration attributes.
     *
     * @param attrs Attributes to load.
     */
    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Reads the LineChart styleable by position: 0 turns on value labels, 1 turns on area
            // fill and 2 turns on gradient fill, each defaulting to false.
            TypedArray values = getResources().obtainAttributes(attrs, R.styleable.LineChart);

            getConfig().setShowValues(values.getBoolean(0, false));
            getConfig().setFillEnabled(values.getBoolean(1, false));
            getConfig().setGradientFill(values.getBoolean(2, false));

            values.recycle();
        }

        // Called even without attributes, so the line stroke width still comes from the config's
        // default.
        initPaints();
    }

    /**
     * Method draws one series as a line together with its value labels.
     *
     * @param c      Canvas to draw in.
     * @param series Zero based series index to draw.
     */
    private void drawSeries(Canvas c, int series) {
        // With a single item there is no segment to draw, so series 0 draws only a dot and its
        // label centred in the first column, and other series draw nothing; for example, with a
        // column width of 100 the dot is at x = 50.
        if (items.size() == 1 && series == 0) {
            float dotX, dotY;
            Log.i("ATGD", "drawContent");
            dotX = getItemScaledWidth() * 0.5f;
            // Y grows downward, so a larger value sits higher: with a chart bottom of 400, a value
            // of 50 and a ratio of 2, y = 400 - 100 = 300.
            dotY = getChartBottom() - (items.get(0).getValues()[series]
                    .getValue() * getItemHeightRatio());
            dotFillPaint.setColor(Color.parseColor("#50cbde"));
            dotStrokePaint.setColor(Color.parseColor("#50cbde"));
            c.drawCircle(dotX, dotY,
                    ChartUtils.dpToPx(getContext(), 5.0f), dotStrokePaint);
            c.drawCircle(dotX, dotY,
                    ChartUtils.dpToPx(getContext(), 3.0f), dotFillPaint);
            c.drawText(
                    items.get(0).getValues()[0].getValue()
                            + "", dotX, dotY - 20, textPaint);
        } else {
            linePath.reset();

            // Each pass joins column w to column w + 1, so the last visible column is reached as
            // an end point: first = 0 and last = 3 give three segments through four points.
            for (int w = firstVisibleIndex; w < lastVisibleIndex; w++) {
                float x1 = getItemScaledWidth() * (w + 0.5f);
                float y1 = getChartBottom() - (items.get(w).getValues()[series]
                        .getValue() * getItemHeightRatio());
                float x2 = getItemScaledWidth() * (1 + w + 0.5f);
                float y2 = getChartBottom() - (items.get(w + 1).getValues()[series]
                        .getValue() * getItemHeightRatio());

                // The path starts at the first visible column, and that point is labelled here
                // because later passes only label end points.
                if (w == firstVisibleIndex) {
                    linePath.moveTo(x1, y1);

                    // Labels compare the two series of item 0. The larger series is labelled 10 px
                    // above its point and the smaller 35 px below, so the two labels separate, and
                    // zero values get no label.
                    if (series == 0) {
                        if (items.get(0).getValues()[0].getValue() > items.get(0).getValues()[1].getValue()) {
                            if (items.get(0).getValues()[0].getValue() != 0) {
                                c.drawText(
                                        items.get(0).getValues()[0].getValue() + "", x1, y1 - 10,
                                        textPaint);
                            }
                        } else {
                            if (items.get(0).getValues()[0].getValue() != 0) {
                                c.drawText(
                                        items.get(0).getValues()[0].getValue() + "", x1, y1 + 35,
                                        textPaint);
                            }
                        }
                    } else {

                        if (items.get(0).getValues()[0].getValue() > items.get(0).getValues()[1].getValue()) {
                            if (items.get(0).getValues()[1].getValue() != 0) {
                                // With exactly two items, the starting label for the second series
                                // is not drawn.
                                if (items.size() != 2)
                                    c.drawText(items.get(0).getValues()[1].getValue()
                                            + "", x1, y1 + 35, textPaint);
                            }
                        } else {
                            if (items.get(0).getValues()[1].getValue() != 0) {
                                if (items.size() != 2)
                                    c.drawText(items.get(0).getValues()[1].getValue() + "", x1,
                                            y1 - 10, textPaint);
                            }
                        }
                    }
                }

                // With value display on, each segment becomes a cubic curve whose two control
                // points share the horizontal midpoint, giving an S-shaped join. For x1 = 50 and
                // x2 = 150 both controls sit at x = 100, and the label is drawn there, 40 px above
                // the start point.
                if (
                        getConfig().getShowValues()
                        ) {
                    float ctrl_x = (x1 + x2) / 2;

                    linePath.cubicTo(ctrl_x, y1, ctrl_x, y2, x2, y2);
                    c.drawText(items.get(w + 1).getValues()[series].getValue() + "", ctrl_x,
                            y1 - 40, textPaint);
                } else {
                    // A next value of exactly 0.001f gets no label and no lineTo, so the following
                    // segment continues straight from the last point added.
                    if (items.get(w + 1).getValues()[series].getValue() != 0.001f) {
                        // The end point's label uses the same above/below rule as the starting
                        // point, now comparing the two series of item w + 1.
                        if (series == 0
                                && items.get(w + 1).getValues()[0].getValue() > items.get(w + 1)
                                .getValues()[1].getValue()) {
                            if (items.get(w + 1).getValues()[0].getValue() != 0) {
                                c.drawText(items.get(w + 1).getValues()[0].getValue()
                                        + "", x2, y2 - 10, textPaint);
                            }
                        } else if (series == 0
                                && items.get(w + 1).getValues()[0].getValue() < items.get(w + 1)
                                .getValues()[1].getValue()) {
                            if (items.get(w + 1).getValues()[0].getValue() != 0) {
                                c.drawText(items.get(w + 1)
                                        .getValues()[0].getValue()
                                        + "", x2, y2 + 35, textPaint);
                            }
                        } else if (series == 1
                                && items.get(w + 1).getValues()[0].getValue() > items.get(w + 1)
                                .getValues()[1].getValue()) {
                            if (items.get(w + 1).getValues()[1].getValue() != 0) {
                                c.drawText(items.get(w + 1)
                                        .getValues()[1].getValue()
                                        + "", x2, y2 + 35, textPaint);
                            }
                        } else {
                            if (items.get(w + 1).getValues()[1].getValue() != 0) {
                                c.drawText(items.get(w + 1).getValues()[1].getValue()
                                        + "", x2, y2 - 10, textPaint);
                            }
                        }
                        linePath.lineTo(x2, y2);
                        // Marks the end point with the stroked and filled dot whenever the second
                        // series of that item equals exactly 0.001f.
                        if (items.get(w + 1).getValues()[1].getValue() == 0.001f) {
                            dotFillPaint.setColor(Color.parseColor("#50cbde"));
                            dotStrokePaint.setColor(Color.parseColor("#50cbde"));
                            c.drawCircle(x2, y2,
                                    ChartUtils.dpToPx(getContext(), 5.0f), dotStrokePaint);
                            c.drawCircle(x2, y2,
                                    ChartUtils.dpToPx(getContext(), 3.0f), dotFillPaint);
                        }
                    }
                }
            }

            // With fill enabled, the area between the line and the chart bottom is filled first,
            // with the series' gradient or plain fill colour from onDataChanged.
            if (getConfig().getFillEnabled() && !linePath.isEmpty()) {
                Path fillPath = new Path(linePath);
                // Closes the area straight down from the last visible column's centre to the chart
                // bottom, back along the bottom to the first visible column, and up to the path
                // start.
                fillPath.lineTo(getItemScaledWidth() * (lastVisibleIndex + 0.5f), getChartBottom());
                fillPath.lineTo(getItemScaledWidth() * (firstVisibleIndex + 0.5f), getChartBottom());
                fillPath.close();
                // The shader is cleared when gradient fill is off; otherwise a gradient left by an
                // earlier draw on this shared paint would hide the plain colour.
                extraPaint.setShader(getConfig().getGradientFill() ? gradients[series] : null);
                if (!getConfig().getGradientFill()) {
                    extraPaint.setColor(fillColors[series]);
                }
                c.drawPath(fillPath, extraPaint);
            }

            // SOLID keeps the stroke opaque and adds a 10 px blurred halo outside it.
            BlurMaskFilter bf = new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID);
            linePaint.setMaskFilter(bf);
            // The line colour comes from the first item's entry for this series, matching the
            // colours used for the fills.
            linePaint.setColor(items.get(0).getValues()[series].getColor());
            c.drawPath(linePath, linePaint);
        }
    }

    @Override
    protected void onDataChanged() {
        // The superclass runs first so that items already holds the new data when the fills are
        // rebuilt.
        super.onDataChanged();

        if (!items.isEmpty()) {
            selectedIndex = -1;

            if (
                    getConfig().getFillEnabled()
                    ) {
                if (
                        getConfig().getGradientFill()
                        ) {
                    // The number of series is taken from the first item's value count.
                    gradients = new LinearGradient[items.get(0).getValues().length];

                    for (int i = 0; i < items.get(0).getValues().length; i++) {
                        int color = items.get(0).getValues()[i].getColor();
                        // The gradient fades to 10% of the series alpha, e.g. 255 becomes 25. It
                        // runs from the text height down to the chart bottom, and CLAMP holds the
                        // end colours beyond that band.
                        int endColor = Color.argb(
                                (int) (Color.alpha(color) * 0.1),
                                Color.red(color), Color.green(color),
                                Color.blue(color));

                        gradients[i] = new LinearGradient(0,
                                getTextHeight(), 0, getChartBottom(), color,
                                endColor, Shader.TileMode.CLAMP);
                    }
                } else {
                    fillColors = new int[items.get(0).getValues().length];

                    for (int i = 0; i < items.get(0).getValues().length; i++) {
                        int color = items.get(0).getValues()[i].getColor();
                        // Fill keeps the series hue at 20% of its alpha; an opaque colour with
                        // alpha 255 becomes 51.
                        fillColors[i] = Color.argb(
                                (int) (Color.alpha(color) * 0.2),
                                Color.red(color), Color.green(color),
                                Color.blue(color));
                    }
                }
            }
        }
    }

    /**
     * The series count comes from the first item, and later series paint over earlier ones.
     */
    @Override
    protected void drawContent(Canvas c, int w) {
        // draw every series in order
        for (int i = 0; i < items.get(0).getValues().length; i++) {
            drawSeries(c, i);
        }
    }

    @Override
    protected boolean onChartClick(float x, float y) {
        boolean used = false;
        // Converts the tap to chart coordinates by removing the left margin; y is used as it is.
        PointF point = new PointF(x - this.chartLeft, y);

        // Taps left of the chart area, or below the bottom label band, are not handled.
        if (point.x < 0 || point.y > getChartBottom() + getBottomTextHeight()) {
            return false;
        }

        RectF itemRect = new RectF();
        for (int i = 0; i < items.size(); i++) {
            // Column centre after the horizontal offset is applied, so it is measured against what
            // is on screen.
            float itemX = offsetX + (getItemScaledWidth() * (i + 0.5f));

            // Skips columns whose centre lies outside the visible width, and columns whose first
            // value is negative, the same cut used by calculateVisibleRange.
            if (itemX < 0 || (int) (itemX) > (int) (getWidth() - this.chartLeft)
                    || items.get(i).getValues()[0].getValue() < 0) {
                continue;
            }

            // The hit box covers the whole column width and the full height from the top down
            // through the bottom labels.
            itemRect.left = itemX - (getItemScaledWidth() * 0.5f);
            itemRect.top = 0;
            itemRect.right = itemX + (getItemScaledWidth() * 0.5f);
            itemRect.bottom = getChartBottom() + getBottomTextHeight();

            if (itemRect.contains(point.x, point.y)) {
                // Tapping the selected column again clears the selection back to -1.
                selectedIndex = (selectedIndex == i) ? -1 : i;
                invalidate();
                used = true;
                break;
            }
        }

        // Returns true only when a column was hit and the selection changed.
        return used;
    }

    @Override
    protected void initPaints() {
        super.initPaints();

        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(getConfig().getStrokeWidth());
        // Round caps soften the line ends at the first and last visible points.
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(ChartUtils.dpToPx(getContext(), 1));

        dotStrokePaint.setAntiAlias(true);
        dotStrokePaint.setStrokeWidth(2);
        dotStrokePaint.setStyle(Paint.Style.STROKE);

        dotFillPaint.setAntiAlias(true);
        dotFillPaint.setStyle(Paint.Style.FILL);
        // Both dot paints start with the same colour that drawSeries sets again before each dot.
        dotFillPaint.setColor(Color.parseColor("#50cbde"));
        dotStrokePaint.setColor(Color.parseColor("#50cbde"));

        extraPaint.setAntiAlias(true);
    }

    @Override
    protected void calculateVisibleRange() {
        // Defaults cover every item. With no items, lastVisibleIndex is -1 and the drawing loop
        // runs no passes.
        firstVisibleIndex = 0;
        lastVisibleIndex = items.size() - 1;

        for (int i = 0; i < items.size() - 1; i++) {
            // The first visible index is the first column whose next centre lies right of the left
            // edge, so its outgoing segment still shows. With a width of 100 and an offset of
            // -250, i = 2 is the first where 350 - 250 > 0.
            if ((getItemScaledWidth() * (1 + i + 0.5f))
                    + offsetX > 0) {
                firstVisibleIndex = i;
                break;
            }
        }

        for (int i = firstVisibleIndex + 1; i < items.size(); i++) {
            // The last visible index is the first column whose centre reaches the chart width, so
            // the segment leading into it is still drawn, partly clipped.
            if ((getItemScaledWidth() * (i + 0.5f)) + offsetX >= getChartWidth()) {
                lastVisibleIndex = i;
                break;
            }
        }
        // Ends the range just before the first column whose first value is negative; after the
        // change, the loop condition fails at the next index.
        for (int i = firstVisibleIndex; i <= lastVisibleIndex; i++) {
            if (items.get(i).getValues()[0].getValue() < 0) {
                lastVisibleIndex = i - 1;
            }
        }
    }

    @Override
    protected void reset() {
        super.reset();

        // Clears any selection and schedules a redraw after the superclass reset.
        selectedIndex = -1;
        invalidate();
    }

    @Override
    protected LineConfig getConfig() {
        // Created on first use, so the constructor path can read and write settings before
        // anything else assigns config.
        if (config == null) {
            config = new LineConfig();
        }

        return (LineConfig) config;
    }
}
