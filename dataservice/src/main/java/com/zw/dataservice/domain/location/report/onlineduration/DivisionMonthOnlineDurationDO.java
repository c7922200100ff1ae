/*
 * Monthly online-duration row for one county, naming the province, city and county by id and by
 * name, with one Integer per day. The hand-written day getters replace the ones Lombok would
 * generate, so every read of day1 through day31 yields 0 instead of null. The fields themselves
 * stay null until they are set.
 */
package com.zw.dataservice.domain.location.report.onlineduration;

import java.util.Objects;

import lombok.Data;

/**
 * 行政区划（区县）月度在线时长统计
 */
@Data
public class DivisionMonthOnlineDurationDO {

    /**
     * 省域编号
     */
    private String provinceId;

    /**
     * 省名称
     */
    private String province;

    /**
     * 市域编号
     */
    private String cityId;

    /**
     * 市名称
     */
    private String city;

    /**
     * 县域编号
     */
    private String countyId;

    /**
     * 县名称
     */
    private String county;

    /**
     * 统计月份
     */
    private Long month;

    /**
     * 每天的在线时长，未统计的天按 0 读取
     */
    private Integer day1;
    /**
     * day2 to day31 follow the same rule as day1, so a field never set, such as day31 in a shorter
     * month, reads as 0.
     */
    private Integer day2;
    private Integer day3;
    private Integer day4;
    private Integer day5;
    private Integer day6;
    private Integer day7;
    private Integer day8;
    private Integer day9;
    private Integer day10;
    private Integer day11;
    private Integer day12;
    private Integer day13;
    private Integer day14;
    private Integer day15;
    private Integer day16;
    private Integer day17;
    private Integer day18;
    private Integer day19;
    private Integer day20;
    private Integer day21;
    private Integer day22;
    private Integer day23;
    private Integer day24;
    private Integer day25;
    private Integer day26;
    private Integer day27;
    private Integer day28;
    private Integer day29;
    private Integer day30;
    private Integer day31;

    /**
     * Lombok's equals, hashCode and toString call existing getters, so a null day and a day set to
     * 0 compare equal and print the same.
     */
    public Integer getDay1() {
        // Returning a boxed zero for null lets callers sum or unbox without a null check. For
        // example, setDay1(3600) reads back 3600, while an untouched row reads 0.
        return Objects.isNull(day1) ? 0 : day1;
    }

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

    public Integer getDay29() {
        return Objects.isNull(day29) ? 0 : day29;
    }

    public Integer getDay30() {
        return Objects.isNull(day30) ? 0 : day30;
    }

    /**
     * The last of the substituting getters. Only the getter substitutes, so setDay31(null) makes
     * this read 0 again.
     */
    public Integer getDay31() {
        return Objects.isNull(day31) ? 0 : day31;
    }
}
