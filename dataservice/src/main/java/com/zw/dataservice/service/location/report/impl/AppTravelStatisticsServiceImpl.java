/*
 * Builds travel-mileage statistics in two shapes: a ranking of several monitors by mileage, and a
 * per-day breakdown for one monitor. getTravelStatisticInfo takes device mileage from
 * TravelMileReportService and gives every requested id that returned no rows a zero entry. It then
 * sorts by mileage, highest first, and derives the total and the tied top and bottom monitors from
 * that order. getTravelDetail sums one monitor's daily trip records and fills each day in the
 * range that has no record with a zero row before sorting by day. In both flows one helper changes
 * a list of ids or days in place and the next helper reads it, so the call order inside each
 * public method matters.
 */
package com.zw.dataservice.service.location.report.impl;

import com.zw.dataservice.domain.supervise.v2013.jtt.TravelMileInfo;
import com.zw.dataservice.dto.location.report.travel.AppTravelDetailDTO;
import com.zw.dataservice.dto.location.report.travel.AppTravelDetailStatisticDTO;
import com.zw.dataservice.dto.location.report.travel.AppTravelMileInfoDTO;
import com.zw.dataservice.dto.location.report.travel.AppTravelStatisticInfoDTO;
import com.zw.dataservice.dto.supervise.v2013.jtt.TravelDistanceReportDTO;
import com.zw.dataservice.dto.supervise.v2013.jtt.TravelMileInfoDTO;
import com.zw.dataservice.service.location.report.AppTravelStatisticsService;
import com.zw.dataservice.service.supervise.v2013.jtt.TravelMileReportService;
import com.zw.dataservice.utils.PaasDateUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;
import org.springframework.stereotype.Service;

@Service
public class AppTravelStatisticsServiceImpl implements AppTravelStatisticsService {

    private TravelMileReportService travelMileReportService;
    private ModelMapper modelMapper;

    /**
     * Both collaborators come in through the constructor; this class never replaces them later.
     */
    public AppTravelStatisticsServiceImpl(TravelMileReportService travelMileReportService,
                                          ModelMapper modelMapper) {
        this.travelMileReportService = travelMileReportService;
        this.modelMapper = modelMapper;
    }

    @Override
    public AppTravelStatisticInfoDTO getTravelStatisticInfo(String monitorIds, String startTime, String endTime) throws Exception {
        AppTravelStatisticInfoDTO resultObj = new AppTravelStatisticInfoDTO();
        List<TravelDistanceReportDTO> mileageReport = travelMileReportService.getMileageData(monitorIds, startTime, endTime);
        // The ids are wrapped in a new ArrayList because getNoDataMonitorMileInfo later calls
        // removeAll on this list. The fixed-size Arrays.asList view would throw as soon as an
        // element had to be removed. For "a,b,c" this gives [a, b, c].
        List<String> monitorIdList = new ArrayList<>(Arrays.asList(monitorIds.split(",")));
        // With no report rows, every requested id gets a zero-mileage entry and appears as both
        // the max and the min monitor.
        if (CollectionUtils.isEmpty(mileageReport)) {
            setDefaultData(resultObj, monitorIdList);
            return resultObj;
        }
        // 行驶里程取gps(设备)里程
        List<TravelMileInfoDTO> mileageData = mileageReport.stream().map(report -> {
            TravelMileInfoDTO mileInfo = new TravelMileInfoDTO();
            mileInfo.setMonitorId(report.getMonitorId());
            mileInfo.setMileage(report.getDeviceMile());
            return mileInfo;
        }).collect(Collectors.toList());
        // setMonitorsMileage reads the first and last elements, so the list must be non-empty and
        // sorted highest first. It is non-empty here because mileageData holds one entry per
        // report row.
        setTravelMileStatisticInfo(getResultMileInfo(mileageData, monitorIdList), resultObj);
        return resultObj;
    }

