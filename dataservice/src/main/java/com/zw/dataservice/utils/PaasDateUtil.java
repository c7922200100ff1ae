package com.zw.dataservice.utils;

import com.zw.dataservice.param.bigdata.DateBean;

import java.text.ParseException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * 平台时间工具类
 * <p>
 * Timestamps handed in may be epoch seconds or epoch milliseconds: a value of at most 10 digits
 * (1700000000) is taken as seconds, a longer one (1700000000000) as milliseconds. Day and month
 * boundaries are returned in epoch seconds. Calendar days are those of zoneOffset, the offset of
 * the JVM's default zone, which DateUtils.parseDate and DateFormatUtils.format also use.
 */
public class PaasDateUtil {

    /**
     * 默认时间格式
     */
    public static final String DATE_FORMAT_SHORT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 时区偏移, the JVM default zone's offset
     */
    public static final ZoneOffset zoneOffset = ZoneId.systemDefault().getRules().getOffset(Instant.now());

    /**
     * Values below this are epoch seconds (10 digits at most); from it on they are milliseconds.
     */
    private static final long MILLISECOND_LOWER_LIMIT = 10_000_000_000L;

    private static final long DAY_SECONDS = 24 * 60 * 60L;

    private static boolean isSecond(long time) {
        return Math.abs(time) < MILLISECOND_LOWER_LIMIT;
    }

    private static long toSecond(long time) {
        return isSecond(time) ? time : Math.floorDiv(time, 1000L);
    }

    private static long toMillisecond(long time) {
        return isSecond(time) ? time * 1000L : time;
    }

    private static LocalDate toLocalDate(long time) {
        return LocalDateTime.ofEpochSecond(toSecond(time), 0, zoneOffset).toLocalDate();
    }

    private static long dayStartSecond(LocalDate date) {
        return date.atStartOfDay().toEpochSecond(zoneOffset);
    }

    /**
     * Moves a time by a calendar step and returns it in the unit it came in; the milliseconds of a
     * millisecond value are kept.
     */
    private static long shift(long time, UnaryOperator<LocalDateTime> step) {
        long second = toSecond(time);
        long shifted = step.apply(LocalDateTime.ofEpochSecond(second, 0, zoneOffset)).toEpochSecond(zoneOffset);
        return isSecond(time) ? shifted : shifted * 1000L + Math.floorMod(time, 1000L);
    }

    /**
     * 按自然月拆分查询时间段
     * <p>
     * Each piece lies in one calendar month, in milliseconds. The first starts at startTime, the
     * last ends at endTime, and every other piece ends at the last millisecond of its month, e.g.
     * 2024-01-20 to 2024-03-05 gives 01-20 to 01-31 23:59:59.999, 02-01 00:00 to 02-29
     * 23:59:59.999 and 03-01 00:00 to 03-05. A null bound, or a start after the end, gives an empty
     * list.
     *
     * @param startTime 开始时间(秒或毫秒)
     * @param endTime   结束时间(秒或毫秒)
     * @return List<DateBean>
     */
    public static List<DateBean> getQueryTime(Long startTime, Long endTime) {
        List<DateBean> queryTimes = new ArrayList<>();
        if (Objects.isNull(startTime) || Objects.isNull(endTime)) {
            return queryTimes;
        }
        long start = toMillisecond(startTime);
        long end = toMillisecond(endTime);
        long segmentStart = start;
        while (segmentStart <= end) {
            LocalDate monthFirstDay = LocalDateTime.ofInstant(Instant.ofEpochMilli(segmentStart), zoneOffset)
                    .toLocalDate().withDayOfMonth(1);
            long nextMonthStart = monthFirstDay.plusMonths(1).atStartOfDay().toInstant(zoneOffset).toEpochMilli();
            DateBean dateBean = new DateBean();
            dateBean.setStartTime(segmentStart);
            dateBean.setEndTime(Math.min(end, nextMonthStart - 1));
            queryTimes.add(dateBean);
            segmentStart = nextMonthStart;
        }
        return queryTimes;
    }

    /**
     * 今天开始时间(秒), 按UTC+8的日期，与AlarmRedisTool的当天key一致
     */
    public static long getTodayStartTime() {
        return LocalDate.now(ZoneOffset.ofHours(8)).atStartOfDay().toEpochSecond(ZoneOffset.ofHours(8));
    }

