/*
 * Holds one monitored object's mileage figures for a single statistics month: an id, an
 * organization, the month, display attributes, and one nullable Double slot for each of day1
 * through day31. Lombok's @Data generates setters, equals, hashCode and toString, and supplies
 * getters only where none are written. The day getters written here replace the generated ones, so
 * any read of a day slot returns 0.0 rather than null. By default Lombok's equals, hashCode and
 * toString call existing getters, so a null slot and an explicit 0.0 behave the same there.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan;

import java.util.Objects;

import lombok.Data;

/**
 * @desc: 各监控对象行驶里程统计DO
 */
@Data
public class MonitorMileMonthDayDetailDO {
    /**
     * 监控对象编号
     */
    private byte[] vehicleId;

    /**
     * 监控对象所属组织
     */
    private byte[] groupId;

    /**
     * 统计月份
     */
    private Long monthDate;

    /**
     * The first day slot of the month. The generated setter stores whatever it is given, including
     * null. The null-to-zero rule is applied only on read, in getDay1.
     */
    private Double day1;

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

    /**
     * Days 1 to 31 follow the same pattern, and none of them has a default value. An object that
     * has just been built holds null in every slot until a setter or mapper fills it.
     */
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

    /**
     * This is the last day slot. The code never checks it against the real length of monthDate's
     * month, so it is kept and read like any other slot.
     */
    private Double day31;

    /**
     * Returns the stored value, or 0.0 when it is null. For example, null reads as 0.0 and 12.5
     * reads as 12.5. Because this getter exists, Lombok does not generate one for day1.
     */
    public Double getDay1() {
        return Objects.isNull(day1) ? 0.0 : day1;
    }

    public Double getDay2() {
        return Objects.isNull(day2) ? 0.0 : day2;
    }

    public Double getDay3() {
        return Objects.isNull(day3) ? 0.0 : day3;
    }

    public Double getDay4() {
        return Objects.isNull(day4) ? 0.0 : day4;
    }

    public Double getDay5() {
        return Objects.isNull(day5) ? 0.0 : day5;
    }

    public Double getDay6() {
        return Objects.isNull(day6) ? 0.0 : day6;
    }

    public Double getDay7() {
        return Objects.isNull(day7) ? 0.0 : day7;
    }

    public Double getDay8() {
        return Objects.isNull(day8) ? 0.0 : day8;
    }

    public Double getDay9() {
        return Objects.isNull(day9) ? 0.0 : day9;
    }

    public Double getDay10() {
        return Objects.isNull(day10) ? 0.0 : day10;
    }

    public Double getDay11() {
        return Objects.isNull(day11) ? 0.0 : day11;
    }

    public Double getDay12() {
        return Objects.isNull(day12) ? 0.0 : day12;
    }

    public Double getDay13() {
        return Objects.isNull(day13) ? 0.0 : day13;
    }

    public Double getDay14() {
        return Objects.isNull(day14) ? 0.0 : day14;
    }

    public Double getDay15() {
        return Objects.isNull(day15) ? 0.0 : day15;
    }

    /**
     * Same null-to-zero read as the other day getters. Callers that add up a month's days can add
     * the results directly without a NullPointerException from unboxing.
     */
    public Double getDay16() {
        return Objects.isNull(day16) ? 0.0 : day16;
    }

    public Double getDay17() {
        return Objects.isNull(day17) ? 0.0 : day17;
    }

    public Double getDay18() {
        return Objects.isNull(day18) ? 0.0 : day18;
    }

    public Double getDay19() {
        return Objects.isNull(day19) ? 0.0 : day19;
    }

    public Double getDay20() {
        return Objects.isNull(day20) ? 0.0 : day20;
    }

    public Double getDay21() {
        return Objects.isNull(day21) ? 0.0 : day21;
    }

    public Double getDay22() {
        return Objects.isNull(day22) ? 0.0 : day22;
    }

    public Double getDay23() {
        return Objects.isNull(day23) ? 0.0 : day23;
    }

    public Double getDay24() {
        return Objects.isNull(day24) ? 0.0 : day24;
    }

    public Double getDay25() {
        return Objects.isNull(day25) ? 0.0 : day25;
    }

    public Double getDay26() {
        return Objects.isNull(day26) ? 0.0 : day26;
    }

    public Double getDay27() {
        return Objects.isNull(day27) ? 0.0 : day27;
    }

    public Double getDay28() {
        return Objects.isNull(day28) ? 0.0 : day28;
    }

    public Double getDay29() {
        return Objects.isNull(day29) ? 0.0 : day29;
    }

    public Double getDay30() {
        return Objects.isNull(day30) ? 0.0 : day30;
    }

    /**
     * The final day getter, with the same null-to-zero rule. Only reads are defaulted: the field
     * itself still holds null until it is set.
     */
    public Double getDay31() {
        return Objects.isNull(day31) ? 0.0 : day31;
    }

    /**
     * 监控对象所属组织名称
     */
    private String groupName;


    /**
     * 监控对象车牌颜色
     */
    private String plateColor;

    /**
     * 监控对象类型
     */
    private String vehicleType;

    /**
     * 监控对象名称
     */
    private String monitorName;

}
