/*
 * Countdown timer that writes the remaining time into a TextView once per tick. The view is made
 * unclickable while the timer runs. When the timer finishes, the view shows "停止投注" and becomes
 * clickable again.
 */
package com.dorvovex.shishiqiushi.view;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MyTimer2 extends CountDownTimer {
    private TextView textView;
    public boolean  enabled;
    public String matchType;

    public MyTimer2(long millisInFuture, long countDownInterval, TextView btnVerific, boolean enabled, String type) {

        super(millisInFuture, countDownInterval);
        this.textView = btnVerific;
        this.enabled  =  enabled;
        this.matchType  =  type;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);

        // For example, 90061000 ms gives day 1, hour 1, minute 1 and second 1, because each larger
        // unit is subtracted before the next is found.
        long day = millisUntilFinished / (1000 * 60 * 60 * 24);
        long hour = (millisUntilFinished / (1000 * 60 * 60))-(day*24);
        long minute = (millisUntilFinished / (1000*60))-(day*24*60)-(hour*60);
        long second = (millisUntilFinished / 1000)-(day*24*60*60)-(hour*60*60)-(minute*60);

        String strHour;
        // Hours, minutes and seconds are zero-padded to two digits, so 5 becomes "05".
        if(hour <10){

            strHour ="0"+hour;
        }  else{

            strHour=""+hour;

        }
        String strMinute = "";
        if(minute<10){

            strMinute = "0"+minute;

        }else{

            strMinute = ""+minute;

        }
        String strSecond = "";

        if(second <10){

            strSecond = "0"+second;

        }else{

            strSecond = ""+second;

        }

        // The day part is left out when less than one day remains.
        if(day == 0){

            // matchType "官方" picks the start-countdown label; any other value, null included,
            // picks the close-countdown label.
            textView.setText(("官方".equals(matchType)?"开赛倒计时：":"关闭倒计时：")+strHour+":"+strMinute+":"+strSecond);

        }else{
            textView.setText(("官方".equals(matchType)?"开赛倒计时：":"关闭倒计时：")+day+"天"+strHour+":"+strMinute+":"+strSecond);
        }

        System.out.println(day+"天"+strHour+":"+strMinute+":"+strSecond);
    }

    @Override
    public void onFinish() {
        textView.setText("停止投注");
        textView.setClickable(true);
    }
}
