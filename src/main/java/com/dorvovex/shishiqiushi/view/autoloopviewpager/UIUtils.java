/*
 * Converts dp to pixels by the screen density: 8 dp at density 2 gives 16 px.
 */
package com.dorvovex.shishiqiushi.view.autoloopviewpager;

import android.content.Context;

/**
 * Size helper of the banner pager.
 */
public class UIUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
