/*
 * Parses the timestamp string to a long, scales seconds to milliseconds and formats with a
 * Chinese-locale SimpleDateFormat in the device's default time zone.
 */
package com.yang.base.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳转文字。服务器的时间戳是字符串，isSecond 为 true 时单位是秒，否则是毫秒；
 * 空的或不是数字的时间戳得到 ""。
 */
public class DateUtil {

    /** 时间戳 -> yyyy-MM-dd HH:mm */
    public static String timeStampStrtimeType(String timeStamp, boolean isSecond) {
        return format(timeStamp, isSecond, "yyyy-MM-dd HH:mm");
    }

    /** 时间戳 -> yyyy-MM-dd HH:mm:ss */
    public static String timeStampTimeType(String timeStamp, boolean isSecond) {
        return format(timeStamp, isSecond, "yyyy-MM-dd HH:mm:ss");
    }

    /** 秒级时间戳 -> 指定格式 */
    public static String timeStamp2Strtime(String timeStamp, String pattern) {
        return format(timeStamp, true, pattern);
    }

    private static String format(String timeStamp, boolean isSecond, String pattern) {
        long time;
        try {
            // trim lets " 123 " parse; a null string throws NullPointerException, which is caught
            // together with non-numeric input.
            time = Long.parseLong(timeStamp.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return "";
        }
        if (isSecond) {
            // Seconds to milliseconds, e.g. 5 becomes 5000.
            time = time * 1000;
        }
        // A new formatter is made on every call, so no formatter instance is shared between
        // callers.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
