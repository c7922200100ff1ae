/*
 * Reads per-day mileage and offline-displacement rows through MileageInfoDao, turns them into
 * report objects, and writes handling results for offline displacements back to HBase. The mileage
 * report path runs getMileDetailInfo, which issues one query per month, zeroes null figures,
 * converts id bytes to strings and groups rows by monitor with the newest day first; the result is
 * then either summed per monitor or copied day by day. The monthly and single-day paths format
 * second-based timestamps as strings before mapping to DTOs. The offline-move listing builds a
 * "monitorId_endTime" key that the batch handler later splits back into the HBase row key.
 */
package com.zw.dataservice.service.location.report.impl;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.location.report.MileageInfoDao;
import com.zw.dataservice.domain.location.MileageDetailDO;
import com.zw.dataservice.domain.location.OfflineDisplaceDetailDO;
import com.zw.dataservice.domain.location.monthmile.MonthEveryDayMileDO;
import com.zw.dataservice.domain.location.v1.V1P1MileageStatisticInfoDO;
import com.zw.dataservice.dto.location.report.MileageDetailBO;
import com.zw.dataservice.dto.location.report.MileageDetailDTO;
import com.zw.dataservice.dto.location.report.MileageStatisticDTO;
import com.zw.dataservice.dto.location.report.OfflineDisplaceDetailDTO;
import com.zw.dataservice.dto.location.report.monthmile.MonthMileStatisticDTO;
import com.zw.dataservice.dto.location.v1.V1P1MileageStatisticInfoDTO;
import com.zw.dataservice.mapper.LocationMapper;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.location.DayOfflineMoveQueryParam;
import com.zw.dataservice.param.location.OfflineMoveBatchHandleParam;
import com.zw.dataservice.param.location.OfflineMoveHandleParam;
import com.zw.dataservice.param.page.ApiPageInfo;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorSingleDayQueryParam;
import com.zw.dataservice.param.query.monitor.MonitorSingleMonthQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.location.report.MileageInfoService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.utils.threadloc.ApiPageInfoThreadLocalUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.util.Bytes;
import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

/**
 * 功能描述：里程信息相关操作类
 */
@Service
public class MileageInfoServiceImpl implements MileageInfoService {

    /**
     * mileageInfoDao serves every read in this class, while hbaseClint is used only by the two
     * offline-move handling writes.
     */
    private final MileageInfoDao mileageInfoDao;
    private final HbaseClint hbaseClint;
    private ModelMapper modelMapper;
    /**
     * Used only to resolve the start and end coordinates of offline-move rows into address text.
     */
    private final PositionalAddressService addressService;

    public MileageInfoServiceImpl(MileageInfoDao mileageInfoDao, HbaseClint hbaseClint, ModelMapper modelMapper,
                                  PositionalAddressService addressService) {
        this.mileageInfoDao = mileageInfoDao;
        this.hbaseClint = hbaseClint;
        this.modelMapper = modelMapper;
        this.addressService = addressService;
    }


    @Override
    public List<MileageStatisticDTO> getMileStatisticInfo(String monitorIds, String startTime, String endTime)
            throws Exception {
        // Null when no month returned any row, so the summing step below passes null back to the
        // caller.
        Map<String, List<MileageDetailDO>> monitorDetail = getMileDetailInfo(monitorIds, startTime, endTime);
        return getMileStatistic(monitorDetail);
    }

