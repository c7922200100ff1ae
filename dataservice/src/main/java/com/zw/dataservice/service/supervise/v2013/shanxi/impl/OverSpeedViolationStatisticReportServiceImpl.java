/*
 * Produces one overspeed violation summary row per monitor. The comma-separated IDs and the
 * yyyyMMddHHmmss window become a query parameter with fixed alarm source, type and calculation
 * standard filters. The DAO returns the alarms, and rows get UUID string IDs and are grouped by
 * them. Each group is summed into total overspeed seconds and an alarm count, with names, start
 * time and start location taken from its earliest alarm. Empty results give null, and the output
 * order follows the grouping map's iteration order.
 */
package com.zw.dataservice.service.supervise.v2013.shanxi.impl;

import com.zw.dataservice.dao.phoenix.supervise.shanxi.OverSpeedViolationStatisticReportDao;
import com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedviolationstatisticreport.OverSpeedViolationAlarmInfo;
import com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedviolationstatisticreport.OverSpeedViolationInfo;
import com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedviolationstatisticreport.query.OverSpeedViolationAlarmQueryParam;
import com.zw.dataservice.service.location.query.LocationService;
import com.zw.dataservice.service.supervise.v2013.shanxi.OverSpeedViolationStatisticReportService;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.stereotype.Service;

/**
 * <b>功能概述：业务服务层实现层</b><br>
 *
 */
@Service
public class OverSpeedViolationStatisticReportServiceImpl implements OverSpeedViolationStatisticReportService {

    private OverSpeedViolationStatisticReportDao overSpeedViolationStatisticReportDao;

    private LocationService locationService;

    public OverSpeedViolationStatisticReportServiceImpl(OverSpeedViolationStatisticReportDao overSpeedViolationStatisticReportDao, LocationService locationService) {
        this.overSpeedViolationStatisticReportDao = overSpeedViolationStatisticReportDao;
        this.locationService = locationService;
    }

    @Override
    public List<OverSpeedViolationInfo> getOverSpeedViolationStatisticInfo(String monitorIds, String startTime, String endTime) throws Exception {
        // Query first, then aggregation; null comes back when the DAO returns no alarms.
        List<OverSpeedViolationAlarmInfo> overSpeedViolationAlarmInfo = getOverSpeedViolationAlarmInfo(monitorIds, startTime, endTime);
        return disposeOverSpeedViolationAlarmInfo(overSpeedViolationAlarmInfo);
    }

