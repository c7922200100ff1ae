/*
 * Builds one HBase Put that records the handling of a media item: status, handler and risk result,
 * plus the driver name when one is given. The Put is keyed by the media id bytes and uses the
 * current wall-clock time as the cell timestamp.
 */
package com.zw.dataservice.dto.adas;

import com.google.common.collect.Maps;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;
import lombok.Data;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.hadoop.hbase.client.Put;
import org.apache.phoenix.util.StringUtil;

/**
 * ADAS媒体处理实体类
 */
@Data
public class AdasDealMedia {

    /**
     * 获取多媒体处理插入信息
     *
     * @param status     处理状态
     * @param name       处理人
     * @param riskResult 风险结果
     * @param meidaId  多媒体id
     * @param driverName 驾驶员姓名
     * @return put
     */
    public static Put getPut(Integer status, String name, Integer riskResult, byte[] meidaId,
                             String driverName) {
        Map<byte[], byte[]> fieldMap = Maps.newHashMap();
        fieldMap.put("DEAL_STATUS".getBytes(), PhTypeUtil.toBytes(status, PhType.TINYINT));
        fieldMap.put("DEALER".getBytes(), StringUtil.toBytes(name));
        fieldMap.put("RESULT".getBytes(), PhTypeUtil.toBytes(riskResult, PhType.TINYINT));
        // A blank or null driverName leaves DRIVER_NAME out of the Put, so any value already
        // stored in that row is not overwritten by this mutation.
        if (StringUtils.isNotBlank(driverName)) {
            fieldMap.put("DRIVER_NAME".getBytes(), StringUtil.toBytes(driverName));
        }
        return HbaseUtil.getPut(fieldMap, meidaId, System.currentTimeMillis());
    }
}