    /**
     * 根据查询结果，设置并计算相应的值。
     *
     * @param resultMileInfo
     * @param resultObj
     */
    private void setTravelMileStatisticInfo(List<AppTravelMileInfoDTO> resultMileInfo, AppTravelStatisticInfoDTO resultObj) {
        //总里程数
        double totalMileage = resultMileInfo.stream().mapToDouble(AppTravelMileInfoDTO::getMileage).sum();
        // BigDecimal.valueOf(double) takes the double's shortest decimal form, then HALF_UP rounds it to one
        // decimal. For example, 12.36 + 5.01 = 17.37 becomes 17.4. An empty list sums to 0.0.
        BigDecimal totalMileageDecimal = BigDecimal.valueOf(totalMileage).setScale(1, RoundingMode.HALF_UP);
        resultObj.setTotalMileage(totalMileageDecimal.doubleValue());
        resultObj.setMileageInfoList(resultMileInfo);
        //车辆最大和最小运行里程设置
        setMonitorsMileage(resultObj, resultMileInfo);
    }

    /**
     * 设置最大最小值
     *
     * @param resultObj
     * @param resultMileInfo
     */
    private void setMonitorsMileage(AppTravelStatisticInfoDTO resultObj, List<AppTravelMileInfoDTO> resultMileInfo) {
        List<String> maxMileageMonitorIds = new ArrayList<>();
        List<String> minMileageMonitorIds = new ArrayList<>();
        // Because the list is sorted highest first, the first element holds the maximum and the
        // last holds the minimum. The loop then collects every monitor whose mileage equals either
        // value exactly, so all ties appear. For example, mileages 30.0, 30.0, 12.5 and 0.0 for a,
        // b, c and d give max 30.0 with "a,b" and min 0.0 with "d". If all mileages are equal,
        // every id lands in both lists.
        AppTravelMileInfoDTO maxMileageReport = resultMileInfo.get(0);
        double maxMileage = maxMileageReport.getMileage();
        AppTravelMileInfoDTO minMileageReport = resultMileInfo.get(resultMileInfo.size() - 1);
        double minMileage = minMileageReport.getMileage();
        for (AppTravelMileInfoDTO travelMileInfo : resultMileInfo) {
            if (maxMileage == travelMileInfo.getMileage()) {
                maxMileageMonitorIds.add(travelMileInfo.getMonitorId());
            }
            if (minMileage == travelMileInfo.getMileage()) {
                minMileageMonitorIds.add(travelMileInfo.getMonitorId());
            }
        }
        resultObj.setMaxMileage(maxMileage);
        resultObj.setMaxMileageMonitorIds(String.join(",", maxMileageMonitorIds));
        resultObj.setMinMileage(minMileage);
        resultObj.setMinMileageMonitorIds(String.join(",", minMileageMonitorIds));
    }


    /**
     * 合并有数据和无数据的监控对象里程信息
     *
     * @param mileageData
     * @param monitorIdList
     * @return
     */
    private List<AppTravelMileInfoDTO> getResultMileInfo(List<TravelMileInfoDTO> mileageData, List<String> monitorIdList) {
        // ModelMapper copies the monitor id and mileage into a new list, and the zero entries are
        // then appended to it.
        List<AppTravelMileInfoDTO> resultMileInfo = modelMapper.map(mileageData, new TypeToken<List<AppTravelMileInfoDTO>>() {
        }.getType());
        // This call changes monitorIdList: afterwards the list holds only the ids that are absent
        // from mileageData.
        List<AppTravelMileInfoDTO> noDataMonitorMileInfo = getNoDataMonitorMileInfo(mileageData, monitorIdList);
        // The sort below is stable, so among equal mileages the reported monitors stay ahead of
        // the zero-padded ones.
        resultMileInfo.addAll(noDataMonitorMileInfo);
        //按行驶里程从大到小排序
        return resultMileInfo.stream()
                .sorted(Comparator.comparing(AppTravelMileInfoDTO::getMileage).reversed())
                .collect(Collectors.toList());
    }

    /**
     * 查询无数据的监控对象信息
     *
     * @param mileageData
     * @param monitorIdList
     * @return
     */
    private List<AppTravelMileInfoDTO> getNoDataMonitorMileInfo(List<TravelMileInfoDTO> mileageData, List<String> monitorIdList) {
        List<String> haveDataMonitorId = mileageData.stream()
                .map(TravelMileInfoDTO::getMonitorId)
                .distinct()
                .collect(Collectors.toList());
        // removeAll deletes every occurrence of a reported id, including duplicates that came from
        // the query string.
        monitorIdList.removeAll(haveDataMonitorId);
        return getDefaultMileageInfo(monitorIdList);
    }

