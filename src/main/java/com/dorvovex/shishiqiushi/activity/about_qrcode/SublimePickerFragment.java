/*
 * Declares an empty dialog fragment with no behaviour of its own.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.support.v4.app.DialogFragment;

public class SublimePickerFragment extends DialogFragment {
}
