/*
 * Builds one report row of a monitored object's online time for one month from a monthly aggregate
 * record. The constructor copies the identity fields and works out offline minutes and the online
 * rate against the full length of the month.
 */
package com.zw.dataservice.dto.location.report.vehicleinfostatistic;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.domain.location.report.onlineduration.MonitorMonthOnlineDurationDO;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.PlateColor;
import lombok.Data;

/**
 * 描述: 监控对象在线时长按月统计
 *
 */
@Data
public class MonitorOnlineDurationMonthStatisticDTO {
    /**
     * 监控对象id
     */
    private String monitorId;
    /**
     * 监控对象名称
     */
    private String monitorName;
    /**
     * 统计月份
     */
    private String month;
    /**
     * 车牌颜色代码
     */
    private  Integer plateColor;
    /**
     * 车辆类型
     */
    private String vehicleType;
    /**
     * 所属机构
     */
    private String orgName;
    /**
     * 统计月份天数
     */
    private Integer countDays;
    /**
     * 在线时长
     */
    private Integer onlineDuration;
    /**
     * 离线时长
     */
    private Integer offlineDuration;
    /**
     * 上线率
     */
    private Double onlineRate;

    /**
     * 以当月总分钟数计算离线时长和上线率
     */
    public MonitorOnlineDurationMonthStatisticDTO(MonitorMonthOnlineDurationDO doEntity,int monthday){
        // The aggregate total is compared with a count of minutes below, so the two must be in the
        // same unit.
        Integer monthTotalOnlineDuration = doEntity.getTotal().intValue();
        // Every day of the month counts as online-capable time, e.g. 30 days gives 30*60*24 =
        // 43200 minutes.
        int monthTotalMin = (monthday*60*24) ;
        // Offline time is what remains of the month, e.g. 40000 online minutes in a 30-day month
        // leaves 3200 offline.
        Integer offlineTotalDuration = monthTotalMin - (monthTotalOnlineDuration);
        Double onlineRate = OperationUtil.calculateRate(monthTotalOnlineDuration,monthTotalMin,true,2);
        // The monitor id arrives as raw bytes and is stored here as a UUID string.
        this.setMonitorId(UuidUtils.getUUIDStrFromBytes(doEntity.getMonitorId()));
        this.setMonitorName(doEntity.getMonitorName());
        // The month value is turned into a six-digit year-month string.
        this.setMonth(PaasDateFormatUtil.timestampSecFormat(doEntity.getMonth(),"yyyyMM"));
        this.setOrgName(doEntity.getGroupName());
        // The plate colour arrives as a name and is stored as its numeric code.
        this.setPlateColor(PlateColor.getCodeOrDefaultByName(doEntity.getPlateColor()));
        this.setVehicleType(doEntity.getVehicleType());
        this.setCountDays(monthday);
        this.setOnlineDuration(monthTotalOnlineDuration);
        this.setOfflineDuration(offlineTotalDuration);
        this.setOnlineRate(onlineRate);
    }
}
