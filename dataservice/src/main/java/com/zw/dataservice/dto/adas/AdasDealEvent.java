/*
 * Builds HBase Put mutations that record how an alarm event was handled, using the event id bytes
 * as the row key. The short overload supplies a fixed handling type text and a null remark, then
 * defers to the full overload. The full overload collects every column into one map and hands it
 * to HbaseUtil.getPut.
 */
package com.zw.dataservice.dto.adas;

import com.google.common.collect.Maps;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;
import lombok.Data;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.hadoop.hbase.client.Put;
import org.apache.phoenix.util.StringUtil;

/**
 * ADAS事件处理实体类
 */
@Data
public class AdasDealEvent {

    public static Put getPut(Integer status, String name, long now, Integer riskResult, byte[] eventId,
                             String driverName, String driverId, String driverNumber) {
        // Delegates with the fixed handling type text and a null remark; all other arguments pass
        // through unchanged.
        return getPut(status, name, now, riskResult, eventId, "不做处理", null, driverName, driverId, driverNumber);
    }

    /**
     * 获取事件处理插入信息
     *
     * @param status       处理状态
     * @param name         处理人
     * @param now          处理时间戳
     * @param riskResult   风险结果
     * @param eventId      事件id
     * @param handleType   处理类型
     * @param remark       备注
     * @param driverName   驾驶员姓名
     * @param driverId     驾驶员id
     * @param driverNumber 驾驶员号码
     * @return put
     */
    public static Put getPut(Integer status, String name, long now, Integer riskResult, byte[] eventId,
                             String handleType, String remark, String driverName, String driverId, String driverNumber) {
        Map<byte[], byte[]> fieldMap = Maps.newHashMap();
        fieldMap.put("DEAL_STATUS".getBytes(), PhTypeUtil.toBytes(status, PhType.TINYINT));
        fieldMap.put("DEALER".getBytes(), StringUtil.toBytes(name));
        // The same now value is written to FILE_TIME and later to DEAL_TIME, so within one call
        // the two columns always hold an equal timestamp.
        fieldMap.put("FILE_TIME".getBytes(), PhTypeUtil.toBytes(now, PhType.BIGINT));
        fieldMap.put("RESULT".getBytes(), PhTypeUtil.toBytes(riskResult, PhType.TINYINT));
        fieldMap.put("DEAL_TIME".getBytes(), PhTypeUtil.toBytes(now, PhType.BIGINT));
        fieldMap.put("HANDLE_TYPE".getBytes(), StringUtil.toBytes(handleType));
        fieldMap.put("REMARK".getBytes(), StringUtil.toBytes(remark));
        // Driver columns are added only when both name and id are non-blank. driverNumber is not
        // checked itself, so it is written whenever the other two pass. When the check fails,
        // these columns are absent from the Put and existing driver cells in the row are left
        // untouched.
        if (StringUtils.isNotBlank(driverName) && StringUtils.isNotBlank(driverId)) {
            fieldMap.put("DRIVER_NAME".getBytes(), StringUtil.toBytes(driverName));
            fieldMap.put("DRIVER_ID".getBytes(),UuidUtils.getBytesFromStr(driverId));
            fieldMap.put("DRIVER_NO".getBytes(), StringUtil.toBytes(driverNumber));
        }
        // The cell timestamp is read from System.currentTimeMillis here, not taken from now, so
        // the HBase version can differ from the stored handling time.
        return HbaseUtil.getPut(fieldMap, eventId, System.currentTimeMillis());
    }
}
