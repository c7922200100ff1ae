/*
 * Holds one forwarded alarm record together with query criteria (alarm type and time sets, time
 * range, group), and turns the record's key fields into an HBase Put. assemblePut builds the row
 * key through assembleRow, then writes two flag columns. Only monitorId, time, alarmType and
 * platId feed the key, so these must be set before calling it.
 */
package com.zw.dataservice.domain.alarm;

import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;

import java.io.Serializable;
import java.util.Set;

import lombok.Data;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.util.Bytes;

@Data
public class T809AlarmForwardInfoMiddleQuery implements Serializable {
    /**
     * 定位/入库时间
     */
    private Long time;

    /**
     * 车辆逻辑id
     */
    private byte[] monitorId;

    /**
     * 报警类型
     */
    private Integer alarmType;

    /**
     * 平台逻辑id
     */
    private byte[] platId;

    /**
     * 报警状态
     */
    private Integer status;

    /**
     * 报文消息体流水号
     */
    private Integer msgSn;

    /**
     * 报文消息体id
     */
    private Integer msgId;

    /**
     * 报警开始时间
     */
    private Long alarmStartTime;

    /**
     * 协议类型
     */
    private Integer protocolType;

    /**
     * 风控事件id
     */
    private String riskEventId;

    /**
     * 报警类型查询条件
     */
    private Set<Integer> alarmTypes;

    /**
     * 时间查询条件
     */
    private Set<Long> times;

    /**
     * 报警id
     */
    private String alarmId;

    /**
     * 开始时间
     */
    private Long startTime;

    /**
     * 结束时间
     */
    private Long endTime;

    /**
     * 分组id
     */
    private String groupId;
    


    /**
     * 组装put
     */
    public Put assemblePut(){
        Put put = new Put(assembleRow());
        // STATUS is encoded as TINYINT while REPORT_FLAG below uses INTEGER, so the two 1 values
        // are written with different byte widths.
        put.addColumn("0".getBytes(), "STATUS".getBytes(),PhTypeUtil.toBytes(1,PhType.TINYINT));
        put.addColumn("0".getBytes(), "REPORT_FLAG".getBytes(),PhTypeUtil.toBytes(1,PhType.INTEGER));
        return put;
    }

    /**
     * 组装rowkey: monitorId + time + alarmType + platId
     */
    private byte[]  assembleRow(){
        // Concatenates the parts in a fixed order: monitorId, time, alarmType, platId. Changing
        // the order or an encoding type yields a different key that no longer matches rows written
        // earlier.
        byte[] timeByte = PhTypeUtil.toBytes(time, PhType.BIGINT);
        byte[] alarmTypeByte = PhTypeUtil.toBytes(alarmType, PhType.INTEGER);
        byte[] row = Bytes.add(monitorId,timeByte,alarmTypeByte);
        row = Bytes.add(row,platId);
        return row;
    }


}
