/*
 * Builds app-side parking statistics from the stop mileage report service: a multi-monitor summary
 * and a day-by-day detail for a single monitor. The summary maps each monitor's stop row to an
 * AppStopInfoDTO, adds zero rows for requested ids with no data, and sorts by stop count
 * descending. Total, maximum and minimum are then read off that order. The detail sums GPS stop
 * count, duration and mileage, resolves the latest stop's address through LocationService, and
 * pads the days left without a record with zero rows sorted by time. Both paths answer zero-valued
 * results when the report service returns nothing.
 */
package com.zw.dataservice.service.location.report.impl;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.domain.supervise.v2013.jtt.StopMileInfo;
import com.zw.dataservice.dto.location.report.stop.AppStopDetailDTO;
import com.zw.dataservice.dto.location.report.stop.AppStopDetailStatisticInfoDTO;
import com.zw.dataservice.dto.location.report.stop.AppStopInfoDTO;
import com.zw.dataservice.dto.location.report.stop.AppStopStatisticInfoDTO;
import com.zw.dataservice.dto.supervise.v2013.jtt.StopMileInfoDTO;
import com.zw.dataservice.service.location.query.LocationService;
import com.zw.dataservice.service.location.report.AppStopStatisticService;
import com.zw.dataservice.service.supervise.v2013.jtt.impl.StopMileReportServiceImpl;
import com.zw.dataservice.utils.PaasDateUtil;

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
public class AppStopStatisticServiceImpl implements AppStopStatisticService {

    private StopMileReportServiceImpl stopMileReportService;
    private LocationService locationService;
    private ModelMapper modelMapper;

    public AppStopStatisticServiceImpl(StopMileReportServiceImpl stopMileReportService,
                                       LocationService locationService,
                                       ModelMapper modelMapper) {
        this.stopMileReportService = stopMileReportService;
        this.locationService = locationService;
        this.modelMapper = modelMapper;
    }

    @Override
    public AppStopStatisticInfoDTO getParkingStatisticsInfo(String monitorIds, String startTime, String endTime) throws Exception {
        AppStopStatisticInfoDTO resultObj = new AppStopStatisticInfoDTO();
        List<StopMileInfoDTO> parkingInfoList = stopMileReportService.getStopReportInfo(monitorIds, startTime, endTime);
        // Copied into an ArrayList because getNoDataMonitorStopInfo calls removeAll on it, which
        // the fixed-size list from Arrays.asList would reject.
        List<String> monitorIdList = new ArrayList<>(Arrays.asList(monitorIds.split("\\,")));
        if (CollectionUtils.isEmpty(parkingInfoList)) {
           // With no stop data every requested id has zero stops, so every id is listed as both
           // the max and the min holder.
           setDefaultData(resultObj, monitorIdList);
           return resultObj;
        }

        // Example: ids A,B,C with data A=3 and B=1 gives C a zero row, the order A 3, B 1, C 0, a
        // total of 4, max 3 by A and min 0 by C.
        List<AppStopInfoDTO> resultStopInfo = getResultStopInfo(parkingInfoList, monitorIdList);
        setTravelMileStatisticInfo(resultStopInfo, resultObj);
        return resultObj;
    }

    private void setTravelMileStatisticInfo(List<AppStopInfoDTO> resultMileInfo, AppStopStatisticInfoDTO resultObj) {
        int totalStopNumber = resultMileInfo.stream().mapToInt(AppStopInfoDTO::getStopNumber).sum();
        resultObj.setTotalStopNumber(totalStopNumber);
        resultObj.setStopInfoList(resultMileInfo);
        setParkingStopNumber(resultObj, resultMileInfo);
    }

    private void setParkingStopNumber(AppStopStatisticInfoDTO resultObj, List<AppStopInfoDTO> resultMileInfo) {
        List<String> maxParkingMonitorIds = new ArrayList<>();
        List<String> minParkingMonitorIds = new ArrayList<>();
        // Relies on the descending sort from getResultStopInfo, so the first entry holds the
        // largest count and the last the smallest. The list is never empty here, since it holds at
        // least the rows mapped from non-empty report data.
        AppStopInfoDTO maxParkingInfo = resultMileInfo.get(0);
        int maxStopNumber = maxParkingInfo.getStopNumber();
        AppStopInfoDTO minParkingInfo = resultMileInfo.get(resultMileInfo.size() - 1);
        int minStopNumber = minParkingInfo.getStopNumber();
        // Every id that ties the max or the min is collected, so counts A 3, B 3, C 0 give max ids
        // A,B and min id C; if all counts are equal, every id is in both lists.
        for (AppStopInfoDTO parkingInfo : resultMileInfo) {
            int stopNumber = parkingInfo.getStopNumber();
            String plateNumber = parkingInfo.getMonitorId();
            if (maxStopNumber == stopNumber) {
                maxParkingMonitorIds.add(plateNumber);
            }
            if (minStopNumber == stopNumber) {
                minParkingMonitorIds.add(plateNumber);
            }
        }
        resultObj.setMaxStopNumber(maxStopNumber);
        resultObj.setMaxStopNumberMonitorIds(String.join(",", maxParkingMonitorIds));
        resultObj.setMinStopNumber(minStopNumber);
        resultObj.setMinStopNumberMonitorIds(String.join(",", minParkingMonitorIds));
    }

