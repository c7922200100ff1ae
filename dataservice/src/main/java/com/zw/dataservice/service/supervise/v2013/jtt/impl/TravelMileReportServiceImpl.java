/*
 * Serves travel-mileage reports built from period tables that `BigDataQueryUtil` selects for a
 * time range. `getMileageData` sums per-day rows for each monitor. `getTravelDetail` returns one
 * monitor's trips of a given type, sorted by start and filled with resolved addresses.
 * `findPositionalDetail` returns position points with an ACC status derived from their status
 * value. `getSingleMonitorMileageData` queries GPS trips (type 0) and mileage-sensor trips (type
 * 1) separately and folds them into one summary per day, using per-call maps. A query that fails
 * with a SQL grammar error is skipped, so the results of the other queries still come back.
 */
package com.zw.dataservice.service.supervise.v2013.jtt.impl;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.dao.phoenix.supervise.jtt.TravelMileReportDao;
import com.zw.dataservice.domain.supervise.v2013.jtt.TravelDetailInfo;
import com.zw.dataservice.domain.supervise.v2013.jtt.TravelDetailReportDO;
import com.zw.dataservice.domain.supervise.v2013.jtt.TravelDistanceReportDO;
import com.zw.dataservice.domain.supervise.v2013.jtt.TravelMileInfo;
import com.zw.dataservice.domain.supervise.v2013.jtt.TravelPositionalDetailInfo;
import com.zw.dataservice.dto.supervise.v2013.jtt.TravelDetailInfoDTO;
import com.zw.dataservice.dto.supervise.v2013.jtt.TravelDistanceReportDTO;
import com.zw.dataservice.dto.supervise.v2013.jtt.TravelPositionalDetailInfoDTO;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.supervise.v2013.jtt.TravelMileReportService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.BigDataQueryUtil;
import com.zw.dataservice.utils.ConverUtil;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

/**
 * 行驶里程查询.
 */
@Service
public class TravelMileReportServiceImpl implements TravelMileReportService {

    private final TravelMileReportDao travelMileReportDao;
    private final ModelMapper modelMapper;
    /**
     * Used only by `setAddress`, to resolve start and end coordinates in one batch.
     */
    private final PositionalAddressService addressService;

    /**
     * 构造函数.
     */
    public TravelMileReportServiceImpl(TravelMileReportDao travelMileReportDao, ModelMapper modelMapper,
                                       PositionalAddressService addressService) {
        this.travelMileReportDao = travelMileReportDao;
        this.modelMapper = modelMapper;
        this.addressService = addressService;
    }


    @Override
    public List<TravelDistanceReportDTO> getMileageData(String monitorIds, String startTime, String endTime) throws Exception {
        // Several monitor ids arrive in a single string, and dates use day precision (yyyyMMdd);
        // any validation failure from the utility propagates.
        RoutineQueryParam queryParam = QueryParamCheckUtil.getMoreMonitorQueryParam(monitorIds, startTime, endTime, "yyyyMMdd");
        //查询
        List<TravelDistanceReportDO> travelMileData = getOffOnlineTravelMileData(queryParam);
        //数据处理
        return disposeTravelStatistic(travelMileData);
    }

