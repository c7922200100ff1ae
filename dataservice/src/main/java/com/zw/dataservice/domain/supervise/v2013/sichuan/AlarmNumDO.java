package com.zw.dataservice.domain.supervise.v2013.sichuan;

import lombok.Data;

/**
 * 监控对象报警数量统计DO
 * */
@Data
public class AlarmNumDO {
    /**
     * 监控对象Id
     */
    private String monitorId;
    /**
     * 监控对象Id(byte数组)
     */
    private byte[] monitorIdByte;
    /**
     * 监控对象名称
     */
    private String monitorName;
    /**
     * 所属分组
     */
    private String assignment;
    /**
     * 报警类型
     * */
    private Integer alarmType;
    /**
     * 报警总数
     * */
    private Integer totalNum;
    /**
     * 已处理报警数量
     * */
    private Integer processedNum;
    /**
     * 全部报警数量
     * */
    private Integer globalNum;
    /**
     * 部分应答报警数量
     * */
    private Integer partNum;
}
