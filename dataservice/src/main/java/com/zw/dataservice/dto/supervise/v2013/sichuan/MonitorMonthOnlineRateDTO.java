/*
 * Builds a monthly online-rate record for one monitored vehicle from a stored monthly
 * online-duration entity. The constructor copies the identity fields, turns the byte id into a
 * UUID string and the month timestamp into a yyyyMM label, and then derives one rate per calendar
 * day from that day's online minutes. It also derives a whole-month rate from the total minutes.
 * The length of the days array equals the number of days in that month, so it varies between 28
 * and 31.
 */
package com.zw.dataservice.dto.supervise.v2013.sichuan;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.domain.location.report.onlineduration.MonitorMonthOnlineDurationDO;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.enumerate.PlateColor;
import com.zw.db.hbase.util.UuidUtils;
import lombok.Data;

import java.util.Arrays;

import org.apache.commons.lang3.time.DateFormatUtils;

@Data
public class MonitorMonthOnlineRateDTO {
    /**
     * 监控对象id
     */
    private String monitorId;

    /**
     * 监控对象名称
     */
    private String monitorName;

    /**
     * 车牌颜色
     */
    private Integer plateColor;

    /**
     * 车辆类型
     */
    private String vehicleType;

    /**
     * 车所在的组织的名称，企业名称
     */
    private String orgName;

    /**
     * 上线率所在的月份，格式：yyyyMM
     */
    private String month;

    /**
     * 整月在线率
     */
    private Double total;

    /**
     * 每日在线率
     */
    private Double[] days;

    public MonitorMonthOnlineRateDTO(MonitorMonthOnlineDurationDO doEntity) {
        // The entity holds the id as raw bytes, which are converted here into their UUID string
        // form.
        this.monitorId = UuidUtils.getUUIDStrFromBytes(doEntity.getMonitorId());
        this.monitorName = doEntity.getMonitorName();
        this.plateColor = PlateColor.getCodeOrDefaultByName(doEntity.getPlateColor());
        this.vehicleType = doEntity.getVehicleType();
        this.orgName = doEntity.getGroupName();

        // The month value is treated as epoch seconds: it is multiplied by 1000 for formatting and
        // passed unchanged to the day-count lookup.
        long monthTime = doEntity.getMonth();
        // DateFormatUtils formats in the JVM default time zone, so the yyyyMM label depends on
        // that zone.
        this.month = DateFormatUtils.format(monthTime * 1000L, "yyyyMM");

        // The value of monthDay sets both the length of days and the month's minute budget; for
        // example, a 30-day month gives 30 slots and 43,200 minutes.
        int monthDay = PaasDateUtil.getMonthDayNumByTime(monthTime);

        // 在线时长按分钟计，每天 1440 分钟
        days = new Double[monthDay];
        // Days 1 to 28 exist in every month, so they are filled unconditionally, each comparing
        // that day's online minutes with one full day.
        days[0] = OperationUtil.calculateRate(doEntity.getDay1().intValue(), 1440.0, true, 2);
        days[1] = OperationUtil.calculateRate(doEntity.getDay2().intValue(), 1440.0, true, 2);
        days[2] = OperationUtil.calculateRate(doEntity.getDay3().intValue(), 1440.0, true, 2);
        days[3] = OperationUtil.calculateRate(doEntity.getDay4().intValue(), 1440.0, true, 2);
        days[4] = OperationUtil.calculateRate(doEntity.getDay5().intValue(), 1440.0, true, 2);
        days[5] = OperationUtil.calculateRate(doEntity.getDay6().intValue(), 1440.0, true, 2);
        days[6] = OperationUtil.calculateRate(doEntity.getDay7().intValue(), 1440.0, true, 2);
        days[7] = OperationUtil.calculateRate(doEntity.getDay8().intValue(), 1440.0, true, 2);
        days[8] = OperationUtil.calculateRate(doEntity.getDay9().intValue(), 1440.0, true, 2);
        days[9] = OperationUtil.calculateRate(doEntity.getDay10().intValue(), 1440.0, true, 2);
        days[10] = OperationUtil.calculateRate(doEntity.getDay11().intValue(), 1440.0, true, 2);
        days[11] = OperationUtil.calculateRate(doEntity.getDay12().intValue(), 1440.0, true, 2);
        days[12] = OperationUtil.calculateRate(doEntity.getDay13().intValue(), 1440.0, true, 2);
        days[13] = OperationUtil.calculateRate(doEntity.getDay14().intValue(), 1440.0, true, 2);
        days[14] = OperationUtil.calculateRate(doEntity.getDay15().intValue(), 1440.0, true, 2);
        days[15] = OperationUtil.calculateRate(doEntity.getDay16().intValue(), 1440.0, true, 2);
        days[16] = OperationUtil.calculateRate(doEntity.getDay17().intValue(), 1440.0, true, 2);
        days[17] = OperationUtil.calculateRate(doEntity.getDay18().intValue(), 1440.0, true, 2);
        days[18] = OperationUtil.calculateRate(doEntity.getDay19().intValue(), 1440.0, true, 2);
        days[19] = OperationUtil.calculateRate(doEntity.getDay20().intValue(), 1440.0, true, 2);
        days[20] = OperationUtil.calculateRate(doEntity.getDay21().intValue(), 1440.0, true, 2);
        days[21] = OperationUtil.calculateRate(doEntity.getDay22().intValue(), 1440.0, true, 2);
        days[22] = OperationUtil.calculateRate(doEntity.getDay23().intValue(), 1440.0, true, 2);
        days[23] = OperationUtil.calculateRate(doEntity.getDay24().intValue(), 1440.0, true, 2);
        days[24] = OperationUtil.calculateRate(doEntity.getDay25().intValue(), 1440.0, true, 2);
        days[25] = OperationUtil.calculateRate(doEntity.getDay26().intValue(), 1440.0, true, 2);
        days[26] = OperationUtil.calculateRate(doEntity.getDay27().intValue(), 1440.0, true, 2);
        days[27] = OperationUtil.calculateRate(doEntity.getDay28().intValue(), 1440.0, true, 2);

        // Days 29 to 31 are written only when the month is long enough, which keeps each index
        // inside the array. In a 28-day February all three checks fail; in a 30-day month days[28]
        // and days[29] are set and days[30] is skipped.
        if(monthDay > 28){
            days[28] = OperationUtil.calculateRate(doEntity.getDay29().intValue(), 1440.0, true, 2);
        }
        if(monthDay > 29) {
            days[29] = OperationUtil.calculateRate(doEntity.getDay30().intValue(), 1440.0, true, 2);
        }
        if(monthDay > 30) {
            days[30] = OperationUtil.calculateRate(doEntity.getDay31().intValue(), 1440.0, true, 2);
        }

        // The monthly rate compares the total online minutes with monthDay × 1440, for example
        // 21,600 out of 43,200 in a 30-day month. It passes the same trailing arguments as the
        // daily rates.
        this.total = OperationUtil.calculateRate(doEntity.getTotal().intValue(), monthDay * 1440, true, 2);
    }
}
