package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

/**
 * <p>描述：视频巡检明细</p>
 */
@Data
public class VideoInspectionDetailDTO {

    /**
     * 通道号
     */
    private Integer channelNum;

    /**
     * 巡检开始时间
     */
    private Long startTime;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 失败原因
     */
    private Integer failReason;
}
