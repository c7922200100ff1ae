package com.zw.dataservice.utils;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 计算工具类
 */
public class CalculateUtil {

    /**
     * Format of the time strings compared here, the one Converter.timeStamp2Date writes by default.
     */
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern(Converter.DEFAULT_DATE_FORMAT);

    /**
     * 解析状态位
     * <p>
     * acc is the lowest binary digit of the decimal status: "6" (110) gives acc 0, "7" (111) gives
     * acc 1. Null gives an empty object; a non-numeric text throws NumberFormatException.
     *
     * @param status 十进制状态
     * @return {"acc": 0 或 1}
     */
    public static JSONObject getStatus(String status) {
        JSONObject jsonObject = new JSONObject();
        if (status != null) {
            long value = Long.parseLong(status);
            jsonObject.put("acc", (int) (value & 1));
        }
        return jsonObject;
    }

    /**
     * 两个时间相差的小时数, as text: "2024-01-01 10:30:00" after "2024-01-01 09:00:00" gives "1.5"
     *
     * @param endTime   结束时间 yyyy-MM-dd HH:mm:ss
     * @param startTime 开始时间 yyyy-MM-dd HH:mm:ss
     * @return 小时数
     */
    public static String toDateTime(String endTime, String startTime) {
        return String.valueOf(toDateTimeS(endTime, startTime) / 3600D);
    }

    /**
     * 两个时间相差的秒数: "2024-01-01 10:30:00" after "2024-01-01 09:00:00" gives 5400
     *
     * @param endTime   结束时间 yyyy-MM-dd HH:mm:ss
     * @param startTime 开始时间 yyyy-MM-dd HH:mm:ss
     * @return 秒数
     */
    public static long toDateTimeS(String endTime, String startTime) {
        LocalDateTime end = LocalDateTime.parse(endTime, DATE_FORMATTER);
        LocalDateTime start = LocalDateTime.parse(startTime, DATE_FORMATTER);
        return Duration.between(start, end).getSeconds();
    }
}
