/*
 * Builds per-monitor location reports for a supervision service: daily packet statistics with
 * effective rates, last known positions with resolved addresses, power-break details, offline-move
 * details, and exception-location counts measured against caller thresholds. Each public method
 * builds a query, through QueryParamCheckUtil or by splitting the ids itself, and reads raw rows
 * from LocationStatisticDao. A dispose step then converts each row's byte monitor id to a UUID
 * string, defaults null fields, sorts by a time or day field and groups the rows by monitor id.
 * Grouped lists keep that sorted order, so their first or last element is the newest row and
 * supplies the monitor's name, color, type and group. Coordinates are turned into addresses in one
 * batch per call through PositionalAddressService.
 */
package com.zw.dataservice.service.supervise.v2013.jtt.impl;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.dao.phoenix.supervise.sichuan.LocationStatisticDao;
import com.zw.dataservice.domain.supervise.v2013.sichuan.BreakDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.ExceptionLocationParam;
import com.zw.dataservice.domain.supervise.v2013.sichuan.LastValidLocationDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.LocationStatsDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.OfflineMoveDetailDO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.BreakDetailBO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.ExceptionLocationStatisticDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.LastLocationInfoDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.LocationStatisticDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorStatisticBO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.OfflineMoveDetailBO;
import com.zw.dataservice.mapper.UniversalMapper;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.supervise.v2013.jtt.LocationStatisticService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Spring service bean that holds no per-request state of its own, only the two collaborators
 * injected through the constructor.
 */
@Service
public class LocationStatisticServiceImpl implements LocationStatisticService {

    /**
     * Source of statistics, last-location, break and offline-move rows; the rows it returns are
     * changed in place here, and the dispose steps clear the returned lists once the rows are
     * grouped.
     */
    private final LocationStatisticDao locationStatisticDao;
    /**
     * Turns a set of coordinate strings into a coordinate-to-address map in one call; results are
     * looked up by the exact coordinate string, and a missing key becomes an empty address.
     */
    private final PositionalAddressService addressService;

    public LocationStatisticServiceImpl(LocationStatisticDao locationStatisticDao, PositionalAddressService addressService) {
        this.locationStatisticDao = locationStatisticDao;
        this.addressService = addressService;
    }

    /**
     * Merges the summed daily statistics with each monitor's last location time; the query is
     * built with the yyyyMMdd pattern, as for the other daily-statistics queries.
     */
    @Override
    public List<LocationStatisticDTO> listLocationStatistic(String monitorIds, String startTime, String endTime) throws Exception {
        RoutineQueryParam queryParam = QueryParamCheckUtil.getMoreMonitorQueryParam(
                monitorIds, startTime, endTime, "yyyyMMdd");
        return getResultData(queryParam);
    }

    /**
     * Both lists feed one map keyed by monitor id, so a monitor found by either query gets exactly
     * one entry. A monitor with statistics but no last location has no last time, and one with
     * only a last location has no counts set. The returned list follows HashMap order and is not
     * sorted.
     */
    private List<LocationStatisticDTO> getResultData(RoutineQueryParam queryParam) {
        // 定位数、有效率、断电次数、离线次数
        List<LocationStatsDetailDO> statsDetail = locationStatisticDao.getStatsDetail(queryParam);
        // 最后位置时间
        List<LastValidLocationDO> lastLocation = locationStatisticDao.getLastLocation(queryParam.getMonitorIdList());
        // 以监控对象作为 key 存放【定位统计、最后定位时间】
        Map<String, LocationStatisticDTO> monitorStatistic = new HashMap<>(16);
        // Statistics go first so their rows supply the basic info; the last-location pass only
        // creates entries for monitors that are not yet in the map and otherwise just sets the
        // time.
        disposeStatsDetail(statsDetail, monitorStatistic);
        disposeLastLocationTime(lastLocation, monitorStatistic);
        return new ArrayList<>(monitorStatistic.values());
    }

