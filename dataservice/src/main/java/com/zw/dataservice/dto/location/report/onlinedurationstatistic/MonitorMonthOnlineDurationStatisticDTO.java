/*
 * Turns one monitor's stored monthly online-duration record into a report row. The constructor
 * does all the work: it turns the byte ID into UUID text and the plate colour name into a code,
 * formats the month, and packs the per-day getters into an array sized to that month's real
 * length. Lombok's @Data supplies the accessors.
 */
package com.zw.dataservice.dto.location.report.onlinedurationstatistic;

import com.zw.dataservice.domain.location.report.onlineduration.MonitorMonthOnlineDurationDO;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.PlateColor;

import lombok.Data;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * <p>Description: 车辆月在线时长统计数据</p>
 */
@Data
public class MonitorMonthOnlineDurationStatisticDTO {

    private String monitorId;
    private String monitorName;
    private Integer plateColor;
    private String vehicleType;
    private String orgName;
    private String month;   // yyyyMM
    private Integer[] days;   // 每日在线时长
    private Integer total;

    public MonitorMonthOnlineDurationStatisticDTO(MonitorMonthOnlineDurationDO onlineDurationDO) {
        // The record holds the monitor ID as raw bytes, and the DTO exposes it as a UUID string.
        this.monitorId = UuidUtils.getUUIDStrFromBytes(onlineDurationDO.getMonitorId());
        this.monitorName = onlineDurationDO.getMonitorName();
        // The record stores the plate colour by name, while the DTO exposes the integer code that
        // PlateColor returns for that name.
        this.plateColor = PlateColor.getCodeOrDefaultByName(onlineDurationDO.getPlateColor());
        this.vehicleType = onlineDurationDO.getVehicleType();
        this.orgName = onlineDurationDO.getGroupName();
        long monthTime = onlineDurationDO.getMonth();
        // getMonth() is in epoch seconds, so it is scaled to milliseconds before formatting (1,000
        // s becomes 1,000,000 ms); DateFormatUtils formats in the JVM default time zone.
        this.month = DateFormatUtils.format(monthTime * 1000, "yyyyMM");
        // 获得当月天数 28、29、30、31
        int monthDay = PaasDateUtil.getMonthDayNumByTime(monthTime);
        // The length follows the month, so a 30-day month gives indices 0 to 29; the unconditional
        // writes of days 1 to 28 need the helper to return at least 28, or they throw
        // ArrayIndexOutOfBoundsException.
        this.days = new Integer[monthDay];
        this.days[0]=onlineDurationDO.getDay1();
        this.days[1]=onlineDurationDO.getDay2();
        this.days[2]=onlineDurationDO.getDay3();
        this.days[3]=onlineDurationDO.getDay4();
        this.days[4]=onlineDurationDO.getDay5();
        this.days[5]=onlineDurationDO.getDay6();
        this.days[6]=onlineDurationDO.getDay7();
        this.days[7]=onlineDurationDO.getDay8();
        this.days[8]=onlineDurationDO.getDay9();
        this.days[9]=onlineDurationDO.getDay10();
        this.days[10]=onlineDurationDO.getDay11();
        this.days[11]=onlineDurationDO.getDay12();
        this.days[12]=onlineDurationDO.getDay13();
        this.days[13]=onlineDurationDO.getDay14();
        this.days[14]=onlineDurationDO.getDay15();
        this.days[15]=onlineDurationDO.getDay16();
        this.days[16]=onlineDurationDO.getDay17();
        this.days[17]=onlineDurationDO.getDay18();
        this.days[18]=onlineDurationDO.getDay19();
        this.days[19]=onlineDurationDO.getDay20();
        this.days[20]=onlineDurationDO.getDay21();
        this.days[21]=onlineDurationDO.getDay22();
        this.days[22]=onlineDurationDO.getDay23();
        this.days[23]=onlineDurationDO.getDay24();
        this.days[24]=onlineDurationDO.getDay25();
        this.days[25]=onlineDurationDO.getDay26();
        this.days[26]=onlineDurationDO.getDay27();
        this.days[27]=onlineDurationDO.getDay28();
        // Each guard copies a late day only if the month has it: in a 28-day month getDay29 to
        // getDay31 are never read, and every write stays inside the array.
        if (monthDay > 28) {
            this.days[28]=onlineDurationDO.getDay29();
        }
        if (monthDay > 29) {
            this.days[29]=onlineDurationDO.getDay30();
        }
        if (monthDay > 30) {
            this.days[30]=onlineDurationDO.getDay31();
        }

        // The total is copied as stored, not summed from days.
        this.total = onlineDurationDO.getTotal();
    }
}
