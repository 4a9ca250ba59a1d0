/*
 * Adds a TextView banner to the activity's content frame at the given top margin. It removes the
 * banner again on tap or from a delayed main-thread task, whichever comes first. Each call adds
 * its own banner, so several pushes in a row lie on top of each other.
 */
package com.dorvovex.shishiqiushi.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.bean.BaiduPushBean;

/**
 * In-app push banner: shows a push's alert text in a strip over the current activity, just below
 * its title bar, until it is tapped or the given number of seconds has passed.
 */
public class PushMsgView {

    /**
     * context must be the activity the banner goes over; top is the height of its title bar, in
     * pixels. data is the push's payload; the banner shows only the alert.
     */
    public static void show(String alert, int seconds, Context context, BaiduPushBean.DataEntity data, int top) {
        // Casts the context, so a context that is not an activity throws ClassCastException here.
        final ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        final TextView banner = new TextView(context);
        banner.setText(alert);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.parseColor("#E6D0021B"));
        banner.setGravity(Gravity.CENTER_VERTICAL);
        // 10dp in pixels, for the padding on all sides.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        banner.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        params.topMargin = top;
        content.addView(banner, params);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(banner);
            }
        });
        // Posting to the main looper runs the removal on the UI thread. seconds * 1000L multiplies
        // in long, so 5 seconds becomes 5000 ms without int overflow.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(banner);
            }
        }, seconds * 1000L);
    }
}
