/*
 * Mutable carrier for one offline displacement record; Lombok @Data generates accessors, equals,
 * hashCode and toString, and each time appears as separate Long and String fields.
 */
package com.zw.dataservice.domain.location;

import lombok.Data;

/**
 * 离线位移明细
 */
@Data
public class OfflineDisplaceDetailDO {

    /**
     * Raw bytes beside monitorIdStr; Lombok's generated equals and hashCode compare array
     * contents.
     */
    private byte[] monitorId;

    private String monitorIdStr;

    private String monitorName;

    private Integer plateColor;

    private String monitorType;

    private String groupName;

    private Long startTime;

    private String startTimeStr;

    private Long endTime;

    private String endTimeStr;

    private Double displaceMile;

    private String level;

    private String dataStatus;

    private String speed;

    private String startLonlat;

    private String endLonlat;

    private String monitorProcess;

    private String remark;

    private String primaryKey;

}
