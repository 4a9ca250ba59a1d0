/*
 * Provides a plain vertical LinearLayout. Both constructors end in the two-argument one, so the
 * orientation is always vertical whatever the layout file sets.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The part of an order row that opens and closes: a vertical container whose children come from
 * the layout, shown or hidden by the screen through its visibility.
 */
public class ExpandLayout extends LinearLayout {

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
