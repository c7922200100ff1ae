/*
 * Expands one monthly online-duration record into a per-day list for a monitor report. The caller
 * passes monthDay, the number of days to emit. For each 1-based day index, the loop reads that
 * day's online minutes and stores the remaining minutes of the 1440-minute day as offline. It also
 * records an online rate against 1440 and a yyyyMMdd label offset from the month's start
 * timestamp.
 */
package com.zw.dataservice.dto.location.report.vehicleinfostatistic;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.domain.location.report.onlineduration.MonitorMonthOnlineDurationDO;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.PlateColor;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
@EqualsAndHashCode
public class MonitorMonthEveryDayOnlineRateBO {

    private String monitorId;

    private String monitorName;

    private Integer plateColor;

    private String vehicleType;

    private String orgName;

    private List<MonitorOnlineDurationDetailDTO> dayDetailList;

    public MonitorMonthEveryDayOnlineRateBO(MonitorMonthOnlineDurationDO doEntity, int monthDay) {
        this.monitorId = UuidUtils.getUUIDStrFromBytes(doEntity.getMonitorId());
        this.monitorName = doEntity.getMonitorName();
        this.plateColor = PlateColor.getCodeOrDefaultByName(doEntity.getPlateColor());
        this.vehicleType = doEntity.getVehicleType();
        this.orgName = doEntity.getGroupName();
        List<MonitorOnlineDurationDetailDTO> dayOnline = new ArrayList<>();
        Long monthTime = doEntity.getMonth();
        // durations are in minutes (1440 per day), timestamps in seconds (86400 per day)
        for (int index = 1; index <= monthDay; index++) {
            MonitorOnlineDurationDetailDTO detailDTO = new MonitorOnlineDurationDetailDTO();
            Integer dayOnlineDuration = doEntity.getDayOnlineDurationByDay(index);
            // The day's value is unboxed here, so it must be non-null; for example, 600 online
            // minutes gives 840 offline.
            Integer offlineDuration = 1440 - dayOnlineDuration;
            Double onlineRate = OperationUtil.calculateRate(dayOnlineDuration.intValue(), 1440.0, true, 2);
            // For example, index 3 adds 172800 seconds to the month start; even at index 31 the
            // product is 2,592,000, which fits in an int.
            Integer dayTime = (index - 1) * 86400;
            detailDTO.setDay(PaasDateFormatUtil.timestampSecFormat(monthTime + dayTime, "yyyyMMdd"));
            detailDTO.setOnlineDuration(dayOnlineDuration);
            detailDTO.setOfflineDuration(offlineDuration);
            detailDTO.setOnlineRate(onlineRate);
            dayOnline.add(detailDTO);
        }
        this.dayDetailList = dayOnline;
    }
}
