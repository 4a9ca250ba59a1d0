/*
 * A NumberPicker that gives white 12-unit text to any EditText added through the three overridden
 * addView overloads, styling it right after the superclass has attached it.
 */
package com.dorvovex.shishiqiushi.view.multipleview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

public class QNumberPicker extends NumberPicker {

    public QNumberPicker(Context context) {
        super(context);
    }

    public QNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Children that are not EditText are left unchanged; TextView.setTextSize with a single float
     * argument treats 12 as scaled pixels.
     */
    public void styleEditText(View v) {
        if (v instanceof EditText) {
            ((EditText) v).setTextColor(Color.parseColor("#FFFFFF"));
            ((EditText) v).setTextSize(12);
        }
    }

    @Override
    public void addView(View child) {
        // Styles the child only after the superclass has added it.
        super.addView(child);
        styleEditText(child);
    }

    @Override
    public void addView(View child, int index,
                        ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleEditText(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleEditText(child);
    }

}