    private List<TravelDistanceReportDTO> disposeTravelStatistic(List<TravelDistanceReportDO> travelMileData) {
        List<TravelDistanceReportDTO> result = new ArrayList<>();
        // `executeQuery` can return null when no table queries are built; this check turns that
        // case into an empty list.
        if (CollectionUtils.isEmpty(travelMileData)) {
            return result;
        }
        // The `peek` turns each id from HBase bytes into the string used as the group key, and
        // replaces null metrics with zero so the later `mapToDouble`/`mapToInt`/`mapToLong` sums
        // never unbox a null. Sorting by day before `groupingBy` keeps each monitor's list in
        // ascending day order.
        Map<String, List<TravelDistanceReportDO>> travelStatistic = travelMileData.stream().peek(info -> {
            info.setMonitorId(UuidUtils.getUUIDStrFromBytes(info.getMonitorIdHbase()));
            if (Objects.isNull(info.getDeviceMile())) {
                info.setDeviceMile(0.0);
            }
            if (Objects.isNull(info.getDeviceDuration())) {
                info.setDeviceDuration(0L);
            }
            if (Objects.isNull(info.getDeviceTravelNum())) {
                info.setDeviceTravelNum(0);
            }
            if (Objects.isNull(info.getSensorMile())) {
                info.setSensorMile(0.0);
            }
            if (Objects.isNull(info.getSensorDuration())) {
                info.setSensorDuration(0L);
            }
            if (Objects.isNull(info.getSensorTravelNum())) {
                info.setSensorTravelNum(0);
            }
            if (Objects.isNull(info.getOilWear())) {
                info.setOilWear(0.0);
            }
        }).sorted(Comparator.comparing(TravelDistanceReportDO::getDay)).collect(Collectors.groupingBy(TravelDistanceReportDO::getMonitorId));
        // `groupingBy` without a map factory produces a `HashMap`, so the order of monitors in the
        // result is not defined.
        for(Map.Entry<String, List<TravelDistanceReportDO>> entry : travelStatistic.entrySet()) {
            List<TravelDistanceReportDO> monitorTravelInfo = entry.getValue();
            if(CollectionUtils.isEmpty(monitorTravelInfo)) {
                continue;
            }
            TravelDistanceReportDTO travelDistanceReportDTO = new TravelDistanceReportDTO();
            // The last element is the latest day, so name, colour, group and type come from the
            // most recent row.
            assemblyBasicInfo(travelDistanceReportDTO, monitorTravelInfo.get(monitorTravelInfo.size() - 1));
            //汇总里程、行驶次数、行驶时长和油耗
            double sumDeviceMile = monitorTravelInfo.stream().mapToDouble(TravelDistanceReportDO::getDeviceMile).sum();
            double sumSensorMile = monitorTravelInfo.stream().mapToDouble(TravelDistanceReportDO::getSensorMile).sum();
            int sumDeviceTravelNum = monitorTravelInfo.stream().mapToInt(TravelDistanceReportDO::getDeviceTravelNum).sum();
            int sumSensorTravelNum = monitorTravelInfo.stream().mapToInt(TravelDistanceReportDO::getSensorTravelNum).sum();
            long sumDeviceDuration = monitorTravelInfo.stream().mapToLong(TravelDistanceReportDO::getDeviceDuration).sum();
            long sumSensorDuration = monitorTravelInfo.stream().mapToLong(TravelDistanceReportDO::getSensorDuration).sum();
            double oilWear = monitorTravelInfo.stream().mapToDouble(TravelDistanceReportDO::getOilWear).sum();
            // Only the mileage and oil totals go through `preservedDecimalPlace`; counts and
            // durations are returned as raw sums.
            travelDistanceReportDTO.setDeviceMile(OperationUtil.preservedDecimalPlace(sumDeviceMile, true, 2));
            travelDistanceReportDTO.setSensorMile(OperationUtil.preservedDecimalPlace(sumSensorMile, true, 2));
            travelDistanceReportDTO.setDeviceTravelNum(sumDeviceTravelNum);
            travelDistanceReportDTO.setSensorTravelNum(sumSensorTravelNum);
            travelDistanceReportDTO.setDeviceDuration(sumDeviceDuration);
            travelDistanceReportDTO.setSensorDuration(sumSensorDuration);
            travelDistanceReportDTO.setOilWear(OperationUtil.preservedDecimalPlace(oilWear, true, 2));
            result.add(travelDistanceReportDTO);
        }
        return result;
    }

