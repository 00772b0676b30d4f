package com.tordelix.ismartttm600.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Dates typed in the records query are "yyyy-MM-dd"; dates shown are
 * "yyyy-MM-dd HH:mm:ss", in the device's time zone.
 */
public class DateUtils {
    private static final String PATTERN_DATE = "yyyy-MM-dd";
    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * "2024-05-01" gives the epoch milliseconds of that day's start. Text that does not parse
     * gives 0.
     */
    public static long dateToStamp(String date) {
        try {
            return new SimpleDateFormat(PATTERN_DATE, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat(PATTERN_DATE_TIME, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Today as the number yyyyMMdd, e.g. 20200601.
     */
    public static long nowDateFormatYMD() {
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()));
    }

    public static String currentDateTime() {
        return formatDate(System.currentTimeMillis());
    }

    /**
     * Millisecond timestamp text to seconds as text; "1717000000123" gives "1717000000".
     */
    public static String getSecondTimeStamp(String msText) {
        return String.valueOf(Long.parseLong(msText) / 1000);
    }

    /**
     * Millisecond timestamp text to seconds as a number.
     */
    public static long getSecondTimeStampWithoutMin(String msText) {
        return Long.parseLong(msText) / 1000;
    }
}
