/*
 * Summarises fatigue-driving alarms per monitor over a time window. It uses the same query as the
 * detail service, with the same fixed alarm source and type. The rows are grouped by string
 * monitor id, and each group yields one row: the number of alarms, plus the earliest alarm's start
 * time, start location, names and driver.
 */
package com.zw.dataservice.service.supervise.v2013.shanxi.impl;

import com.zw.dataservice.dao.phoenix.supervise.shanxi.TiredDriveAlarmDetailReportDao;
import com.zw.dataservice.domain.supervise.v2013.shanxi.tireddrivealarmdetailreport.TiredDriveAlarmInfoDO;
import com.zw.dataservice.domain.supervise.v2013.shanxi.tireddrivealarmdetailreport.query.TiredDriveAlarmQueryParam;
import com.zw.dataservice.domain.supervise.v2013.shanxi.tireddriveviolationstatisticreport.TiredDriveViolationInfo;
import com.zw.dataservice.service.location.query.LocationService;
import com.zw.dataservice.service.supervise.v2013.shanxi.TiredDriveViolationStatisticReportService;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.modelmapper.ModelMapper;
import org.springframework.stereotype.Service;

@Service
public class TiredDriveViolationStatisticReportServiceImpl implements TiredDriveViolationStatisticReportService {

    private TiredDriveAlarmDetailReportDao tiredDriveAlarmDetailReportDao;

    private LocationService locationService;

    private ModelMapper modelMapper;

    public TiredDriveViolationStatisticReportServiceImpl(TiredDriveAlarmDetailReportDao tiredDriveAlarmDetailReportDao, LocationService locationService, ModelMapper modelMapper) {
        this.tiredDriveAlarmDetailReportDao = tiredDriveAlarmDetailReportDao;
        this.locationService = locationService;
        this.modelMapper = modelMapper;
    }

    /**
     * The result is null when the DAO returns nothing. The row order follows the grouping map's
     * iteration order and is not sorted.
     */
    @Override
    public List<TiredDriveViolationInfo> getTiredDriveViolationStatisticInfo(String monitorIds, String startTime, String endTime) throws Exception {
        TiredDriveAlarmQueryParam queryParam = getQueryParam(monitorIds, startTime, endTime);
        List<TiredDriveAlarmInfoDO> queryResult = tiredDriveAlarmDetailReportDao.getTiredDriveAlarmInfo(queryParam);
        return disposeTiredAlarmInfo(queryResult);
    }

    /**
     * 拼装查询参数
     * @param monitorIds 监控对象ID
     * @param startTime 查询开始时间
     * @param endTime 查询结束时间
     * @return 查询参数
     * @throws Exception 时间参数异常
     */
    private TiredDriveAlarmQueryParam getQueryParam(String monitorIds, String startTime, String endTime) throws Exception {
        // The ids are comma-split, and the times are parsed leniently as yyyyMMddHHmmss in the
        // default time zone. A bad time throws ParseException before the query runs.
        List<byte[]> monitorIdList = UuidUtils.batchTransition(Arrays.asList(monitorIds.split(",")));
        Long queryStartTime = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime();
        Long queryEndTime = DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime();

        TiredDriveAlarmQueryParam queryParam = new TiredDriveAlarmQueryParam();
        queryParam.setMonitorIds(monitorIdList);
        queryParam.setQueryStartTime(queryStartTime);
        queryParam.setQueryEndTime(queryEndTime);
        // These are the same values the detail service uses, so each count here equals the number
        // of detail rows for that monitor.
        queryParam.setAlarmSource(1);
        queryParam.setAlarmType(79);
        return queryParam;
    }

    /**
     *  对疲劳驾驶的结果集做处理
     * @param queryResult 疲劳驾驶结果集
     * @return 每车疲劳驾驶结果统计信息
     */
    private List<TiredDriveViolationInfo> disposeTiredAlarmInfo(List<TiredDriveAlarmInfoDO> queryResult) {
        if (CollectionUtils.isEmpty(queryResult)) {
            return null;
        }

        //根据监控对象ID分组，获取每车的疲劳驾驶数据
        Map<String, List<TiredDriveAlarmInfoDO>> monitorData = queryResult.stream()
                .peek(e -> e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase())))
                .collect(Collectors.groupingBy(TiredDriveAlarmInfoDO::getMonitorId));

        if (MapUtils.isEmpty(monitorData)) {
            return null;
        }

        List<TiredDriveViolationInfo> violationInfoList = new ArrayList<>();

        //获取每车疲劳驾驶数据
        for (Map.Entry<String, List<TiredDriveAlarmInfoDO>> entry : monitorData.entrySet()) {
            List<TiredDriveAlarmInfoDO> monitorValue = entry.getValue();
            if (CollectionUtils.isEmpty(monitorValue)) {
                continue;
            }
            //根据开始时间排序
            monitorValue = monitorValue.stream()
                    .sorted(Comparator.comparing(TiredDriveAlarmInfoDO::getAlarmStartTime))
                    .collect(Collectors.toList());
            TiredDriveAlarmInfoDO alarmStartInfo = monitorValue.get(0);
            String monitorId = alarmStartInfo.getMonitorId();
            String monitorName = alarmStartInfo.getMonitorName();
            String assignmentName = alarmStartInfo.getAssignmentName();
            // The names and the driver are taken from the earliest alarm, even if later alarms in
            // the group hold different values.
            String professionalsName = alarmStartInfo.getProfessionalsName();
            //疲劳驾驶任务开始时间
            Long alarmStartTime = alarmStartInfo.getAlarmStartTime();
            //疲劳驾驶次数
            int alarmCount = monitorValue.size();
            TiredDriveViolationInfo violationInfo = new TiredDriveViolationInfo();
            violationInfo.setMonitorId(monitorId);
            violationInfo.setMonitorName(monitorName);
            violationInfo.setAssignmentName(assignmentName);
            violationInfo.setProfessionalsName(professionalsName);
            violationInfo.setTiredDriveStartTime(alarmStartTime);
            //获取疲劳驾驶开始地址
            violationInfo.setTiredDriveStartAddress(alarmStartInfo.getAlarmStartLocation());
            violationInfo.setTiredDriveNumber(alarmCount);
            violationInfoList.add(violationInfo);
        }
        return violationInfoList;
    }
}