    /**
     * 组装基础信息.
     */
    private void assemblyBasicInfo(TravelDistanceReportDTO resultInfo, TravelDistanceReportDO lastTravelInfo) {
        //基础信息
        String monitorId = lastTravelInfo.getMonitorId();
        String monitorName = lastTravelInfo.getMonitorName();
        String signColor = lastTravelInfo.getSignColor();
        String groupName = lastTravelInfo.getGroupName();
        String assignmentName = lastTravelInfo.getAssignmentName();
        String objectType = lastTravelInfo.getObjectType();
        resultInfo.setMonitorId(monitorId);
        resultInfo.setMonitorName(monitorName);
        resultInfo.setSignColor(signColor);
        resultInfo.setGroupName(groupName);
        resultInfo.setAssignmentName(assignmentName);
        resultInfo.setObjectType(objectType);
    }


    /**
     * 查询行驶里程数据.
     */
    private List<TravelDistanceReportDO> getOffOnlineTravelMileData(RoutineQueryParam queryParam) {

        // The monitor id list and the range are expanded into the table queries that
        // `getBigMonthDataReportQuery` returns, and each one is run separately.
        List<BigDataReportQuery> bigDataReport = BigDataQueryUtil.getBigMonthDataReportQuery(queryParam.getMonitorIdList(),
                queryParam.getQueryStartTime(), queryParam.getQueryEndTime());
        //数据查询
        return executeQuery(bigDataReport);
    }

    /**
     * 执行查询.
     */
    private List<TravelDistanceReportDO> executeQuery(List<BigDataReportQuery> bigDataReport) {
        // Returns null rather than an empty list; `disposeTravelStatistic` treats both the same
        // through `CollectionUtils.isEmpty`.
        if (CollectionUtils.isEmpty(bigDataReport)) {
            return null;
        }
        List<TravelDistanceReportDO> queryResult = new ArrayList<>();
        for (BigDataReportQuery query : bigDataReport) {
            // The catch is inside the loop, so a SQL grammar error on one table drops only that
            // table's rows; any other exception still aborts the whole query.
            try {
                queryResult.addAll(travelMileReportDao.getTravelMileageData(query));
            } catch (BadSqlGrammarException ignored) {
                // 错误的表不做处理
            }
        }
        return queryResult;
    }


    /**
     * 赋值给gps.
     *
     * @param gpsTravelDetail 行程里程详情信息
     * @param dataMap         行程里程信息
     */
    private void setGpsMileInfo(List<TravelDetailInfo> gpsTravelDetail, Map<String, TravelMileInfo> dataMap) {
        // Adds each trip into its monitor's entry in `dataMap`. The entry's `totalGpsMile` must
        // already be non-null, because `String.valueOf(null)` yields "null" and `new
        // BigDecimal("null")` throws.
        if (CollectionUtils.isEmpty(gpsTravelDetail)) {
            return;
        }
        for (TravelDetailInfo travelDetail : gpsTravelDetail) {
            TravelMileInfo monitorTravelInfo = initEntity(dataMap, travelDetail);
            // 总里程
            BigDecimal totalGpsMile = new BigDecimal(String.valueOf(monitorTravelInfo.getTotalGpsMile()));
            BigDecimal gpsMile = new BigDecimal(String.valueOf(travelDetail.getTotalMileage()));
            double mile = totalGpsMile.add(gpsMile).setScale(1, RoundingMode.HALF_UP).doubleValue();
            monitorTravelInfo.setTotalGpsMile(mile);
            // 行驶时长
            Long totalGpsDuration = !Objects.isNull(monitorTravelInfo.getGpsDuration())
                    ? monitorTravelInfo.getGpsDuration() : 0L;
            // Trip duration is converted from milliseconds to seconds by integer division, so 1999
            // ms adds 1 s.
            Long gpsDuration = travelDetail.getDuration() / 1000L;
            monitorTravelInfo.setGpsDuration(totalGpsDuration + gpsDuration);
            // 行驶次数
            Integer travelNum = monitorTravelInfo.getGpsTravelNum();
            // The first trip sets the count to 1, and each later trip increments the stored value.
            monitorTravelInfo.setGpsTravelNum(travelNum == null ? 1 : ++travelNum);
            String monitorId = monitorTravelInfo.getMonitorId();
            // `initEntity` may have returned a new object, so it is stored back under its monitor
            // id; for an existing entry this replaces it with the same instance.
            dataMap.put(monitorId, monitorTravelInfo);
        }
    }

