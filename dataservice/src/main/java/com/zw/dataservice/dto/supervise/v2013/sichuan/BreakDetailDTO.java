package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

/**
 * <p>描述：断开明细</p>
 */
@Data
public class BreakDetailDTO {

    /**
     * 断开时长
     */
    private Long duration;

    /**
     * 静默下线时间
     */
    private Long startTime;

    /**
     * 上线时间
     */
    private Long endTime;

    /**
     * 静默时地址
     */
    private String startAddress;

    /**
     * 静默时位置
     */
    private String startLocation;

    /**
     * 上线时地址
     */
    private String endAddress;

    /**
     * 上线时位置
     */
    private String endLocation;
}
