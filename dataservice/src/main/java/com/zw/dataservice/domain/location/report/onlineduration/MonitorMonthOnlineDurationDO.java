/*
 * Holds one monitored object's online durations for one month: one nullable Integer for each day
 * of the month, a stored total, and the object's name, plate color, vehicle type and group.
 * Getters and setters are written out by hand, so Lombok's @Data does not generate its own
 * versions of these. The day getters turn a missing value into 0, while getTotal and the
 * descriptive getters return whatever was stored, null included. getDayOnlineDurationByDay lets a
 * caller read days by number, for example in a loop from 1 to 31, instead of naming each field.
 */
package com.zw.dataservice.domain.location.report.onlineduration;

import lombok.Data;

import java.util.Arrays;
import java.util.Objects;

/**
 * 获取月在线时长
 *
 */
@Data
public class MonitorMonthOnlineDurationDO {
    /**
     * 监控对象id
     */
    private byte[] monitorId;
    /**
     * 监控对象名
     */
    private String monitorName;
    /**
     * 车牌颜色
     */
    private String plateColor;

    /**
     * 车辆类型
     */
    private String vehicleType;

    /**
     * 组织名
     */
    private String groupName;

    /**
     * 监控月份
     */
    private Long month;
    /**
     * 月在线时长的第一天
     */
    private Integer day1;
    /**
     * 月在线时长的第二天
     */
    private Integer day2;
    /**
     * 月在线时长的第三天
     */
    private Integer day3;
    /**
     * 月在线时长的第四天
     */
    private Integer day4;
    /**
     * 月在线时长的第五天
     */
    private Integer day5;
    /**
     * 月在线时长的第六天
     */
    private Integer day6;
    /**
     * 月在线时长的第七天
     */
    private Integer day7;
    /**
     * 月在线时长的第八天
     */
    private Integer day8;
    /**
     * 月在线时长的第九天
     */
    private Integer day9;
    /**
     * 月在线时长的第十天
     */
    private Integer day10;
    /**
     * 月在线时长的11天
     */
    private Integer day11;
    /**
     * 月在线时长的12天
     */
    private Integer day12;
    /**
     * 月在线时长的13天
     */
    private Integer day13;
    /**
     * 月在线时长的14天
     */
    private Integer day14;
    /**
     * 月在线时长的15天
     */
    private Integer day15;
    /**
     * 月在线时长的16天
     */
    private Integer day16;
    /**
     * 月在线时长的17天
     */
    private Integer day17;
    /**
     * 月在线时长的18天
     */
    private Integer day18;
    /**
     * 月在线时长的19天
     */
    private Integer day19;
    /**
     * 月在线时长的20天
     */
    private Integer day20;
    /**
     * 月在线时长的21天
     */
    private Integer day21;
    /**
     * 月在线时长的22天
     */
    private Integer day22;
    /**
     * 月在线时长的23天
     */
    private Integer day23;
    /**
     * 月在线时长的24天
     */
    private Integer day24;
    /**
     * 月在线时长的25天
     */
    private Integer day25;
    /**
     * 月在线时长的26天
     */
    private Integer day26;
    /**
     * 月在线时长的27天
     */
    private Integer day27;
    /**
     * 月在线时长的28天
     */
    private Integer day28;
    /**
     * 月在线时长的29天
     */
    private Integer day29;
    /**
     * 月在线时长的30天
     */
    private Integer day30;
    /**
     * 月在线时长的31天
     */
    private Integer day31;
    /**
     * 总共时长
     */
    private Integer total;


    /**
     * Returns 0 when day 1 was never set or was set to null, so callers can add or compare the
     * result without an unboxing NullPointerException. Every day getter through getDay31 follows
     * the same rule. As a result, a stored 0 and a missing value look the same to callers.
     */
    public Integer getDay1() {
        return Objects.isNull(day1) ? 0 : day1;
    }

    /**
     * Same null-to-zero rule as getDay1. For example, if day2 is null the result is 0, and if day2
     * is 5400 the result is 5400.
     */
    public Integer getDay2() {
        return Objects.isNull(day2) ? 0 : day2;
    }

    public Integer getDay3() {
        return Objects.isNull(day3) ? 0 : day3;
    }

    public Integer getDay4() {
        return Objects.isNull(day4) ? 0 : day4;
    }

    public Integer getDay5() {
        return Objects.isNull(day5) ? 0 : day5;
    }

    public Integer getDay6() {
        return Objects.isNull(day6) ? 0 : day6;
    }

    public Integer getDay7() {
        return Objects.isNull(day7) ? 0 : day7;
    }

    public Integer getDay8() {
        return Objects.isNull(day8) ? 0 : day8;
    }

