/*
 * Builds HBase Put mutations that record how a risk was handled, writing each column value in its
 * Phoenix binary encoding. Both static builders write the same status, handler, result and time
 * columns. Both key the row by the risk id, converted from its string form into UUID bytes. The
 * second builder also copies driver, assessment and note columns from an AdasDealInfo. The
 * instance fields, with Lombok-generated accessors, hold the core columns as plain Java values.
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

@Data
public class AdasDealRiskInfo {

    /**
     * 风险ID
     */
    private String riskId;

    /**
     * 数据状态
     */
    private Integer status;

    /**
     * 处理人
     */
    private String dealId;

    /**
     * 文件时间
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
     * The same now value is written to both FILE_TIME and DEAL_TIME, while the Put's own cell
     * timestamp is read separately from the system clock.
     */
    public static Put getRiskPut(Integer riskResult,String name,long now,String riskId,String handleType){
        Map<byte[], byte[]> fieldMap = Maps.newHashMap();
        // Status is always set to the fixed TINYINT value 6, whatever the row held before.
        fieldMap.put("STATUS".getBytes(), PhTypeUtil.toBytes((byte) 6, PhType.TINYINT));
        fieldMap.put("DEAL_ID".getBytes(), StringUtil.toBytes(name));
        fieldMap.put("FILE_TIME".getBytes(), PhTypeUtil.toBytes(now, PhType.BIGINT));
        fieldMap.put("RESULT".getBytes(), PhTypeUtil.toBytes(riskResult, PhType.TINYINT));
        fieldMap.put("DEAL_TIME".getBytes(), PhTypeUtil.toBytes(now, PhType.BIGINT));
        fieldMap.put("HANDLE_TYPE".getBytes(), StringUtil.toBytes(handleType));
        return HbaseUtil.getPut(fieldMap, UuidUtils.getBytesFromStr(riskId), System.currentTimeMillis());
    }

    public static Put getRiskPutByDealInfo(AdasDealInfo dealInfo,long now){
        Map<byte[], byte[]> fieldMap = Maps.newHashMap();
        fieldMap.put("STATUS".getBytes(), PhTypeUtil.toBytes((byte) 6, PhType.TINYINT));
        fieldMap.put("DEAL_ID".getBytes(), StringUtil.toBytes(dealInfo.getDealer()));
        fieldMap.put("FILE_TIME".getBytes(), PhTypeUtil.toBytes(now, PhType.BIGINT));
        fieldMap.put("RESULT".getBytes(), PhTypeUtil.toBytes(dealInfo.getRiskResult(), PhType.TINYINT));
        fieldMap.put("DEAL_TIME".getBytes(), PhTypeUtil.toBytes(now, PhType.BIGINT));
        fieldMap.put("HANDLE_TYPE".getBytes(), StringUtil.toBytes(dealInfo.getHandleType()));
        fieldMap.put("ACCURACY".getBytes(), PhTypeUtil.toBytes(dealInfo.getAccuracy(), PhType.TINYINT));
        fieldMap.put("INTERVENTION".getBytes(), PhTypeUtil.toBytes(dealInfo.getIntervention(), PhType.TINYINT));
        fieldMap.put("DRIVER_STATUS".getBytes(), PhTypeUtil.toBytes(dealInfo.getDriverStatus(), PhType.TINYINT));
        fieldMap.put("COOPERATION".getBytes(), PhTypeUtil.toBytes(dealInfo.getCooperation(), PhType.TINYINT));

        fieldMap.put("WARN_STATUS0".getBytes(), PhTypeUtil.toBytes(dealInfo.getWarnStatus(), PhType.TINYINT));

        // Driver columns are added only for a non-blank driver name; otherwise the Put carries
        // none of them, so driver data already stored in the row is left unchanged.
        if(StringUtils.isNotBlank(dealInfo.getDriverName())){
            fieldMap.put("DRIVER_NAMES".getBytes(), StringUtil.toBytes(dealInfo.getDriverName()));
            fieldMap.put("DRIVER_ID".getBytes(), UuidUtils.getBytesFromStr(dealInfo.getDriverId()));
            fieldMap.put("CERTIFICATION_CODE".getBytes(), StringUtil.toBytes(dealInfo.getDriverNumber()));
        }
        fieldMap.put("OTHER".getBytes(), StringUtil.toBytes(dealInfo.getOther()));
        // This is the same row key that getRiskPut derives, so both builders write to one row per
        // risk id.
        return HbaseUtil.getPut(fieldMap, UuidUtils.getBytesFromStr(dealInfo.getRiskId()), System.currentTimeMillis());
    }

}
