/*
 * Counts down through CountDownTimer, writing the remaining time into three TextViews on every
 * tick and zeros into each on finish.
 */
package com.dorvovex.shishiqiushi.view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown split over three TextViews: hours (all that are left, at least two digits), minutes and
 * seconds; all three read "00" at the end.
 */
public class MyTime3 extends CountDownTimer {
    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;

    public MyTime3(long millisInFuture, long countDownInterval, TextView hourText, TextView minuteText, TextView secondText) {
        super(millisInFuture, countDownInterval);
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Hours are not wrapped at 24, so 30 hours shows "30". 3,725,000 ms shows 01, 02 and 05,
        // with each part cut down by integer division.
        hourText.setText(String.format("%02d", millisUntilFinished / (1000 * 60 * 60)));
        minuteText.setText(String.format("%02d", millisUntilFinished / (1000 * 60) % 60));
        secondText.setText(String.format("%02d", millisUntilFinished / 1000 % 60));
    }

    @Override
    public void onFinish() {
        hourText.setText("00");
        minuteText.setText("00");
        secondText.setText("00");
    }
}
