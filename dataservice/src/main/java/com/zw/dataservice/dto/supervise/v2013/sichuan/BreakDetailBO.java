/*
 * Lombok-generated data holder pairing one monitored object's identifying fields with its list of
 * BreakDetailDTO entries.
 */
package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

import java.util.List;

@Data
public class BreakDetailBO {
    private String monitorId;
    private String monitorName;
    private Integer signColor;
    private String objectType;
    private String groupName;
    /**
     * Lombok adds no default, so this list stays null until set.
     */
    private List<BreakDetailDTO> detailInfo;
}