    private List<AppStopInfoDTO> getResultStopInfo(List<StopMileInfoDTO> stopData, List<String> monitorIdList) {
        // The list is mapped element by element in order, so index i of the result matches index i
        // of stopData, which the loop below depends on.
        List<AppStopInfoDTO> resultMileInfo = modelMapper.map(stopData, new TypeToken<List<AppStopInfoDTO>>() {}.getType());
        // stopNumber has no same-named property in StopMileInfoDTO, whose count is deviceStopNum
        for (int i = 0; i < stopData.size(); i++) {
            resultMileInfo.get(i).setStopNumber(stopData.get(i).getDeviceStopNum());
        }
        // Appends a zero-count row for each requested id absent from the report data, so every
        // requested id appears once it has data or a zero row.
        List<AppStopInfoDTO> noDataMonitorMileInfo = getNoDataMonitorStopInfo(stopData, monitorIdList);
        resultMileInfo.addAll(noDataMonitorMileInfo);
        // Descending by stop count; setParkingStopNumber reads the max and min from the two ends
        // of this order.
        return resultMileInfo.stream()
                .sorted(Comparator.comparing(AppStopInfoDTO::getStopNumber).reversed())
                .collect(Collectors.toList());
    }

    private List<AppStopInfoDTO> getNoDataMonitorStopInfo(List<StopMileInfoDTO> mileageData, List<String> monitorIdList) {
        List<String> haveDataMonitorId = mileageData.stream()
                .map(StopMileInfoDTO::getMonitorId)
                .distinct()
                .collect(Collectors.toList());
        // Changes the caller's list: removeAll drops every occurrence of an id that has data,
        // leaving only the ids that need a zero row.
        monitorIdList.removeAll(haveDataMonitorId);
        return getDefaultStopInfo(monitorIdList);
    }

    private void setDefaultData(AppStopStatisticInfoDTO resultObj, List<String> monitorIdList) {
        resultObj.setTotalStopNumber(0);
        resultObj.setMaxStopNumber(0);
        resultObj.setMinStopNumber(0);
        String monitorIds = String.join(",", monitorIdList);
        resultObj.setMaxStopNumberMonitorIds(monitorIds);
        resultObj.setMinStopNumberMonitorIds(monitorIds);
        resultObj.setStopInfoList(getDefaultStopInfo(monitorIdList));
    }

    private List<AppStopInfoDTO> getDefaultStopInfo(List<String> monitorIdList) {
        List<AppStopInfoDTO> stopInfoList = new ArrayList<>();
        if (CollectionUtils.isEmpty(monitorIdList)) {
            return stopInfoList;
        }
        monitorIdList.forEach(monitorId -> {
            AppStopInfoDTO stopInfo = new AppStopInfoDTO();
            stopInfo.setMonitorId(monitorId);
            stopInfo.setStopNumber(0);
            stopInfoList.add(stopInfo);
        });
        return stopInfoList;
    }


    @Override
    public AppStopDetailStatisticInfoDTO getParkingDetailInfo(String monitorId, String startTime, String endTime) throws Exception {
        AppStopDetailStatisticInfoDTO resultObj = new AppStopDetailStatisticInfoDTO();
        List<StopMileInfo> parkingInfoList = stopMileReportService.findSingleMonitorParkingList(monitorId, startTime, endTime);
        // Both bounds must match the yyyyMMddHHmmss pattern, or parseDate throws.
        long start = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime();
        long end = DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime();
        // The code uses dateList as the day-start timestamps of the range: setStatisticInfo
        // removes each record's day start from it, leaving the days that have no record.
        List<Long> dateList = PaasDateUtil.getBetweenTimestamp(start, end);
        if (CollectionUtils.isEmpty(parkingInfoList)) {
            setSingleParkingReportList(resultObj, dateList, monitorId);
        } else {
            // setStatisticInfo must run before getResultList, because it strips the recorded days
            // from dateList and getResultList pads only the days left. A three-day range D1..D3
            // with a record on D2 leaves [D1, D3], giving rows D1 (0), D2, D3 (0).
            setStatisticInfo(parkingInfoList, dateList, resultObj);
            List<AppStopDetailDTO> resultList = getResultList(parkingInfoList, dateList, monitorId);
            resultObj.setStopDetail(resultList);
        }
        return resultObj;
    }

