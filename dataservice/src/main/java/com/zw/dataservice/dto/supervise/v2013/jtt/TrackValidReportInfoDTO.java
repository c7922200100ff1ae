package com.zw.dataservice.dto.supervise.v2013.jtt;

import java.util.List;

import lombok.Data;

/**
 * @Description : 轨迹真实性信息上报DTO
 */
@Data
public class TrackValidReportInfoDTO {
    /** 监控对象ID **/
    private String monitorId;
    /** 车牌、对象名称 **/
    private String monitorName;
    /** 项目名称 **/
    private String assignmentName;
    /** 数据性质 **/
    private String objectType;
    /** 轨迹信息 **/
    private List<TrackValidInfoDTO> trackInfo;
}
