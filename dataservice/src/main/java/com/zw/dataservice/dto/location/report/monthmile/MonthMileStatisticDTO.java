/*
 * Turns one MonthEveryDayMileDO row into a monthly mileage statistic for a monitor. The
 * constructor converts the byte identifiers to UUID strings and copies the descriptive fields. It
 * then fills a per-day array sized to the month's length and sums that array into mileCount. A
 * null day value counts as zero, so the array and the total never hold null for days within the
 * month.
 */
package com.zw.dataservice.dto.location.report.monthmile;

import com.zw.dataservice.domain.location.monthmile.MonthEveryDayMileDO;
import com.zw.db.hbase.util.UuidUtils;
import lombok.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@Data
public class MonthMileStatisticDTO {

    private String monitorId;

    private String groupId;

    private String monitorName;

    private String plateColor;

    private String objectType;

    private String groupName;

    /**
     * Index i holds the mileage of day i+1, so the array length equals the number of days in the
     * month.
     */
    private Double monthEveryDayMile[];

    /**
     * Sum of every slot of monthEveryDayMile, set once by the constructor.
     */
    private Double mileCount;

    /**
     * lastDay must be between 28 and 31: indexes 0 to 27 are always written, and at most index 30
     * can be filled.
     */
    public MonthMileStatisticDTO(MonthEveryDayMileDO mileMonth, Integer lastDay) {
        // The vehicle and group ids arrive as bytes and are exposed here as UUID strings through
        // UuidUtils.
        this.setMonitorId(UuidUtils.getUUIDStrFromBytes(mileMonth.getVehicleId()));
        this.setGroupId(UuidUtils.getUUIDStrFromBytes(mileMonth.getGroupId()));
        this.setGroupName(mileMonth.getGroupName());
        this.setObjectType(mileMonth.getVehicleType());
        this.setPlateColor(mileMonth.getPlateColor());
        this.setMonitorName(mileMonth.getMonitorName());
        // A fresh array sized by lastDay, so day fields past the month's end are never read; for
        // lastDay 30, getDay31 is skipped.
        monthEveryDayMile = new Double[lastDay];
        // The int 0 in the ternary is promoted to 0.0, so a day with no value is stored as a zero
        // Double rather than null.
        monthEveryDayMile[0] = Objects.isNull(mileMonth.getDay1()) ? 0 : mileMonth.getDay1().doubleValue();
        monthEveryDayMile[1] = Objects.isNull(mileMonth.getDay2()) ? 0 : mileMonth.getDay2().doubleValue();
        monthEveryDayMile[2] = Objects.isNull(mileMonth.getDay3()) ? 0 : mileMonth.getDay3().doubleValue();
        monthEveryDayMile[3] = Objects.isNull(mileMonth.getDay4()) ? 0 : mileMonth.getDay4().doubleValue();
        monthEveryDayMile[4] = Objects.isNull(mileMonth.getDay5()) ? 0 : mileMonth.getDay5().doubleValue();
        monthEveryDayMile[5] = Objects.isNull(mileMonth.getDay6()) ? 0 : mileMonth.getDay6().doubleValue();
        monthEveryDayMile[6] = Objects.isNull(mileMonth.getDay7()) ? 0 : mileMonth.getDay7().doubleValue();
        monthEveryDayMile[7] = Objects.isNull(mileMonth.getDay8()) ? 0 : mileMonth.getDay8().doubleValue();
        monthEveryDayMile[8] = Objects.isNull(mileMonth.getDay9()) ? 0 : mileMonth.getDay9().doubleValue();
        monthEveryDayMile[9] = Objects.isNull(mileMonth.getDay10()) ? 0 : mileMonth.getDay10().doubleValue();
        monthEveryDayMile[10] = Objects.isNull(mileMonth.getDay11()) ? 0 : mileMonth.getDay11().doubleValue();
        monthEveryDayMile[11] = Objects.isNull(mileMonth.getDay12()) ? 0 : mileMonth.getDay12().doubleValue();
        monthEveryDayMile[12] = Objects.isNull(mileMonth.getDay13()) ? 0 : mileMonth.getDay13().doubleValue();
        monthEveryDayMile[13] = Objects.isNull(mileMonth.getDay14()) ? 0 : mileMonth.getDay14().doubleValue();
        monthEveryDayMile[14] = Objects.isNull(mileMonth.getDay15()) ? 0 : mileMonth.getDay15().doubleValue();
        monthEveryDayMile[15] = Objects.isNull(mileMonth.getDay16()) ? 0 : mileMonth.getDay16().doubleValue();
        monthEveryDayMile[16] = Objects.isNull(mileMonth.getDay17()) ? 0 : mileMonth.getDay17().doubleValue();
        monthEveryDayMile[17] = Objects.isNull(mileMonth.getDay18()) ? 0 : mileMonth.getDay18().doubleValue();
        monthEveryDayMile[18] = Objects.isNull(mileMonth.getDay19()) ? 0 : mileMonth.getDay19().doubleValue();
        monthEveryDayMile[19] = Objects.isNull(mileMonth.getDay20()) ? 0 : mileMonth.getDay20().doubleValue();
        monthEveryDayMile[20] = Objects.isNull(mileMonth.getDay21()) ? 0 : mileMonth.getDay21().doubleValue();
        monthEveryDayMile[21] = Objects.isNull(mileMonth.getDay22()) ? 0 : mileMonth.getDay22().doubleValue();
        monthEveryDayMile[22] = Objects.isNull(mileMonth.getDay23()) ? 0 : mileMonth.getDay23().doubleValue();
        monthEveryDayMile[23] = Objects.isNull(mileMonth.getDay24()) ? 0 : mileMonth.getDay24().doubleValue();
        monthEveryDayMile[24] = Objects.isNull(mileMonth.getDay25()) ? 0 : mileMonth.getDay25().doubleValue();
        monthEveryDayMile[25] = Objects.isNull(mileMonth.getDay26()) ? 0 : mileMonth.getDay26().doubleValue();
        monthEveryDayMile[26] = Objects.isNull(mileMonth.getDay27()) ? 0 : mileMonth.getDay27().doubleValue();
        monthEveryDayMile[27] = Objects.isNull(mileMonth.getDay28()) ? 0 : mileMonth.getDay28().doubleValue();
        // days 29-31 only exist in months long enough to have them
        if (lastDay > 28) {
            monthEveryDayMile[28] = Objects.isNull(mileMonth.getDay29()) ? 0 : mileMonth.getDay29().doubleValue();
        }
        if (lastDay > 29) {
            monthEveryDayMile[29] = Objects.isNull(mileMonth.getDay30()) ? 0 : mileMonth.getDay30().doubleValue();
        }
        if (lastDay > 30) {
            monthEveryDayMile[30] = Objects.isNull(mileMonth.getDay31()) ? 0 : mileMonth.getDay31().doubleValue();
        }
        // Boxing into a list lets the whole month be summed as one stream.
        List<Double> mileList = new ArrayList<>(Arrays.asList(monthEveryDayMile));
        // For example, a 28-day month with days 1 and 2 at 1.5 and 2.0 and every other day null
        // gives 3.5.
        this.setMileCount(mileList.stream().mapToDouble(Double::doubleValue).sum());
    }
}