    /**
     * 声明：处理超速报警详情信息
     * @param overSpeedViolationAlarmInfo 超速报警详情信息
     * @return java.util.List<com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedviolationstatisticreport.OverSpeedViolationInfo>
     */
    private List<OverSpeedViolationInfo> disposeOverSpeedViolationAlarmInfo(List<OverSpeedViolationAlarmInfo> overSpeedViolationAlarmInfo) {
        if(CollectionUtils.isEmpty(overSpeedViolationAlarmInfo)) return null;
        // 将 byte[] 转为 string
        Map<String, List<OverSpeedViolationAlarmInfo>> monitorOverSpeedInfo = overSpeedViolationAlarmInfo.stream().peek(e -> {
            // peek runs for every element because collect consumes the stream, so each alarm has
            // its string ID before groupingBy reads it; the DAO's objects are changed in place.
            e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase()));
        }).collect(Collectors.groupingBy(OverSpeedViolationAlarmInfo::getMonitorId));
        return  getResultData(monitorOverSpeedInfo);
    }

    /**
     * 声明：封装结果信息
     * @param monitorOverSpeedInfo key：监控对象ID，value：该监控对象的报警信息
     * @return java.util.List<com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedviolationstatisticreport.OverSpeedViolationInfo>
     */
    private List<OverSpeedViolationInfo> getResultData(Map<String, List<OverSpeedViolationAlarmInfo>> monitorOverSpeedInfo) {
        // Null or empty input returns null rather than an empty list.
        if(MapUtils.isEmpty(monitorOverSpeedInfo)) return null;
        List<OverSpeedViolationInfo> result = new ArrayList<>();
        for (Map.Entry<String, List<OverSpeedViolationAlarmInfo>> entry : monitorOverSpeedInfo.entrySet()) {
            String monitorId = entry.getKey();
            List<OverSpeedViolationAlarmInfo> overSpeedValue = entry.getValue();
            // Skipping empty groups guarantees the get(0) below always has an element.
            if(CollectionUtils.isEmpty(overSpeedValue)) continue;
            // 超速持续时间
            Long durationTime = overSpeedValue.stream().map(info -> {
                Long overSpeedStartTime = info.getOverSpeedStartTime();
                Long overSpeedEndTime = info.getOverSpeedEndTime();
                // Each alarm is truncated to whole seconds before summing; for example, alarms of
                // 2500 ms and 1500 ms give 2 + 1 = 3 seconds, not 4.
                return (overSpeedEndTime - overSpeedStartTime) / 1000;
            }).mapToLong(value -> value).sum();
            // 超速次数
            Integer overSpeedNumber = overSpeedValue.size();
            // 按时间顺序排序获取第一个
            OverSpeedViolationAlarmInfo startAlarmInfo = overSpeedValue.stream()
                    .sorted(Comparator.comparing(OverSpeedViolationAlarmInfo::getOverSpeedStartTime))
                    .collect(Collectors.toList())
                    .get(0);
            // 第一次超速开始时间，第一次超速开始地点
            Long overSpeedStartTime = startAlarmInfo.getOverSpeedStartTime();
            // startAlarmInfo is the alarm with the smallest start time, and equal start times keep
            // the DAO's order because the sort is stable; its assignment, professional and monitor
            // names fill the summary row.
            OverSpeedViolationInfo violationInfo = new OverSpeedViolationInfo();
            violationInfo.setMonitorId(monitorId);
            violationInfo.setAssignmentName(startAlarmInfo.getAssignmentName());
            violationInfo.setProfessionalsName(startAlarmInfo.getProfessionalsName());
            violationInfo.setMonitorName(startAlarmInfo.getMonitorName());
            violationInfo.setOverSpeedStartTime(overSpeedStartTime);
            violationInfo.setOverSpeedStartAddress(startAlarmInfo.getOverSpeedStartLocation());
            // The total overspeed time is the sum of the per-alarm seconds computed above, while
            // the count is simply the number of alarms in the group.
            violationInfo.setOverSpeedTime(durationTime);
            violationInfo.setOverSpeedNumber(overSpeedNumber);
            result.add(violationInfo);
        }
        // The result is not sorted, so row order depends on the grouping map's iteration order.
        return result;
    }

    private List<OverSpeedViolationAlarmInfo> getOverSpeedViolationAlarmInfo(String monitorIds, String startTime, String endTime) throws Exception {
        OverSpeedViolationAlarmQueryParam queryParam = getQueryParam(monitorIds, startTime, endTime);
        return executeQuery(queryParam);
    }

    /**
     * 声明：组装查询参数
     * @param monitorIds 多个监控对象 ID
     * @param startTime 查询开始时间
     * @param endTime 查询结束时间
     * @return com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedviolationstatisticreport.query.OverSpeedViolationAlarmQueryParam
     */
    private OverSpeedViolationAlarmQueryParam getQueryParam(String monitorIds, String startTime, String endTime) throws Exception {
        // The IDs are split on commas only, with no trimming.
        List<byte[]> monitorIdList = UuidUtils.getBytesListByStr(monitorIds.split(","));
        // A string that does not match yyyyMMddHHmmss makes DateUtils throw ParseException; the
        // parsed bound is in epoch milliseconds.
        Long queryStartTime = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime();
        Long queryEndTime = DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime();
        OverSpeedViolationAlarmQueryParam queryParam = new OverSpeedViolationAlarmQueryParam();
        queryParam.setMonitorIds(monitorIdList);
        // The query window goes into the alarm start and end time fields of the parameter.
        queryParam.setAlarmStartTime(queryStartTime);
        queryParam.setAlarmEndTime(queryEndTime);
        // 报警来源
        queryParam.setAlarmSource(1);
        // 报警类型
        queryParam.setAlarmType(76);
        // 报警判断标准
        queryParam.setCalStandard(1);
        // The source, type and calculation standard values above are constants, the same as those
        // in the detail report query.
        return queryParam;
    }

    /**
     * 声明：执行超速违规报警查询
     * @param queryParam 查询参数
     * @return java.util.List<com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedviolationstatisticreport.OverSpeedViolationAlarmInfo>
     */
    private List<OverSpeedViolationAlarmInfo> executeQuery(OverSpeedViolationAlarmQueryParam queryParam) {
        // A null parameter returns null without touching the DAO.
        if(Objects.isNull(queryParam)) return null;
        return overSpeedViolationStatisticReportDao.getOverSpeedViolationInfo(queryParam);
    }
}
