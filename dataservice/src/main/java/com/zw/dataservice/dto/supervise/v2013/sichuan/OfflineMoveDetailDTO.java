package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

/**
 * <p>描述：离线位移明细</p>
 */
@Data
public class OfflineMoveDetailDTO {

    /**
     * 开始时间
     */
    private Long startTime;

    /**
     * 结束时间
     */
    private Long endTime;

    /**
     * 位移里程
     */
    private Double displaceMile;
}
