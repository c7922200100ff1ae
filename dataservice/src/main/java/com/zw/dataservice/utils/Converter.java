package com.zw.dataservice.utils;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * 数据类型转换
 */
public class Converter {

    /**
     * 默认时间格式
     */
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 秒级时间戳字符串转为时间字符串, e.g. "1700000000" gives "2023-11-14 22:13:20" in UTC
     *
     * @param seconds 秒级时间戳
     * @param format  时间格式, DEFAULT_DATE_FORMAT when blank
     * @return 时间字符串
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (StringUtils.isBlank(format)) {
            format = DEFAULT_DATE_FORMAT;
        }
        return DateFormatUtils.format(Long.parseLong(seconds.trim()) * 1000L, format);
    }

    /**
     * 转为double: a number gives its value, other values are parsed from their text, null gives 0
     *
     * @param value 数值
     * @return double
     */
    public static double toDouble(Object value) {
        if (Objects.isNull(value)) {
            return 0D;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return Double.parseDouble(value.toString().trim());
    }
}