    /**
     * 赋值给里程传感器.
     *
     * @param mileSensorTravelDetail 里程传感器行程详情
     * @param dataMap                统计数据
     */
    private void setMileSensorInfo(List<TravelDetailInfo> mileSensorTravelDetail, Map<String, TravelMileInfo> dataMap) {
        // Same accumulation as `setGpsMileInfo`, but into the sensor fields, and it also sums oil
        // wear. `totalSensorMile` must already be non-null for the same `BigDecimal` reason.
        if (CollectionUtils.isEmpty(mileSensorTravelDetail)) {
            return;
        }
        for (TravelDetailInfo travelDetail : mileSensorTravelDetail) {
            TravelMileInfo monitorTravelInfo = initEntity(dataMap, travelDetail);
            // 总里程
            BigDecimal totalSensorMile = new BigDecimal(String.valueOf(monitorTravelInfo.getTotalSensorMile()));
            BigDecimal sensorMile = new BigDecimal(String.valueOf(travelDetail.getTotalMileage()));
            double mile = totalSensorMile.add(sensorMile).setScale(1, RoundingMode.HALF_UP).doubleValue();
            monitorTravelInfo.setTotalSensorMile(mile);
            // 消耗油量
            BigDecimal totalOilWearOne = new BigDecimal(String.valueOf(monitorTravelInfo.getOilWear() == null ?
                    0.0 : monitorTravelInfo.getOilWear()));
            BigDecimal oilWearOne = new BigDecimal(String.valueOf(travelDetail.getOilWear()));
            // Oil wear is rounded to two places after each addition, while mileage is rounded to
            // one.
            monitorTravelInfo.setOilWear(totalOilWearOne.add(oilWearOne).setScale(2, RoundingMode.HALF_UP).doubleValue());
            // 行驶时长
            Long totalSensorDuration = !Objects.isNull(monitorTravelInfo.getSensorDuration())
                    ? monitorTravelInfo.getSensorDuration() : 0L;
            // Milliseconds to seconds by truncating division, as in the GPS path.
            Long sensorDuration = travelDetail.getDuration() / 1000L;
            monitorTravelInfo.setSensorDuration(totalSensorDuration + sensorDuration);
            // 行驶次数
            Integer travelNum = monitorTravelInfo.getSensorTravelNum();
            monitorTravelInfo.setSensorTravelNum(travelNum == null ? 1 : ++travelNum);
            String monitorId = monitorTravelInfo.getMonitorId();
            dataMap.put(monitorId, monitorTravelInfo);
        }
    }

    /**
     * 初始化行程里程数据对象.
     */
    private TravelMileInfo initEntity(Map<String, TravelMileInfo> dataMap, TravelDetailInfo travelDetail) {
        // A new entry gets the current time in epoch seconds as its day;
        // `getSingleMonitorMileageData` later overwrites it with the trip's day. An existing entry
        // is returned unchanged, so repeated calls for the same monitor keep adding into one
        // object.
        Date today = new Date();
        long day = today.getTime() / 1000;
        String monitorId = travelDetail.getMonitorId();
        String monitorName = travelDetail.getMonitorName();
        TravelMileInfo monitorTravelInfo;
        if (dataMap.containsKey(monitorId)) {
            monitorTravelInfo = dataMap.get(monitorId);
        } else {
            monitorTravelInfo = new TravelMileInfo();
            monitorTravelInfo.setMonitorName(monitorName);
            monitorTravelInfo.setMonitorId(monitorId);
            monitorTravelInfo.setDay(day);
        }
        return monitorTravelInfo;
    }

