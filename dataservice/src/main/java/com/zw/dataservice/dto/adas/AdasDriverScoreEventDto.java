/*
 * Loads risk events from the RISK_EVENT HBase table by row key and turns each one into a display
 * DTO. getIcCardDriverEvents first builds one Get per ID with getRiskEventGets, fetches them in a
 * batch through hbaseClint.getData, and then maps the Result array with
 * getAdasDriverScoreEventShows. When the fetch returns null, the caller gets null instead of an
 * empty list.
 */
package com.zw.dataservice.dto.adas;

import com.google.common.collect.Lists;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.apache.phoenix.util.StringUtil;

/**
 * 驾驶员评分风险事件展示
 */
@Data
public class AdasDriverScoreEventDto {
    private String monitorName;              // 车牌号

    private String event;                   // 事件

    private String riskLevel;               // 风险等级

    private String eventTime;                   // 事件发生时间

    private Double speed;                     // 速度

    private String address;                   // 地址

    private int number;


    //风险事件 start
    private static List<Get> getRiskEventGets(List<byte[]> riskEventIds) {
        // One Get per row key, kept in the order of the input IDs.
        List<Get> getList = Lists.newLinkedList();
        for (byte[] rowKey : riskEventIds) {
            Get get = new Get(rowKey);
            // The addColumn calls after this narrow the family-wide request, so only the listed
            // qualifiers of family "0" are fetched.
            get.addFamily(StringUtil.toBytes("0"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("BRAND"));  //车牌号
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("EVENT_ID"));  //事件ID
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("RISK_LEVEL"));  //风险等级
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("RISK_TYPE"));  // 风险类型
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("TIME")); //事件时间
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("SPEED")); //速度
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("ADDRESS")); //地址
            getList.add(get);
        }
        return getList;
    }

    public static List<AdasDriverScoreEventDto> getIcCardDriverEvents(List<byte[]> ids, HbaseClint hbaseClint){
        List<AdasDriverScoreEventDto> result = null;
        List<Get> eventGets = getRiskEventGets(ids);
        // The batch get returns Results in the same order as eventGets, so output DTOs line up
        // with the input IDs.
        Result[] events = hbaseClint.getData("RISK_EVENT", eventGets);
        // A null Result array makes the method return null, so callers must check for it.
        if (events != null) {
            result = getAdasDriverScoreEventShows(events);
        }
        return result;
    }

    private static List<AdasDriverScoreEventDto> getAdasDriverScoreEventShows(Result[] results) {
        List<AdasDriverScoreEventDto> driverScores = new ArrayList<>();
        // One DTO per Result, including any Result whose row did not exist.
        for (Result result : results) {
            AdasDriverScoreEventDto adasDriverScoreEventShow = new AdasDriverScoreEventDto();
            adasDriverScoreEventShow.setEvent(HbaseUtil.getString("EVENT_ID", result));
            adasDriverScoreEventShow.setAddress(HbaseUtil.getString("ADDRESS", result));
            // TIME is a long that PaasDateUtil formats into a date string, with null passed as the
            // second argument.
            adasDriverScoreEventShow.setEventTime(PaasDateUtil.getLongToDateStr(HbaseUtil.getLong("TIME", result), null));
            // The RISK_LEVEL byte becomes text by string concatenation, for example 3 gives "3".
            adasDriverScoreEventShow.setRiskLevel(HbaseUtil.getByte("RISK_LEVEL", result)+"");
            adasDriverScoreEventShow.setMonitorName(HbaseUtil.getString("BRAND", result));
            adasDriverScoreEventShow.setSpeed(HbaseUtil.getDouble("SPEED", result));
            driverScores.add(adasDriverScoreEventShow);
        }
        return driverScores;
    }
    //风险事件 end
}
