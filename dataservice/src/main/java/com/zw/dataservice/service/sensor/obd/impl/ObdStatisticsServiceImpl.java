/*
 * Turns raw OBD trip records into one statistics row per vehicle trip. Rows for the requested
 * monitors and time range come from SensorReportDao, and each row carries a JSON trip payload.
 * getMonitorObdTripDataMap parses those payloads and groups them by vehicle, then by trip number.
 * getObdInfoList splits each trip's records into start-phase and end-phase lists and skips trips
 * that only have start records. calculationStrokeInfo reads times, durations, mileage, fuel use
 * and event counts from one chosen record, blanks values equal to 65535, and derives the
 * per-100-km and per-idle-hour fuel rates.
 */
package com.zw.dataservice.service.sensor.obd.impl;

import com.alibaba.fastjson.JSON;
import com.zw.common.util.map.InitMapUtil;
import com.zw.dataservice.dao.phoenix.sensor.SensorReportDao;
import com.zw.dataservice.domain.location.report.Positional;
import com.zw.dataservice.domain.sensor.ObdStatistics;
import com.zw.dataservice.domain.sensor.ObdTripRawDataInfo;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.service.sensor.obd.ObdStatisticsService;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * obd统计信息
 */
@Service
public class ObdStatisticsServiceImpl implements ObdStatisticsService {

    /**
     * The only dependency, injected through the constructor.
     */
    private final SensorReportDao sensorReportDao;

    public ObdStatisticsServiceImpl(SensorReportDao sensorReportDao) {
        this.sensorReportDao = sensorReportDao;
    }

    // 去掉末尾的".0"
    public String cutString(String value) {
        // Only a trailing ".0" is removed, so "12.0" becomes "12" while "12.05" and "12.50" are
        // left unchanged.
        return value.endsWith(".0") ? value.substring(0,value.lastIndexOf(".0")) : value;
    }

    @Override
    public List<ObdStatistics> listObdInfo(MonitorTimeQueryParam queryParam) throws Exception {
        // The monitor id collection is copied into a new list before it is passed to the DAO.
        List<Positional> obdTripDataList = sensorReportDao.getObdStatistics(
                new ArrayList<>(queryParam.getByteMonitorIdList()), queryParam.getQueryStartTime(),
                queryParam.getQueryEndTime());

        // With no rows, the result is a new empty list, not null.
        if (CollectionUtils.isEmpty(obdTripDataList)) {
            return new ArrayList<>();
        }

        // 按照每辆车分组，可以计算每辆车各自的趟次信息
        Map<String, Map<Long, List<ObdTripRawDataInfo>>> vehicleObdTripDataMap = getMonitorObdTripDataMap(obdTripDataList);
        return getObdInfoList(vehicleObdTripDataMap);
    }

    /**
     * Parses each row's trip JSON and records the vehicle UUID and vtime on it. Within each
     * vehicle and trip number, records keep the order the DAO returned them in.
     */
    private Map<String, Map<Long, List<ObdTripRawDataInfo>>> getMonitorObdTripDataMap(List<Positional> obdTripDataList) {
        Map<String, Map<Long, List<ObdTripRawDataInfo>>> vehicleObdTripDataMap
                = new HashMap<>(InitMapUtil.getInitMapCapacity(obdTripDataList.size(), null));
        for (Positional positional : obdTripDataList) {
            ObdTripRawDataInfo info = JSON.parseObject(positional.getObdTripData(), ObdTripRawDataInfo.class);
            // The vehicle id is stored as the UUID string rebuilt from its bytes, and that string
            // becomes the outer grouping key.
            info.setVehicleId(UuidUtils.getUUIDFromBytes(positional.getVehicleId()).toString());
            info.setVtime(positional.getVtime());
            String vehicleId = info.getVehicleId();
            Map<Long, List<ObdTripRawDataInfo>> sameTripDataMap;
            if (vehicleObdTripDataMap.containsKey(vehicleId)) {
                sameTripDataMap = vehicleObdTripDataMap.get(vehicleId);
            } else {
                sameTripDataMap = new HashMap<>(16);
            }
            // Records that share a trip number under the same vehicle form one trip. A null trip
            // number is a valid HashMap key, so those records group together.
            Long hodometerNumber = info.getHodometerNumber();
            List<ObdTripRawDataInfo> tripRawDataList;
            if (sameTripDataMap.containsKey(hodometerNumber)) {
                tripRawDataList = sameTripDataMap.get(hodometerNumber);
            } else {
                tripRawDataList = new ArrayList<>();
            }
            tripRawDataList.add(info);
            sameTripDataMap.put(hodometerNumber, tripRawDataList);
            vehicleObdTripDataMap.put(vehicleId, sameTripDataMap);
        }
        return vehicleObdTripDataMap;
    }

