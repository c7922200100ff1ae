/*
 * Pairs one alarm object's id, name and assignment with its list of per-type alarm count rows.
 */
package com.zw.dataservice.dto.alarm;

import java.util.List;

import lombok.Data;

@Data
public class AlarmNumBO {
    /**
     * 告警对象
     */
    private String monitorId;
    private String monitorName;
    private String assignment;
    /**
     * 告警对象总报警统计报表
     */
    private List<AlarmNumDTO> numInfo;
}
