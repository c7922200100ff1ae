/*
 * Turns a monthly per-day mileage record into an array with one slot per day of the month, plus
 * their sum in count. The only constructor copies the identity fields, fills days up to lastDay
 * and adds them up. Because a constructor is declared, Lombok @Data generates no no-args
 * constructor.
 */
package com.zw.dataservice.dto.supervise.v2013.sichuan;

import com.zw.dataservice.domain.supervise.v2013.sichuan.MonitorMileMonthDayDetailDO;
import com.zw.db.hbase.util.UuidUtils;
import lombok.Data;
import lombok.Getter;

@Data
public class MonitorMonthDayMileDetailDTO {
    @Getter
    private String monitorId;
    @Getter
    private String monitorName;
    @Getter
    private String plateColor;
    @Getter
    private String vehicleType;
    @Getter
    private String orgName;
    @Getter
    private Double count;
    @Getter
    private Double[] days;

    /**
     * lastDay sets the array length and must be between 28 and 31. Below 28, the unconditional
     * writes run past the end of the array. Above 31, the extra slots stay null and make the sum
     * throw.
     */
    public MonitorMonthDayMileDetailDTO(MonitorMileMonthDayDetailDO mileMonth, Integer lastDay) {
        this.monitorId = UuidUtils.getUUIDStrFromBytes(mileMonth.getVehicleId());
        this.monitorName = mileMonth.getMonitorName();
        this.plateColor = mileMonth.getPlateColor();
        this.vehicleType = mileMonth.getVehicleType();
        this.orgName = mileMonth.getGroupName();
        this.days = new Double[lastDay];
        this.days[0] = mileMonth.getDay1();
        this.days[1] = mileMonth.getDay2();
        this.days[2] = mileMonth.getDay3();
        this.days[3] = mileMonth.getDay4();
        this.days[4] = mileMonth.getDay5();
        this.days[5] = mileMonth.getDay6();
        this.days[6] = mileMonth.getDay7();
        this.days[7] = mileMonth.getDay8();
        this.days[8] = mileMonth.getDay9();
        this.days[9] = mileMonth.getDay10();
        this.days[10] = mileMonth.getDay11();
        this.days[11] = mileMonth.getDay12();
        this.days[12] = mileMonth.getDay13();
        this.days[13] = mileMonth.getDay14();
        this.days[14] = mileMonth.getDay15();
        this.days[15] = mileMonth.getDay16();
        this.days[16] = mileMonth.getDay17();
        this.days[17] = mileMonth.getDay18();
        this.days[18] = mileMonth.getDay19();
        this.days[19] = mileMonth.getDay20();
        this.days[20] = mileMonth.getDay21();
        this.days[21] = mileMonth.getDay22();
        this.days[22] = mileMonth.getDay23();
        this.days[23] = mileMonth.getDay24();
        this.days[24] = mileMonth.getDay25();
        this.days[25] = mileMonth.getDay26();
        this.days[26] = mileMonth.getDay27();
        this.days[27] = mileMonth.getDay28();
        // With lastDay 30, days has 30 slots and these checks fill days[28] and days[29] from day
        // 29 and day 30, while day 31 is ignored.
        if (lastDay > 28) {
            this.days[28] = mileMonth.getDay29();
        }
        if (lastDay > 29) {
            this.days[29] = mileMonth.getDay30();
        }
        if (lastDay > 30) {
            this.days[30] = mileMonth.getDay31();
        }

        // Each element is unboxed to double, so any null day value throws NullPointerException;
        // for example, 28 days of 10.0 give a count of 280.0.
        double sum = 0;
        for (double monthReport : days)
            sum += monthReport;
        count = sum;

    }

}