    /**
     * 设置默认值
     *
     * @param resultObj
     * @param monitorIdList
     */
    private void setDefaultData(AppTravelStatisticInfoDTO resultObj, List<String> monitorIdList) {
        resultObj.setTotalMileage(0.0);
        resultObj.setMaxMileage(0.0);
        resultObj.setMinMileage(0.0);
        String monitorIds = String.join(",", monitorIdList);
        resultObj.setMaxMileageMonitorIds(monitorIds);
        resultObj.setMinMileageMonitorIds(monitorIds);
        resultObj.setMileageInfoList(getDefaultMileageInfo(monitorIdList));
    }

    /**
     * 封装默认的行驶里程列表
     *
     * @param monitorIdList
     * @return
     */
    private List<AppTravelMileInfoDTO> getDefaultMileageInfo(List<String> monitorIdList) {
        List<AppTravelMileInfoDTO> mileInfoList = new ArrayList<>();
        // An empty list gives an empty result, for example when every requested id had data.
        if (CollectionUtils.isEmpty(monitorIdList)) {
            return mileInfoList;
        }
        monitorIdList.forEach(monitorId -> {
            AppTravelMileInfoDTO travelMileInfo = new AppTravelMileInfoDTO();
            travelMileInfo.setMonitorId(monitorId);
            travelMileInfo.setMileage(0d);
            mileInfoList.add(travelMileInfo);
        });
        return mileInfoList;
    }


    @Override
    public AppTravelDetailStatisticDTO getTravelDetail(String monitorId, String startTime, String endTime) throws Exception {
        AppTravelDetailStatisticDTO resultObj = new AppTravelDetailStatisticDTO();
        List<TravelMileInfo> travelList = travelMileReportService.getSingleMonitorMileageData(monitorId, startTime, endTime);
        // Both times must match yyyyMMddHHmmss exactly. Otherwise DateUtils.parseDate throws a
        // ParseException, which propagates out of this method.
        long start = DateUtils.parseDate(startTime, new String[]{"yyyyMMddHHmmss"}).getTime();
        long end = DateUtils.parseDate(endTime, new String[]{"yyyyMMddHHmmss"}).getTime();
        // setTravelStatisticInfo later prunes dayList in place.
        List<Long> dayList = PaasDateUtil.getBetweenTimestamp(start, end);
        if (CollectionUtils.isEmpty(travelList)) {
            setSingleMileageReportList(resultObj, dayList, monitorId);
        } else {
            // Order matters here. setTravelStatisticInfo removes the days that have records from
            // dayList, leaving only the empty days for getResultList to fill with zero rows. If
            // the two calls were swapped, days with trips would appear twice.
            setTravelStatisticInfo(travelList, dayList, resultObj);
            resultObj.setMileageInfoList(getResultList(travelList, dayList, monitorId));
        }
        return resultObj;
    }

