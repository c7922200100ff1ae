/*
 * Groups a monitored object's identity, sign colour, type and group name with its list of
 * offline-move detail rows.
 */
package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

import java.util.List;

@Data
public class OfflineMoveDetailBO {
    private String monitorId;
    private String monitorName;
    private Integer signColor;
    private String objectType;
    private String groupName;
    private List<OfflineMoveDetailDTO> detailInfo;
}
