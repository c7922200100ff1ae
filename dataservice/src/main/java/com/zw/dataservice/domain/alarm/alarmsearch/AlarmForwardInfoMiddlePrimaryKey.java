/*
 * Carries the four parts of an alarm-forward row key and turns a list of them into HBase Get
 * requests. Each key is serialized field by field and concatenated in a fixed order, giving one
 * Get per input key in input order.
 */
package com.zw.dataservice.domain.alarm.alarmsearch;

import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.util.Bytes;

/**
 * @Description 主键
 *
 */
@EqualsAndHashCode
@ToString
public class AlarmForwardInfoMiddlePrimaryKey {
    /**
     * Only these four fields make up the row key, and equality compares the byte arrays by
     * content.
     */
    private Long time;
    private byte[] monitorId;
    private Integer alarmType;
    private byte[] platId;

    public Long getTime() {
        return time;
    }

    public byte[] getMonitorId() {
        return monitorId;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public byte[] getPlatId() {
        return platId;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setMonitorId(byte[] monitorId) {
        this.monitorId = monitorId;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public void setPlatId(byte[] platId) {
        this.platId = platId;
    }

    /**
     * 批量get
     */
    public static List<Get> assemblyForwardGet(List<AlarmForwardInfoMiddlePrimaryKey> forwardPkList) {
        List<Get> forwardTableGetList = new ArrayList<Get>();
        // A null list throws here, while an empty list returns an empty result; duplicate keys
        // produce duplicate Gets.
        forwardPkList.forEach(pk -> {
            byte[] monitorId = pk.getMonitorId();

            // time
            byte[] time = PhTypeUtil.toBytes(pk.getTime(), PhType.BIGINT);
            // alarmType
            byte[] alarmType = PhTypeUtil.toBytes(pk.getAlarmType(), PhType.INTEGER);
            // plateform id
            byte[] platId = pk.getPlatId();


            // The key is monitorId, then time as BIGINT bytes, then alarmType as INTEGER bytes,
            // with platId appended next; this order must match how rows were written or no row is
            // found.
            byte[] rowKey = Bytes.add(monitorId, time, alarmType);
            rowKey = Bytes.add(rowKey, platId);

            Get get = new Get(rowKey);

            forwardTableGetList.add(get);
        });
        // The Gets are only built here, not executed.
        return forwardTableGetList;
    }
}
