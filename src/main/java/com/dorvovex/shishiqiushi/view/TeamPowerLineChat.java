/*
 * Stores the chart data and derives every size from scale in setChartData. onDraw then draws
 * horizontal grid lines, x labels along the bottom, y labels left of the grid lines, and each
 * team's values as joined segments. The text offsets of 8 and 5 are plain pixels, not scaled.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorvovex.shishiqiushi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队实力折线图: a grid with x and y labels and the home (red) and guest (yellow) ability lines,
 * drawn like BallSizeLineChat. In single mode (1) only the side named by teamSingle (1 主队,
 * 2 客队) is drawn; in compare mode (2) both are.
 */
public class TeamPowerLineChat extends View {
    public int scale;
    public int textSize;
    public int chartWidth;
    public int chartHeight;
    public int xStep;
    public int yStep;
    public int leftMargin;
    public int bottomY;
    private String[] xLabels;
    private String[] yLabels;
    private List<Integer> homeList = new ArrayList<Integer>();
    private List<Integer> guestList = new ArrayList<Integer>();
    private int teamSingle;
    private int mode;

    public TeamPowerLineChat(Context context) {
        super(context);
    }

    public TeamPowerLineChat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeamPowerLineChat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChartData(int scale, String[] xLabels, String[] yLabels, List<Integer> homeList,
                             List<Integer> guestList, int teamSingle, int mode) {
        this.scale = scale;
        this.xLabels = xLabels;
        this.yLabels = yLabels;
        this.homeList = homeList;
        this.guestList = guestList;
        this.teamSingle = teamSingle;
        this.mode = mode;

        // A chart area of 300×100 units starting 30 units in, with its baseline at 110 units.
        // Scale 2 gives 600×200 from x 60, with the baseline at y 220.
        textSize = scale * 8;
        chartWidth = scale * 300;
        chartHeight = scale * 100;
        leftMargin = scale * 30;
        bottomY = scale * 110;
        // Integer division; an empty label array leaves the step as it was. Scale 2 with 3 y
        // labels gives 200 / 3 = 66.
        if (xLabels.length > 0) xStep = chartWidth / xLabels.length;
        if (yLabels.length > 0) yStep = chartHeight / yLabels.length;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (yLabels == null) {
            return;
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.trigger_text_white));
        // Lines start one step above the baseline. Scale 2 with 5 labels draws them at y 180, 140,
        // 100, 60 and 20, with no line at the baseline itself.
        for (int i = 1; i <= yLabels.length; i++) {
            canvas.drawLine(leftMargin, bottomY - yStep * i, leftMargin + chartWidth, bottomY - yStep * i, paint);
        }
        paint.setColor(getResources().getColor(R.color.pre_text_white));
        paint.setTextSize(textSize);
        for (int i = 0; i < xLabels.length; i++) {
            canvas.drawText(xLabels[i], leftMargin + xStep * i, bottomY + 8, paint);
        }
        // Label i sits on grid line i + 1: "0" on the lowest line, one label step per 200.
        for (int i = 0; i < yLabels.length; i++) {
            canvas.drawText(yLabels[i], leftMargin - scale * 20, bottomY + 5 - yStep * (i + 1), paint);
        }

        paint.setStrokeWidth(2);
        // Any mode other than 2 falls back to teamSingle, so mode 1 with teamSingle 1 draws only
        // the home line.
        if (mode == 2 || teamSingle == 1) {
            paint.setColor(getResources().getColor(R.color.line_team1_red));
            drawLine(canvas, paint, homeList);
        }
        if (mode == 2 || teamSingle == 2) {
            paint.setColor(getResources().getColor(R.color.line_team2_yellow));
            drawLine(canvas, paint, guestList);
        }
    }

    private void drawLine(Canvas canvas, Paint paint, List<Integer> values) {
        // Point i sits at x label i's position; fewer than two values draw nothing.
        for (int i = 0; i < values.size() - 1; i++) {
            // A value v maps to grid line v/200 + 1. With yStep 40 and baseline 220, 0 lands at
            // 180 and 400 at 100.
            canvas.drawLine(leftMargin + xStep * i, bottomY - (values.get(i) / 200f + 1) * yStep,
                    leftMargin + xStep * (i + 1), bottomY - (values.get(i + 1) / 200f + 1) * yStep, paint);
        }
    }
}
