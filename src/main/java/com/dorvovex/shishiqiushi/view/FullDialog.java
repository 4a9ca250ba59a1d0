/*
 * Builds a dialog on the platform's translucent, titleless, fullscreen theme, so the content set
 * on it fills the screen over whatever lies beneath.
 */
package com.dorvovex.shishiqiushi.view;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that covers the whole screen, without title and over a see-through background; the
 * caller gives it its content view.
 */
public class FullDialog extends Dialog {

    public FullDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }
}
