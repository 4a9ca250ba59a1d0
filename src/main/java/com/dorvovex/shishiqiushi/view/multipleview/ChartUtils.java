/*
 * Converts dp to pixels with the display metrics, so 8 dp at density 3 gives 24 px.
 */
package com.dorvovex.shishiqiushi.view.multipleview;

import android.content.Context;
import android.util.TypedValue;

/** Size helpers for the charts. */
public class ChartUtils {

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