    /**
     * Results follow HashMap iteration order over vehicles and trips, so they are not sorted by
     * vehicle or time.
     */
    private List<ObdStatistics> getObdInfoList(Map<String, Map<Long, List<ObdTripRawDataInfo>>> vehicleObdTripDataMap) throws Exception{
        List<ObdStatistics> result = new ArrayList<>();
        for (Map.Entry<String, Map<Long, List<ObdTripRawDataInfo>>> sameTripDataEntry : vehicleObdTripDataMap.entrySet()) {
            String vehicleId = sameTripDataEntry.getKey();
            Map<Long, List<ObdTripRawDataInfo>> sameTripDataMap = sameTripDataEntry.getValue();
            for (Map.Entry<Long, List<ObdTripRawDataInfo>> tripRawDataListEntry : sameTripDataMap.entrySet()) {
                List<ObdTripRawDataInfo> tripRawDataList = tripRawDataListEntry.getValue();
                if (CollectionUtils.isEmpty(tripRawDataList)) {
                    continue;
                }
                // 该趟的开始数据和结束数据
                List<ObdTripRawDataInfo> tripStartDataList = tripRawDataList.stream()
                        .filter(info -> info.getHodometerphase() == 1)
                        .sorted(Comparator.comparing(ObdTripRawDataInfo::getVtime))
                        .collect(Collectors.toList());
                // Phase 1 marks start records and phase 2 marks end records, each sorted by vtime
                // ascending. Records with any other phase stay only in the full list.
                List<ObdTripRawDataInfo> tripEndDataList = tripRawDataList.stream()
                        .filter(info -> info.getHodometerphase() == 2)
                        .sorted(Comparator.comparing(ObdTripRawDataInfo::getVtime))
                        .collect(Collectors.toList());
                // 该趟全部是开始数据时不在列表中罗列
                if (!CollectionUtils.isEmpty(tripStartDataList) && tripStartDataList.size() == tripRawDataList.size()) {
                    // A trip made only of start records is left out of the result.
                    continue;
                }
                // Every row that reaches this point gets the vehicle id from the outer map key.
                ObdStatistics obdStatistics = calculationStrokeInfo(tripRawDataList, tripStartDataList, tripEndDataList);
                obdStatistics.setMonitorId(vehicleId);
                result.add(obdStatistics);
            }
        }
        return result;
    }

