package com.zw.dataservice.domain.location.report.passpoint;

import lombok.Data;

/**
 * 车队 + 卡口 的 频次统计
 */
@Data
public class OrgPassPointStatisticDO {
    /**
     * 车队
     */
    private byte[] groupId;
    /**
     * 车队名称
     */
    private String groupName;
    /**
     * 卡口
     */
    private byte[] passId;
    /**
     * 卡口名称
     */
    private String passName;
    /**
     * 频次
     */
    private Long passNum;
}
