/*
 * Holds the four parts of a repair-record row key and turns a list of them into HBase Get
 * requests, one per key, in input order.
 */
package com.zw.dataservice.domain.adas;

import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.util.Bytes;

@Data
public class DeviceRepairInfoPrimaryKey {

    /**
     * 车组id + 时间 + 故障类型 + 车辆id
     * */
    private byte[]  groupId;
    private Long    time;
    private Integer type;
    private byte[]  monitorId;


    /**
     * The row key joins groupId, time encoded as BIGINT, type encoded as INTEGER, then monitorId,
     * with no separators; the segment order must match the table's key layout, and an empty list
     * yields an empty result.
     */
    public static List<Get> getHbaseClientGetByPrimaryKey(List<DeviceRepairInfoPrimaryKey> primaryKeyList){
        List<Get> getList = new ArrayList<>();
        primaryKeyList.forEach(primaryKey -> {
            byte[] groupId = primaryKey.getGroupId();
            byte[] time = PhTypeUtil.toBytes(primaryKey.getTime(), PhType.BIGINT);
            byte[] malfunctionType = PhTypeUtil.toBytes(primaryKey.getType(), PhType.INTEGER);
            byte[] monitorId = primaryKey.getMonitorId();
            byte[] rowKey = Bytes.add(groupId, time, malfunctionType);
            rowKey=Bytes.add(rowKey,monitorId);
            Get get = new Get(rowKey);
            getList.add(get);
        });
        return getList;
    }
}
