/*
 * Forces the measured height to equal the measured width, so the image view is always square and
 * sized by the width it is given.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 正方形布局
 */

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //overrride onmeasure 讓寬度跟高度相同

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec's size is used, and the height spec is ignored; a 300 px width
        // yields a 300×300 view whatever height the parent offers.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, Math.round(width * 1));
    }
}
