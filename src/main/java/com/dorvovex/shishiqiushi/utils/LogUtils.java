/*
 * Static wrappers over android.util.Log, all gated by the shared enabled flag, plus a factory for
 * a loading dialog. Untagged calls use the fixed tag Log; tagged calls pass the caller's tag. The
 * short names at the end forward to these methods.
 */
package com.dorvovex.shishiqiushi.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;

public class LogUtils 
{
    /**
     * Public and mutable, so setting it false anywhere silences every logging method here at once.
     */
    public static boolean enabled = true;
    
    public static void logInfo(String value)
    {
        if (enabled) 
        {
            Log.i("Log", value);
        }
    }
    public static void logInfoWithTag(String tag, String msg)
    {
        if (enabled) 
        {
            Log.i(tag, msg);
        }
    }
    public static void logDebug(String value)
    {
        if (enabled) 
        {
            Log.d("Log", value);
        }
    }
    /**
     * Logs at info level, exactly as logInfoWithTag does.
     */
    public static void logWithTag(String tag, String msg)
    {
        if (enabled) 
        {
            Log.i(tag, msg);
        }
    }
    public static void logError(String value)
    {
        if (enabled) 
        {
            Log.e("Log", value);
        }
    }
    /**
     * Builds but does not show a cancelable dialog whose image plays the loading animation and
     * whose text shows msg; the caller is expected to show and dismiss it.
     */
    public static Dialog createLoadingDialog(Context context, String msg)
    {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_football, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        Animation hyperspaceJumpAnimation = AnimationUtils
                .loadAnimation(context, R.anim.loading_animation);
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        return loadingDialog;
    }

    /** Names that callers use for the members above. */
    public static void log(String value) { logInfo(value); }
    public static void log(String tag, String msg) { logInfoWithTag(tag, msg); }
    public static void info(String value) { logInfo(value); }
    public static void debug(String value) { logDebug(value); }
    /**
     * Goes through logWithTag, so it logs at info level, while debug(value) logs at debug level.
     */
    public static void debug(String tag, String msg) { logWithTag(tag, msg); }
    public static void debugWithTag(String tag, String msg) { logWithTag(tag, msg); }
    public static void error(String value) { logError(value); }

}
