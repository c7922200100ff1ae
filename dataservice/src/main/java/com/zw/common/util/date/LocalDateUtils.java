package com.zw.common.util.date;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * 日期、时长格式化工具（时区为 JVM 默认时区）
 */
public class LocalDateUtils {

    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final long MILLIS_OF_MINUTE = 60 * 1000L;

    private static final long MINUTES_OF_HOUR = 60L;

    private static final long MINUTES_OF_DAY = 24 * MINUTES_OF_HOUR;

    private LocalDateUtils() {
    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm:ss，例如 2023-11-15 06:13:20
     *
     * @param date 时间
     * @return 格式化后的字符串
     */
    public static String dateTimeFormat(Date date) {
        return DATE_TIME_FORMATTER.format(date.toInstant().atZone(ZoneId.systemDefault()));
    }

    /**
     * 毫秒时长转为“X天X小时X分”，不足一分钟的部分舍去，例如 90061000 毫秒得 “1天1小时1分”，
     * 300000 毫秒得 “0天0小时5分”
     *
     * @param millis 时长（毫秒）
     * @return 时长字符串
     */
    public static String getFormatDayAndHourAndMinute(long millis) {
        long totalMinutes = millis / MILLIS_OF_MINUTE;
        long day = totalMinutes / MINUTES_OF_DAY;
        long hour = totalMinutes % MINUTES_OF_DAY / MINUTES_OF_HOUR;
        long minute = totalMinutes % MINUTES_OF_HOUR;
        return day + "天" + hour + "小时" + minute + "分";
    }

    /**
     * 分钟数转为“X小时X分”，小时不折算成天，例如 61 得 “1小时1分”，1500 得 “25小时0分”
     *
     * @param minutes 时长（分钟）
     * @return 时长字符串
     */
    public static String formatMinToString(long minutes) {
        return minutes / MINUTES_OF_HOUR + "小时" + minutes % MINUTES_OF_HOUR + "分";
    }
}
