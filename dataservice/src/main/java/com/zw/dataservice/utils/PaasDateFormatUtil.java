package com.zw.dataservice.utils;

import java.text.ParseException;
import java.util.Objects;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * 时间戳与时间字符串互相转换
 * <p>
 * Text is read and written in the JVM default time zone.
 */
public class PaasDateFormatUtil {

    /**
     * 格式化秒级时间戳; null gives null
     *
     * @param second  秒
     * @param pattern 时间格式
     */
    public static String timestampSecFormat(Long second, String pattern) {
        if (Objects.isNull(second)) {
            return null;
        }
        return DateFormatUtils.format(second * 1000L, pattern);
    }

    /**
     * 格式化毫秒级时间戳; null gives null
     *
     * @param millisecond 毫秒
     * @param pattern     时间格式
     */
    public static String timestampMillFormat(Long millisecond, String pattern) {
        if (Objects.isNull(millisecond)) {
            return null;
        }
        return DateFormatUtils.format(millisecond, pattern);
    }

    /**
     * 解析时间字符串为毫秒级时间戳
     * <p>
     * Parsing is strict: the whole text must match the pattern and name a real time, so
     * "20240230" fails "yyyyMMdd".
     *
     * @param time    时间字符串
     * @param pattern 时间格式
     * @throws ParseException 格式不符
     */
    public static long formatTimePareMill(String time, String pattern) throws ParseException {
        return DateUtils.parseDateStrictly(time, pattern).getTime();
    }

    /**
     * 解析时间字符串为秒级时间戳, by the same strict rule as formatTimePareMill
     *
     * @param time    时间字符串
     * @param pattern 时间格式
     * @throws ParseException 格式不符
     */
    public static long formatTimePareSecond(String time, String pattern) throws ParseException {
        return formatTimePareMill(time, pattern) / 1000L;
    }
}
