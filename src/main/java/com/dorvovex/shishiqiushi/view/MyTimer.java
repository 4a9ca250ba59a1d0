/*
 * Counts down through CountDownTimer, formatting the remaining time into one TextView on each tick
 * and blocking its clicks until onFinish turns them back on.
 */
package com.dorvovex.shishiqiushi.view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown shown in a TextView as "d天HH:mm:ss" (the day part only while a day or more is left),
 * ending at "00:00:00". The view cannot be tapped while it runs.
 */
public class MyTimer extends CountDownTimer {
    private TextView textView;
    public boolean enabled;

    public MyTimer(long millisInFuture, long countDownInterval, TextView textView, boolean enabled) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.enabled = enabled;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set on every tick, so clicks stay off for the whole run even if something enables them
        // in between.
        textView.setClickable(false);
        long day = millisUntilFinished / (1000 * 60 * 60 * 24);
        long hour = millisUntilFinished / (1000 * 60 * 60) % 24;
        long minute = millisUntilFinished / (1000 * 60) % 60;
        long second = millisUntilFinished / 1000 % 60;
        String time = String.format("%02d:%02d:%02d", hour, minute, second);
        // 90,061,000 ms gives day 1 and "1天01:01:01"; under a day only "HH:mm:ss" shows.
        textView.setText(day == 0 ? time : day + "天" + time);
    }

    @Override
    public void onFinish() {
        textView.setText("00:00:00");
        textView.setClickable(true);
    }
}
