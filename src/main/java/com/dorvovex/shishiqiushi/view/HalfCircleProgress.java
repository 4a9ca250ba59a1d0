/*
 * Draws a half-ring chart in the upper half of the view: fifteen short inner arcs, then one outer
 * arc segment for each data item with a non-zero percent, each with a leader line, a dot, percent
 * text and a label, plus a count in the centre. Callers pass items through
 * setDataForHalfCircleProgress and the count through setNum. onDraw recomputes the two bounding
 * boxes, draws the inner ticks, filters the data into visibleData and lays the segments clockwise
 * from 180 degrees. Style values come from XML attributes, the setters or saved state, and each
 * setter goes through the overridden invalidate, which rebuilds every paint before the redraw.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;

import java.util.ArrayList;

public class HalfCircleProgress extends View {

    /**
     * Items as last passed in by the caller, zero-percent ones included; only filterData reads it.
     */
    private ArrayList<HalfCircleDataHolder> dataList;
    /**
     * Subset of dataList with a non-zero percent, rebuilt by filterData on every draw; the segment
     * count, the gap total and the highlighted index all come from this list.
     */
    private ArrayList<HalfCircleDataHolder> visibleData;
    private float defaultOutWidth, defaultInnerWidth, defaultRadius, textSize,
            lineTextSpacing, labelOffset, labelSpacing;

    // Paints
    private Paint arcPaint, outCirclePaint, dotPaint,innerCirclePaint;
    private TextPaint textPaint;

    // Other
    private float outCircleWidth, innerCircleWidth, radius;
    private int outColor, innerColor, textColor;
    /**
     * Value drawn in the centre of the ring; set by setNum.
     */
    private int num;
    private final int defaultTextColor, defaultOutColor, defaultInnerColor;

    /**
     * Bounding box of the outer arcs, recomputed in updateRects on every draw from the current
     * size and radius.
     */
    private RectF outerRect = new RectF();
    /**
     * The outer box inset by outCircleWidth + 15 px on each side, used only for the inner ticks.
     */
    private RectF innerRect=new RectF();

    public HalfCircleProgress(Context context) {
        this(context, null);
    }

    public HalfCircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalfCircleProgress(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultInnerColor =Color.DKGRAY;
        defaultOutColor = Color.RED;
        defaultTextColor = Color.WHITE;

        dataList = new ArrayList<HalfCircleDataHolder>();
        visibleData = new ArrayList<HalfCircleDataHolder>();
        defaultRadius = PhoneMsgUtils.dpToPixels(context, 100);
        defaultInnerWidth=PhoneMsgUtils.dpToPixels(context, 10);
        defaultOutWidth = PhoneMsgUtils.dpToPixels(context, 15);
        textSize = PhoneMsgUtils.spToPixels(getResources(), 17);
        labelOffset = PhoneMsgUtils.dpToPixels(context, 30);
        lineTextSpacing = PhoneMsgUtils.dpToPixels(context, 5);
        labelSpacing = lineTextSpacing * 4;
        // Runs last because it ends in initPaints, which needs textSize and the default widths and
        // colours set above.
        readAttributes(context, attrs, defStyleAttr);

    }

    /**
     * Scales the percent to the arc left after the 3-degree gaps between visible segments: with 3
     * visible items the gaps take 6 degrees, so 0.5 gives (180 - 6) × 0.5 = 87 degrees. If the
     * visible percents add up to 1, segments and gaps fill exactly 180 degrees.
     */
    private float computeSweep(float percent) {
        float result=(180- (visibleData.size() - 1) * 3) * percent;
        return result;
    }


    /**
     * Canvas angles run clockwise from the positive x axis, so starting at 180 puts the first
     * segment at the left end of the ring; each later start is the previous start plus its sweep
     * plus the gap.
     */
    private void drawData(Canvas canvas) {
        filterData();

        float startAngle = 180;
        float sweepAngle = 0;
        for (int i = 0; i < visibleData.size(); i++) {
            // segments are separated by a 3 degree gap
            if (i == 0) {
                startAngle = startAngle + sweepAngle;
            } else {
                startAngle = startAngle + sweepAngle + 3;
            }

            // findMaxIndex below is evaluated again for each segment, and the segment it picks
            // gets the fixed highlight colour on all three paints.
            sweepAngle = computeSweep(visibleData.get(i).percent);

            // 找到百分比最大的索引，这样每次达到最大的时候就会有所不同
            if (i == findMaxIndex()) {
                // 同时设置画笔以及小圆点
                outCirclePaint.setColor(Color.parseColor("#F65669"));
                arcPaint.setColor(Color.parseColor("#F65669"));
                dotPaint.setColor(Color.parseColor("#F65669"));
            } else {
                // The paints are shared between segments, so the other segments must get outColor
                // back or they would keep the highlight colour from an earlier segment.
                outCirclePaint.setColor(outColor);
                arcPaint.setColor(outColor);
                dotPaint.setColor(outColor);
            }
            if(visibleData.get(i).percent!=0) {
                drawArc(canvas, outerRect, startAngle,sweepAngle, outCirclePaint);
                // The label sits at the segment's mid-angle; the percent text is truncated, so
                // 0.456 is shown as 45.
                drawLabel(canvas, startAngle + sweepAngle / 2,visibleData.get(i).label,   (int)(100*visibleData.get(i).percent)+"");
            }
        }

    }

    /**
     * The ring centre is (width / 2, (height - radius) × 0.75 + radius), the same centre as
     * outerRect. A leader runs from the ring at this angle out by labelSpacing, then labelOffset
     * sideways, and ends in a dot. Text size is switched for the smaller label and then set back
     * to textSize, because textPaint is shared with later draws.
     */
    private void drawLabel(Canvas canvas, float angle, String label,String percent) {
        Path path = new Path();
        path.moveTo((float) (getWidth()/2+radius
                        * Math.cos(Math.toRadians(angle))),
                (float) ((getHeight()-radius)*0.75+radius+ radius
                        * Math.sin(Math.toRadians(angle))));
        // End of the radial part of the leader, labelSpacing (4 × lineTextSpacing, 20 dp by
        // default) beyond the ring.
        float left = (float) (getWidth()/2+ (radius + labelSpacing)
                * Math.cos(Math.toRadians(angle)));
        float top = (float) ((getHeight()-radius)*0.75+radius+ (radius + labelSpacing)
                * Math.sin(Math.toRadians(angle)));
        path.lineTo(left, top);
        canvas.drawPath(path, arcPaint);
        // Angles here lie between 180 and 360, so this branch covers the left quarter: a segment
        // centred at 225 degrees gets its label to the left, and one at 300 gets it to the right.
        if (90 <= angle && angle <= 270) {
            path.lineTo(left - labelOffset, top);
            canvas.drawCircle(left - labelOffset, top, lineTextSpacing*0.6f, dotPaint);
        } else {
            path.lineTo(left + labelOffset, top);
            canvas.drawCircle(left + labelOffset, top, lineTextSpacing*0.6f, dotPaint);
        }
        canvas.drawPath(path, arcPaint);
        if (90 <= angle && angle <= 270) {
            // The percent text sits just above the horizontal line, and the smaller label sits
            // four spacings above it.
            canvas.drawText(percent+"%", left - labelOffset
                    - lineTextSpacing, top - lineTextSpacing, textPaint);
            textPaint.setTextSize(PhoneMsgUtils.spToPixels(getResources(), 12));
            canvas.drawText(label, left - labelOffset
                    - lineTextSpacing*0.8f, top - lineTextSpacing*4, textPaint);
            textPaint.setTextSize(textSize);
        } else {
            canvas.drawText(percent+"%", left + labelOffset
                    -  (lineTextSpacing*2), top - lineTextSpacing, textPaint);
            textPaint.setTextSize(PhoneMsgUtils.spToPixels(getResources(), 12));
            canvas.drawText(label, left + labelOffset
                    - lineTextSpacing, top - lineTextSpacing*4, textPaint);
            textPaint.setTextSize(textSize);
        }

        // The centre count is redrawn at the same spot for every segment, so it appears only when
        // at least one segment is visible. textPaint is put back to textSize when this method returns.
        textPaint.setTextSize(PhoneMsgUtils.spToPixels(getResources(), 24));
        // The count is drawn left of centre and the fixed unit text right of it, both on the ring
        // centre's baseline.
        canvas.drawText(num+"",getWidth()/2-5*lineTextSpacing,(float) ((getHeight()-radius)*0.75+radius),textPaint);
        textPaint.setTextSize(PhoneMsgUtils.spToPixels(getResources(), 14));
        canvas.drawText("场",getWidth()/2+3*lineTextSpacing,(float) ((getHeight()-radius)*0.75+radius),textPaint);
        textPaint.setTextSize(textSize);
    }

    // 封装画圆弧的方法
    private void drawArc(Canvas canvas, RectF rectF, float startAngle,
                         float sweepAngle, Paint paint) {
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
    }

    /**
     * Creates fresh paints from the current colour and width fields, so it has to run after any
     * change to them, which is why invalidate calls it. arcPaint and dotPaint draw the leaders and
     * dots with a fixed 5 px stroke and get their colour per segment in drawData.
     */
    private void initPaints() {
        innerCirclePaint= new Paint();
        innerCirclePaint.setColor(innerColor);
        innerCirclePaint.setStyle(Paint.Style.STROKE);
        innerCirclePaint.setAntiAlias(true);
        innerCirclePaint.setStrokeWidth(innerCircleWidth);

        outCirclePaint = new Paint();
        outCirclePaint.setColor(outColor);
        outCirclePaint.setStyle(Paint.Style.STROKE);
        outCirclePaint.setAntiAlias(true);
        outCirclePaint.setStrokeWidth(outCircleWidth);

        arcPaint = new Paint();
        arcPaint.setColor(outColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStrokeWidth(5f);// 默认的

        dotPaint = new Paint();
        dotPaint.setColor(outColor);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(5f);


        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(textSize);

    }
    /**
     * Draws fifteen 8-degree arcs over 180 to 360 degrees: the ticks take 120 degrees and leave 60
     * for 14 gaps of about 4.285714. Tick i starts at 180 + 12.285714 × i, so the last one starts
     * at 352 and ends at 360.
     */
    private void drawInnerTicks(Canvas canvas){
        float startAnlge=180;
        for(int i=0;i<15;i++){
            drawArc(canvas,innerRect,startAnlge,8,
                    innerCirclePaint);
            startAnlge=180+(8+4.285714f)*(i+1);
        }
    }

    /**
     * Drops zero-percent items so that they take neither a segment nor a 3-degree gap.
     */
    private void filterData() {
        visibleData.clear();
        for (HalfCircleDataHolder item : dataList) {
            if (item.percent != 0) {
                visibleData.add(item);
            }
        }
    }

    // 用于区分每次画的时候颜色位置于不同的，这里找到百分比最大的那一项的索引
    private int findMaxIndex() {
        // The comparison is strict, so on a tie the earliest item stays highlighted. visibleData
        // must not be empty; drawData only calls this inside its loop, where that holds.
        int index = 0;
        float maxPercent = visibleData.get(0).percent;
        for (int i = 0; i < visibleData.size(); i++) {
            if (i != 0) {
                if (maxPercent < visibleData.get(i).percent) {
                    maxPercent = visibleData.get(i).percent;
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * Puts the ring's top at (height - radius) × 0.75 and its centre one radius below. For a
     * height of 600 and a radius of 300, the box runs from y 225 to 825 with its centre at 525, so
     * only the upper half, the part that is drawn, falls inside the view.
     */
    protected void updateRects() {
        outerRect.set(getWidth()/2 - radius,
                (float)((getHeight()-radius)*0.75),
                getWidth()/2  + radius,
                (float)((getHeight()-radius)*0.75+radius * 2));
        innerRect.set(getWidth()/2- radius + outCircleWidth+15,
                (float)((getHeight()-radius)*0.75+15+ outCircleWidth),
                getWidth()/2 + radius - outCircleWidth-15,
                (float)((getHeight()-radius)*0.75+radius * 2- outCircleWidth-15));
    }

    protected void readAttributes(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        // Attributes not given in XML fall back to the defaults set in the constructor.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.HalfCircleProgress, defStyleAttr, 0);
        radius = a.getDimension(R.styleable.HalfCircleProgress_half_radius,
                defaultRadius);
        outCircleWidth = a.getDimension(
                R.styleable.HalfCircleProgress_half_out_width, defaultOutWidth);
        innerCircleWidth=a.getDimension(R.styleable.HalfCircleProgress_half_inner_width,defaultInnerWidth);
        innerColor = a.getColor(R.styleable.HalfCircleProgress_half_inner_color,
                defaultInnerColor);
        outColor = a.getColor(R.styleable.HalfCircleProgress_half_out_color,
                defaultOutColor);
        textColor = a.getColor(R.styleable.HalfCircleProgress_half_text_color,
                defaultTextColor);

        a.recycle();
        initPaints();
    }

    public float getHalf_inner_circle_width() {
        return innerCircleWidth;
    }

    public  int getHalf_inner_color(){
        return innerColor;
    }
    public float getHalf_out_circle_width() {
        return outCircleWidth;
    }

    public int getHalf_out_color() {
        return outColor;
    }

    public float getHalf_radius() {
        return radius;
    }

    public int getHalf_text_color() {
        return textColor;
    }

    @Override
    public void invalidate() {
        // Rebuilds the paints so that a changed colour or width takes effect; every setter below
        // relies on this.
        initPaints();
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateRects();
        drawInnerTicks(canvas);
        drawData(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always takes the size the parent offers, whatever the measure mode, so wrap_content gets
        // the full space available.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle made by onSaveInstanceState holds these keys; any other state goes
        // straight to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            outCircleWidth = bundle.getFloat("half_out_width");
            innerCircleWidth=bundle.getFloat("half_inner_width");
            radius = bundle.getFloat("half_radius");
            innerColor = bundle.getInt("half_inner_color");
            outColor = bundle.getInt("half_out_color");
            textColor = bundle.getInt("half_text_color");

            initPaints();

            // Each setter calls invalidate, so the paints are rebuilt once more and a redraw is
            // requested.
            setHalf_inner_circle_width(innerCircleWidth);
            setHalf_radius(radius);
            setHalf_out_circle_width(outCircleWidth);
            setHalf_inner_color(innerColor);
            setHalf_out_color(outColor);
            setHalf_text_color(textColor);

            // The parent's state is unwrapped from the key it was saved under.
            super.onRestoreInstanceState(bundle.getParcelable("instance_state"));
        }else {
        super.onRestoreInstanceState(state);
    }
    }
    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the superclass state together with the six style values, under the keys that
        // onRestoreInstanceState reads back.
        Bundle bundle=new Bundle();
        bundle.putParcelable("instance_state", super.onSaveInstanceState());
        bundle.putFloat("half_inner_width",getHalf_inner_circle_width());
        bundle.putFloat("half_out_width", getHalf_out_circle_width());
        bundle.putFloat("half_radius", getHalf_radius());
        bundle.putInt("half_inner_color",getHalf_inner_color());
        bundle.putInt("half_out_color", getHalf_out_color());
        bundle.putInt("half_text_color", getHalf_text_color());
        return bundle;
    }

    /**
     * Copies the items into dataList, so later changes to the caller's list are not drawn until
     * this is called again; the redraw is requested here.
     */
    public void setDataForHalfCircleProgress(
		ArrayList<HalfCircleDataHolder> list) {
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(list);
        }
        invalidate();
    }

    public void setHalf_inner_circle_width(float innerCircleWidth){
        this.innerCircleWidth=innerCircleWidth;
        invalidate();
    }

    public void setHalf_inner_color(int innerColor){
        this.innerColor=innerColor;
        invalidate();
    }

    public void setHalf_out_circle_width(float width) {
        this.outCircleWidth = width;
        invalidate();
    }

    public void setHalf_out_color(int color) {
        this.outColor = color;
        invalidate();
    }

    public void setHalf_radius(float half_radius) {
        this.radius = half_radius;
        invalidate();
    }

    public void setHalf_text_color(int color) {
        this.textColor = color;
        invalidate();
    }

    /**
     * Does not request a redraw; the new value shows on the next draw.
     */
    public void setNum(int num){
        this.num=num;
    }
    public static final class HalfCircleDataHolder {
        /**
         * Read as a fraction: 0.25 is shown as 25 and sweeps a quarter of the arc left after the
         * gaps, while zero hides the item.
         */
        private float percent;
        private String label;

        public HalfCircleDataHolder(float percent, String label) {
            this.percent = percent;
            this.label = label;
        }
    }
}
