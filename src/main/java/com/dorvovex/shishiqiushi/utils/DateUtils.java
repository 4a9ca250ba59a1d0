/*
 * Date helpers built on SimpleDateFormat. They step and compare days as "yyyy-MM-dd" strings,
 * reformat "yyyy-MM-dd HH:mm:ss" timestamps into shorter display forms, look up weekday names and
 * build a kick-off countdown. getToday, getPreviousDay, getNextDay and the day check in
 * isDateBefore share one static formatter; the other methods build their own. Parse failures are
 * printed and become null, "" or a default time depending on the method, and the aliases at the
 * end only forward.
 */
package com.dorvovex.shishiqiushi.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * Shared by several methods and formats in the device's default time zone.
     */
    final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String getToday() {
        return dateFormat.format(new Date());
    }

    /**
     * 根据日期参数获取上一天
     *
     * @param date
     * @return
     */
    public static String getPreviousDay(String date) {
        try {
            Date currentlyDate = dateFormat.parse(date);
            // Steps back 86,400,000 ms from local midnight of the parsed day, then formats only
            // the date part.
            long diff = currentlyDate.getTime() - 24L * 60L * 60L * 1000L;
            Date previousDate = new Date(diff);
            return dateFormat.format(previousDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparseable input returns null, not an empty string.
        return null;
    }

    /**
     * 判断某一个日期是否在指定日期之前
     */
    public static boolean isDateBefore(String currentData, String compariedData) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // An empty compariedData means the comparison is against the current time.
        long time2 = System.currentTimeMillis();

        if (!TextUtils.isEmpty(compariedData)) {
            try {
                time2 = df.parse(compariedData).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // If currentData cannot be parsed, time1 stays 0, so any positive time2 counts as later
        // and the result is true unless the day check below matches.
        long time1 = 0;
        try {
            time1 = df.parse(currentData).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // When currentData names the same day as compariedData (or as today, when compariedData is
        // empty), false is returned before any millisecond comparison.
        String currentDay = dateFormat.format(new Date(time2));
        if (currentDay.equals(currentData)) {
            return false;
        } else {
            // Otherwise the result is true only when the compared time is strictly later than
            // currentData's midnight.
            if (time2 - time1 > 0) {
                return true;
            } else if (time2 == time1) {
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * 获取当前时间，单位毫秒
     *
     * @return
     */
    public static long getCurrentTimeMillis() {
        // The locale does not shift the instant; the result is the same epoch milliseconds as
        // System.currentTimeMillis.
        return Calendar.getInstance(Locale.CHINA).getTime().getTime();
    }

    /**
     * 根据日期参数获取下一天
     *
     * @param date
     * @return
     */
    public static String getNextDay(String date) {
        try {
            Date currentlyDate = dateFormat.parse(date);
            // Adds 86,400,000 ms to the parsed midnight and returns null on a parse failure.
            long diff = currentlyDate.getTime() + 24L * 60L * 60L * 1000L;
            Date previousDate = new Date(diff);
            return dateFormat.format(previousDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatAsMonthDayTime(String time1) {
        String s = "";
        try {
            // These formatters return "" on failure, because s starts empty and only a successful
            // parse replaces it.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = input.parse(time1);
            SimpleDateFormat output = new SimpleDateFormat("MM/dd HH:mm");
            s = output.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    public static String formatAsMonthDay(String time) {
        String s = "";
        try {
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = input.parse(time);
            SimpleDateFormat output = new SimpleDateFormat("MM-dd");
            s = output.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    public static String formatAsYearMonthCompact(String time) {
        String s = "";
        try {
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = input.parse(time);
            // The input is date-only. The output is the two-digit year followed by the two-digit
            // month, with no separator.
            SimpleDateFormat output = new SimpleDateFormat("yyMM");
            s = output.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    public static String formatAsChineseMonthDay(String time) {
        String s = "";
        try {
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = input.parse(time);
            SimpleDateFormat output = new SimpleDateFormat("MM月dd日");
            s = output.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    public static String formatAsTime(String time) {
        String s = "";
        try {
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = input.parse(time);
            SimpleDateFormat output = new SimpleDateFormat("HH:mm");
            s = output.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    public static String formatAsChineseYearMonth(String time) {
        String s = "";
        try {
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = input.parse(time);
            SimpleDateFormat output = new SimpleDateFormat("yyyy年MM月");
            s = output.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    /**
     * 将yyMMdd的日期转换为周一周二等样式
     */
    public static String getWeekdayName(String dateStr) {
        SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
        Date date = null;
        try {
            date = df.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weeks
        // with 周日 at 0.
        int weekIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekIndex < 0) {
            weekIndex = 0;
        }

        return weeks[weekIndex];
    }

    /**
     * Kick-off countdown for a "yyyy-MM-dd HH:mm:ss" match time: "[d天]hh:mm:ss" until kick-off,
     * "已开赛" from then on, "" when the time cannot be parsed.
     */
    public static String getCountdownText(String matchDate) {
        try {
            // left is the number of milliseconds until the match time; zero or negative means the
            // match has begun.
            long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(matchDate).getTime() - getCurrentTimeMillis();
            if (left <= 0) {
                return "已开赛";
            }
            long seconds = left / 1000;
            // Example: a left of 90,061,000 ms gives 90,061 s. Hours are 25 % 24 = 1, minutes
            // 1,501 % 60 = 1 and seconds 1, so the time is "01:01:01". Since 90,061 ≥ 86,400, one
            // whole day is prefixed, giving "1天01:01:01".
            String time = String.format("%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
            return seconds < 86400 ? time : seconds / 86400 + "天" + time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** Names that callers use for the members above. */
    public static String getCurrentDate() { return getToday(); }
    public static String getPreviousDate(String date) { return getPreviousDay(date); }
    public static String getNextDate(String date) { return getNextDay(date); }
    public static long getCurrentTime() { return getCurrentTimeMillis(); }
    public static long officialCurrentTime() { return getCurrentTimeMillis(); }
    public static long starCurrentTime() { return getCurrentTimeMillis(); }
    public static String formatShortDate(String time) { return formatAsMonthDay(time); }
    public static String formatEndTime(String time) { return formatAsMonthDayTime(time); }
}