    @Override
    public List<TravelDetailInfoDTO> getTravelDetail(String monitorId, String startTime, String endTime,
                                                      int type) throws Exception {
        // The type is passed through to `findTravelDetailReport`; `getSingleMonitorMileageData`
        // calls this helper with 0 and with 1.
        RoutineQueryParam queryParam = getQueryParam(monitorId, startTime, endTime, type);
        //查询数据
        List<TravelDetailReportDO> queryResult = getOffOnlineTravelDetailInfo(queryParam);
        //数据处理
        return disposeTravelDetailInfo(queryResult);
    }

    private RoutineQueryParam getQueryParam(String monitorId, String startTime, String endTime, int type) throws Exception {
        //校验参数并转换为查询对象
        RoutineQueryParam queryParam = QueryParamCheckUtil.getQueryParam(monitorId, startTime, endTime, "");
        queryParam.setType(type);
        return queryParam;
    }

    private List<TravelDetailInfoDTO> disposeTravelDetailInfo(List<TravelDetailReportDO> travelDetails) {
        if (CollectionUtils.isEmpty(travelDetails)) {
            return new ArrayList<>();
        }
        // Null values become 0.0, and only positive values go through `preservedDecimalPlace` with
        // one place; zero and negative values are kept as they are. Rounding happens before
        // mapping, so the DTOs carry the adjusted values.
        List<TravelDetailReportDO> resultDoList = travelDetails.stream().peek(e -> {
            e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase()));
            if (Objects.isNull(e.getAccumulatedMile())) {
                e.setAccumulatedMile(0.0);
            }
            if (e.getAccumulatedMile() > 0.0) {
                e.setAccumulatedMile(OperationUtil.preservedDecimalPlace(e.getAccumulatedMile(), true, 1));
            }
            if (Objects.isNull(e.getTotalMile())) {
                e.setTotalMile(0.0);
            }
            if (e.getTotalMile() > 0.0) {
                e.setTotalMile(OperationUtil.preservedDecimalPlace(e.getTotalMile(), true, 1));
            }
            if (Objects.isNull(e.getTotalOilWear())) {
                e.setTotalOilWear(0.0);
            }
            if (e.getTotalOilWear() > 0.0) {
                e.setTotalOilWear(OperationUtil.preservedDecimalPlace(e.getTotalOilWear(), true, 1));
            }
        }).sorted(Comparator.comparing(TravelDetailReportDO::getStartDateTime)).collect(Collectors.toList());
        List<TravelDetailInfoDTO> result = modelMapper.map(resultDoList, new TypeToken<List<TravelDetailInfoDTO>>() {
        }.getType());

        // Must run after mapping, because the addresses are written onto the DTOs.
        setAddress(result);
        return result;
    }

    /**
     * 给详情行驶信息中的地址添加地址.
     *
     * @param travelDetails 行程详情信息
     */
    private void setAddress(List<TravelDetailInfoDTO> travelDetails) {
        // The set merges repeated coordinates, so a point shared by several trips is looked up
        // only once.
        Set<String> coordinateList = new HashSet<>();
        travelDetails.forEach(e -> {
            coordinateList.add(e.getStartLocation());
            coordinateList.add(e.getEndLocation());
        });
        Map<String, String> addressMap = addressService.batchAddressDispose(coordinateList, false);
        travelDetails.forEach(info -> {
            String startLocation = info.getStartLocation();
            String startAddress;
            // A coordinate flagged by `judgeNoLocation` gets the fixed label "未定位" with no lookup;
            // a coordinate the service could not resolve gets an empty string.
            if (AddressUtil.judgeNoLocation(startLocation)) {
                startAddress = "未定位";
            } else {
                startAddress = addressMap.getOrDefault(startLocation, "");
            }
            info.setStartAddress(startAddress);

            String endLocation = info.getEndLocation();
            String endAddress;
            if (AddressUtil.judgeNoLocation(endLocation)) {
                endAddress = "未定位";
            } else {
                endAddress = addressMap.getOrDefault(endLocation, "");
            }
            info.setEndAddress(endAddress);
        });
    }


    /**
     * 查询数据.
     */
    private List<TravelDetailReportDO> getOffOnlineTravelDetailInfo(RoutineQueryParam queryParam) {
        // A null parameter yields null, which `getDayTravelDetail` treats as no trips.
        if (Objects.isNull(queryParam)) {
            return null;
        }
        // The single monitor id is wrapped in a list so the same multi-monitor query builder can
        // be reused.
        List<byte[]> monitorId = new ArrayList<>();
        monitorId.add(queryParam.getMonitorId());
        // 构造查询参数
        List<BigDataReportQuery> bigDataReport = BigDataQueryUtil.getBigMonthDataReportQuery(monitorId,
                queryParam.getQueryStartTime(), queryParam.getQueryEndTime());
        //数据查询
        int type = queryParam.getType();
        return executeOffOnlineTravelDetailInfoQuery(bigDataReport, type);
    }

    /**
     * 执行离线查询.
     *
     * @return 行驶的详细信息
     */
    private List<TravelDetailReportDO> executeOffOnlineTravelDetailInfoQuery(List<BigDataReportQuery> bigDataReport, int type) {
        if (CollectionUtils.isEmpty(bigDataReport)) {
            return null;
        }
        List<TravelDetailReportDO> queryResult = new ArrayList<>();
        for (BigDataReportQuery bigDataQueryDate : bigDataReport) {
            try {
                // 时间转换为毫秒
                bigDataQueryDate.setStartTime(bigDataQueryDate.getStartTime() * 1000);
                bigDataQueryDate.setEndTime(bigDataQueryDate.getEndTime() * 1000);
                queryResult.addAll(travelMileReportDao.findTravelDetailReport(bigDataQueryDate, type));
            } catch (BadSqlGrammarException ignored) {
                // 错误的表不做处理
            }
        }
        return queryResult;
    }

    @Override
    public List<TravelPositionalDetailInfoDTO> findPositionalDetail(String monitorId, String startTime, String endTime) throws Exception {
        // Positional queries use second precision (yyyyMMddHHmmss).
        RoutineQueryParam queryParam = QueryParamCheckUtil.getQueryParam(monitorId, startTime, endTime, "yyyyMMddHHmmss");
        //查询数据
        List<TravelPositionalDetailInfo> queryResult = travelMileReportDao.getMonitorPositionInfo(queryParam);
        //数据处理
        return disposePositionalDetailInfo(queryResult);
    }

    private List<TravelPositionalDetailInfoDTO> disposePositionalDetailInfo(List<TravelPositionalDetailInfo> positionalDetailInfos) {
        // Returns null on no data, where `getTravelDetail` returns an empty list.
        if (CollectionUtils.isEmpty(positionalDetailInfos)) {
            return null;
        }
        positionalDetailInfos.forEach(infos -> {
            // `status` must be a decimal integer string, since `Integer.valueOf` throws
            // `NumberFormatException` otherwise.
            int acc = ConverUtil.binaryIntegerWithOne(Integer.valueOf(infos.getStatus()), 0);
            infos.setAccStatus(acc);
        });
        return modelMapper.map(positionalDetailInfos, new TypeToken<List<TravelPositionalDetailInfoDTO>>() {
        }.getType());
    }

    @Override
    public List<TravelMileInfo> getSingleMonitorMileageData(String monitorIds, String startTime, String endTime) throws Exception {
        List<TravelMileInfo> result = new ArrayList<>();
        // The returned parameter is discarded; the call has an effect only if it throws.
        QueryParamCheckUtil.getQueryParam(monitorIds, startTime, endTime,"");
        // 按天分组的gps行程(类型0)和里程传感器行程(类型1)
        Map<Long, List<TravelDetailInfo>> gpsTravelMap = getDayTravelDetail(getQueryParam(monitorIds, startTime, endTime, 0));
        Map<Long, List<TravelDetailInfo>> sensorTravelMap = getDayTravelDetail(getQueryParam(monitorIds, startTime, endTime, 1));
        // The `TreeSet` joins the days from both trip types in ascending order, so the result is
        // ordered by day, and a day with trips of only one type still gets an entry.
        Set<Long> days = new TreeSet<>(gpsTravelMap.keySet());
        days.addAll(sensorTravelMap.keySet());
        for (Long day : days) {
            List<TravelDetailInfo> gpsTravel = gpsTravelMap.getOrDefault(day, new ArrayList<>());
            List<TravelDetailInfo> sensorTravel = sensorTravelMap.getOrDefault(day, new ArrayList<>());
            // 每天一条, 里程从0累加
            Map<String, TravelMileInfo> dataMap = new HashMap<>(16);
            // The day came from a key of at least one non-empty list, so whichever `get(0)` is
            // reached has an element. The day is then set from the trip data in place of the
            // current time, and the totals are set to 0.0 because the `BigDecimal` additions need
            // non-null totals.
            TravelMileInfo dayMileInfo = initEntity(dataMap, gpsTravel.isEmpty() ? sensorTravel.get(0) : gpsTravel.get(0));
            dayMileInfo.setDay(day);
            dayMileInfo.setTotalGpsMile(0.0);
            dayMileInfo.setTotalSensorMile(0.0);
            // Putting the entry in the map lets the two setters find it through `initEntity` and
            // add into `dayMileInfo`. Only this entry is added to the result, so trips under any
            // other monitor id would be left in the map.
            dataMap.put(dayMileInfo.getMonitorId(), dayMileInfo);
            setGpsMileInfo(gpsTravel, dataMap);
            setMileSensorInfo(sensorTravel, dataMap);
            result.add(dayMileInfo);
        }
        return result;
    }

    /**
     * 查询行程并按行程开始时间所在天(秒)分组.
     */
    private Map<Long, List<TravelDetailInfo>> getDayTravelDetail(RoutineQueryParam queryParam) {
        Map<Long, List<TravelDetailInfo>> dayTravelMap = new HashMap<>(16);
        List<TravelDetailReportDO> travelDetails = getOffOnlineTravelDetailInfo(queryParam);
        if (CollectionUtils.isEmpty(travelDetails)) {
            return dayTravelMap;
        }
        for (TravelDetailReportDO travelDetail : travelDetails) {
            TravelDetailInfo travelInfo = new TravelDetailInfo();
            travelInfo.setMonitorId(UuidUtils.getUUIDStrFromBytes(travelDetail.getMonitorIdHbase()));
            travelInfo.setMonitorName(travelDetail.getMonitorName());
            // A null mileage becomes 0.0, while oil wear and duration are copied only when
            // present.
            travelInfo.setTotalMileage(Objects.isNull(travelDetail.getTotalMile()) ? 0.0 : travelDetail.getTotalMile());
            if (Objects.nonNull(travelDetail.getTotalOilWear())) {
                travelInfo.setOilWear(travelDetail.getTotalOilWear());
            }
            if (Objects.nonNull(travelDetail.getDuration())) {
                travelInfo.setDuration(Long.valueOf(travelDetail.getDuration()));
            }
            // Trips are grouped by the day their start time falls in, so a trip that crosses
            // midnight counts entirely toward its start day.
            long day = PaasDateUtil.getTimestampIntraDayFistTimestamp(Long.parseLong(travelDetail.getStartDateTime()));
            // `computeIfAbsent` creates the list for a day on its first trip; later trips that day
            // are appended in query order.
            dayTravelMap.computeIfAbsent(day, key -> new ArrayList<>()).add(travelInfo);
        }
        return dayTravelMap;
    }
}
