/*
 * Static helpers that parse, format and compare times. They turn millisecond or second values into
 * display strings, turn "yyyy-MM-dd HH:mm:ss" text into timestamps or elapsed spans, and build
 * countdown strings toward the start or end of tomorrow. Most methods create their own
 * SimpleDateFormat per call, while IsToday uses the per-thread formatter from getDateFormat.
 * Relative dates come from Calendar.getInstance(), so results depend on the device clock, time
 * zone and default locale, except where Locale.CHINA is given.
 */
package com.vellalin.cleaning.utils;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {


    /**
     * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance, created on
     * first use by getDateFormat.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal();

    /**
     * 将 long 类型的 time 转换成正常的时间格式展示
     *
     * @param time
     */
    public static String getShortTime(long time) {
        Calendar current = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time);


        SimpleDateFormat dateFormat = null;
        // Picks the pattern by how close the target is to now: the same calendar day shows only
        // the time, the same year adds month and day, and otherwise the year comes first.
        // Locale.CHINA makes the "a" marker print 上午 or 下午, e.g. 下午2:05.
        if (current.get(Calendar.YEAR) == (target.get(Calendar.YEAR))
                && current.get(Calendar.MONTH) == target.get(Calendar.MONTH)
                && current.get(Calendar.DAY_OF_MONTH) == target.get(Calendar.DAY_OF_MONTH)) {
            dateFormat = new SimpleDateFormat("ah:mm", Locale.CHINA);
        } else if (current.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
            dateFormat = new SimpleDateFormat("MM月dd日 ah:mm", Locale.CHINA);
        } else {
            dateFormat = new SimpleDateFormat("yyyy年MM月dd日 ah:mm", Locale.CHINA);
        }


        return dateFormat.format(new Date(time));
    }

    /**
     * 秒转换成时分秒 0:00:00
     *
     * @param time
     */
    public static String secondToTime(long time) {

        // A negative count of seconds yields an empty string.
        if (time < 0) {
            return "";
        }
        // For 3725 this gives 1 hour, 2 minutes and 5 seconds, so the result is "01:02:05". For 65
        // the hour is 0, so the result is "01:05" with no hour field.
        long hour = time / 3600;
        long minute = (time % 3600) / 60;
        long second = (time % 3600) % 60;


        StringBuilder builder = new StringBuilder();

        // The hour segment appears only when nonzero, and hours above 99 print all their digits.
        if (hour > 0) {
            if (hour < 10) {
                builder.append("0");
            }
            builder.append(hour);
            builder.append(":");
        }
        if (minute < 10) {
            builder.append("0");
        }
        builder.append(minute);

        builder.append(":");

        if (second < 10) {
            builder.append("0");
        }
        builder.append(second);

        return builder.toString();
    }

    public static long dateDiff(String beginTime, String endTime, String pattern) {
        long diff = 0;
        // The caller supplies the pattern, and it is parsed in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            diff = sdf.parse(endTime).getTime() - sdf.parse(beginTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // Whole days are truncated toward zero. 36 hours gives 1. 12 hours gives 0, which is
        // reported as 1. Minus 30 hours gives -1, which is reported as 0.
        long day = diff / (24 * 60 * 60 * 1000);
        return day >= 1 ? day : day == 0 ? 1 : 0;
    }

    public static long getDateByString(String date) {

        String dateString = date;

// 设置要获取到什么样的时间
        String dateFormatString = "yyyy-MM-dd HH:mm:ss";
// 创建一个格式化日期对象
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString);

        Date date2 = null;
        try {
            date2 = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        Calendar now = Calendar.getInstance();

        // Whole seconds from the given time to now, positive for a past time and truncated, so
        // 90.5 s ago gives 90.
        long d = (now.getTimeInMillis() - date2.getTime()) / 1000;
        return d;
    }

    /**
     * 判断一个字符串是否包含另一个字符串的方法
     */
    public static boolean isContains(String str) {
        // TextUtils.isEmpty treats null and empty alike, so with no stored guide string the method
        // returns false before contains is tried.
        if (TextUtils.isEmpty(SPreferencesUtil.getInstance().getHomeGuide())) {
            return false;
        }
        if (SPreferencesUtil.getInstance().getHomeGuide().contains(str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断时间是否要清除缓存
     */
    public static boolean canClear(String date) {
        // A missing or unparsable date counts as stale and returns true.
        if (null == date) {
            return true;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date2 = null;
        try {
            date2 = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (null == date2) {
            return true;
        }
        long d1 = (Calendar.getInstance().getTimeInMillis() - date2.getTime());
        // Elapsed time in whole, truncated minutes. 30 min 59 s gives 30 and false, 31 min gives
        // true, and a future time gives a negative count and false.
        int c = (int) (d1 / 1000 / 60);
        return c > 30;
    }

    /**
     * 判断日期是否为今天
     */
    public static boolean IsToday(String date) {
        // A null date is treated as today.
        if (null == date) {
            return true;
        }
        long time = System.currentTimeMillis();
        final Calendar mCurrentCalendar = Calendar.getInstance();
        mCurrentCalendar.setTime(new Date(time));//设置当前时间

        final Calendar selectCalendar = Calendar.getInstance();
        Date selectDate = null;
        try {
            // This uses the per-thread yyyy-MM-dd formatter. DateFormat.parse(String) stops after
            // the date, so any trailing time text is ignored.
            selectDate = getDateFormat().parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        selectCalendar.setTime(selectDate);//设置要判断的日期
        boolean isTody;

        // Both year and day of year must match, so the same day in another year is false.
        isTody = (selectCalendar.get(Calendar.YEAR) == mCurrentCalendar.get(Calendar.YEAR))
                && ((selectCalendar.get(Calendar.DAY_OF_YEAR) - mCurrentCalendar.get(Calendar.DAY_OF_YEAR)) == 0);

        return isTody;
    }

    //把10位时间戳转化为年月日时分时间格式(只能转换10位时间戳)
    public static String timestampToStr(long time) {
        //转换为时间格式
        Timestamp ts = new Timestamp(time * 1000);
        // The input is seconds and is multiplied by 1000 before formatting in the default time
        // zone, so 60 prints one minute past the epoch.
        String tsStr = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tsStr = dateFormat.format(ts);
        return tsStr;
    }

    /**
     * 时间转化为时间戳
     */
    public static long dateToStamp(String dateString) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Returns epoch milliseconds. Text not matching yyyy-MM-dd HH:mm:ss throws ParseException
        // to the caller.
        Date date = simpleDateFormat.parse(dateString);
        long ts = date.getTime();
        String res = String.valueOf(ts);
        return ts;
    }

    public static SimpleDateFormat getDateFormat() {

        // Created once per thread and then reused on every later call from that thread.
        if (null == DateLocal.get()) {

            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));

        }

        return DateLocal.get();

    }

    /**
     * 获取当天时间，自定义时间格式
     */
    public static String getCurrentTime_Today(String formatType) {
        // Accepts any SimpleDateFormat pattern, and an invalid one throws
        // IllegalArgumentException.
        SimpleDateFormat dataFormat = new SimpleDateFormat(formatType);
        return dataFormat.format(new Date());
    }

    /**
     * 例如：getPastDate(2)，取得两天前的时间
     *
     * @param past
     * @return
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day of year below 1 rolls back into the previous
        // year instead of failing.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(today);
        return result;
    }

    /**
     * 例如：getFetureDate(3)得到三天后的时间
     *
     * @param future
     * @return
     */
    public static String getFetureDate(int future) {
        Calendar calendar = Calendar.getInstance();
        // A day of year past the last day of the year rolls over into the next year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + future);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(today);
        return result;
    }

    /**
     * 例如：getFeDate(2)，后天的时间
     *
     * @param past
     * @return
     */
    public static String getFeDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Same shift as getFetureDate, formatted as MM.dd without the year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        String result = format.format(today);
        return result;
    }


    /**
     * 获取从开始时间起 24 小时倒计时的剩余时间，格式 HH:mm:ss
     *
     * @return
     */
    public static String getVerifySeconds(String startTime) {

        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date begin = null;
        Date endTime = null;
        Date now = null;
        try {
            // The target is 00:00:00 of tomorrow, the midnight that ends today.
            endTime = df1.parse(DateUtils.getFetureDate(1) + " 00:00:00");
            begin = df1.parse(startTime);
            // Formatting and then reparsing drops milliseconds, so the span is in whole seconds.
            now = df1.parse(df1.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 已过去的时间（不含天数）
        long between1 = (now.getTime() - begin.getTime());
        // Keeps only the part of the elapsed span below one day, split into hours, minutes and
        // seconds.
        long day1 = between1 / (24 * 60 * 60 * 1000);
        long hour1 = (between1 / (60 * 60 * 1000) - day1 * 24);
        long min1 = ((between1 / (60 * 1000)) - day1 * 24 * 60 - hour1 * 60);
        String hours1 = hour1 + "";
        String mins1 = min1 + "";
        String ss1 = (between1 / 1000 - day1 * 24 * 60 * 60 - hour1 * 60 * 60 - min1 * 60) + "";
        // The fields are unpadded and end in a colon. Parsing with the same pattern still reads
        // them as H:m:s and ignores the trailing colon.
        ss1 = hours1 + ":" + mins1 + ":" + ss1 + ":";//格式化后的时间
        Date elapsed = null;
        try {
            // Puts that elapsed clock time on today's date, so the countdown runs from it to
            // midnight.
            elapsed = df1.parse(DateUtils.getCurrentTime_Today("yyyy-MM-dd") + " " + ss1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Example: started 3 h 20 min 15 s ago, so elapsed becomes today 03:20:15, and midnight
        // minus that is 20:39:45.
        long between2 = (endTime.getTime() - elapsed.getTime());
        long day2 = between2 / (24 * 60 * 60 * 1000);
        long hour2 = (between2 / (60 * 60 * 1000) - day2 * 24);
        long min2 = ((between2 / (60 * 1000)) - day2 * 24 * 60 - hour2 * 60);
        long s2 = (between2 / 1000 - day2 * 24 * 60 * 60 - hour2 * 60 * 60 - min2 * 60);

        // Each field is zero-padded to two digits to give HH:mm:ss.
        if (hour2 < 10)
            ss1 = "0" + hour2;
        else
            ss1 = hour2 + "";
        if (min2 < 10)
            ss1 += ":0" + min2;
        else
            ss1 += ":" + min2;

        if (s2 < 10)
            ss1 += ":0" + s2;
        else
            ss1 += ":" + s2;
        return ss1;
    }

    /**
     * 获取开始时间到明天 23:59:59 的时间差（不含天数），格式 HH:mm:ss
     *
     * @return
     */

    public static String getVerify2Seconds(String startTime) {

        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date begin = null;
        Date endTime = null;
        try {
            // The end point is 23:59:59 of tomorrow.
            endTime = df1.parse(DateUtils.getFetureDate(1) + " 23:59:59");
            begin = df1.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long between = (endTime.getTime() - begin.getTime());// 得到两者的毫秒数
        // Example: a start of today 20:00:00 gives a span of 27:59:59. One whole day is dropped,
        // which leaves 03:59:59.
        long day = between / (24 * 60 * 60 * 1000);
        long hour = (between / (60 * 60 * 1000) - day * 24);
        long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (between / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        String ss1 = "";
        if (hour < 10)
            ss1 = "0" + hour;
        else
            ss1 = hour + "";
        if (min < 10)
            ss1 += ":0" + min;
        else
            ss1 += ":" + min;

        if (s < 10)
            ss1 += ":0" + s;
        else
            ss1 += ":" + s;
        return ss1;
    }

    /**
     * long值为时长时间 转String
     *
     * @param time
     * @return
     */
    public static String formatLongToTimeStr(Long time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = time.intValue();
        // Seconds are carried into minutes, then minutes into hours. 3725 gives 62 min 5 s, then 1
        // h 2 min, so "01:02:05". Unlike secondToTime, the hour always appears, so 65 gives
        // "00:01:05".
        if (second >= 60) {
            //秒
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            //分
            hour = minute / 60;
            minute = minute % 60;
        }
        // Hours of 10 or more print without padding and can run past two digits.
        if (hour < 10) {
            timeStr = "0" + hour;
        } else {
            timeStr = hour + "";
        }

        if (minute < 10) {
            timeStr += ":" + "0" + minute;
        } else {
            timeStr += ":" + minute;
        }
        if (second < 10) {
            timeStr += ":" + "0" + second;
        } else {
            timeStr += ":" + second;
        }
        return timeStr;
    }


}