    /**
     * 今天结束时间(秒), 23:59:59
     */
    public static long getTodayEndTime() {
        return getTodayStartTime() + DAY_SECONDS - 1;
    }

    /**
     * 时间所在天的开始时间(秒)
     *
     * @param time 秒或毫秒
     */
    public static long getDayStartTimestamp(long time) {
        return dayStartSecond(toLocalDate(time));
    }

    /**
     * 时间所在天的结束时间(秒), 23:59:59 of that day
     *
     * @param time 秒或毫秒
     */
    public static long getDayEndTimestamp(long time) {
        return getDayStartTimestamp(time) + DAY_SECONDS - 1;
    }

    /**
     * 时间所在天的开始时间(秒)
     *
     * @param time 秒或毫秒
     */
    public static Long getTimestampIntraDayFistTimestamp(long time) {
        return getDayStartTimestamp(time);
    }

    /**
     * 两个时间之间每一天的开始时间(秒), from the start's day to the end's day, both included
     *
     * @param startTime 秒或毫秒
     * @param endTime   秒或毫秒
     */
    public static List<Long> getBetweenTimestamp(long startTime, long endTime) {
        List<Long> dayList = new ArrayList<>();
        LocalDate endDay = toLocalDate(endTime);
        for (LocalDate day = toLocalDate(startTime); !day.isAfter(endDay); day = day.plusDays(1)) {
            dayList.add(dayStartSecond(day));
        }
        return dayList;
    }

    /**
     * 两个时间之间每一天的日期 yyyyMMdd, from the start's day to the end's day, both included
     *
     * @param startTime 秒或毫秒
     * @param endTime   秒或毫秒
     */
    public static List<String> getTwoTimeMiddleEveryDayTime(long startTime, long endTime) {
        List<String> dayList = new ArrayList<>();
        for (Long dayStart : getBetweenTimestamp(startTime, endTime)) {
            dayList.add(DateFormatUtils.format(dayStart * 1000L, "yyyyMMdd"));
        }
        return dayList;
    }

    /**
     * 两个时间相差的天数, counted in calendar days: 23:00 and 01:00 of the next day are 1 apart,
     * two times on one day 0
     *
     * @param startTime 秒或毫秒
     * @param endTime   秒或毫秒
     */
    public static int getTwoTimeDifference(long startTime, long endTime) {
        return (int) ChronoUnit.DAYS.between(toLocalDate(startTime), toLocalDate(endTime));
    }

    /**
     * 时间往前推若干天, in the unit it came in
     *
     * @param time 秒或毫秒
     * @param days 天数
     */
    public static long getPreviousData(long time, int days) {
        return shift(time, dateTime -> dateTime.minusDays(days));
    }

    /**
     * 前一天的同一时间, in the unit it came in
     */
    public static long getYesterdayTime(long time) {
        return shift(time, dateTime -> dateTime.minusDays(1));
    }

    /**
     * 上个月的同一天, in the unit it came in; a day the last month lacks becomes its last day,
     * e.g. 03-31 gives 02-29 in 2024
     */
    public static long getLastMonthSameDayTime(long time) {
        return shift(time, dateTime -> dateTime.minusMonths(1));
    }

    /**
     * 去年的同一天, in the unit it came in; 02-29 gives 02-28
     */
    public static long getLastYearSameDayTime(long time) {
        return shift(time, dateTime -> dateTime.minusYears(1));
    }

    /**
     * 时间所在月第一天的开始时间(秒)
     */
    public static long getMonthFistDayTime(long time) {
        return dayStartSecond(toLocalDate(time).withDayOfMonth(1));
    }

    /**
     * 时间所在月最后一天的开始时间(秒)
     */
    public static long getMonthLastDayTime(long time) {
        LocalDate day = toLocalDate(time);
        return dayStartSecond(day.withDayOfMonth(day.lengthOfMonth()));
    }

    /**
     * 上个月第一天的开始时间(秒)
     */
    public static long getFirstDayOfLastMonth(long time) {
        return dayStartSecond(toLocalDate(time).withDayOfMonth(1).minusMonths(1));
    }

    /**
     * 上个月最后一天的开始时间(秒)
     */
    public static long getLastDayOfLastMonth(long time) {
        return dayStartSecond(toLocalDate(time).withDayOfMonth(1).minusDays(1));
    }

