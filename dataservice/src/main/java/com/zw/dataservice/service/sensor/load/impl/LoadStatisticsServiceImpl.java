/*
 * Builds load statistics for one monitor over a time range in three passes over the same list
 * fetched from the sensor report DAO. The first pass fills in address, ACC, time strings and the
 * chosen load channel's data, flags records lacking that channel with effectiveData 1, and
 * computes running same-status durations. The second pass removes runs of flagged records that
 * span under 300 seconds. The third pass totals time per load status, rounds each total up to
 * whole minutes and returns the list reversed. Each pass relies on the flags and the overwritten
 * status left by the one before, and all times are handled as seconds.
 */
package com.zw.dataservice.service.sensor.load.impl;

import com.alibaba.fastjson.JSON;
import com.zw.common.util.date.LocalDateUtils;
import com.zw.dataservice.dao.phoenix.sensor.SensorReportDao;
import com.zw.dataservice.domain.sensor.LoadInfo;
import com.zw.dataservice.domain.sensor.LoadStatistics;
import com.zw.dataservice.dto.location.sensor.LoadSensorInfoBO;
import com.zw.dataservice.param.location.LoadSensorQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.sensor.load.LoadStatisticsService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.ConverUtil;
import com.zw.dataservice.utils.PaasDateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class LoadStatisticsServiceImpl implements LoadStatisticsService {

    private final SensorReportDao sensorReportDao;
    private final PositionalAddressService addressService;

    public LoadStatisticsServiceImpl(SensorReportDao sensorReportDao, PositionalAddressService addressService) {
        this.sensorReportDao = sensorReportDao;
        this.addressService = addressService;
    }

    @Override
    public LoadSensorInfoBO listLoadInfo(LoadSensorQueryParam queryParam) throws Exception {
        //1.首先获取到原始数据
        List<LoadStatistics> loadInfoList = sensorReportDao.getLoadStatistics(queryParam.getByteMonitorId(), queryParam.getQueryStartTime(), queryParam.getQueryEndTime());
        // A null or empty DAO result returns a fresh LoadSensorInfoBO without any address lookup.
        if (CollectionUtils.isEmpty(loadInfoList)) {
            return new LoadSensorInfoBO();
        }
        //2.标记无载重数据的记录并计算持续时间
        setEffectiveFlag(loadInfoList, queryParam.getType(), queryParam.getMonitorId());
        //3.去掉无效状态持续小于五分钟的数据
        getNeedRemoveLoadInfoList(loadInfoList);
        //4.统计各载重状态的持续时长
        return calculateTotalContinueTime(loadInfoList);

    }

    /**
     * 标记无载重数据的记录，并计算各状态的持续时间
     *
     */
    private void setEffectiveFlag(List<LoadStatistics> loadInfoList, Integer type, String monitorId) {
        // Only coordinates of records with a blank address are sent, which matches the records the
        // fill step below changes.
        Map<String, String> addressMap = addressService.batchAddressDispose(new HashSet<>(getCoordinateList(loadInfoList)), false);
        // continueTime, preTime and judgeStatus carry the current same-status run across
        // iterations. A judgeStatus of -1 means no run is open, so the next effective record
        // starts a new one.
        long continueTime = 0;
        long preTime = 0;
        int judgeStatus = -1;
        for (LoadStatistics info : loadInfoList) {
            // ACC must be read here, before getLoadObj replaces the status field with the
            // channel's load status.
            Integer accStatus = ConverUtil.binaryLongWithOne(Long.parseLong(info.getStatus()), 0);
            info.setAcc(accStatus);
            String location = info.getLongtitude() + "," + info.getLatitude();
            if (StringUtils.isBlank(info.getAddress())) {
                String address;
                if (AddressUtil.judgeNoLocation(location)) {
                    address = "未定位";
                } else {
                    address = addressMap.getOrDefault(location, "");
                }
                info.setAddress(address);
            }
            info.setPositionCoordinates(location);
            info.setMonitorId(monitorId);
            info.setEffectiveData(0);
            long nowTime = info.getVTime();
            info.setVTimeStr(PaasDateUtil.getDateFormatStr(info.getVTime()));
            // A type of 0 selects channel one and any other value selects channel two. Because
            // type is unboxed here, it must not be null.
            String loadObj = type == 0 ? info.getLoadObjOne() : info.getLoadObjTwo();
            // Records without data for the channel are flagged 1 and close the open run. They get
            // no continueTime set in this pass.
            if (StringUtils.isEmpty(loadObj)) {
                info.setEffectiveData(1);
                judgeStatus = -1;
                continue;
            }
            // From here on info.getStatus() holds the load status, which
            // calculateTotalContinueTime later parses.
            Integer status = getLoadObj(info, loadObj);
            // At the first effective record judgeStatus is still -1, so that record opens a run
            // with continueTime 0.
            long twoDataIntervalTime = (nowTime - preTime);
            //同一状态且间隔不超过五分钟则累计持续时间，否则重新计时
            if (judgeStatus == status && twoDataIntervalTime <= 300) {
                continueTime += twoDataIntervalTime;
                preTime = nowTime;
            } else {
                continueTime = 0;
                judgeStatus = status;
                preTime = nowTime;
            }
            info.setContinueTime(continueTime);
            // continueTime is in seconds and is scaled by 1000 before it goes to the formatter.
            info.setContinueTimeStr(LocalDateUtils.getFormatDayAndHourAndMinute(continueTime*1000));

        }
    }

    /**
     * Builds distinct "longitude,latitude" keys for records whose address is blank, in the same
     * format as the location string in setEffectiveFlag.
     */
    private List<String> getCoordinateList(List<LoadStatistics> positionalList) {
        return positionalList.stream().filter(result -> StringUtils.isBlank(result.getAddress())).map(obj -> {
            String latitude = obj.getLatitude();
            String longitude = obj.getLongtitude();
            return longitude + "," + latitude;
        }).distinct().collect(Collectors.toList());
    }

    /**
     * 计算空载、欠载、重载、满载、超载各状态的时长
     */
    private LoadSensorInfoBO calculateTotalContinueTime(List<LoadStatistics> loadInfoList) {
        // Walks the list keeping one open run, described by its status preEffectiveStatus, its
        // start preFirstVTime and its last seen time preTime. A run is settled, adding its length
        // to the total for its status, when the status changes, the gap exceeds 300 seconds, a
        // flagged record interrupts it, or the list ends.
        long noLoadTime = 0;
        long underLoadTime = 0;
        long heavyLoadTime = 0;
        long fullLoadTime = 0;
        long overLoadTime = 0;
        // preInfo becomes the last effective record before a flagged one. The run it ends is
        // measured up to preInfo when the flagged record comes 300 seconds or more later.
        LoadStatistics preInfo = new LoadStatistics();
        boolean isNoneEffectiveFlag = false;
        int judgeStatus = -1;
        long preFirstVTime = 0;
        int preEffectiveStatus = -1;
        long totalContinueTime = 0;
        long firstNoneTime = 0;
        long nowVTime;
        long preTime = 0;
        int loadInfoListSize = loadInfoList.size();
        for (int i = 0; i < loadInfoListSize; i++) {
            LoadStatistics info = loadInfoList.get(i);
            nowVTime = info.getVTime();
            boolean isEndSize = loadInfoListSize - 1 == i;
            if (info.getEffectiveData() == 1) {
                // Every flagged record resets judgeStatus to -1, so judgeStatus != -1 means the
                // previous record was effective and index i-1 exists.
                if (judgeStatus != -1) {
                    firstNoneTime = 0;
                    preInfo = loadInfoList.get(i - 1);
                    // firstNoneTime is set when the flagged record follows within 300 seconds, so
                    // the run extends up to the flagged record's time. Otherwise the run ends at
                    // preInfo's time.
                    if (nowVTime - preInfo.getVTime() < 300) {
                        firstNoneTime = nowVTime;
                    }
                    isNoneEffectiveFlag = true;
                }
                judgeStatus = -1;
                // A flagged last record settles the open run here, since the loop ends before any
                // later effective record could do it.
                if (isEndSize) {
                    totalContinueTime = firstNoneTime > 0 ? firstNoneTime - preFirstVTime : preTime - preFirstVTime;
                    //载重状态(1 无装载 2 满载 3 超载 6 欠载 7 重载)
                    switch (preEffectiveStatus) {
                        case 1:
                            noLoadTime += totalContinueTime;
                            break;
                        case 2:
                            fullLoadTime += totalContinueTime;
                            break;
                        case 3:
                            overLoadTime += totalContinueTime;
                            break;
                        case 6:
                            underLoadTime += totalContinueTime;
                            break;
                        case 7:
                            heavyLoadTime += totalContinueTime;
                            break;
                        default:
                            break;
                    }
                }
                continue;
            }
            // This is the load status written by getLoadObj.
            Integer status = Integer.valueOf(info.getStatus());
            long twoDataIntervalTime = nowVTime - preTime;
            //同一状态且连续时只更新时间，否则结算上一状态的时长
            if (!(judgeStatus != status || twoDataIntervalTime > 300 || isEndSize)) {
                preTime = nowVTime;
                continue;
            }
            // A preFirstVTime of 0 means no run has been opened yet, so there is nothing to
            // settle.
            if (preFirstVTime != 0) {
                if (isNoneEffectiveFlag) {
                    totalContinueTime = firstNoneTime > 0 ? firstNoneTime - preFirstVTime : preInfo.getVTime() - preFirstVTime;
                } else if (twoDataIntervalTime > 300) {
                    // After a gap of more than 300 seconds the run ends at its last record, so the
                    // gap itself is not counted.
                    totalContinueTime = preTime - preFirstVTime;
                } else {
                    // Example: status 1 at 1000 and 1060, then status 2 at 1120 (gap 60), settles
                    // the status-1 run as 1120 - 1000 = 120 seconds into noLoadTime.
                    totalContinueTime = nowVTime - preFirstVTime;
                }
                //载重状态(1 无装载 2 满载 3 超载 6 欠载 7 重载)
                switch (preEffectiveStatus) {
                    case 1:
                        noLoadTime += totalContinueTime;
                        break;
                    case 2:
                        fullLoadTime += totalContinueTime;
                        break;
                    case 3:
                        overLoadTime += totalContinueTime;
                        break;
                    case 6:
                        underLoadTime += totalContinueTime;
                        break;
                    case 7:
                        heavyLoadTime += totalContinueTime;
                        break;
                    default:
                        break;
                }

            }
            // The current record opens the next run and clears the flagged-record markers.
            isNoneEffectiveFlag = false;
            firstNoneTime = 0;
            judgeStatus = status;
            preEffectiveStatus = status;
            preFirstVTime = nowVTime;
            preTime = nowVTime;
        }
        LoadSensorInfoBO loadSensorInfoBO = new LoadSensorInfoBO();
        // Seconds are rounded up to whole minutes, so 121 seconds gives 3 minutes and 120 seconds
        // gives 2.
        loadSensorInfoBO.setNoLoadTime(LocalDateUtils.formatMinToString(
                noLoadTime % 60 == 0 ? noLoadTime / 60 : (noLoadTime / 60 + 1)));
        loadSensorInfoBO.setUnderLoadTime(LocalDateUtils.formatMinToString(
                underLoadTime % 60 == 0 ? underLoadTime / 60 : (underLoadTime / 60 + 1)));
        loadSensorInfoBO.setHeavyLoadTime(LocalDateUtils.formatMinToString(
                heavyLoadTime % 60 == 0 ? heavyLoadTime / 60 : (heavyLoadTime / 60 + 1)));
        loadSensorInfoBO.setFullLoadTime(LocalDateUtils.formatMinToString(
                fullLoadTime % 60 == 0 ? fullLoadTime / 60 : (fullLoadTime / 60 + 1)));
        loadSensorInfoBO.setOverLoadTime(LocalDateUtils.formatMinToString(
                overLoadTime % 60 == 0 ? overLoadTime / 60 : (overLoadTime / 60 + 1)));
        // The list is reversed in place, so it is returned in the opposite order from the one it
        // was processed in.
        Collections.reverse(loadInfoList);
        loadSensorInfoBO.setLoadList(loadInfoList);
        return loadSensorInfoBO;
    }

    /**
     * Splits seconds into whole hours and remaining minutes, dropping leftover seconds; for
     * example, 3725 gives "1小时2分".
     */
    public  String getFormatHourAndMinute(long second) {
        Long hour = second / 60 / 60;
        Long minute = second / 60 % 60;
        return hour.intValue() + "小时" + minute.intValue() + "分";
    }

    /**
     * 获取第n路载重信息并标记当前状态
     */
    private Integer getLoadObj(LoadStatistics info, String loadObj) {
        // Parses the channel JSON and copies its weight and AD readings onto the record.
        LoadInfo loadInfo = JSON.parseObject(loadObj, LoadInfo.class);
        Double loadWeight = loadInfo.getLoadWeight();
        info.setInstanceWeight(loadWeight);
        info.setWeightAd(loadInfo.getWeightAd());
        info.setOriginalAd(loadInfo.getOriginalAd());
        info.setFloatAd(loadInfo.getFloatAd());
        Integer status = loadInfo.getStatus();
        // The record's status is overwritten with the channel's load status, and the same value is
        // returned.
        info.setStatus(String.valueOf(status));
        return status;
    }

    /**
     * 数据间隔不小于五分钟时，按每30秒一条补充空记录
     */
    private void setBlankLoadInfo(List<LoadStatistics> loadInfoList, List<LoadStatistics> resultList) {
        // Before each record that follows a gap of 300 seconds or more, adds gap/30 nulls to
        // resultList. Dividing with rounding mode 0 (ROUND_UP) at scale 0 rounds up, so a
        // 300-second gap adds 10 nulls and a 310-second gap adds 11. A preTime of 0 marks the
        // first record, which has no predecessor.
        long preTime = 0;
        for (int i = 0; i < loadInfoList.size(); i++) {
            LoadStatistics loadInfo = loadInfoList.get(i);
            long nowVTime = loadInfo.getVTime();
            if (preTime != 0) {
                long timeQuantum = nowVTime - preTime;
                if (timeQuantum >= 300) {
                    int needAddBlank = new BigDecimal(timeQuantum).divide(new BigDecimal(300 / 10), 0).intValue();
                    for (int j = 0; j < needAddBlank; j++) {
                        resultList.add(null);
                    }
                }
            }
            preTime = nowVTime;
            resultList.add(loadInfo);
        }
    }

    /**
     * 去除持续不足五分钟的无效数据段
     */
    private void getNeedRemoveLoadInfoList(List<LoadStatistics> loadInfoList) {
        // firstEffectiveLoadIndex and lastEffectiveLoadIndex bound the current run of records
        // flagged 1. noneEffectiveContinueTime is that run's span measured from its first record's
        // time.
        List<LoadStatistics> needRemoveLoadInfoList = new ArrayList<>();
        long firstNullityTime = 0;
        long noneEffectiveContinueTime = 0;
        int firstEffectiveLoadIndex = -1;
        int lastEffectiveLoadIndex = -1;
        for (int i = 0; i < loadInfoList.size(); i++) {
            LoadStatistics info = loadInfoList.get(i);
            if (info.getEffectiveData() == 1) {
                long nowVTime = info.getVTime();
                if (firstEffectiveLoadIndex == -1) {
                    firstEffectiveLoadIndex = i;
                    firstNullityTime = nowVTime;
                }
                lastEffectiveLoadIndex = i;
                noneEffectiveContinueTime = nowVTime - firstNullityTime;
                continue;
            }
            // An effective record closes the run, and a run spanning under 300 seconds is queued
            // for removal. Example: flagged records at 1000, 1100 and 1200 span 200 seconds and
            // are removed, and a single flagged record spans 0 and is removed too.
            if (noneEffectiveContinueTime < 300 && firstEffectiveLoadIndex != -1 && lastEffectiveLoadIndex != -1) {
                needRemoveLoadInfoList.addAll(loadInfoList.subList(firstEffectiveLoadIndex, lastEffectiveLoadIndex + 1));
            }
            // Resetting the indices after every effective record keeps this check false until a
            // new flagged run begins.
            firstEffectiveLoadIndex = -1;
            lastEffectiveLoadIndex = -1;
        }
        // A flagged run at the end of the list has no effective record after it, so it is kept
        // whatever its length.
        loadInfoList.removeAll(needRemoveLoadInfoList);
    }
}