    /**
     * Sums every day row of a monitor into one DTO. Example: two days with totals 120 and 80 and
     * invalid counts 10 and 5 give totalNum 200 and invalidNum 15; no rate is computed on this
     * path. The grouped lists still hold the rows after statsDetail is cleared.
     */
    private void disposeStatsDetail(List<LocationStatsDetailDO> statsDetail, Map<String, LocationStatisticDTO> monitorStatistic) {
        if (CollectionUtils.isEmpty(statsDetail) || monitorStatistic == null) { return; }
        // 以监控对象作为 key，将结果聚集集合
        Map<String, List<LocationStatsDetailDO>> monitorDetail = getMonitorLocationDetail(statsDetail); statsDetail.clear();
        for (Map.Entry<String, List<LocationStatsDetailDO>> entry: monitorDetail.entrySet()) {
            // Blank ids are skipped, so they never become entries in the result.
            String monitorId = entry.getKey(); if (StringUtils.isBlank(monitorId)) { continue; }
            List<LocationStatsDetailDO> detailList = entry.getValue(); if (CollectionUtils.isEmpty(detailList)) { continue; }
            LocationStatisticDTO statisticDTO = monitorStatistic.get(monitorId); // 初始化统计信息
            if (Objects.isNull(statisticDTO)) {
                // detailList.get(0) is the newest day, because getMonitorLocationDetail sorts by
                // day in descending order before grouping.
                statisticDTO = new LocationStatisticDTO(); setLocationStatisticDtoBasicInfo(
                        statisticDTO, detailList.get(0)); monitorStatistic.put(monitorId, statisticDTO);
            }
            // mapToInt unboxes each count; getMonitorLocationDetail has already replaced null
            // counts with 0, so none of these sums meets a null.
            Integer totalNum = detailList.stream().mapToInt(LocationStatsDetailDO::getTotalNum).sum(); // 数据包总数
            Integer invalidNum = detailList.stream().mapToInt(LocationStatsDetailDO::getInvalidNum).sum(); // 定位无效包数
            Integer interruptNum = detailList.stream().mapToInt(LocationStatsDetailDO::getInterruptNum).sum(); // 断电次数
            Integer offLineMoverNum = detailList.stream().mapToInt(LocationStatsDetailDO::getOffLineMoverNum).sum(); // 离线次数
            statisticDTO.setTotalNum(totalNum); statisticDTO.setInvalidNum(invalidNum);
            statisticDTO.setInterruptNum(interruptNum); statisticDTO.setOffLineMoverNum(offLineMoverNum);
        }
    }