    /**
     * Builds one trip row. The start time comes from the earliest start record, and every other
     * figure comes from a single base record.
     */
    private ObdStatistics calculationStrokeInfo(List<ObdTripRawDataInfo> tripRawDataList,
                                                   List<ObdTripRawDataInfo> tripStartDataList,
                                                   List<ObdTripRawDataInfo> tripEndDataList) throws Exception {
        ObdStatistics obdTripDataInfo = new ObdStatistics();
        // 起始时间
        String tripStartTime = null;
        if (CollectionUtils.isNotEmpty(tripStartDataList)) {
            // The start time is the earliest start record's own startTime field, not its vtime.
            tripStartTime = tripStartDataList.get(0).getStartTime();
        }
        // 作为统计基准
        ObdTripRawDataInfo tripEndData = null;
        if (CollectionUtils.isNotEmpty(tripEndDataList)) {
            // The earliest end record is the base for all statistics.
            tripEndData = tripEndDataList.get(0);
        } else {
            // With no end record, the caller's raw list is sorted in place by vtime and the latest
            // record becomes the base.
            tripRawDataList.sort(Comparator.comparing(ObdTripRawDataInfo::getVtime));
            tripEndData = tripRawDataList.get(tripRawDataList.size() - 1);
        }
        // 趟时长（秒）
        Integer tripDuration = tripEndData.getHodometerDuration();
        if(tripDuration != null) {
            // Durations are in seconds and are scaled to milliseconds for formatting, so 90
            // becomes 90000.
            obdTripDataInfo.setTripDuration(PaasDateUtil.formatTime(tripDuration * 1000L));
        }

        if (StringUtils.isNotBlank(tripStartTime)) {
            // startTime is parsed as a 12-digit yyMMddHHmmss string in the JVM default time zone.
            // Text that does not fit makes parse throw ParseException, which propagates to the
            // caller.
            long tripStartTimeL = new SimpleDateFormat("yyMMddHHmmss").parse(tripStartTime).getTime();
            // 趟开始时间
            obdTripDataInfo.setTripStartTime(PaasDateUtil.getLongToDateStr(tripStartTimeL, null));
            // long类型趟开始时间
            obdTripDataInfo.setTripStartTimeL(tripStartTimeL);
            // 趟结束时间
            if (tripDuration != null) {
                // The end time is derived as start plus the trip duration: a start of t ms with a
                // duration of 90 s ends at t + 90000.
                obdTripDataInfo.setTripEndTime(PaasDateUtil.getLongToDateStr(tripStartTimeL + tripDuration * 1000L, null));
            }
        }
        // 行驶时长(秒)
        Integer drivingDuration = tripEndData.getRunDuration();
        if(drivingDuration != null) {
            obdTripDataInfo.setDrivingDuration(PaasDateUtil.formatTime(drivingDuration * 1000L));
        }
        // 行驶里程
        Double runMileage = tripEndData.getRunMileage();
        // A mileage whose hundredfold equals 65535 is treated as absent and leaves drivingMileage
        // unset.
        runMileage = (runMileage != null && runMileage * 100 == 65535)? null : runMileage;
        if(runMileage != null) {
            obdTripDataInfo.setDrivingMileage(cutString(String.valueOf(runMileage)));
        }
        //怠速次数
        Integer idlingNumber = tripEndData.getIdlingCount();
        // An idle count of exactly 65535 is stored as null. Other values, including null, pass
        // through unchanged.
        obdTripDataInfo.setIdlingNumber((idlingNumber != null && idlingNumber == 65535)? null : idlingNumber);
        //怠速时长(秒)
        Integer idlingDuration = tripEndData.getIdlingTime();
        if(idlingDuration != null) {
            // Unlike the trip and driving durations, this multiplies in int arithmetic before the
            // conversion.
            obdTripDataInfo.setIdlingDuration(PaasDateUtil.formatTime(idlingDuration * 1000));
        }
        //总油耗
        Double totalOilConsumption = tripEndData.getAllOilMouse();
        totalOilConsumption = (totalOilConsumption != null && totalOilConsumption * 100 == 65535)? null : totalOilConsumption;
        if(totalOilConsumption != null) {
            obdTripDataInfo.setTotalOilConsumption(cutString(String.valueOf(totalOilConsumption)));
        }
        //行驶油耗
        Double drivingOilConsumption = tripEndData.getRunOilMouse();
        drivingOilConsumption = (drivingOilConsumption != null && drivingOilConsumption * 100 == 65535)? null : drivingOilConsumption;
        if(drivingOilConsumption != null) {
            obdTripDataInfo.setDrivingOilConsumption(cutString(String.valueOf(drivingOilConsumption)));
            //百公里油耗(升)
            if(runMileage != null && runMileage != 0) {
                // The value is truncated to an int before dividing by 10, so the rate keeps at
                // most one decimal. For example, oil 6.5 and mileage 50 give 6500 / 50 = 130,
                // which becomes "13".
                int driving100KmOilConsumption = new Double(drivingOilConsumption * 1000 / runMileage * 1).intValue();
                obdTripDataInfo.setDriving100KmOilConsumption(cutString(String.valueOf(driving100KmOilConsumption * 1.0 / 10)));
            }
        }
        //怠速油耗
        Double idlingOilConsumption = tripEndData.getIdlingOilMouse();
        idlingOilConsumption = (idlingOilConsumption != null && idlingOilConsumption * 100 == 65535)? null : idlingOilConsumption;
        if(idlingOilConsumption != null) {
            obdTripDataInfo.setIdlingOilConsumption(cutString(String.valueOf(idlingOilConsumption)));
            //怠速每小时油耗(升)
            if (idlingDuration != null && idlingDuration != 0) {
                // Idle fuel per hour is truncated to hundredths. For example, idle oil 0.5 over
                // 1800 s gives 50 / 0.5 = 100, which becomes 1.0 and is shown as "1".
                int idlingHourOilConsumption = new Double(idlingOilConsumption *100 / ((idlingDuration * 1.0) / 3600)).intValue();
                obdTripDataInfo.setIdlingHourOilConsumption(cutString(String.valueOf(idlingHourOilConsumption * 1.0 / 100)));
            }
        }
        //急加速次数
        Integer rapidAccelerationNumber = tripEndData.getSpeedUpCount();
        // The acceleration, deceleration, turn, brake and clutch counts all use the same rule:
        // exactly 65535 becomes null.
        obdTripDataInfo.setRapidAccelerationNumber((rapidAccelerationNumber != null && rapidAccelerationNumber == 65535)? null : rapidAccelerationNumber);
        //急减速次数
        Integer rapidDecelerationNumber = tripEndData.getSpeedCutCount();
        obdTripDataInfo.setRapidDecelerationNumber((rapidDecelerationNumber != null && rapidDecelerationNumber == 65535)? null : rapidDecelerationNumber);
        //急转弯次数
        Integer sharpTurnNumber = tripEndData.getWheelCount();
        obdTripDataInfo.setSharpTurnNumber((sharpTurnNumber != null && sharpTurnNumber == 65535)? null : sharpTurnNumber);
        //刹车次数
        Integer brakeNumber = tripEndData.getBrakeCount();
        obdTripDataInfo.setBrakeNumber((brakeNumber != null && brakeNumber == 65535)? null : brakeNumber);
        //离合次数
        Integer clutchNumber = tripEndData.getClutchCount();
        obdTripDataInfo.setClutchNumber((clutchNumber != null && clutchNumber == 65535)? null : clutchNumber);
        // Fields left unset here, such as times when startTime is blank, stay at the values
        // ObdStatistics is created with.
        return obdTripDataInfo;
    }

}
