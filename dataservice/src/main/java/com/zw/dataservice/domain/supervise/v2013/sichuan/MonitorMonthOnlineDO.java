/*
 * Holds one monitored vehicle's row of a monthly online report: identifiers, descriptive columns,
 * and a value for each day of the month. Lombok's @Data supplies setters, plus getters for every
 * field that has no explicit getter here. The explicit day getters turn a null day into 0.
 * getTotal adds those day getters together, so the total always matches the day columns as they
 * read.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan;

import java.util.Arrays;
import java.util.Objects;

import lombok.Data;

/**
 * 企业 月度在线情况
 */
@Data
public class MonitorMonthOnlineDO {
    /**
     * Identifiers are held both as raw byte arrays (vehicleId, groupId) and as strings (monitorId,
     * orgId); nothing in this class converts between the two forms.
     */
    private byte[] vehicleId;
    private String monitorId;
    private byte[] groupId;
    private String orgId;
    /**
     * monthDate has no explicit getter, so the Lombok getter returns null when it is unset, unlike
     * the day columns.
     */
    private Long monthDate;
    /**
     * 所属车队
     */
    private String groupName;
    /**
     * 车牌颜色
     */
    private String plateColor;
    /**
     * 车辆类型
     */
    private String vehicleType;
    /**
     * 车牌号
     */
    private String monitorName;
    /**
     * 1日 对应报表的列
     */
    private Integer day1;
    /**
     * day2 through day31 follow day1, one report column per calendar day; any of them left null
     * reads as 0 through its getter.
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
     * getTotal never reads this field, so a value stored through the Lombok setter is not what
     * getTotal returns.
     */
    private Integer total;

    /**
     * Every day getter uses this same null-to-zero rule, so callers and getTotal can unbox the
     * result without a null check.
     */
    public Integer getDay1() {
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
     * In a month shorter than 31 days, this field stays null unless something sets it, so it reads
     * as 0 and adds nothing to the total.
     */
    public Integer getDay31() {
        return Objects.isNull(day31) ? 0 : day31;
    }

    /**
     * The sum is recomputed on each call from the 31 null-safe day getters and done in int
     * arithmetic. For example, day1 = 1, day2 = null, day3 = 1 and all other days null give 1 + 0
     * + 1 = 2. If every day is null, the result is 0, not null.
     */
    public Integer getTotal() {
        return this.getDay1() + this.getDay2() + this.getDay3()
                + this.getDay4() + this.getDay5() + this.getDay6() + this.getDay7()
                + this.getDay8() + this.getDay9() + this.getDay10() + this.getDay11()
                + this.getDay12() + this.getDay13() + this.getDay14() + this.getDay15()
                + this.getDay16() + this.getDay17() + this.getDay18() + this.getDay19()
                + this.getDay20() + this.getDay21() + this.getDay22() + this.getDay23()
                + this.getDay24() + this.getDay25() + this.getDay26() + this.getDay27()
                + this.getDay28() + this.getDay29() + this.getDay30() + this.getDay31();
    }
}
