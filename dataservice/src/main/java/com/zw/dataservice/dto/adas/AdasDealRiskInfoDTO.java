/*
 * Builds HBase Put mutations that mark a risk row as handled, keyed by the risk ID turned into
 * bytes by UuidUtils. Both methods write the same core columns (STATUS, DEAL_ID, FILE_TIME,
 * RESULT, DEAL_TIME, HANDLE_TYPE), with numbers encoded through PhTypeUtil as Phoenix TINYINT or
 * BIGINT and text through StringUtil. getRiskPutByDealInfo takes its values from an AdasDealInfo
 * and also writes assessment columns, the OTHER column and, when a driver name is present, driver
 * columns. Each Put is only returned, not sent to HBase.
 */
package com.zw.dataservice.dto.adas;

import com.google.common.collect.Maps;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.util.Map;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;
import org.apache.hadoop.hbase.client.Put;
import org.apache.phoenix.util.StringUtil;

/**
 * 平台风险处理
 */
@Data
public class AdasDealRiskInfoDTO {
    /**
     * 风险ID
     */
    private String riskId;
    /**
     * 处理状态
     */
    private Integer status;
    /**
     * 处理人ID
     */
    private String dealId;
    /**
     * 文件收到时间
     */
    private Long fileTime;
    /**
     * 处理结果
     */
    private Integer result;
    /**
     * 处理时间
     */
    private Long dealTime;


    /**
     * 获取hbase风险put
     */
    public static Put getRiskPut(Integer riskResult, String name, long now, String riskId, String handleType) {
        Map<byte[], byte[]> fieldMap = Maps.newHashMap();
        // STATUS is fixed at 6 whatever the inputs, stored as a one-byte TINYINT.
        fieldMap.put("STATUS".getBytes(), PhTypeUtil.toBytes((byte) 6, PhType.TINYINT));
        fieldMap.put("DEAL_ID".getBytes(), StringUtil.toBytes(name));
        // The same now value goes into FILE_TIME and DEAL_TIME, so both columns always match in a
        // Put built here.
        fieldMap.put("FILE_TIME".getBytes(), PhTypeUtil.toBytes(now, PhType.BIGINT));
        fieldMap.put("RESULT".getBytes(), PhTypeUtil.toBytes(riskResult, PhType.TINYINT));
        fieldMap.put("DEAL_TIME".getBytes(), PhTypeUtil.toBytes(now, PhType.BIGINT));
        fieldMap.put("HANDLE_TYPE".getBytes(), StringUtil.toBytes(handleType));
        // The HBase cell timestamp comes from the clock at call time, not from now, so it can
        // differ from the stored FILE_TIME and DEAL_TIME.
        return HbaseUtil.getPut(fieldMap, UuidUtils.getBytesFromStr(riskId), System.currentTimeMillis());
    }

    /**
     * 获取hbase风险put
     *
     * @param dealInfo 处理信息
     */
    public static Put getRiskPutByDealInfo(AdasDealInfo dealInfo, long now) {
        Map<byte[], byte[]> fieldMap = Maps.newHashMap();
        fieldMap.put("STATUS".getBytes(), PhTypeUtil.toBytes((byte) 6, PhType.TINYINT));
        fieldMap.put("DEAL_ID".getBytes(), StringUtil.toBytes(dealInfo.getDealer()));
        fieldMap.put("FILE_TIME".getBytes(), PhTypeUtil.toBytes(now, PhType.BIGINT));
        fieldMap.put("RESULT".getBytes(), PhTypeUtil.toBytes(dealInfo.getRiskResult(), PhType.TINYINT));
        fieldMap.put("DEAL_TIME".getBytes(), PhTypeUtil.toBytes(now, PhType.BIGINT));
        fieldMap.put("HANDLE_TYPE".getBytes(), StringUtil.toBytes(dealInfo.getHandleType()));
        // The four assessment fields and WARN_STATUS0 are each encoded as TINYINT, one byte per
        // value.
        fieldMap.put("ACCURACY".getBytes(), PhTypeUtil.toBytes(dealInfo.getAccuracy(), PhType.TINYINT));
        fieldMap.put("INTERVENTION".getBytes(), PhTypeUtil.toBytes(dealInfo.getIntervention(), PhType.TINYINT));
        fieldMap.put("DRIVER_STATUS".getBytes(), PhTypeUtil.toBytes(dealInfo.getDriverStatus(), PhType.TINYINT));
        fieldMap.put("COOPERATION".getBytes(), PhTypeUtil.toBytes(dealInfo.getCooperation(), PhType.TINYINT));
        fieldMap.put("WARN_STATUS0".getBytes(), PhTypeUtil.toBytes(dealInfo.getWarnStatus(), PhType.TINYINT));
        // Driver columns are written only for a non-blank driver name. Otherwise the Put leaves
        // DRIVER_NAMES, DRIVER_ID and CERTIFICATION_CODE out, so any values already in the row
        // stay as they are.
        if (StringUtils.isNotBlank(dealInfo.getDriverName())) {
            fieldMap.put("DRIVER_NAMES".getBytes(), StringUtil.toBytes(dealInfo.getDriverName()));
            // DRIVER_ID is stored as UUID bytes like the row key, not as a string.
            fieldMap.put("DRIVER_ID".getBytes(), UuidUtils.getBytesFromStr(dealInfo.getDriverId()));
            fieldMap.put("CERTIFICATION_CODE".getBytes(), StringUtil.toBytes(dealInfo.getDriverNumber()));
        }
        fieldMap.put("OTHER".getBytes(), StringUtil.toBytes(dealInfo.getOther()));
        // The row key is built from the risk ID the same way as in getRiskPut, so both methods
        // address the same row for the same ID.
        return HbaseUtil.getPut(fieldMap, UuidUtils.getBytesFromStr(dealInfo.getRiskId()), System.currentTimeMillis());
    }
}
