package com.zw.dataservice.dto.location.report;

import java.util.List;

import lombok.Data;

/**
 * 监控对象每日里程明细
 */
@Data
public class MileageDetailBO {
    /**
     * 监控对象id
     */
    private String monitorId;
    /**
     * 监控对象名称
     */
    private String monitorName;
    /**
     * 车牌颜色
     */
    private Integer signColor;
    /**
     * 监控对象类型
     */
    private String objectType;
    /**
     * 监控对象所在分组
     */
    private String groupName;
    /**
     * 每日里程明细
     */
    private List<MileageDetailDTO> detail;
}