    /**
     * Converts each row's byte id to the string key that the statistics map uses, sorts by
     * lastTime newest first and takes the head of each group. A monitor with rows at 10:00 and
     * 12:00 gets 12:00. Every row needs a non-null lastTime, because Comparator.comparing throws
     * on a null key.
     */
    private void disposeLastLocationTime(List<LastValidLocationDO> lastLocation, Map<String, LocationStatisticDTO> monitorStatistic) {
        if (CollectionUtils.isEmpty(lastLocation) || monitorStatistic == null) { return; }
        // 以监控对象作为 key，将结果聚集集合，并将 List 倒序处理，保证第一个元素的 lastTime 是最新的
        Map<String, List<LastValidLocationDO>> monitorLocation = lastLocation.stream().peek(
                e -> e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdByte())))
                .sorted(Comparator.comparing(LastValidLocationDO::getLastTime).reversed())
                .collect(Collectors.groupingBy(LastValidLocationDO::getMonitorId)); lastLocation.clear();
        for (Map.Entry<String, List<LastValidLocationDO>> entry: monitorLocation.entrySet()) {
            String monitorId = entry.getKey(); if (StringUtils.isBlank(monitorId)) { continue; }
            List<LastValidLocationDO> lastLocationList = entry.getValue(); if (CollectionUtils.isEmpty(lastLocationList)) { continue; }
            LocationStatisticDTO statisticDTO = monitorStatistic.get(monitorId);
            LastValidLocationDO lastLocationDo = lastLocationList.get(0);
            // A monitor with a last location but no statistics still gets an entry, built from the
            // location row's basic info.
            if (Objects.isNull(statisticDTO)) {
                statisticDTO = new LocationStatisticDTO(); setLocationStatisticDtoBasicInfo(
                        statisticDTO, lastLocationDo); monitorStatistic.put(monitorId, statisticDTO);
            }
            statisticDTO.setLastTime(lastLocationDo.getLastTime());
        }
    }

    /**
     * Copies the identity fields that every report row carries; the overload below does the same
     * from a last-location row.
     */
    private void setLocationStatisticDtoBasicInfo(LocationStatisticDTO statisticDTO, LocationStatsDetailDO detailDO) {
        statisticDTO.setMonitorId(detailDO.getMonitorId()); statisticDTO.setMonitorName(detailDO.getMonitorName());
        statisticDTO.setSignColor(detailDO.getSignColor()); statisticDTO.setObjectType(detailDO.getObjectType());
        statisticDTO.setGroupName(detailDO.getGroupName());
    }

    private void setLocationStatisticDtoBasicInfo(LocationStatisticDTO statisticDTO, LastValidLocationDO locationDO) {
        statisticDTO.setMonitorId(locationDO.getMonitorId()); statisticDTO.setMonitorName(locationDO.getMonitorName());
        statisticDTO.setSignColor(locationDO.getSignColor()); statisticDTO.setObjectType(locationDO.getObjectType());
        statisticDTO.setGroupName(locationDO.getGroupName());
    }

    /**
     * monitorIds must be a non-null, comma-separated string. Unlike the other queries it does not
     * pass through QueryParamCheckUtil, and no time range applies.
     */
    @Override
    public List<LastLocationInfoDTO> listLastLocationInfo(String monitorIds) throws Exception {
        List<byte[]> monitorIdList = UuidUtils.getBytesListByStr(monitorIds.split(",")); // 获取所有车辆的最后位置信息
        List<LastValidLocationDO> lastLocation = locationStatisticDao.getLastLocation(monitorIdList);
        return disposeLastLocation(lastLocation);
    }

    /**
     * Returns null, not an empty list, when the DAO returns no rows. Each monitor yields one DTO
     * taken from its newest location row.
     */
    private List<LastLocationInfoDTO> disposeLastLocation(List<LastValidLocationDO> lastLocation) {
        if (CollectionUtils.isEmpty(lastLocation)) { return null; }
        // 以监控对象作为 key，将结果聚集集合，并将 List 倒序处理，保证第一个元素的 lastTime 是最新的
        Map<String, List<LastValidLocationDO>> monitorLocation = getMonitorLastLocation(lastLocation);
        // getLastAddress must run before clear(), because it reads the coordinates from this same
        // list; the grouping already holds the rows in per-monitor lists.
        Map<String, String> lastAddress = getLastAddress(lastLocation); lastLocation.clear();
        // 所有监控对象的最后位置信息
        List<LastLocationInfoDTO> result = new ArrayList<>();
        for (Map.Entry<String, List<LastValidLocationDO>> entry: monitorLocation.entrySet()) {
            String monitorId = entry.getKey(); if (StringUtils.isBlank(monitorId)) { continue; }
            List<LastValidLocationDO> lastLocationList = entry.getValue();
            if (CollectionUtils.isEmpty(lastLocationList)) { continue; }
            LastLocationInfoDTO locationInfoDTO = new LastLocationInfoDTO();
            // The head of the group has the latest lastTime, from the descending sort in
            // getMonitorLastLocation.
            LastValidLocationDO lastLocationDo = lastLocationList.get(0);
            setLastLocationInfoDtoBasicInfo(locationInfoDTO, lastLocationDo);
            String location = lastLocationDo.getLastLocation();
            locationInfoDTO.setLastLocation(location);
            locationInfoDTO.setLastTime(lastLocationDo.getLastTime());
            String address; // 获取车辆对应的地址
            // Rows that AddressUtil flags as having no location get the fixed text 未定位 instead of
            // a lookup; a coordinate the batch did not resolve gets an empty address.
            if (AddressUtil.judgeNoLocation(location)) { address = "未定位"; }
            else { address = lastAddress.getOrDefault(location, ""); }
            locationInfoDTO.setLastAddress(address); result.add(locationInfoDTO);
        }
        return result;
    }

    private void setLastLocationInfoDtoBasicInfo(LastLocationInfoDTO infoDTO, LastValidLocationDO locationDO) {
        infoDTO.setMonitorId(locationDO.getMonitorId()); infoDTO.setMonitorName(locationDO.getMonitorName());
        infoDTO.setSignColor(locationDO.getSignColor()); infoDTO.setObjectType(locationDO.getObjectType());
        infoDTO.setGroupName(locationDO.getGroupName());
    }

    /**
     * Uses the same byte-to-string id conversion and descending lastTime sort as
     * disposeLastLocationTime, but returns the groups for the caller to walk.
     */
    private Map<String, List<LastValidLocationDO>> getMonitorLastLocation(List<LastValidLocationDO> lastLocation) {
        return lastLocation.stream().peek(e -> e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdByte())))
                .sorted(Comparator.comparing(LastValidLocationDO::getLastTime).reversed())
                .collect(Collectors.groupingBy(LastValidLocationDO::getMonitorId));
    }

    /**
     * The set collapses duplicate coordinates, so each distinct coordinate string is requested
     * once. The coordinates of every row are sent, not only those of the group heads.
     */
    private Map<String, String> getLastAddress(List<LastValidLocationDO> lastLocation) {
        Set<String> coordinateList = lastLocation.stream().map(LastValidLocationDO::getLastLocation).collect(Collectors.toSet());
        return addressService.batchAddressDispose(coordinateList, false);
    }

    /**
     * Returns, for each monitor, all of its break records in the range, with start and end
     * addresses filled in.
     */
    @Override
    public List<BreakDetailBO> listBreakDetail(String monitorIds, String startTime, String endTime) throws Exception {
        List<BreakDetailDO> breakDetail = getBreakDetail(monitorIds, startTime, endTime);
        return disposeBreakDetail(breakDetail);
    }

    private List<BreakDetailDO> getBreakDetail(String monitorIds, String startTime, String endTime) throws Exception {
        // Detail queries pass an empty pattern where the daily-statistics queries pass yyyyMMdd.
        RoutineQueryParam queryParam = QueryParamCheckUtil.getMoreMonitorQueryParam(
                monitorIds, startTime, endTime, "");
        return locationStatisticDao.getBreakDetail(queryParam);
    }

    /**
     * Returns null when there are no rows. Addresses are resolved before the rows are mapped, so
     * each mapped detail list already carries them.
     */
    private List<BreakDetailBO> disposeBreakDetail(List<BreakDetailDO> breakDetail) throws Exception {
        if (CollectionUtils.isEmpty(breakDetail)) { return null; }
        setBreakAddress(breakDetail); // 设置地理位置
        // 以监控对象作为 key，将结果聚集集合，并将 List 倒序处理，保证第一个元素的 endTime 是最新的
        Map<String, List<BreakDetailDO>> monitorBreakDetail = getMonitorBreakDetail(breakDetail);
        breakDetail.clear(); List<BreakDetailBO> result = new ArrayList<>();
        for (Map.Entry<String, List<BreakDetailDO>> entry: monitorBreakDetail.entrySet()) {
            String monitorId = entry.getKey(); List<BreakDetailDO> detailList = entry.getValue();
            if (StringUtils.isBlank(monitorId) || CollectionUtils.isEmpty(detailList)) { continue; }
            // get(0) is the record with the latest endTime after the descending sort, and its
            // monitor fields describe the monitor.
            BreakDetailBO breakDetailBO = new BreakDetailBO(); initBreakDetailMonitorBasicInfo(breakDetailBO, detailList.get(0));
            breakDetailBO.setDetailInfo(UniversalMapper.INSTANCE.listBreakDetailDoToDto(detailList)); result.add(breakDetailBO);
        }
        return result;
    }

    private Map<String, List<BreakDetailDO>> getMonitorBreakDetail(List<BreakDetailDO> breakDetail) {
        // The byte id stays in monitorId and its string form goes to monitorIdStr, which is the
        // grouping key and the id put into the result.
        return breakDetail.stream().peek(e -> e.setMonitorIdStr(UuidUtils.getUUIDStrFromBytes(e.getMonitorId())))
                .sorted(Comparator.comparing(BreakDetailDO::getEndTime).reversed())
                .collect(Collectors.groupingBy(BreakDetailDO::getMonitorIdStr));
    }

    /**
     * Works in two passes. The first gathers coordinates whose address is still blank and resolves
     * them in one batch; the second fills only the blank addresses. Example: for a record whose
     * start address is set and whose end address is blank, only the end coordinate is sent, and
     * the start address is kept.
     */
    private void setBreakAddress(List<BreakDetailDO> breakDetail) throws Exception {
        Set<String> coordinateList = new HashSet<>();
        breakDetail.forEach(e -> {
            // 只查询尚无地址的坐标
            if (!StringUtils.isBlank(e.getStartLocation()) && StringUtils.isBlank(e.getStartAddress())) {
                coordinateList.add(e.getStartLocation());
            }
            if (!StringUtils.isBlank(e.getEndLocation()) && StringUtils.isBlank(e.getEndAddress())) {
                coordinateList.add(e.getEndLocation());
            }
        });
        Map<String, String> breakAddress = addressService.batchAddressDispose(coordinateList, false);
        breakDetail.forEach(info -> {
            if (StringUtils.isBlank(info.getStartAddress())) {
                String startLocation = info.getStartLocation(); String startAddress;
                // A coordinate with no location gets --, unlike the 未定位 used for last locations; a
                // coordinate the batch did not resolve gets an empty string.
                if (AddressUtil.judgeNoLocation(startLocation)) { startAddress = "--"; }
                else { startAddress = breakAddress.getOrDefault(startLocation, ""); } info.setStartAddress(startAddress);
            }
            if (StringUtils.isBlank(info.getEndAddress())) {
                String endLocation = info.getEndLocation(); String endAddress;
                if (AddressUtil.judgeNoLocation(endLocation)) { endAddress = "--"; }
                else { endAddress = breakAddress.getOrDefault(endLocation, ""); } info.setEndAddress(endAddress);
            }
        });
    }

    /**
     * Break rows name the color plateColor and the type monitorType; these fill signColor and
     * objectType in the result.
     */
    private void initBreakDetailMonitorBasicInfo(BreakDetailBO breakDetailBO, BreakDetailDO breakDetailDO) {
        breakDetailBO.setMonitorId(breakDetailDO.getMonitorIdStr());
        breakDetailBO.setMonitorName(breakDetailDO.getMonitorName());
        breakDetailBO.setSignColor(breakDetailDO.getPlateColor());
        breakDetailBO.setObjectType(breakDetailDO.getMonitorType());
        breakDetailBO.setGroupName(breakDetailDO.getGroupName());
    }

    /**
     * Returns, for each monitor, its offline-move records in the range, oldest first.
     */
    @Override
    public List<OfflineMoveDetailBO> listOfflineMoveDetail(String monitorIds, String startTime, String endTime) throws Exception {
        List<OfflineMoveDetailDO> offlineMoveDetail = getOfflineMoveDetail(monitorIds, startTime, endTime);
        return disposeOfflineMoveDetail(offlineMoveDetail);
    }

    private List<OfflineMoveDetailDO> getOfflineMoveDetail(String monitorIds, String startTime, String endTime) throws Exception {
        RoutineQueryParam queryParam = QueryParamCheckUtil.getMoreMonitorQueryParam(
                monitorIds, startTime, endTime, "");
        return locationStatisticDao.getOfflineMoveDetail(queryParam);
    }

    /**
     * The newest row is the last element here, because getMonitorOfflineMoveDetail sorts by
     * endTime in ascending order, the reverse of the break details.
     */
    private List<OfflineMoveDetailBO> disposeOfflineMoveDetail(List<OfflineMoveDetailDO> offlineMoveDetail) {
        if (CollectionUtils.isEmpty(offlineMoveDetail)) { return null; }
        // 以监控对象作为 key，将结果聚集集合，List 按结束时间升序排列，最后一个元素是最新的
        Map<String, List<OfflineMoveDetailDO>> monitorDetail = getMonitorOfflineMoveDetail(offlineMoveDetail);
        offlineMoveDetail.clear(); List<OfflineMoveDetailBO> result = new ArrayList<>();
        for (Map.Entry<String, List<OfflineMoveDetailDO>> entry: monitorDetail.entrySet()) {
            String monitorId = entry.getKey(); List<OfflineMoveDetailDO> detailList = entry.getValue();
            if (StringUtils.isBlank(monitorId) || CollectionUtils.isEmpty(detailList)) { continue; }
            OfflineMoveDetailBO offlineMoveDetailBO = new OfflineMoveDetailBO();
            initOfflineMoveMonitorBasicInfo(offlineMoveDetailBO, detailList.get(detailList.size() - 1));
            offlineMoveDetailBO.setDetailInfo(UniversalMapper.INSTANCE.offlineMoveDetailDoToDto(detailList));
            result.add(offlineMoveDetailBO);
        }
        return result;
    }

    /**
     * Also rescales displaceMile in place: null becomes 0.0; otherwise the value is divided by
     * 1000 and passed to OperationUtil.preservedDecimalPlace with one place, so 2345 becomes 2.345
     * before that call. Because the rows are changed in place, they must not go through this
     * method twice.
     */
    private Map<String, List<OfflineMoveDetailDO>> getMonitorOfflineMoveDetail(List<OfflineMoveDetailDO> offlineMoveDetail) {
        return offlineMoveDetail.stream().peek(e -> {
            e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdByte()));
            if (Objects.isNull(e.getDisplaceMile())) {
                e.setDisplaceMile(0.0); }
            else { e.setDisplaceMile(OperationUtil.preservedDecimalPlace(e.getDisplaceMile() / 1000, true, 1)); }
        }).sorted(Comparator.comparing(OfflineMoveDetailDO::getEndTime))
                .collect(Collectors.groupingBy(OfflineMoveDetailDO::getMonitorId));
    }

    /**
     * Does nothing when either argument is null.
     */
    private void initOfflineMoveMonitorBasicInfo(OfflineMoveDetailBO offlineMoveDetailBO, OfflineMoveDetailDO offlineMoveDetailDO) {
        if (Objects.isNull(offlineMoveDetailBO) || Objects.isNull(offlineMoveDetailDO)) { return; }
        String monitorId = offlineMoveDetailDO.getMonitorId();
        String monitorName = offlineMoveDetailDO.getMonitorName();
        Integer signColor = offlineMoveDetailDO.getPlateColor();
        String objectType = offlineMoveDetailDO.getMonitorType();
        String groupName = offlineMoveDetailDO.getGroupName();
        offlineMoveDetailBO.setMonitorId(monitorId);
        offlineMoveDetailBO.setMonitorName(monitorName);
        offlineMoveDetailBO.setSignColor(signColor);
        offlineMoveDetailBO.setObjectType(objectType);
        offlineMoveDetailBO.setGroupName(groupName);
    }

    /**
     * For each monitor, returns one entry per day, in ascending day order, each with its own
     * effective rate.
     */
    @Override
    public List<MonitorStatisticBO> listMonitorStatistic(String monitorIds, String startTime, String endTime) throws Exception {
        List<LocationStatsDetailDO> detailList = getStatsDetail(monitorIds, startTime, endTime);
        return disposeStatsDetailList(detailList);
    }

    private List<LocationStatsDetailDO> getStatsDetail(String monitorIds, String startTime, String endTime) throws Exception {
        RoutineQueryParam queryParam = QueryParamCheckUtil.getMoreMonitorQueryParam(
                monitorIds, startTime, endTime, "yyyyMMdd");
        return locationStatisticDao.getStatsDetail(queryParam);
    }

    /**
     * Returns null when there are no rows; basic info comes from the last element, which is the
     * latest day.
     */
    private List<MonitorStatisticBO> disposeStatsDetailList(List<LocationStatsDetailDO> detailList) {
        if (CollectionUtils.isEmpty(detailList)) { return null; }
        Map<String, List<LocationStatsDetailDO>> monitorStatsDetail = getMonitorStatsDetail(detailList);
        detailList.clear(); List<MonitorStatisticBO> result = new ArrayList<>();
        for (Map.Entry<String, List<LocationStatsDetailDO>> entry: monitorStatsDetail.entrySet()) {
            String monitorId = entry.getKey(); List<LocationStatsDetailDO> values = entry.getValue();
            if (StringUtils.isBlank(monitorId) || CollectionUtils.isEmpty(values)) { continue; }
            MonitorStatisticBO statisticBO = new MonitorStatisticBO(); setMonitorBasicInfo(statisticBO, values.get(values.size() - 1));
            statisticBO.setDayStatistic(UniversalMapper.INSTANCE.locationDetailDoToDto(values)); result.add(statisticBO);
        }
        return result;
    }

    private void setMonitorBasicInfo(MonitorStatisticBO statisticBO, LocationStatsDetailDO detailDO) {
        if (Objects.isNull(statisticBO) || Objects.isNull(detailDO)) { return; }
        statisticBO.setMonitorId(detailDO.getMonitorId());
        statisticBO.setMonitorName(detailDO.getMonitorName());
        statisticBO.setSignColor(detailDO.getSignColor());
        statisticBO.setObjectType(detailDO.getObjectType());
        statisticBO.setGroupName(detailDO.getGroupName());
    }

    /**
     * Each row gets its ratio from its own counts before sorting; for example, totalNum 50 and
     * invalidNum 5 give 90.0. Null counts are written back as 0, so the mapped rows carry 0.
     */
    private Map<String, List<LocationStatsDetailDO>> getMonitorStatsDetail(List<LocationStatsDetailDO> detailList) {
        return detailList.stream().peek(e -> {
            e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdByte()));
            Integer totalNum = e.getTotalNum();
            if (Objects.isNull(totalNum)) {
                totalNum = 0;
                e.setTotalNum(totalNum);
            }
            Integer invalidNum = e.getInvalidNum();
            if (Objects.isNull(invalidNum)) {
                invalidNum = 0;
                e.setInvalidNum(invalidNum);
            }
            double effectiveRate = calculateEffectiveRate(totalNum, invalidNum);
            e.setRatio(effectiveRate);
        }).sorted(Comparator.comparing(LocationStatsDetailDO::getDay))
                .collect(Collectors.groupingBy(LocationStatsDetailDO::getMonitorId));
    }

    /**
     * Gives the percentage of valid items from a total and an invalid count. Both zero gives 0.0;
     * no invalid items gives 100 whatever the total; a zero total with invalid items gives 0.0; a
     * negative result, where invalid exceeds total, is clamped to 0.0. Otherwise the result is
     * (total - invalid) / total * 100, kept to two places through OperationUtil; for example, 200
     * and 30 give 85.0.
     */
    private double calculateEffectiveRate(int totalNum, int invalidNum) {
        double effectiveRate;
        if (totalNum == 0 && invalidNum == 0) {
            effectiveRate = 0.0;
        } else if (invalidNum == 0) {
            // Reached only when the total is not zero, because the both-zero case is handled
            // above, so any positive total with no invalid items yields 100.
            effectiveRate = 100;
        } else if (totalNum == 0) {
            effectiveRate = 0.0;
        } else {
            double operation = (double) (totalNum - invalidNum) / totalNum * 100;
            if (operation < 0) {
                effectiveRate = 0.0;
            } else {
                effectiveRate = OperationUtil.preservedDecimalPlace(operation, false, 2);
            }
        }
        return effectiveRate;
    }

    /**
     * Thresholds come from the param. A day counts as not located when its packet total is at or
     * below locationThreshold, and as abnormal when its invalid count is above invalidThreshold.
     */
    @Override
    public List<ExceptionLocationStatisticDTO> listExceptionLocationStatistic(ExceptionLocationParam param) throws Exception {
        List<LocationStatsDetailDO> locationDetail = getLocationDetail(param);
        return disposeLocationDetail(locationDetail, param.getLocationThreshold(), param.getInvalidThreshold());
    }

    private List<LocationStatsDetailDO> getLocationDetail(ExceptionLocationParam param) throws Exception {
        String monitorIds = param.getMonitorIds();
        String startTime = param.getStartTime();
        String endTime = param.getEndTime();
        RoutineQueryParam queryParam = QueryParamCheckUtil.getMoreMonitorQueryParam(
                monitorIds, startTime, endTime, "yyyyMMdd");
        return locationStatisticDao.getStatsDetail(queryParam);
    }

    /**
     * Returns null when there are no rows. locationRatio reuses the effective-rate formula, with
     * days as the total and not-located days as the invalid count: 10 days with 3 at or below the
     * threshold give 70.0, and a monitor with none gives 100.
     */
    private List<ExceptionLocationStatisticDTO> disposeLocationDetail(List<LocationStatsDetailDO> locationDetail,
                                                                      int locationThreshold, int invalidThreshold) throws Exception {
        if (CollectionUtils.isEmpty(locationDetail)) { return null; }
        // 先根据监控对象进行分组，并在组内进行排序
        Map<String, List<LocationStatsDetailDO>> monitorLocationDetail = getMonitorLocationDetail(locationDetail);
        locationDetail.clear(); List<ExceptionLocationStatisticDTO> result = new ArrayList<>();
        for (Map.Entry<String, List<LocationStatsDetailDO>> entry: monitorLocationDetail.entrySet()) {
            List<LocationStatsDetailDO> value = entry.getValue();
            if (CollectionUtils.isEmpty(value)) { continue; }
            // 定位包小于等于阈值的天数
            int locationDayNum = value.size();
            // A day whose totalNum equals the threshold exactly counts as not located.
            int noLocationDayNum = (int) value.stream().filter(e -> e.getTotalNum() <= locationThreshold).count();

            // 定位率
            double locationRatio = calculateEffectiveRate(locationDayNum, noLocationDayNum);
            // 无效包数大于阈值的天数
            int invalidDayNum = (int) value.stream().filter(e -> e.getInvalidNum() > invalidThreshold).count();
            // 统计数据包总数
            int totalNum = value.stream().mapToInt(LocationStatsDetailDO::getTotalNum).sum();
            // 统计定位无效包数
            int invalidNum = value.stream().mapToInt(LocationStatsDetailDO::getInvalidNum).sum();
            // 有效率
            double numEffectiveRate = calculateEffectiveRate(totalNum, invalidNum);
            ExceptionLocationStatisticDTO statisticDTO = new ExceptionLocationStatisticDTO();
            // get(0) is the newest day, from the descending sort in getMonitorLocationDetail.
            setMonitorBasicInfo(statisticDTO, value.get(0));
            statisticDTO.setNoLocationDayNum(noLocationDayNum);
            statisticDTO.setLocationRatio(locationRatio);
            statisticDTO.setInvalidDayNum(invalidDayNum);
            statisticDTO.setInvalidNum(invalidNum);
            // setRation receives the packet-level effective rate, computed from the summed totals
            // and summed invalid counts rather than averaged per day.
            statisticDTO.setRation(numEffectiveRate);
            result.add(statisticDTO);
        }
        return result;
    }

    /**
     * Shared by the summary report and the exception report. Null values in all four counts become
     * 0, so the later sums and threshold comparisons can unbox them, and the rows are sorted
     * newest day first.
     */
    private Map<String, List<LocationStatsDetailDO>> getMonitorLocationDetail(List<LocationStatsDetailDO> locationDetail) {
        return locationDetail.stream().peek(e -> {
            e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdByte()));
            if (e.getTotalNum() == null) { e.setTotalNum(0); }
            if (e.getInvalidNum() == null) { e.setInvalidNum(0); }
            if (e.getInterruptNum() == null) { e.setInterruptNum(0); }
            if (e.getOffLineMoverNum() == null) { e.setOffLineMoverNum(0); }
        }).sorted(Comparator.comparing(LocationStatsDetailDO::getDay).reversed())
                .collect(Collectors.groupingBy(LocationStatsDetailDO::getMonitorId));
    }

    /**
     * Overload for the exception DTO. Unlike the MonitorStatisticBO version it has no null check,
     * so it relies on its caller passing the head of a non-empty group.
     */
    private void setMonitorBasicInfo(ExceptionLocationStatisticDTO statisticDTO, LocationStatsDetailDO detailDO) {
        statisticDTO.setMonitorId(detailDO.getMonitorId());
        statisticDTO.setMonitorName(detailDO.getMonitorName());
        statisticDTO.setSignColor(detailDO.getSignColor());
        statisticDTO.setObjectType(detailDO.getObjectType());
        statisticDTO.setGroupName(detailDO.getGroupName());
    }

}
