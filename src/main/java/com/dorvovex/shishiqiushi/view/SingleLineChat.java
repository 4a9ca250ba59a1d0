/*
 * Draws a line chart with horizontal grid lines, axis labels and two series, data in one colour
 * and compare in another. setData takes a scale factor and derives every size, offset and step
 * from it. onDraw draws nothing until setData has set yLabels. When the two lists differ in
 * length, the shorter series is shifted right by the difference, so both lines end at the same x.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class SingleLineChat extends View {
    /**
     * All sizes are set in setData as multiples of scale, in pixels; for example, scale 2 gives
     * text 16, a 600×200 chart, offsetX 60 and baseline offsetY 220.
     */
    public int textSize;
    public int chartWidth;
    public int chartHeight;
    public int offsetX;
    public int offsetY;

    public int xStep;
    public int yStep;

    public int scale;
    /**
     * Colours are read through the application instance, not the context passed to the
     * constructor.
     */
    private Context context = BaseApplication.getInstance();
    private String[] xLabels;
    private String[] yLabels;

    private List<ChatController.PointDate> dataList = new ArrayList<ChatController.PointDate>();

    private List<ChatController.PointDate> compareList = new ArrayList<ChatController.PointDate>();

    public SingleLineChat(Context context) {
        super(context);
    }

    public SingleLineChat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLineChat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Positive when dataList has more points than compareList; onDraw uses it as the x-index shift
     * for the shorter series.
     */
    public int sizeDifference(List<ChatController.PointDate> dataList, List<ChatController.PointDate> compareList){

        return dataList.size()-compareList.size();
    }

    public void setData(int scale,
                        final String[] xLabels,
                        final String[] yLabels,
                        final List<ChatController.PointDate> data,
                        final List<ChatController.PointDate> dataCompare) {
        this.scale = scale;
        this.xLabels = xLabels;
        this.yLabels = yLabels;
        this.dataList = data;
        this.compareList = dataCompare;

        textSize = scale * 8;
        chartWidth = scale * 300;
        chartHeight = scale * 100;
        offsetX = scale * 30;
        offsetY = scale * 110;
        // Integer division; empty xLabels or yLabels throw ArithmeticException here. With scale 2
        // and 7 x labels, xStep = 600 / 7 = 85.
        xStep = chartWidth / xLabels.length;

        yStep = chartHeight / yLabels.length;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // yLabels is null until setData runs, so the view stays blank before that.
        if (yLabels != null) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setColor(context.getResources().getColor(R.color.pre_text_white));

            // Grid line i sits at offsetY - yStep*i; with offsetY 220 and yStep 50 the lines fall
            // at 170, 120, 70 and 20.
            for (int i = 1; i <= yLabels.length; i++) {
                canvas.drawLine(offsetX, offsetY - yStep * i, offsetX + chartWidth, offsetY - yStep * i, paint);
            }

            // 画X轴的刻度值
            paint.setColor(context.getResources().getColor(R.color.text_white));
            paint.setTextSize(textSize);
            for (int i = 0; i < xLabels.length; i++) {
                canvas.drawText(xLabels[i], offsetX + xStep * i, offsetY + 8, paint);
            }
            // 画Y轴的刻度值
            for (int i = 0; i < yLabels.length; i++) {
                // Y label i is placed on grid line i+1, with 5 px added to move it down slightly.
                canvas.drawText(yLabels[i], offsetX - scale * 20, offsetY + 5 - yStep * (i + 1), paint);
            }

            // 画折线
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setStrokeWidth(3);

            int lineDifference = sizeDifference(dataList,compareList);
            if(lineDifference >= 0){
                paint.setColor(context.getResources().getColor(R.color.text_yellow));
                for (int i = 0; i < dataList.size() - 1; i++) {
                    // A value v maps to y = offsetY - (v/25 + 1)*yStep, so 0 falls on the first
                    // grid line and each further grid line is 25 units; for example, v = 50 with
                    // offsetY 220 and yStep 50 gives 220 - 150 = 70.
                    canvas.drawLine(offsetX + xStep * i, offsetY + (-dataList.get(i).value / 25F - 1) * yStep,
                            offsetX + xStep * (i + 1), offsetY + (-dataList.get(i + 1).value / 25F - 1) * yStep, paint);
                }

                paint.setColor(context.getResources().getColor(R.color.pre_text_red));
                for (int i = 0; i < compareList.size() - 1; i++) {
                    // With 5 data points and 3 compare points the difference is 2, so the compare
                    // line starts at x index 2 and ends at index 4, the same as the data line.
                    canvas.drawLine(offsetX + xStep * (i + lineDifference), offsetY + (-compareList.get(i).value / 25F - 1) * yStep,
                            offsetX + xStep * (i + lineDifference + 1), offsetY + (-compareList.get(i + 1).value / 25F - 1) * yStep, paint);
                }

            }else{
                // compareList is longer here, so the data line is shifted right by the difference
                // instead.
                int line= Math.abs(lineDifference);
                paint.setColor(context.getResources().getColor(R.color.text_yellow));
                for (int i = 0; i < dataList.size() - 1; i++) {
                    canvas.drawLine(offsetX + xStep * (i + line), offsetY + (-dataList.get(i).value / 25F - 1) * yStep,
                            offsetX + xStep * (i + line + 1), offsetY + (-dataList.get(i + 1).value / 25F - 1) * yStep, paint);
                }

                paint.setColor(context.getResources().getColor(R.color.pre_text_red));
                for (int i = 0; i < compareList.size() - 1; i++) {
                    canvas.drawLine(offsetX + xStep * i, offsetY + (-compareList.get(i).value / 25F - 1) * yStep,
                            offsetX + xStep * (i + 1), offsetY + (-compareList.get(i + 1).value / 25F - 1) * yStep, paint);
                }
            }

        }
    }
}