    public Integer getDay9() {
        return Objects.isNull(day9) ? 0 : day9;
    }

    public Integer getDay10() {
        return Objects.isNull(day10) ? 0 : day10;
    }

    public Integer getDay11() {
        return Objects.isNull(day11) ? 0 : day11;
    }

    public Integer getDay12() {
        return Objects.isNull(day12) ? 0 : day12;
    }

    public Integer getDay13() {
        return Objects.isNull(day13) ? 0 : day13;
    }

    public Integer getDay14() {
        return Objects.isNull(day14) ? 0 : day14;
    }

    public Integer getDay15() {
        return Objects.isNull(day15) ? 0 : day15;
    }

    public Integer getDay16() {
        return Objects.isNull(day16) ? 0 : day16;
    }

    public Integer getDay17() {
        return Objects.isNull(day17) ? 0 : day17;
    }

    public Integer getDay18() {
        return Objects.isNull(day18) ? 0 : day18;
    }

    public Integer getDay19() {
        return Objects.isNull(day19) ? 0 : day19;
    }

    public Integer getDay20() {
        return Objects.isNull(day20) ? 0 : day20;
    }

    public Integer getDay21() {
        return Objects.isNull(day21) ? 0 : day21;
    }

    public Integer getDay22() {
        return Objects.isNull(day22) ? 0 : day22;
    }

    public Integer getDay23() {
        return Objects.isNull(day23) ? 0 : day23;
    }

    public Integer getDay24() {
        return Objects.isNull(day24) ? 0 : day24;
    }

    public Integer getDay25() {
        return Objects.isNull(day25) ? 0 : day25;
    }

    public Integer getDay26() {
        return Objects.isNull(day26) ? 0 : day26;
    }

    public Integer getDay27() {
        return Objects.isNull(day27) ? 0 : day27;
    }

    public Integer getDay28() {
        return Objects.isNull(day28) ? 0 : day28;
    }

    /**
     * Days 29 to 31 use the same rule. In a month that has fewer days, any of these fields left
     * unset reads as 0, so summing all 31 getters adds nothing extra for them.
     */
    public Integer getDay29() {
        return Objects.isNull(day29) ? 0 : day29;
    }

    public Integer getDay30() {
        return Objects.isNull(day30) ? 0 : day30;
    }

    public Integer getDay31() {
        return Objects.isNull(day31) ? 0 : day31;
    }

    /**
     * Turns a day-of-month number into that day's value by delegating to the matching getter, so
     * the result is never null. Any number outside 1 to 31, such as 0, 32 or a negative value,
     * matches no case and returns the initial 0 instead of throwing. For example, with day15 set
     * to 3600, calling it with 15 returns 3600, and calling it with 32 returns 0.
     */
    public Integer getDayOnlineDurationByDay(int day){
        // This starting 0 is the value returned for day numbers that match no case.
        Integer dayOnlineDuration = 0;
        // Each case ends with a break, and each break is required. Without the break in case 1,
        // the switch would fall through into case 2 and overwrite the result with getDay2(), so
        // day 1 would report day 2's value.
        switch (day){
            case 1:{
                dayOnlineDuration = getDay1();
                break;
            }
            case 2:{
                dayOnlineDuration = getDay2();
                break;
            }
            case 3:{
                dayOnlineDuration = getDay3();
                break;
            }
            case 4:{
                dayOnlineDuration = getDay4();
                break;
            }
            case 5:{
                dayOnlineDuration = getDay5();
                break;
            }
            case 6:{
                dayOnlineDuration = getDay6();
                break;
            }
            case 7:{
                dayOnlineDuration = getDay7();
                break;
            }
            case 8:{
                dayOnlineDuration = getDay8();
                break;
            }
            case 9:{
                dayOnlineDuration = getDay9();
                break;
            }
            case 10:{
                dayOnlineDuration = getDay10();
                break;
            }
            case 11:{
                dayOnlineDuration = getDay11();
                break;
            }
            case 12:{
                dayOnlineDuration = getDay12();
                break;
            }
            case 13:{
                dayOnlineDuration = getDay13();
                break;
            }
            case 14:{
                dayOnlineDuration = getDay14();
                break;
            }
            case 15:{
                dayOnlineDuration = getDay15();
                break;
            }
            case 16:{
                dayOnlineDuration = getDay16();
                break;
            }
            case 17:{
                dayOnlineDuration = getDay17();
                break;
            }
            case 18:{
                dayOnlineDuration = getDay18();
                break;
            }
            case 19:{
                dayOnlineDuration = getDay19();
                break;
            }
            case 20:{
                dayOnlineDuration = getDay20();
                break;
            }
            case 21:{
                dayOnlineDuration = getDay21();
                break;
            }
            case 22:{
                dayOnlineDuration = getDay22();
                break;
            }
            case 23:{
                dayOnlineDuration = getDay23();
                break;
            }
            case 24:{
                dayOnlineDuration = getDay24();
                break;
            }
            case 25:{
                dayOnlineDuration = getDay25();
                break;
            }
            case 26:{
                dayOnlineDuration = getDay26();
                break;
            }
            case 27:{
                dayOnlineDuration = getDay27();
                break;
            }
            case 28:{
                dayOnlineDuration = getDay28();
                break;
            }
            case 29:{
                dayOnlineDuration = getDay29();
                break;
            }
            case 30:{
                dayOnlineDuration = getDay30();
                break;
            }
            // The last valid day. There is no default branch, so out-of-range input is handled
            // only by the initial value.
            case 31:{
                dayOnlineDuration = getDay31();
                break;
            }
        }
        // The value has already passed through a day getter, so a missing day comes back here as
        // 0, never null.
        return dayOnlineDuration;
    }


