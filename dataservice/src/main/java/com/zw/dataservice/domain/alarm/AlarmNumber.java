/*
 * Lombok-backed holder for per-monitor, per-alarm-type alarm counts, with the monitor identified
 * both as raw bytes and as a string.
 */
package com.zw.dataservice.domain.alarm;

import lombok.Data;

/**
 * 报警数量封装DO
 */
@Data
public class AlarmNumber {

    /**
     * 监控对象ID
     */
    private byte[] monitorIdByte;
    /**
     * Text form of the monitor ID, kept beside the byte form; nothing in this class derives one
     * from the other, so whoever fills the object sets both.
     */
    private String monitorId;

    /**
     * 报警类型
     */
    private Integer alarmType;

    /**
     * 总报警数
     */
    private Integer totalNum;

    /**
     * 总已处理报警数
     */
    private Integer handleNum;

    /**
     * 全局总报警数
     */
    private Integer globalNum;

    /**
     * 局部总报警数
     */
    private Integer partNum;

}
