/*
 * Turns one stored daily statistics record for a monitor into a report row. The day is formatted
 * as a yyyyMMdd string, the byte identifiers for the monitor and its group become UUID strings,
 * and the two rate fields are post-processed only when present. The remaining counts and statuses
 * are copied across unchanged, and several are renamed on the way.
 */
package com.zw.dataservice.dto.location.report.vehicleinfostatistic;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.domain.location.report.vehicleinfostatistic.MonitorInfoStatsDayDO;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Objects;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.apache.commons.lang3.time.DateFormatUtils;

@ToString
@Getter
@Setter
@EqualsAndHashCode
public class MonitorLocCompositeDetailDTO {

    private String monitorId;

    private String monitorName;

    private Integer signColor;

    private String day;

    private String orgId;

    private String orgName;

    private Integer accessStatus;

    private Integer operationStatus;

    private Integer uplineStatus;

    private Double trackFullRate;

    private Double positionalPassRate;

    private Integer driftNum;

    private Integer overSpeedNum;

    private Long fatigueDuration;

    public MonitorLocCompositeDetailDTO(MonitorInfoStatsDayDO doEntity) {
        // the stored day is in seconds
        this.day = DateFormatUtils.format(doEntity.getDay().longValue() * 1000L, "yyyyMMdd");
        this.monitorId = UuidUtils.getUUIDStrFromBytes(doEntity.getMonitorId());
        this.monitorName = doEntity.getMonitorName();
        // The record's plate colour is exposed under the name signColor.
        this.signColor = doEntity.getPlateColor();
        // The group identifier and name fill the org fields.
        this.orgId = UuidUtils.getUUIDStrFromBytes(doEntity.getGroupId());
        this.orgName = doEntity.getGroupName();
        this.accessStatus = doEntity.getAccessStatus();
        this.operationStatus = doEntity.getOperation();
        this.uplineStatus = doEntity.getUplineStatus();
        // When a rate is null, the field stays null rather than defaulting to zero.
        if (Objects.nonNull(doEntity.getTrackFullRate())) {
            // The same OperationUtil call with argument 2 is used for both rates, so they come out
            // with matching precision.
            this.trackFullRate = OperationUtil.hbaseDoubleDecimalPlace(doEntity.getTrackFullRate(), 2);
        }
        if (Objects.nonNull(doEntity.getPositionalPassRate())) {
            this.positionalPassRate = OperationUtil.hbaseDoubleDecimalPlace(doEntity.getPositionalPassRate(), 2);
        }
        this.driftNum = doEntity.getDriftNum();
        this.overSpeedNum = doEntity.getOverSpeedNum();
        this.fatigueDuration = doEntity.getFatigueDuration();
    }
}