    /**
     * Returns the stored array itself, not a copy. A caller that changes the returned bytes
     * changes this object's id.
     */
    public byte[] getMonitorId() {
        return monitorId;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Returned exactly as stored, with no defaulting, so it may be null if setMonth was never
     * called.
     */
    public Long getMonth() {
        return month;
    }

    /**
     * Unlike the day getters, this can return null. The total is stored separately and is not
     * computed from the day fields here, so it can differ from the sum of the 31 day getters
     * unless whoever sets it keeps the two in step.
     */
    public Integer getTotal() {
        return total;
    }

    /**
     * Stores the caller's array reference without copying it. Later changes the caller makes to
     * that array show up in this object's id.
     */
    public void setMonitorId(byte[] monitorId) {
        this.monitorId = monitorId;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Accepts null. getMonth will then hand null back to its caller.
     */
    public void setMonth(Long month) {
        this.month = month;
    }

    /**
     * Accepts null, which getDay1 later reports as 0. Setting null and setting 0 therefore cannot
     * be told apart through the getters. The same holds for every day setter through setDay31.
     */
    public void setDay1(Integer day1) {
        this.day1 = day1;
    }

    public void setDay2(Integer day2) {
        this.day2 = day2;
    }

    public void setDay3(Integer day3) {
        this.day3 = day3;
    }

    public void setDay4(Integer day4) {
        this.day4 = day4;
    }

    public void setDay5(Integer day5) {
        this.day5 = day5;
    }

    public void setDay6(Integer day6) {
        this.day6 = day6;
    }

    public void setDay7(Integer day7) {
        this.day7 = day7;
    }

    public void setDay8(Integer day8) {
        this.day8 = day8;
    }

    public void setDay9(Integer day9) {
        this.day9 = day9;
    }

    public void setDay10(Integer day10) {
        this.day10 = day10;
    }

    public void setDay11(Integer day11) {
        this.day11 = day11;
    }

    public void setDay12(Integer day12) {
        this.day12 = day12;
    }

    public void setDay13(Integer day13) {
        this.day13 = day13;
    }

    public void setDay14(Integer day14) {
        this.day14 = day14;
    }

    public void setDay15(Integer day15) {
        this.day15 = day15;
    }

    public void setDay16(Integer day16) {
        this.day16 = day16;
    }

    public void setDay17(Integer day17) {
        this.day17 = day17;
    }

    public void setDay18(Integer day18) {
        this.day18 = day18;
    }

    public void setDay19(Integer day19) {
        this.day19 = day19;
    }

    public void setDay20(Integer day20) {
        this.day20 = day20;
    }

    public void setDay21(Integer day21) {
        this.day21 = day21;
    }

    public void setDay22(Integer day22) {
        this.day22 = day22;
    }

    public void setDay23(Integer day23) {
        this.day23 = day23;
    }

    public void setDay24(Integer day24) {
        this.day24 = day24;
    }

    public void setDay25(Integer day25) {
        this.day25 = day25;
    }

    public void setDay26(Integer day26) {
        this.day26 = day26;
    }

    public void setDay27(Integer day27) {
        this.day27 = day27;
    }

    public void setDay28(Integer day28) {
        this.day28 = day28;
    }

    public void setDay29(Integer day29) {
        this.day29 = day29;
    }

    public void setDay30(Integer day30) {
        this.day30 = day30;
    }

    /**
     * Because getDayOnlineDurationByDay reaches each field only through its getter, the values
     * stored by these setters are what it reads for days 1 to 31.
     */
    public void setDay31(Integer day31) {
        this.day31 = day31;
    }

    /**
     * Stores the value without checking it against the day fields and without recomputing it. Any
     * value, including null, replaces the previous total.
     */
    public void setTotal(Integer total) {
        this.total = total;
    }
}
