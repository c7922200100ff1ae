/*
 * Holds the four parts of a device run-status row key and builds one HBase Get per key, keeping
 * input order, from a list of them.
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
public class VehicleDeviceRunStatusPrimaryKey {

    private byte[]  groupId;

    /**
     * Supplies the time segment of the row key, encoded as BIGINT when the Get is built.
     */
    private Long    locaionTime;

    private Integer dataSource;

    private byte[]  monitorId;

    /**
     * 行键：车组id + 定位时间 + 数据来源 + 监控对象id
     */
    public static List<Get> getHbaseClientGetByPrimaryKey(List<VehicleDeviceRunStatusPrimaryKey> primaryKeyList){
        List<Get> getList = new ArrayList<>();
        primaryKeyList.forEach(primaryKey -> {
            byte[] groupId = primaryKey.getGroupId();
            byte[] time = PhTypeUtil.toBytes(primaryKey.getLocaionTime(), PhType.BIGINT);
            byte[] dataSource = PhTypeUtil.toBytes(primaryKey.getDataSource(), PhType.INTEGER);
            byte[] monitorId = primaryKey.getMonitorId();
            // Concatenates groupId, the encoded time and the encoded dataSource with no
            // separators, then appends monitorId, so the bytes follow the key order given in the
            // method comment.
            byte[] rowKey = Bytes.add(groupId, time, dataSource);
            rowKey=Bytes.add(rowKey,monitorId);
            Get get = new Get(rowKey);
            getList.add(get);
        });
        return getList;
    }


}