    /**
     * 功能描述：汇总里程
     *
     * @param monitorDetail 入参
     * @return {@link List}<{@link MileageStatisticDTO}>
     */
    private List<MileageStatisticDTO> getMileStatistic(Map<String, List<MileageDetailDO>> monitorDetail) {
        // Returns null rather than an empty list when there is no data; callers must handle both
        // null and an empty result.
        if (MapUtils.isEmpty(monitorDetail)) {
            return null;
        }
        List<MileageStatisticDTO> result = new ArrayList<>();
        for (Map.Entry<String, List<MileageDetailDO>> entry : monitorDetail.entrySet()) {
            List<MileageDetailDO> value = entry.getValue();
            if (CollectionUtils.isEmpty(value)) {
                continue;
            }
            //设备
            // 累计行驶里程（公里）
            Double deviceMile = value.stream().mapToDouble(MileageDetailDO::getDeviceMile).sum();
            // 持续行驶里程（公里）
            Double deviceTravelMile = value.stream().mapToDouble(MileageDetailDO::getDeviceTravelMile).sum();
            // 持续行驶时间
            Long deviceTravelTime = value.stream().mapToLong(MileageDetailDO::getDeviceTravelTime).sum();
            // 持续怠速时间
            Long deviceDownTime = value.stream().mapToLong(MileageDetailDO::getDeviceDownTime).sum();
            // 持续怠速里程
            Double deviceDownMile = value.stream().mapToDouble(MileageDetailDO::getDeviceDownMile).sum();
            //传感器
            // 累计行驶里程（公里）
            Double sensorMile = value.stream().mapToDouble(MileageDetailDO::getSensorMile).sum();
            // 持续行驶里程（公里）
            Double sensorTravelMile = value.stream().mapToDouble(MileageDetailDO::getSensorTravelMile).sum();
            // 持续行驶时间
            Long sensorTravelTime = value.stream().mapToLong(MileageDetailDO::getSensorTravelTime).sum();
            //持续怠速里程
            Double sensorDownMile = value.stream().mapToDouble(MileageDetailDO::getSensorDownMile).sum();
            //持续怠速时间
            Long sensorDownTime = value.stream().mapToLong(MileageDetailDO::getSensorDownTime).sum();
            MileageStatisticDTO statisticDTO = new MileageStatisticDTO();
            // Each group is sorted newest day first, so the monitor id and name come from the
            // latest day's row.
            setMileStatisticMonitorBasicInfo(statisticDTO, value.get(0));
            // Each total is passed to OperationUtil.preservedDecimalPlace with a place count of 1,
            // so summing per-day values that were already set the same way can still produce a
            // long fraction before this step.
            statisticDTO.setDeviceMile(OperationUtil.preservedDecimalPlace(deviceMile, true, 1));
            statisticDTO.setDeviceTravelMile(OperationUtil.preservedDecimalPlace(deviceTravelMile, true, 1));
            statisticDTO.setDeviceTravelTime(deviceTravelTime);
            statisticDTO.setDeviceIdlingMile(OperationUtil.preservedDecimalPlace(deviceDownMile, true, 1));
            statisticDTO.setDeviceIdlingTime(deviceDownTime);
            statisticDTO.setSensorMile(OperationUtil.preservedDecimalPlace(sensorMile, true, 1));
            statisticDTO.setSensorTravelMile(OperationUtil.preservedDecimalPlace(sensorTravelMile, true, 1));
            statisticDTO.setSensorTravelTime(sensorTravelTime);
            statisticDTO.setSensorIdlingTime(sensorDownTime);
            statisticDTO.setSensorIdlingMile(OperationUtil.preservedDecimalPlace(sensorDownMile, true, 1));
            result.add(statisticDTO);
        }
        return result;
    }

    /*写入里程统计基础信息*/
    private void setMileStatisticMonitorBasicInfo(MileageStatisticDTO statisticDTO, MileageDetailDO infoDO) {
        statisticDTO.setMonitorId(infoDO.getMonitorId());
        statisticDTO.setMonitorName(infoDO.getMonitorName());
        // Colour, object type and group name are left blank here; this service does not fill them
        // in.
        statisticDTO.setSignColor(null);
        statisticDTO.setObjectType("");
        statisticDTO.setGroupName("");

    }

