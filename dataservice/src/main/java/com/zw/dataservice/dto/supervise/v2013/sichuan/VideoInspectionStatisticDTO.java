package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

/**
 * <p>描述：视频巡检 汇总</p>
 */
@Data
public class VideoInspectionStatisticDTO {
    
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
     * 巡检总次数
     */
    private Long totalNum;

    /**
     * 巡检总成功次数
     */
    private Long totalSucNum;
    
}
