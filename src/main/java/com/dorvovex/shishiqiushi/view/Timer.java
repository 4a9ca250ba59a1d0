/*
 * Shows a countdown on a text view: each tick blocks taps and shows the whole seconds left, and
 * the finish restores the text the view had when the timer was built and allows taps again.
 */
package com.dorvovex.shishiqiushi.view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" button: while it runs the button cannot be tapped and shows the
 * seconds left; at the end it shows its own text again and can be tapped.
 */
public class Timer extends CountDownTimer {
    private TextView textView;
    private CharSequence idleText;

    public Timer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.idleText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59,999 ms left shows 59s.
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(idleText);
        textView.setClickable(true);
    }
}