    /**
     * 功能描述：对车辆id转换
     *
     * @param detailInfo 入参
     * @return {@link Map}<{@link String}, {@link List}<{@link MileageDetailDO}>>
     */
    private Map<String, List<MileageDetailDO>> getMonitorMileDetailInfo(List<MileageDetailDO> detailInfo) {
        if (CollectionUtils.isEmpty(detailInfo)) {
            return null;
        }
        // peek mutates each row in place; the stateful sorted step and the terminal collect make
        // it run for every element.
        return detailInfo.stream().peek(e -> {
            // The DAO returns the monitor id as raw UUID bytes; the string form is set first
            // because it becomes the grouping key below.
            e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdByte()));
            Double deviceMile = e.getDeviceMile();
            if (Objects.isNull(deviceMile)) {
                // Distance figures that are present are passed through preservedDecimalPlace with
                // a place count of 1, and null ones become 0. Time figures are only zeroed when
                // null and are never rounded.
                e.setDeviceMile(0d);
            } else {
                e.setDeviceMile(OperationUtil.preservedDecimalPlace(deviceMile, true, 1));
            }
            Double deviceTravelMile = e.getDeviceTravelMile();
            if (Objects.isNull(deviceTravelMile)) {
                e.setDeviceTravelMile(0d);
            } else {
                e.setDeviceTravelMile(OperationUtil.preservedDecimalPlace(deviceTravelMile, true, 1));
            }
            if (Objects.isNull(e.getDeviceTravelTime())) {
                e.setDeviceTravelTime(0L);
            }
            if (Objects.isNull(e.getDeviceDownTime())) {
                e.setDeviceDownTime(0L);
            }
            Double deviceDownMile = e.getDeviceDownMile();
            if (Objects.isNull(deviceDownMile)) {
                e.setDeviceDownMile(0d);
            } else {
                e.setDeviceDownMile(OperationUtil.preservedDecimalPlace(deviceDownMile, true, 1));
            }
            Double sensorMile = e.getSensorMile();
            if (Objects.isNull(sensorMile)) {
                e.setSensorMile(0d);
            } else {
                e.setSensorMile(OperationUtil.preservedDecimalPlace(sensorMile, true, 1));
            }
            Double sensorTravelMile = e.getSensorTravelMile();
            if (Objects.isNull(sensorTravelMile)) {
                e.setSensorTravelMile(0d);
            } else {
                e.setSensorTravelMile(OperationUtil.preservedDecimalPlace(sensorTravelMile, true, 1));
            }
            if (Objects.isNull(e.getSensorTravelTime())) {
                e.setSensorTravelTime(0L);
            }
            Double sensorDownMile = e.getSensorDownMile();
            if (Objects.isNull(sensorDownMile)) {
                e.setSensorDownMile(0d);
            } else {
                e.setSensorDownMile(OperationUtil.preservedDecimalPlace(sensorDownMile, true, 1));
            }
            if (Objects.isNull(e.getSensorDownTime())) {
                e.setSensorDownTime(0L);
            }
        }).sorted(Comparator.comparing(MileageDetailDO::getDay).reversed()).collect(Collectors.groupingBy(MileageDetailDO::getMonitorId));
    }


    /**
     * 功能描述：按月获取里程
     *
     * @param queryParam 入参
     * @return {@link List}<{@link MileageDetailDO}>
     */
    private List<MileageDetailDO> getMileDetailInfo(List<BigDataReportQuery> queryParam) {
        // Rows from all months are appended into one flat list; grouping by monitor happens later.
        List<MileageDetailDO> mileList = new ArrayList<>();
        for (BigDataReportQuery query : queryParam) {
            try {
                mileList.addAll(mileageInfoDao.getMileageDetailInfo(query));
            } catch (BadSqlGrammarException ignored) {
                // 查询失败的月份跳过
            }
        }
        return mileList;
    }

    private Map<String, List<MileageDetailDO>> getMileDetailInfo(String monitorIds, String startTime, String endTime) throws Exception {
        // Splits the requested range into per-month BigDataReportQuery objects for the given
        // monitors, using yyyyMMdd as the time format.
        List<BigDataReportQuery> queryParam = QueryParamCheckUtil.getMonthReportQueryParam(monitorIds, startTime, endTime, "", "yyyyMMdd", false);
        return getMonitorMileDetailInfo(getMileDetailInfo(queryParam));
    }



    @Override
    public List<MileageDetailBO> getDailyMileInfo(String monitorIds, String startTime, String endTime) throws Exception {
        // Shares the same fetch-and-normalise step as the statistic report but keeps every day
        // instead of summing.
        Map<String, List<MileageDetailDO>> mileDetailInfo = getMileDetailInfo(monitorIds, startTime, endTime);
        return getResult(mileDetailInfo);
    }

    /**
     * 功能描述：依据每日车辆的里程，获取返回
     *
     * @param mileDetailInfo 入参
     * @return {@link List}<{@link MileageDetailBO}>
     */
    private List<MileageDetailBO> getResult(Map<String, List<MileageDetailDO>> mileDetailInfo) {
        // As with the statistic report, the result is null when nothing was found.
        if (MapUtils.isEmpty(mileDetailInfo)) {
            return null;
        }
        List<MileageDetailBO> result = new ArrayList<>();
        for (Map.Entry<String, List<MileageDetailDO>> entry : mileDetailInfo.entrySet()) {
            List<MileageDetailDO> values = entry.getValue();
            if (CollectionUtils.isEmpty(values)) {
                continue;
            }
            MileageDetailBO detailBO = new MileageDetailBO();
            setDetailMonitorInfo(detailBO, values.get(0));
            // The anonymous TypeToken subclass keeps the List element type at runtime despite
            // erasure, so ModelMapper builds MileageDetailDTO elements in the rows' newest-first
            // order.
            detailBO.setDetail(modelMapper.map(values, new TypeToken<List<MileageDetailDTO>>() {
            }.getType()));
            result.add(detailBO);
        }
        return result;
    }

    /**
     * 功能描述：每日报表基础信息
     *
     * @param detailBO 入参
     * @param detailDO 入参
     */
    private void setDetailMonitorInfo(MileageDetailBO detailBO, MileageDetailDO detailDO) {
        detailBO.setMonitorId(detailDO.getMonitorId());
        detailBO.setMonitorName(detailDO.getMonitorName());
        detailBO.setSignColor(null);
        detailBO.setObjectType("");
        detailBO.setGroupName("");
    }


    @Override
    public List<MonthMileStatisticDTO> listMonitorMonthEveryDayGpsMile(MonitorSingleMonthQueryParam queryParam) throws Exception {
        // The query month is a second-based timestamp, and each returned row already holds a whole
        // month of per-day GPS mileage for one monitor.
        List<MonthEveryDayMileDO> monthEveryDayMileList = mileageInfoDao.listMonthEveryDayGpsMile(queryParam.getMonitorIdList(),
                queryParam.getQueryMonth());
        if (CollectionUtils.isEmpty(monthEveryDayMileList)) {
            return new ArrayList<>();
        }

        Calendar calendar = Calendar.getInstance();
        // Multiplying by 1000L converts seconds to milliseconds in long arithmetic, and Calendar
        // interprets the result in the JVM default time zone.
        calendar.setTime(new Date(queryParam.getQueryMonth() * 1000L));
        // This is the number of days in the queried month, for example 29 for February of a leap
        // year. Each DTO receives it so it knows how many days that month has.
        int lastDay = calendar.getActualMaximum(Calendar.DATE);

        return monthEveryDayMileList.stream().map(o -> new MonthMileStatisticDTO(o, lastDay)).collect(Collectors.toList());
    }

    @Override
    public List<V1P1MileageStatisticInfoDTO> listMonitorMonthEveryDayMile(String monitorId, String month) throws Exception {
        BigDataReportQuery query = new BigDataReportQuery();
        // month is a yyyyMM string; it is parsed to seconds, and the query is bounded by that
        // month's first-day and last-day times.
        Long monthTime = PaasDateFormatUtil.formatTimePareSecond(month, "yyyyMM");
        query.setStartTime(PaasDateUtil.getMonthFistDayTime(monthTime));
        query.setEndTime(PaasDateUtil.getMonthLastDayTime(monthTime));
        // Only one monitor is queried, converted from its UUID string to the byte form the DAO
        // expects.
        query.setByteUuidList(Collections.singletonList(UuidUtils.getBytesFromStr(monitorId)));
        query.setMonth(month);

        return getMonitorMileStatisticInfo(query);
    }

    /**
     * 功能描述：获取车辆里程统计信息
     *
     * @param query 入参
     * @return {@link List}<{@link V1P1MileageStatisticInfoDTO}>
     */
    private List<V1P1MileageStatisticInfoDTO> getMonitorMileStatisticInfo(BigDataReportQuery query) {
        // Unlike the daily report this returns an empty list, not null, when nothing is found.
        List<V1P1MileageStatisticInfoDO> mileageStatisticInfoList = mileageInfoDao.listMonitorEveryDayMile(query);

        if (CollectionUtils.isEmpty(mileageStatisticInfoList)) {
            return new ArrayList<>();
        }
        return LocationMapper.INSTANCE.v1P1MileageStatisticInfoDoToDtoList(mileageStatisticInfoList.stream().peek(o -> {
            // Day, start and end are second timestamps formatted in the default time zone; start
            // and end may be null, in which case their string fields stay unset.
            o.setDayStr(DateFormatUtils.format(o.getDay() * 1000L, "yyyyMMdd"));
            if (!Objects.isNull(o.getStartTime())) {
                o.setStartTimeStr(DateFormatUtils.format(o.getStartTime() * 1000L, "yyyyMMddHHmmss"));
            }
            if (!Objects.isNull(o.getEndTime())) {
                o.setEndTimeStr(DateFormatUtils.format(o.getEndTime() * 1000L, "yyyyMMddHHmmss"));
            }
            o.setMonitorIdStr(UuidUtils.getUUIDStrFromBytes(o.getMonitorId()));
        }).collect(Collectors.toList()));
    }

    @Override
    public List<V1P1MileageStatisticInfoDTO> listMonitorDateMile(MonitorSingleDayQueryParam queryParam) throws Exception {
        BigDataReportQuery query = new BigDataReportQuery();
        // Start and end are the same date, so only that day's rows are returned; the month string
        // is derived from the date so the query targets that month.
        query.setStartTime(queryParam.getQueryDate());
        query.setEndTime(queryParam.getQueryDate());
        query.setByteUuidList(queryParam.getMonitorIdList());
        query.setMonth(DateFormatUtils.format(queryParam.getQueryDate() * 1000L, "yyyyMM"));

        return getMonitorMileStatisticInfo(query);
    }

    @Override
    public PageResultBean listMonitorDayOfflineMoveInfo(DayOfflineMoveQueryParam queryParam) throws Exception {
        // An empty result returns a PageResultBean built without any paging information.
        List<OfflineDisplaceDetailDO> displaceDetailDoList = mileageInfoDao.listOfflineMoveDetail(queryParam);
        if (CollectionUtils.isEmpty(displaceDetailDoList)) {
            return new PageResultBean<>();
        }
        // The paging information is read from a thread-local after the DAO call returns, so it
        // must be read on the same thread that ran the query.
        ApiPageInfo pageInfo = ApiPageInfoThreadLocalUtil.getInfoToLocal();
        return new PageResultBean<>(getOfflineMoveInfoDto(displaceDetailDoList), pageInfo);
    }

    /**
     * 功能描述：对离线位移数据处理为返回信息
     *
     * @param displaceDetailDoList 入参
     * @return {@link List}<{@link OfflineDisplaceDetailDTO}>
     */
    private List<OfflineDisplaceDetailDTO> getOfflineMoveInfoDto(List<OfflineDisplaceDetailDO> displaceDetailDoList) {
        // Each row is mutated in place before the bulk mapping, so the DTOs receive the string and
        // converted fields.
        displaceDetailDoList.forEach(o -> {
            o.setMonitorIdStr(UuidUtils.getUUIDStrFromBytes(o.getMonitorId()));
            if (Objects.isNull(o.getDisplaceMile())) {
                o.setDisplaceMile(0d);
            } else {
                // The stored displacement is divided by 1000 and passed a place count of 1; for
                // example, 12345 gives 12.345 before that setting is applied.
                o.setDisplaceMile(OperationUtil.doubleDivision(o.getDisplaceMile(),1000d, true, 1));
            }
            if (Objects.nonNull(o.getStartTime())) {
                o.setStartTimeStr(PaasDateFormatUtil.timestampSecFormat(o.getStartTime(), "yyyyMMddHHmmss"));
            }
            if (Objects.nonNull(o.getEndTime())) {
                o.setEndTimeStr(PaasDateFormatUtil.timestampSecFormat(o.getEndTime(), "yyyyMMddHHmmss"));
            }
            // The key is the monitor UUID string, an underscore and the raw end time;
            // batchHandleOfflineMoveInfo splits it on "_" and requires exactly two parts to
            // rebuild the row key.
            o.setPrimaryKey(o.getMonitorIdStr() + "_" + o.getEndTime());
        });
        List<OfflineDisplaceDetailDTO> offlineMoveInfoDtoList =
                LocationMapper.INSTANCE.offlineDisplaceDetailDoToDtoList(displaceDetailDoList);
        setAddress(offlineMoveInfoDtoList);
        return offlineMoveInfoDtoList;
    }

    private void setAddress(List<OfflineDisplaceDetailDTO> offlineMoveInfoDto) {
        // Start and end coordinates of every row are gathered into one set, so each distinct
        // coordinate is resolved only once in the batch call.
        Set<String> coordinateList = offlineMoveInfoDto.stream().flatMap(o -> Stream.of(o.getStartLocation(), o.getEndLocation())).collect(Collectors.toSet());
        Map<String, String> addressMap = addressService.batchAddressDispose(coordinateList, true);
        offlineMoveInfoDto.forEach(dto -> {
            String startLocation = dto.getStartLocation();
            String address;
            // Coordinates that AddressUtil judges to be no position get a fixed placeholder text;
            // others take the resolved address, or an empty string when the batch lookup returned
            // nothing for them.
            if (AddressUtil.judgeNoLocation(startLocation)) {
                address = "\u672a\u5b9a\u4f4d";
            } else {
                address = addressMap.getOrDefault(startLocation, "");
            }

            String endLocation = dto.getEndLocation();
            String endAddress;
            if (AddressUtil.judgeNoLocation(endLocation)) {
                endAddress = "\u672a\u5b9a\u4f4d";
            } else {
                endAddress = addressMap.getOrDefault(endLocation, "");
            }

            dto.setStartAddress(address);
            dto.setEndAddress(endAddress);
        });
    }

    @Override
    public void handleOfflineMoveInfo(OfflineMoveHandleParam handleParam) throws Exception {
        // Writes a single Put to the OFFLINE_DISPLACE_DETAIL table.
        hbaseClint.store("OFFLINE_DISPLACE_DETAIL", getOfflineMoveHandlePut(handleParam));
    }

    /**
     * 功能描述：处理离线位移数据构造put
     *
     * @param handleParam 入参
     * @return {@link Put}
     */
    private Put getOfflineMoveHandlePut(OfflineMoveHandleParam handleParam) {
        byte[] monitorId = UuidUtils.getBytesFromStr(handleParam.getMonitorId());
        byte[] endTime = PhTypeUtil.toBytes(handleParam.getEndTime(), PhType.BIGINT);
        // The row key is the BIGINT-encoded end time followed by the monitor's UUID bytes; the
        // batch path builds the same layout from the listing key.
        byte[] rowKey = Bytes.add(endTime, monitorId);
        Map<byte[], byte[]> fieldMap = new HashMap<>(16);

        // The handling result is always written, while REMARK is added only when non-empty; a Put
        // leaves columns it does not name unchanged, so an empty remark keeps any earlier remark.
        fieldMap.put("MONITOR_PROCESS".getBytes(), PhTypeUtil.toBytes(handleParam.getHandleResult(), PhType.VARCHAR));
        if (StringUtils.isNotEmpty(handleParam.getRemark())) {
            fieldMap.put("REMARK".getBytes(), PhTypeUtil.toBytes(handleParam.getRemark(), PhType.VARCHAR));
        }

        return HbaseUtil.getPut(fieldMap, rowKey);
    }

    @Override
    public void batchHandleOfflineMoveInfo(OfflineMoveBatchHandleParam handleParam) throws Exception {
        // All keys go to the store call as one list; an empty key list still calls store with an
        // empty list.
        hbaseClint.store("OFFLINE_DISPLACE_DETAIL", getOfflineMoveHandlePutList(handleParam));
    }

    private List<Put> getOfflineMoveHandlePutList(OfflineMoveBatchHandleParam handleParam) throws Exception {
        List<Put> putList = new ArrayList<>();

        handleParam.getPrimaryKeyList().forEach(pk -> {
            String[] pkArray = pk.split("_");
            // Keys that do not split into exactly two parts are skipped silently; the return only
            // ends this lambda call and the other keys are still processed.
            if (pkArray.length != 2) {
                return;
            }

            byte[] monitorId = UuidUtils.getBytesFromStr(pkArray[0]);
            // The end time comes from the key's second part as a string and is encoded as BIGINT
            // so the key bytes match those from getOfflineMoveHandlePut.
            byte[] endTime = PhTypeUtil.toBytes(pkArray[1], PhType.BIGINT);
            byte[] rowKey = Bytes.add(endTime, monitorId);
            Map<byte[], byte[]> fieldMap = new HashMap<>(16);
            // The same handling result and remark are applied to every key in the batch.
            fieldMap.put("MONITOR_PROCESS".getBytes(), PhTypeUtil.toBytes(handleParam.getHandleResult(), PhType.VARCHAR));
            if (StringUtils.isNotEmpty(handleParam.getRemark())) {
                fieldMap.put("REMARK".getBytes(), PhTypeUtil.toBytes(handleParam.getRemark(), PhType.VARCHAR));
            }

            putList.add(HbaseUtil.getPut(fieldMap, rowKey));
        });

        return putList;
    }
}
