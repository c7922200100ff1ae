/*
 * Reads active-safety risk events from the HBase table RISK_EVENT, turns them into display DTOs
 * with group and vehicle-purpose names from Redis, and writes handling results back to HBase. Both
 * list methods fetch rows through queryEvents. getEventList hands them to AdasEventShowDTO for
 * building, while v1p1ListRiskEvent builds each DTO through assemble and then sorts newest first.
 * Each save method builds HBase Put objects and passes them to hbaseClint.store in one call.
 * getRiskPutByDealInfo is static, so it can build the RISK update without a service instance.
 */
package com.zw.dataservice.service.adas.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dto.adas.AdasDealEvent;
import com.zw.dataservice.dto.adas.AdasDealInfo;
import com.zw.dataservice.dto.adas.AdasDealMedia;
import com.zw.dataservice.dto.adas.AdasEventShowDTO;
import com.zw.dataservice.dto.adas.HBaseRiskDeal;
import com.zw.dataservice.param.adas.v1.V1AdasDealInfo;
import com.zw.dataservice.service.adas.AdasRiskManageIntelligenceService;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.RiskCommonUtil;
import com.zw.db.hbase.util.ConfigData;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;
import com.zw.jedis.redis.util.RedisCommonVariable;
import com.zw.jedis.redis.util.RedisUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.phoenix.util.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdasRiskManageIntelligenceServiceImpl implements AdasRiskManageIntelligenceService {

    private final Logger logger = LoggerFactory.getLogger(AdasRiskManageIntelligenceServiceImpl.class);

    @Autowired
    private ConfigData configData;

    /**
     * Every HBase read and write in this class goes through this client.
     */
    @Autowired
    private HbaseClint hbaseClint;

    @Override
    public List<AdasEventShowDTO> getEventList(List<String> eventIds, Map<String, String> eventMap) {
        // Building and ordering of the DTOs happen inside AdasEventShowDTO here, unlike
        // v1p1ListRiskEvent, which assembles and sorts them in this class.
        return AdasEventShowDTO.getEventList(queryEvents(eventIds), eventMap);
    }

    /**
     * Returns an empty array when the HBase read fails. The error is only logged, so callers
     * answer an empty list.
     */
    private Result[] queryEvents(List<String> eventIds){
        // initHbaseQuery fills this list in place from eventIds, so it must be called before the
        // get below.
        List<Get> getList = Lists.newLinkedList();
        // Starting from an empty array rather than null lets a failed read flow into the list
        // builders as zero rows with no null check.
        Result[] events = new Result[0];

        AdasEventShowDTO.initHbaseQuery(eventIds, getList);

        try {
            events = hbaseClint.get("RISK_EVENT", getList);
        } catch (Exception e) {
            logger.error("主动安全报警列表从HBase中获取事件数据失败!", e);
        }
        return events;

    }

    @Override
    public List<AdasEventShowDTO> v1p1ListRiskEvent(List<String> eventIds, Map<String, String> eventMap) throws Exception{
        // Although Exception is declared, HBase read errors never reach the caller because
        // queryEvents catches and logs them.
        return v1p1getEventList(queryEvents(eventIds), eventMap);
    }


    /**
     * Expects a non-null array and builds one DTO per row.
     */
    public List<AdasEventShowDTO> v1p1getEventList(Result[] results, Map<String, String> eventMap) {
        List<AdasEventShowDTO> riskList = new ArrayList<>();
        // An empty results array gives an empty list, and the sort below then has nothing to
        // reorder.
        for (Result result : results) {

            AdasEventShowDTO eventShow = assemble(result, eventMap);
            riskList.add(eventShow);
        }
        //默认按照事件时间降序排列
        riskList.sort((o1, o2) -> o2.getEventTime().compareTo(o1.getEventTime()));
        return riskList;
    }

    /**
     * Maps one RISK_EVENT row to a DTO. The row key bytes become the id string, and eventName is
     * null when eventMap has no entry for EVENT_ID.
     */
    private AdasEventShowDTO assemble(Result result, Map<String, String> eventMap) {
        AdasEventShowDTO eventShow = new AdasEventShowDTO();
        eventShow.setVehicleId(HbaseUtil.getString("VEHICLE_ID", result));
        eventShow.setId(UuidUtils.getUUIDStrFromBytes(result.getRow()));
        eventShow.setBrand(HbaseUtil.getString("BRAND", result));
        eventShow.setAddress(HbaseUtil.getString("ADDRESS", result));
        String eventId = HbaseUtil.getString("EVENT_ID", result);
        eventShow.setEventName(eventMap.get(eventId));
        // TIME is stored as a long and is turned into a display string here. That string is the
        // value the v1p1 sort compares.
        eventShow.setEventTime(PaasDateUtil.getLongToDateStr(HbaseUtil.getLong("TIME", result), PaasDateUtil.DATE_FORMAT_SHORT));
        eventShow.setPicFlag(HbaseUtil.getByte("PIC_FLAG", result).intValue());
        eventShow.setRiskLevel(HbaseUtil.getByte("RISK_LEVEL", result).intValue());
        eventShow.setRiskType(RiskCommonUtil.getRiskTypes(HbaseUtil.getString("RISK_TYPE", result)));
        eventShow.setSpeed(HbaseUtil.getDouble("SPEED", result));
        eventShow.setVideoFlag(HbaseUtil.getByte("VIDEO_FLAG", result).intValue());
        eventShow.setWeather(HbaseUtil.getString("WEATHER", result));
        // The raw integer status is passed through AdasEventShowDTO.getVehicleStatus instead of
        // being stored as is.
        eventShow.setVehicleStatus(AdasEventShowDTO.getVehicleStatus(HbaseUtil.getInteger("VEHICLE_STATUS", result)));
        eventShow.setLevel(HbaseUtil.getByte("LEVEL", result).intValue());
        eventShow.setProtocolType(HbaseUtil.getInteger("PROTOCOL_TYPE",result));
        // Each assembled event triggers its own Redis read, so a list of N events costs N lookups.
        this.setGroupNameAndVehiclePurpose(eventShow);
        return  eventShow;
    }

    private void setGroupNameAndVehiclePurpose(AdasEventShowDTO eventShow){
        // The key is built from the vehicle id just read from HBase. For example, vehicle id abc
        // gives MONITOR:INFO:abc in Redis database ten.
        String redisKey = "MONITOR:INFO:" + eventShow.getVehicleId();
        // Only the vehiclePurposeName and orgName fields are read from the per-vehicle hash. A
        // missing field becomes an empty string, not null.
        Map<String,String> keyValueMap =  RedisUtil.getHashField(redisKey,RedisCommonVariable.REDIS_DATABASE_TEN, new String[]{"vehiclePurposeName","orgName"});
        eventShow.setVehiclePurpose(keyValueMap.getOrDefault("vehiclePurposeName",""));
        eventShow.setGroupName(keyValueMap.getOrDefault("orgName",""));
    }

    @Override
    public void saveRiskEventDealInfos(HBaseRiskDeal hBaseRiskDeal) throws IOException {
        List<Put> riskEventList = Lists.newLinkedList();
        // Builds one Put per id, and every Put carries the same status, handler, time, result and
        // driver values. The target table comes from hBaseRiskDeal, so callers choose which table
        // is updated.
        for (byte[] id: hBaseRiskDeal.getRiskIdOrEventIds()) {
            riskEventList.add(AdasDealEvent.getPut(
                    hBaseRiskDeal.getStatus(),
                    hBaseRiskDeal.getName(),
                    hBaseRiskDeal.getNow(),
                    hBaseRiskDeal.getRiskResult(),
                    id,
                    hBaseRiskDeal.getDriverName(),
                    hBaseRiskDeal.getDriverId(),
                    hBaseRiskDeal.getDriverNumber()));
        }
        // All Puts go in one store call, and an IOException reaches the caller, unlike the read
        // path, which only logs errors.
        hbaseClint.store(hBaseRiskDeal.getTableName(), riskEventList);
    }

    @Override
    public void saveRiskDealInfos(AdasDealInfo dealInfo, long now) throws IOException {
        // The caller supplies now, so several writes made for one deal can share the same handling
        // time.
        hbaseClint.store("RISK", getRiskPutByDealInfo(dealInfo, now));
    }
    /**
     * Builds the RISK row update. STATUS is always written as 6, and FILE_TIME and DEAL_TIME both
     * take the caller's now.
     */
    public static Put getRiskPutByDealInfo( AdasDealInfo dealInfo,  long now){
        // byte[] keys use identity equality in a HashMap, so putting the same column name twice
        // would add two entries, not replace the first. Each column is therefore put exactly once.
        Map<byte[], byte[]> fieldMap = Maps.newHashMap();
        fieldMap.put("STATUS".getBytes(), PhTypeUtil.toBytes((byte)6, PhType.TINYINT));
        fieldMap.put("DEAL_ID".getBytes(), StringUtil.toBytes(dealInfo.getDealer()));
        fieldMap.put("FILE_TIME".getBytes(), PhTypeUtil.toBytes(now, PhType.BIGINT));
        // The result and the five assessment fields below are all encoded as TINYINT, so their
        // values must fit that type.
        fieldMap.put("RESULT".getBytes(), PhTypeUtil.toBytes(dealInfo.getRiskResult(), PhType.TINYINT));
        fieldMap.put("DEAL_TIME".getBytes(), PhTypeUtil.toBytes(now, PhType.BIGINT));
        fieldMap.put("HANDLE_TYPE".getBytes(), StringUtil.toBytes(dealInfo.getHandleType()));
        fieldMap.put("ACCURACY".getBytes(), PhTypeUtil.toBytes(dealInfo.getAccuracy(), PhType.TINYINT));
        fieldMap.put("INTERVENTION".getBytes(), PhTypeUtil.toBytes(dealInfo.getIntervention(), PhType.TINYINT));
        fieldMap.put("DRIVER_STATUS".getBytes(), PhTypeUtil.toBytes(dealInfo.getDriverStatus(), PhType.TINYINT));
        fieldMap.put("COOPERATION".getBytes(), PhTypeUtil.toBytes(dealInfo.getCooperation(), PhType.TINYINT));
        fieldMap.put("WARN_STATUS0".getBytes(), PhTypeUtil.toBytes(dealInfo.getWarnStatus(), PhType.TINYINT));
        // The three driver columns depend only on the name being non-blank. If it is blank, none
        // are written and the stored values stay as they were.
        if(StringUtils.isNotBlank(dealInfo.getDriverName())) {
            fieldMap.put("DRIVER_NAMES".getBytes(), StringUtil.toBytes(dealInfo.getDriverName()));
            fieldMap.put("DRIVER_ID".getBytes(), UuidUtils.getBytesFromStr(dealInfo.getDriverId()));
            fieldMap.put("CERTIFICATION_CODE".getBytes(), StringUtil.toBytes(dealInfo.getDriverNumber()));
        }
        // OTHER is written for every deal, whatever the outcome of the driver check above.
        fieldMap.put("OTHER".getBytes(), StringUtil.toBytes(dealInfo.getOther()));
        //处置人ID、处置人组织ID、处置人组织名称
        if (dealInfo instanceof V1AdasDealInfo) {
            // Only the V1AdasDealInfo subtype carries these three fields. A plain AdasDealInfo
            // leaves these columns unchanged.
            fieldMap.put("DEAL_PEOPLE_ID".getBytes(), StringUtil.toBytes(((V1AdasDealInfo) dealInfo).getDealUuid()));
            fieldMap.put("DEAL_ORG_ID".getBytes(), StringUtil.toBytes(((V1AdasDealInfo) dealInfo).getDealOrgId()));
            fieldMap.put("DEAL_ORG_NAME".getBytes(), StringUtil.toBytes(((V1AdasDealInfo) dealInfo).getDealOrgName()));
        }
        // The row key is riskId converted from its string form. The cell timestamp is taken fresh
        // here and can differ from now.
        return HbaseUtil.getPut(fieldMap, UuidUtils.getBytesFromStr(dealInfo.getRiskId()), System.currentTimeMillis());
    }

    @Override
    public void saveRiskMediaDealInfos(List<byte[]> mediaIds, Integer status, String name, Integer riskResult, String driverName) throws IOException {
        List<Put> mediaList = Lists.newLinkedList();
        for (byte[] id: mediaIds) {
            // Each media row gets the same status, handler name, result and driver name. An empty
            // mediaIds list still reaches store, with no Puts.
            mediaList.add(AdasDealMedia.getPut(status, name, riskResult, id, driverName));
        }
        // Media updates take no time argument, so any timestamps are set inside
        // AdasDealMedia.getPut.
        hbaseClint.store("RISK_MEDIA", mediaList);
    }
}
