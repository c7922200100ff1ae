/*
 * One alarm report row: counts, speed figures, start and end points, duration and source, all with
 * Lombok-generated accessors.
 */
package com.zw.dataservice.dto.alarm;

import lombok.Data;

@Data
public class AlarmInfoReportDTO {

    /**
     * Wrapper types leave any unset field null rather than zero, so callers must check for null
     * before unboxing.
     */
    private Integer alarmType;

    private Long day;

    private Integer alarmNum;//报警次数

    //报警速度
    private Double minSpeed;
    private Double maxSpeed;
    private Double totalSpeed;

    private Integer totalNum;

    //报警开始
    private Long startTime;
    private String startLocation;
    private String startAddress;
    private Double startSpeed;//速度

    //报警结束
    private Long endTime;
    private String endLocation;
    private String endAddress;
    private Double endSpeed;//速度

    private Long duration;//报警时长


    //报警来源
    private String alarmSource;
}
