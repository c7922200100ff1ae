/*
 * Turns a list of HBase row keys into alarm records for display. buildRiskEventInfoFromHbase first
 * calls selectRiskEventInfoFromHbase, which reads the listed columns of the RISK_EVENT table for
 * all keys in one batch call. It then maps each returned Result through buildAlarmInfo and numbers
 * the records from 1 in the order the results come back. eventMaps is only read, to turn the
 * stored event id into an event type. A failed read is logged and yields an empty list rather than
 * an exception.
 */
package com.zw.dataservice.service.monitorScore.impl;

import com.google.common.collect.Lists;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.monitorScore.MonitorScoreDao;
import com.zw.dataservice.domain.monitorScore.MonitorAlarmInfo;
import com.zw.dataservice.service.monitorScore.MonitorScoreService;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.apache.phoenix.util.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MonitorScoreServiceImpl  implements MonitorScoreService {

    private final Logger logger = LoggerFactory.getLogger(MonitorScoreServiceImpl.class);
    @Autowired
    MonitorScoreDao monitorScoreDao;

    /**
     * Client through which the batch get is sent; selectRiskEventInfoFromHbase is its only caller
     * here.
     */
    @Autowired
    private HbaseClint hbaseClint;

    /**
     * 从hbase获取数据，封装报警信息
     *
     * @param eventMaps 事件id与事件类型映射
     * @param allAlarmIds  报警id列表
     * @return List<MonitorAlarmInfo>
     */
    @Override
    public List<MonitorAlarmInfo> buildRiskEventInfoFromHbase(Map<String, String> eventMaps, List<byte[]> allAlarmIds) {
        List<MonitorAlarmInfo> monitorAlarmInfoList = new ArrayList<>();
        // 从hbase中查询数据
        List<Result> results = selectRiskEventInfoFromHbase(allAlarmIds);

        // Running position given to each record; it is incremented before being set, so the first
        // record gets 1 and the third gets 3.
        int index = 0;
        for (Result result : results) {
            MonitorAlarmInfo monitorAlarmInfo = buildAlarmInfo(eventMaps, result);

            index++;
            monitorAlarmInfo.setIndex(index);
            monitorAlarmInfoList.add(monitorAlarmInfo);
        }
        return monitorAlarmInfoList;
    }

    /**
     * 从hbase 库中进行查询，获取事件信息
     *
     * @param riskEventIds List<byte[]>
     * @return List<Result>
     */
    public List<Result> selectRiskEventInfoFromHbase(List<byte[]> riskEventIds) {
        // One Get per row key, added in the same order as riskEventIds.
        List<Get> getList = Lists.newLinkedList();
        for (byte[] ib : riskEventIds) {
            Get get = new Get(ib);
            // Every column is requested from family "0" of the table.
            get.addFamily(StringUtil.toBytes("0"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("DRIVER_NAME"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("SPEED"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("EVENT_ID"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("RISK_LEVEL"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("TIME"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("ADDRESS"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("EVENT_ID"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("LATITUDE"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("LONGITUDE"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("BRAND"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("VEHICLE_ID"));
            getList.add(get);
        }
        // Stays null when the get throws, and the return below turns that into an empty list.
        Result[] risks = null;

        try {
            risks = hbaseClint.get("RISK_EVENT", getList);
        } catch (Exception e) {
            // Errors are logged and not rethrown, so the caller receives an empty list both for a
            // failed read and for an empty key list.
            logger.error("从hbase中获取数据失败!", e);
        }

        // Arrays.asList wraps the result array as a fixed-size list, so callers cannot add or
        // remove entries.
        return risks == null ? new ArrayList<>() : Arrays.asList(risks);

    }

    /**
     * Builds one display record, reading each column with HbaseUtil.dealRecord and the default or
     * type passed to it; a null Result yields a record with no fields set.
     */
    private MonitorAlarmInfo buildAlarmInfo(Map<String, String> eventMaps, Result result) {
        MonitorAlarmInfo monitorAlarmInfo = new MonitorAlarmInfo();
        if (result != null) {
            // 报警驾驶员
            String driverName = (String) HbaseUtil.dealRecord(result, "DRIVER_NAME", "");
            // An empty or missing driver name is shown as "-".
            monitorAlarmInfo.setDriverName(StringUtils.isNotEmpty(driverName) ? driverName : "-");

            // 报警类型
            String eventId = (String) HbaseUtil.dealRecord(result, "EVENT_ID", "");
            // The event type is looked up by the stored event id; an id missing from eventMaps
            // leaves the type null.
            monitorAlarmInfo.setEventType(eventMaps.get(eventId));


            // 报警等级
            String level =
                String.valueOf((Object) HbaseUtil.dealRecord(result, "RISK_LEVEL", PhType.TINYINT));

            // String.valueOf turns a null reading into the text "null" rather than leaving the
            // field null.
            monitorAlarmInfo.setRiskLevel(level);

            // 报警时间
            monitorAlarmInfo.setEventTime(
                PaasDateUtil.getLongToDateStr((Long) HbaseUtil.dealRecord(result, "TIME",
                    PhType.BIGINT), null));
            // 报警地点
            monitorAlarmInfo.setAddress((String) HbaseUtil.dealRecord(result, "ADDRESS", ""));
            // 车速
            monitorAlarmInfo.setSpeed(HbaseUtil.getDouble("SPEED", result).toString());

            // 报警监控对象id
            monitorAlarmInfo.setVehicleId((String) HbaseUtil.dealRecord(result, "VEHICLE_ID", ""));

        }
        // Returned even when result was null, so every Result in the input produces exactly one
        // record.
        return monitorAlarmInfo;
    }

}