    /**
     * 累计行程里程、行程时间、行程次数和油耗，并从日期列表中移除有行程数据的日期
     *
     * @param travelList
     * @param dayList
     * @param resultObj
     */
    private void setTravelStatisticInfo(List<TravelMileInfo> travelList, List<Long> dayList, AppTravelDetailStatisticDTO resultObj) {
        double totalGpsMileage = 0.0;
        double totalSensorMileage = 0.0;
        long totalGpsTravelTime = 0L;
        long totalSensorTravelTime = 0L;
        int totalGpsTravelNum = 0;
        int totalSensorTravelNum = 0;
        double totalOilWearOne = 0D;
        for (TravelMileInfo travelMileInfo : travelList) {
            // Each nullable field counts as zero, so a record that lacks one value still
            // contributes its other fields.
            double gpsMile = travelMileInfo.getTotalGpsMile() == null ? 0d : travelMileInfo.getTotalGpsMile();
            totalGpsMileage += gpsMile;
            double sensorMile = travelMileInfo.getTotalSensorMile() == null ? 0L : travelMileInfo.getTotalSensorMile();
            totalSensorMileage += sensorMile;
            long gpsDuration = travelMileInfo.getGpsDuration() == null ? 0L : travelMileInfo.getGpsDuration();
            totalGpsTravelTime += gpsDuration;
            long sensorDuration = travelMileInfo.getSensorDuration() == null ? 0L : travelMileInfo.getSensorDuration();
            totalSensorTravelTime += sensorDuration;
            long gpsTravelNum = travelMileInfo.getGpsTravelNum() == null ? 0L : travelMileInfo.getGpsTravelNum();
            totalGpsTravelNum += gpsTravelNum;
            long sensorTravelNum = travelMileInfo.getSensorTravelNum() == null ? 0L : travelMileInfo.getSensorTravelNum();
            totalSensorTravelNum += sensorTravelNum;
            long day = travelMileInfo.getDay();
            double totalOilWear = travelMileInfo.getOilWear() == null ? 0L : travelMileInfo.getOilWear();
            totalOilWearOne += totalOilWear;

            // The record's day is first normalized to the start of that day so it can match an
            // entry in dayList. A day that is not in the list leaves the list unchanged.
            dayList.remove(PaasDateUtil.getTimestampIntraDayFistTimestamp(day));
        }
        // Only the GPS-based totals and the oil wear are put on the result.
        resultObj.setTotalMileage(totalGpsMileage);
        resultObj.setTotalTravelTime(totalGpsTravelTime);
        resultObj.setTotalTravelNumber(totalGpsTravelNum);
        resultObj.setTotalOilWear(totalOilWearOne);
    }

    /**
     * 合并行程数据与无行程日期的默认数据，并按日期排序
     *
     * @param travelList
     * @param dayList
     * @return
     */
    private List<AppTravelDetailDTO> getResultList(List<TravelMileInfo> travelList, List<Long> dayList, String monitorId) {
        // ModelMapper maps the list element by element in the same order. The index loop below
        // relies on this to pair each DTO with its source record.
        List<AppTravelDetailDTO> travelDetailDtoList = modelMapper.map(travelList, new TypeToken<List<AppTravelDetailDTO>>() {
        }.getType());
        // mileage has no same-named property in TravelMileInfo, whose GPS mileage is totalGpsMile
        for (int i = 0; i < travelList.size(); i++) {
            travelDetailDtoList.get(i).setMileage(travelList.get(i).getTotalGpsMile());
        }
        List<AppTravelDetailDTO> nonMileInfo = setNonMileInfo(dayList, monitorId);
        travelDetailDtoList.addAll(nonMileInfo);
        // Sorting by day, earliest first, merges the trip rows and the zero rows into one
        // timeline.
        return travelDetailDtoList.stream().sorted(Comparator.comparing(AppTravelDetailDTO::getDay)).collect(Collectors.toList());

    }

    /**
     * 未查到出行时,补充日期或月
     *
     * @param resultObj
     * @param dateList
     * @param monitorId
     */
    private void setSingleMileageReportList(AppTravelDetailStatisticDTO resultObj, List<Long> dateList, String monitorId) {
        resultObj.setTotalMileage(0d);
        resultObj.setTotalOilWear(0d);
        resultObj.setTotalTravelNumber(0);
        resultObj.setTotalTravelTime(0L);
        List<AppTravelDetailDTO> travelInfo = setNonMileInfo(dateList, monitorId);
        resultObj.setMileageInfoList(travelInfo);
    }

    /**
     * 该日期没有行程
     *
     * @param dateList  日期/月份列表
     * @param monitorId 车辆
     * @return
     */
    private List<AppTravelDetailDTO> setNonMileInfo(List<Long> dateList, String monitorId) {
        List<AppTravelDetailDTO> travelMileInfos = new ArrayList<>();
        // A null or empty date list gives an empty result.
        if (CollectionUtils.isNotEmpty(dateList)) {
            dateList.forEach(e -> {
                AppTravelDetailDTO travelDetail = new AppTravelDetailDTO();
                travelDetail.setMileage(0d);
                travelDetail.setMonitorId(monitorId);
                travelDetail.setDay(e);
                travelMileInfos.add(travelDetail);
            });
        }
        return travelMileInfos;
    }

}
