/*
 * Draws two line series over a horizontal grid with x and y labels, all sized from one integer
 * scale factor. setData stores the labels and the two point lists, derives every pixel dimension
 * from scale and requests a redraw. onDraw draws nothing until setData has supplied yLabels. When
 * the lists differ in length, the shorter series is shifted right by the difference, so both
 * series end in the same x column. A point's y position is bottomY - (value / 200 + 1) * yStep.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.adapter.VpPreMatchAdapter;
import com.dorvovex.shishiqiushi.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class BallSizeLineChat extends View {

    /**
     * The constructors store the application instance instead of the context they receive; it is
     * used only to read colour resources.
     */
    private Context context;
    public int scale;
    public int textSize;
    public int chartWidth;
    public int chartHeight;

    private String[] xLabels;
    private String[] yLabels;
    public int xStep;
    public int yStep;
    public int leftMargin;
    public int bottomY;

    private List<VpPreMatchAdapter.PointDate> teamOneData = new ArrayList<>();
    private List<VpPreMatchAdapter.PointDate> teamTwoData = new ArrayList<>();

    public BallSizeLineChat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = BaseApplication.getInstance();
    }

    public BallSizeLineChat(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = BaseApplication.getInstance();
    }

    public BallSizeLineChat(Context context) {
        super(context);
        this.context = BaseApplication.getInstance();
    }

    /**
     * Positive when listL is longer, negative when listR is longer, and 0 when the sizes match.
     */
    public int getSizeDifference(List<VpPreMatchAdapter.PointDate> listL,List<VpPreMatchAdapter.PointDate> listR){
        return listL.size()-listR.size();
    }
    public void setData(int scale, String[] xLabels, String[] yLabels,
                        List<VpPreMatchAdapter.PointDate> teamOneData, List<VpPreMatchAdapter.PointDate> teamTwoData) {
        this.scale = scale;
        this.xLabels = xLabels;
        this.yLabels = yLabels;
        this.teamOneData = teamOneData;
        this.teamTwoData = teamTwoData;
        // Example with scale 2: textSize 16, chartWidth 600, chartHeight 200, leftMargin 60 and
        // bottomY 220.
        textSize = scale * 8;
        chartWidth = scale * 300;
        chartHeight = scale * 200 / 2;
        leftMargin = scale * 30;
        bottomY = scale * 220 / 2;
        // Both arrays must be non-null because their lengths are read. With 5 x labels and
        // chartWidth 600, xStep is 120. An empty array skips the division and leaves the previous
        // step in place.
        if (xLabels.length > 0) xStep = chartWidth / xLabels.length;
        // With 4 y labels and chartHeight 200, yStep is 50.
        if (yLabels.length > 0) yStep = chartHeight / yLabels.length;

        invalidate(); // 重新绘制
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // yLabels is only non-null after setData has run, and that call has also set xLabels and
        // every size field.
        if (yLabels != null) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE); // 填充(FILL) 描边(STROKE) 填充且描边
            paint.setAntiAlias(true); // 抗锯齿
            paint.setColor(context.getResources().getColor(R.color.trigger_text_white));
            // 绘制横轴
            for (int i = 1; i <= yLabels.length; i++) {
                // One gridline is drawn per y label, at bottomY - yStep * i for i from 1 up;
                // bottomY itself gets no line. With bottomY 220 and yStep 50 the lines fall at y
                // 170, 120, 70 and 20.
                canvas.drawLine(leftMargin, bottomY - yStep * i, leftMargin + chartWidth, bottomY - yStep * i, paint);
            }
            // 绘制横轴文字
            paint.setColor(context.getResources().getColor(R.color.text_white));
            paint.setTextSize(textSize);
            for (int i = 0; i < xLabels.length; i++) {
                // Each x label is drawn at the start of its column, 8 px below bottomY; this
                // offset does not grow with scale.
                canvas.drawText(xLabels[i], leftMargin + xStep * i, bottomY + 8, paint);
            }
            // 绘制纵轴文字
            for (int i = 0; i < yLabels.length; i++) {
                // Label i is drawn beside gridline i + 1, scale * 20 px left of the chart and 5 px
                // below the line.
                canvas.drawText(yLabels[i], leftMargin - scale * 20, bottomY + 5 - yStep * (i + 1), paint);
            }

            paint.setStrokeWidth(2);
            // The sign of diff decides which series is shifted right.
            int diff = getSizeDifference(teamOneData,teamTwoData);
            if(diff>=0){
                // 绘制team1线段
                paint.setColor(context.getResources().getColor(R.color.line_team1_red));
                // The loop draws size - 1 segments between neighbouring points, so a list with 0
                // or 1 point draws nothing.
                for (int i = 0; i < teamOneData.size() - 1; i++) {
                    // Value 0 maps to the first gridline (bottomY - yStep), 200 to the second, and
                    // -200 to bottomY. For example, with bottomY 220 and yStep 50, value 100 gives
                    // 220 - 1.5 * 50 = 145.
                    canvas.drawLine(leftMargin + xStep * i,
                            bottomY - (teamOneData.get(i).value / 200f + 1) * yStep,
                            leftMargin + (i + 1) * xStep,
                            bottomY - (teamOneData.get((i + 1)).value / 200f + 1) * yStep, paint);
                }
                // 绘制team2线段
                paint.setColor(context.getResources().getColor(R.color.line_team2_yellow));
                for (int i = 0; i < teamTwoData.size() - 1; i++) {
                    // Team two starts diff columns to the right. For example, with 5 points for
                    // team one and 3 for team two, diff is 2, team two starts at column 2, and
                    // both series end at column 4.
                    canvas.drawLine(leftMargin + (i + diff) * xStep,
                            bottomY - (teamTwoData.get(i).value / 200f + 1) * yStep,
                            leftMargin + (i + 1+diff) * xStep,
                            bottomY - (teamTwoData.get((i + 1)).value / 200f + 1) * yStep, paint);
                }
            }else{
                // Team two is longer here, so team one is shifted right by the size difference.
                int right = Math.abs(diff);
                // 绘制team1线段
                paint.setColor(context.getResources().getColor(R.color.line_team1_red));
                for (int i = 0; i < teamOneData.size() - 1; i++) {
                    canvas.drawLine(leftMargin + (i + right) * xStep,
                            bottomY - (teamOneData.get(i).value / 200f + 1) * yStep,
                            leftMargin + (i + 1 + right) * xStep,
                            bottomY - (teamOneData.get((i + 1)).value / 200f + 1) * yStep, paint);
                }
                // 绘制team2线段
                paint.setColor(context.getResources().getColor(R.color.line_team2_yellow));
                for (int i = 0; i < teamTwoData.size() - 1; i++) {
                    canvas.drawLine(leftMargin + xStep * i,
                            bottomY - (teamTwoData.get(i).value / 200f + 1) * yStep,
                            leftMargin + (i + 1) * xStep,
                            bottomY - (teamTwoData.get((i + 1)).value / 200f + 1) * yStep, paint);
                }
            }
        }
    }
}
