/*
 * Shifts the whole drawing of a text view sideways, so that its left compound drawable, the
 * drawable padding and the text form one block centred in the view's width. Without a left
 * drawable it draws as usual.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A button-like text whose left drawable and text are centred together in the view, instead of
 * the drawable sitting at the left edge.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // The text is measured as a single line.
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = left.getIntrinsicWidth() + getCompoundDrawablePadding() + textWidth;
            canvas.save();
            // The view normally starts the drawable at the left padding, so the shift moves that
            // start to (width - block)/2. Width 300, padding 20 and block 160 give a shift of 50
            // and a block from 70 to 230.
            canvas.translate((getWidth() - bodyWidth) / 2 - getPaddingLeft(), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
