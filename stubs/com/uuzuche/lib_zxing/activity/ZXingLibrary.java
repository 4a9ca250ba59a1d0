// Stand-in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing), which can't be had here.
// The library sizes its camera view from the screen; the stand-in scanner has no camera view,
// so initDisplayOpinion only notes the screen density.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static float density = 1f;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        density = context.getResources().getDisplayMetrics().density;
    }
}
