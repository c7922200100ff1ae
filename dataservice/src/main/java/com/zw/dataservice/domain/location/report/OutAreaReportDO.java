package com.zw.dataservice.domain.location.report;

import lombok.Data;

/**
 * 监控对象出围数据
 */
@Data
public class OutAreaReportDO {
    private byte[] monitorIdHbase; // 监控对象id(字节)
    private String monitorId; // 监控对象id
    private Integer isOut; // 是否出围：0 出围
    private Long outTime; // 出围时间
}
