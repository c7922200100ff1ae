/*
 * Holds one monthly track completeness record, shared by the vehicle and organisation subclasses.
 * It keeps one nullable rate per calendar day plus a whole-month total. everyDayDataByMonth turns
 * the 31 day fields into an array sized to the real month length.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan.trackunbrokenrate;

import com.zw.dataservice.utils.PaasDateUtil;

import java.util.Arrays;
import java.util.Objects;

import lombok.Data;

/**
 * 月度轨迹完整率：统计月份、每日及整月的轨迹完整率，车辆和企业的月度统计共用
 */
@Data
public class MonthTrackUnbrokenRateDO {

    /**
     * Month start in seconds. It is the only input used to find how many days the month has.
     */
    private Long monthTime;                     //统计月份(秒)
    /**
     * 1日轨迹完整率 对应报表的列
     */
    private Double day1;
    /**
     * Same meaning as day1, one column per day of the month.
     */
    private Double day2;
    private Double day3;
    private Double day4;
    private Double day5;
    private Double day6;
    private Double day7;
    private Double day8;
    private Double day9;
    private Double day10;
    private Double day11;
    private Double day12;
    private Double day13;
    private Double day14;
    private Double day15;
    private Double day16;
    private Double day17;
    private Double day18;
    private Double day19;
    private Double day20;
    private Double day21;
    private Double day22;
    private Double day23;
    private Double day24;
    private Double day25;
    private Double day26;
    private Double day27;
    private Double day28;
    private Double day29;
    private Double day30;
    private Double day31;
    /**
     * 整月轨迹完整率
     */
    private Double total;

    /**
     * 按查询月份的天数取每日轨迹完整率，days[i] 为 i+1 日的值，无数据的日期记为 0。
     * Returns null when no day column holds a value. monthTime (seconds) sets the month's length.
     */
    public Double[] everyDayDataByMonth() {
        // All 31 columns are gathered in day order, so index i always holds day i+1.
        Double[] allDays = {
            day1, day2, day3, day4, day5, day6, day7, day8, day9, day10, day11, day12,
            day13, day14, day15, day16, day17, day18, day19, day20, day21, day22, day23,
            day24, day25, day26, day27, day28, day29, day30, day31
        };
        // The all-null check runs before the month length is looked up, so a record with no daily
        // data never reaches the date utility.
        if (Arrays.stream(allDays).allMatch(Objects::isNull)) {
            return null;
        }
        // For example, 30 for a 30-day month: the array gets 30 slots, and day31 is ignored even
        // when it is set.
        int monthDay = PaasDateUtil.getMonthDayNumByTime(monthTime);
        Double[] result = new Double[monthDay];
        // allDays has 31 entries, so this loop stays in range only while the month length is at
        // most 31.
        for (int i = 0; i < monthDay; i++) {
            // Missing days inside the month become 0.0, so a month with only day5 = 98.5 gives
            // [0.0, 0.0, 0.0, 0.0, 98.5, 0.0, ...].
            result[i] = Objects.isNull(allDays[i]) ? 0.0 : allDays[i];
        }
        return result;
    }
}
