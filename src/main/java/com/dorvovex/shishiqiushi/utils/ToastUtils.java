/*
 * Shows toasts built from a custom centered layout. Every variant ends in showToastText; the App
 * variants use the BaseApplication instance so they need no Activity, and showToastOnUiThread
 * reposts the call onto the UI thread. The short names at the end forward to the short-duration
 * methods.
 */
package com.dorvovex.shishiqiushi.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;

public class ToastUtils {
    /**
     * application context 显示Toast 消息
     *
     * @param msgId
     */
    public static void showAppToastRes(int msgId) {
        // msgId is a string resource id, resolved in showToastRes.
        showToastRes(BaseApplication.getInstance(), Toast.LENGTH_SHORT, msgId);
    }

    public static void showToastOnUiThread(final Activity activity, final String msg) {
        if (activity != null) {
            // A toast has to be created on the UI thread, so callers on background threads go
            // through this.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShortToast(activity, msg);
                }
            });
        }

    }

    public static void showToastRes(Context context, int length, int msgId) {
        // getString throws Resources.NotFoundException if msgId is not a string resource.
        showToastText(context, length, context.getString(msgId));
    }

    public static void showToastText(Context context, int length, String msg) {
        Toast toast;
        toast = Toast.makeText(context, msg, length);
        // The custom view replaces the default one, so the text makeText set would not show; it is
        // set on tv_toast below instead.
        View view = View.inflate(context, R.layout.item_toast_bg, null);
        toast.setView(view);
        // Centered and offset 80 pixels vertically.
        toast.setGravity(Gravity.CENTER, 0, 80);
        View toastView = toast.getView();
        if (toastView != null) {
            TextView messageTextView = (TextView) toastView.findViewById(R.id.tv_toast);
            messageTextView.setText(msg);
            toast.show();
        }
    }

    /**
     * 显示短时间Toast提示
     *
     * @param context Context
     * @param mStr    String
     */
    public static void showShortToast(Context context, String mStr) {
        ToastUtils.showToastText(context, Toast.LENGTH_SHORT, mStr);
    }

    /**
     * application context 短时间Toast提示
     *
     * @param msg
     */
    public static void showAppShortToast(String msg) {
        showToastText(BaseApplication.getInstance(), Toast.LENGTH_SHORT, msg);
    }

    /**
     * 显示长时间Toast提示
     *
     * @param context Context
     * @param mStr    String
     */
    public static void showLongToast(Context context, String mStr) {
        ToastUtils.showToastText(context, Toast.LENGTH_LONG, mStr);
    }

    /**
     * application context 长时间Toast提示
     *
     * @param mStr
     */
    public static void showAppLongToast(String mStr) {
        ToastUtils
                .showToastText(
                        BaseApplication.getInstance(),
                        Toast.LENGTH_LONG, mStr);
    }

    /** Names that callers use for the members above. */
    public static void show(String msg) { showAppShortToast(msg); }
    public static void showToast(String msg) { showAppShortToast(msg); }
    public static void show(Context context, String mStr) { showShortToast(context, mStr); }
    public static void showWithContext(Context context, String mStr) { showShortToast(context, mStr); }

}