    /**
     * 时间所在月的天数, 28 to 31
     */
    public static int getMonthDayNumByTime(long time) {
        return toLocalDate(time).lengthOfMonth();
    }

    /**
     * 时间所在月已过去的天数
     * <p>
     * A past month counts all its days; the current month the days before today (0 on the 1st);
     * a future month 0.
     */
    public static int getMonthPassDay(long time) {
        LocalDate monthFirstDay = toLocalDate(time).withDayOfMonth(1);
        LocalDate today = LocalDate.now(zoneOffset);
        LocalDate thisMonthFirstDay = today.withDayOfMonth(1);
        if (monthFirstDay.isBefore(thisMonthFirstDay)) {
            return monthFirstDay.lengthOfMonth();
        }
        if (monthFirstDay.isEqual(thisMonthFirstDay)) {
            return today.getDayOfMonth() - 1;
        }
        return 0;
    }

    /**
     * 时间是否在当前月
     */
    public static boolean judgeDateIsCurrentMonth(long time) {
        return toLocalDate(time).withDayOfMonth(1).isEqual(LocalDate.now(zoneOffset).withDayOfMonth(1));
    }

    /**
     * 时间是否在今天
     */
    public static boolean judgeDateIsEnd(long time) {
        return toLocalDate(time).isEqual(LocalDate.now(zoneOffset));
    }

    /**
     * 时间字符串是否为今天
     *
     * @param time   时间字符串
     * @param format 时间格式
     */
    public static boolean judgeDateDay(String time, String format) throws ParseException {
        return judgeDateIsEnd(DateUtils.parseDate(time, format).getTime());
    }

    /**
     * 时间字符串是否为今天
     *
     * @param time   时间字符串
     * @param format 时间格式
     */
    public static boolean judgeDateIsNow(String time, String format) throws ParseException {
        return judgeDateDay(time, format);
    }

    /**
     * 时间戳是否有效: present, positive, and of 10 digits (seconds) or 13 digits (milliseconds)
     */
    public static boolean timeDispose(Long time) {
        if (Objects.isNull(time) || time <= 0) {
            return false;
        }
        int length = String.valueOf(time).length();
        return length == 10 || length == 13;
    }

    /**
     * 格式化毫秒时间戳
     *
     * @param time    毫秒
     * @param pattern 时间格式
     */
    public static String dateFormat(long time, String pattern) {
        return DateFormatUtils.format(time, pattern);
    }

    /**
     * 格式化时间戳, with DATE_FORMAT_SHORT when no pattern is given; null gives null
     *
     * @param time    秒或毫秒
     * @param pattern 时间格式
     */
    public static String getLongToDateStr(Long time, String pattern) {
        if (Objects.isNull(time)) {
            return null;
        }
        return DateFormatUtils.format(toMillisecond(time), StringUtils.isBlank(pattern) ? DATE_FORMAT_SHORT : pattern);
    }

    /**
     * 以 DATE_FORMAT_SHORT 格式化时间戳; null gives null
     *
     * @param time 秒或毫秒
     */
    public static String getDateFormatStr(Long time) {
        return getLongToDateStr(time, DATE_FORMAT_SHORT);
    }

    /**
     * 时长(毫秒)转为 x天x小时x分x秒, leaving out leading zero units: 93784000 gives 1天2小时3分4秒,
     * 184000 gives 3分4秒, 0 gives 0秒
     */
    public static String formatTime(long millisecond) {
        long seconds = millisecond / 1000;
        long day = seconds / DAY_SECONDS;
        long hour = seconds % DAY_SECONDS / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (day > 0) {
            builder.append(day).append("天");
        }
        if (builder.length() > 0 || hour > 0) {
            builder.append(hour).append("小时");
        }
        if (builder.length() > 0 || minute > 0) {
            builder.append(minute).append("分");
        }
        return builder.append(second).append("秒").toString();
    }

    /**
     * 时长(毫秒)转为 x小时x分x秒, hours not split into days: 93784000 gives 26小时3分4秒
     */
    public static String formatTimeToHms(long millisecond) {
        long seconds = millisecond / 1000;
        return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }

    /**
     * 时长(小时)转为 x小时x分x秒, rounded to the second: 1.5 gives 1小时30分0秒
     */
    public static String getToHhMmSs(double hours) {
        return formatTimeToHms(Math.round(hours * 3600) * 1000L);
    }
}
