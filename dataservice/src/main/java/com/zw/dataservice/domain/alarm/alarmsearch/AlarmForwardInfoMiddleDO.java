/*
 * Holds one alarm-forward record as a mutable bean with a plain getter and setter for each of its
 * eleven fields, while Lombok generates equals, hashCode and toString from all of them.
 */
package com.zw.dataservice.domain.alarm.alarmsearch;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok compares, hashes and prints the two byte[] fields by content, so copies of the same bytes
 * in separate arrays count as equal, but changing an array's contents later changes the hash of an
 * object already used as a map key.
 */
@EqualsAndHashCode
@ToString
public class AlarmForwardInfoMiddleDO {
    private Long time;
    /**
     * Kept as a raw byte array rather than a String, so any text form must be decoded by the
     * caller.
     */
    private byte[] monitorIdHbase;
    private Integer alarmType;
    private byte[] platId;
    private Integer status;
    private Long msgSn;
    private Integer msgId;
    private Long alarmStartTime;
    private String riskEventId;
    private Integer protocolType;
    private String alarmId;


    public Long getTime() {
        return time;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller writing into it changes this object
     * and its hashCode.
     */
    public byte[] getMonitorIdHbase() {
        return monitorIdHbase;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public byte[] getPlatId() {
        return platId;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getMsgSn() {
        return msgSn;
    }

    public Integer getMsgId() {
        return msgId;
    }

    public Long getAlarmStartTime() {
        return alarmStartTime;
    }

    public String getRiskEventId() {
        return riskEventId;
    }

    public Integer getProtocolType() {
        return protocolType;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Keeps the caller's array without copying, so the caller's later writes show through here;
     * setPlatId behaves the same way.
     */
    public void setMonitorIdHbase(byte[] monitorIdHbase) {
        this.monitorIdHbase = monitorIdHbase;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public void setPlatId(byte[] platId) {
        this.platId = platId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setMsgSn(Long msgSn) {
        this.msgSn = msgSn;
    }

    public void setMsgId(Integer msgId) {
        this.msgId = msgId;
    }

    public void setAlarmStartTime(Long alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public void setRiskEventId(String riskEventId) {
        this.riskEventId = riskEventId;
    }

    public void setProtocolType(Integer protocolType) {
        this.protocolType = protocolType;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }
}
