package com.zw.dataservice.dto.supervise.v2013.sichuan;

import java.util.List;

import lombok.Data;

/**
 * <p>描述：视频巡检 明细</p>
 */
@Data
public class VideoInspectionDetailBO {
    
    /**
     * 车辆id
     */
    private String monitorId;

    /**
     * 车牌号
     */
    private String monitorName;

    /**
     * 车辆牌照类
     */
    private Integer signColor;

    /**
     * 监控对象类型
     */
    private String objectType;

    /**
     * 所属分组
     */
    private String groupName;

    /**
     * 巡检明细
     */
    private List<VideoInspectionDetailDTO> detail;
}