    private void setStatisticInfo(List<StopMileInfo> parkingInfoList, List<Long> dateList, AppStopDetailStatisticInfoDTO resultObj) {
        int stopNumber = 0;
        long stopTimes = 0;
        double stopMile = 0D;
        for (StopMileInfo parkingInfo : parkingInfoList) {
            stopNumber += parkingInfo.getGpsStopNum();
            stopTimes += parkingInfo.getGpsDuration();
            stopMile += parkingInfo.getGpsStopMile();
            long day = parkingInfo.getTime();
            // Removes this record's day start from dateList by value; if two records share a day,
            // the second removal finds nothing and leaves the list unchanged.
            dateList.remove(Long.valueOf(PaasDateUtil.getTimestampIntraDayFistTimestamp(day)));
        }

        resultObj.setTotalStopNumber(stopNumber);
        resultObj.setTotalStopTime(stopTimes);
        // Mileage is summed as raw doubles, then rounded to one decimal place.
        resultObj.setTotalStopMile(OperationUtil.preservedDecimalPlace(stopMile, true, 1));
        String lastStopLocation = getLastStopLocation(parkingInfoList);
        resultObj.setLastStopLocation(lastStopLocation);
    }

    private String getLastStopLocation(List<StopMileInfo> parkingInfoList) {
        // Sorted ascending by time, so the last element is the latest record; its stopLocation
        // string is turned into an address by LocationService.
        List<StopMileInfo> infoList = parkingInfoList.stream()
                .sorted(Comparator.comparing(StopMileInfo::getTime))
                .collect(Collectors.toList());
        StopMileInfo parkingInfo = infoList.get(infoList.size() - 1);
        String stopLocation = parkingInfo.getStopLocation();
        return locationService.getAddressByLongitudeAndLatitude(stopLocation);
    }

    private List<AppStopDetailDTO> getResultList(List<StopMileInfo> parkingInfoList, List<Long> dateList, String monitorId) {
        // Mapped in order, so index i of result matches index i of parkingInfoList for the
        // stop-count copy below.
        List<AppStopDetailDTO> result = modelMapper.map(parkingInfoList, new TypeToken<List<AppStopDetailDTO>>() {}.getType());
        // stopNumber has no same-named property in StopMileInfo, whose count is gpsStopNum
        for (int i = 0; i < parkingInfoList.size(); i++) {
            result.get(i).setStopNumber(parkingInfoList.get(i).getGpsStopNum());
        }
        List<AppStopDetailDTO> nonParkingInfo = getNonParkingInfo(dateList, monitorId);
        result.addAll(nonParkingInfo);
        // Ascending by time, so recorded days and zero-padded days come out as one timeline.
        return result.stream().sorted(Comparator.comparing(AppStopDetailDTO::getTime)).collect(Collectors.toList());
    }

    private void setSingleParkingReportList(AppStopDetailStatisticInfoDTO resultObj, List<Long> dateList, String monitorId) {
        resultObj.setTotalStopNumber(0);
        resultObj.setTotalStopTime(0L);
        resultObj.setTotalStopMile(0D);
        resultObj.setLastStopLocation("");
        // No record removed any day, so every day in the range gets a zero row.
        List<AppStopDetailDTO> nonParkingInfo = getNonParkingInfo(dateList, monitorId);
        resultObj.setStopDetail(nonParkingInfo);
    }

    private List<AppStopDetailDTO> getNonParkingInfo(List<Long> dateList, String monitorId) {
        List<AppStopDetailDTO> stopInfoList = new ArrayList<>();
        // An empty or null dateList gives an empty list, so no padding rows are added.
        if (CollectionUtils.isNotEmpty(dateList)) {
            dateList.forEach(e -> {
                AppStopDetailDTO stopDetail = new AppStopDetailDTO();
                stopDetail.setStopNumber(0);
                stopDetail.setMonitorId(monitorId);
                stopDetail.setTime(e);
                stopInfoList.add(stopDetail);
            });
        }
        return stopInfoList;
    }

}
