/*
 * Data object for the key fields of an alarm record, with a static helper that turns a list of
 * them into HBase point lookups by building each row key from the monitor bytes, start time and
 * alarm type.
 */
package com.zw.dataservice.domain.alarm;

import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.util.Bytes;

/**
 * 报警表主键信息DO
 */
@Data
public class AlarmPrimaryKeyInfoDO {

    /**
     * 监控对象
     */
    private byte[] vehicleId;

    /**
     * Not part of the row key built below; only the raw vehicleId bytes are used.
     */
    private String monitorId;

    /**
     * 报警类别
     */
    private Integer alarmType;

    /**
     * 报警开始时间
     */
    private Long alarmStartTime;

    /**
     * 报警结束时间
     */
    private Long alarmEndTime;

    /**
     * 行键为 监控对象 + 报警开始时间 + 报警类别
     */
    public static List<Get> assemblyAlarmGetInfo(List<AlarmPrimaryKeyInfoDO> primaryKeys) {
        List<Get> getList = new ArrayList<>();
        // One Get per input, in input order; an empty list yields an empty result.
        primaryKeys.forEach(primaryKey -> {
            byte[] monitorId = primaryKey.getVehicleId();
            // Start time and type go through the same typed encoding the table uses, so keys match
            // stored rows.
            byte[] alarmStartTime = PhTypeUtil.toBytes(primaryKey.getAlarmStartTime(), PhType.BIGINT);
            byte[] alarmType = PhTypeUtil.toBytes(primaryKey.getAlarmType(), PhType.INTEGER);
            // Concatenation order must stay monitor, start time, type to match the stored key
            // layout.
            byte[] rowKey = Bytes.add(monitorId, alarmStartTime, alarmType);
            Get get = new Get(rowKey);
            getList.add(get);
        });
        return getList;
    }

}
