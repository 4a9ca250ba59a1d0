/*
 * Builds the row in code from four TextViews: label, down arrow, value and up arrow. The value and
 * the step are BigDecimal, so adding 0.05 three times shows "0.15" with no binary rounding tail.
 * Each arrow tap moves the value by one step and writes it to the value text, which getValue reads
 * back.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * One filter row of the advanced filter screen: a label, then a value paged down and up with the
 * two arrows. setChange(true) pages handicap-change values in steps of 0.25, setChange(false)
 * abnormal odds values in steps of 0.05; getValue gives the value shown.
 */
public class Screen_ChangePager extends LinearLayout {
    private TextView leftText;
    private TextView valueText;
    private BigDecimal step = new BigDecimal("0.25");
    /**
     * Starts at one step, the lowest value the down arrow allows.
     */
    private BigDecimal value = step;

    public Screen_ChangePager(Context context) {
        this(context, null);
    }

    public Screen_ChangePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftText = newText(context, "");
        TextView downText = newText(context, "<");
        valueText = newText(context, "");
        TextView upText = newText(context, ">");
        addView(leftText);
        addView(downText);
        addView(valueText);
        addView(upText);
        downText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value never goes below one step.
                if (value.compareTo(step) > 0) {
                    value = value.subtract(step);
                }
                showValue();
            }
        });
        upText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound: each tap adds one step, e.g. 0.25 to 0.50.
                value = value.add(step);
                showValue();
            }
        });
        showValue();
    }

    private TextView newText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private void showValue() {
        // toPlainString never uses exponent notation and keeps the scale, so 0.25 + 0.25 shows
        // "0.50".
        valueText.setText(value.toPlainString());
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    /**
     * true: handicap-change values; false: abnormal odds values. Starts again from the first step.
     */
    public void setChange(boolean change) {
        step = new BigDecimal(change ? "0.25" : "0.05");
        value = step;
        showValue();
    }

    public String getValue() {
        // Reads the text shown, so the caller gets the string form, e.g. "0.50", not a number.
        return valueText.getText().toString();
    }
}
