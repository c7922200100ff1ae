/*
 * Looks up alarm records for the requested vehicles and turns each into a ViolationRecordDTO,
 * adding GPS-module fault details and start addresses. getViolationRecords validates the parameter
 * and returns an empty list when there are no byte vehicle IDs or no rows; otherwise it hands the
 * rows to getResult. getResult first keys every row by "vehicleId_alarmStartTime". Each non-GPS
 * alarm can then pick up the GPS fault rows (types 4, 5, 6) that started at the same moment for
 * the same vehicle. The distinct start coordinates are collected and resolved in one batch call by
 * setAddress at the end.
 */
package com.zw.dataservice.service.supervise.v2013.shandong.impl;

import com.zw.dataservice.dao.phoenix.supervise.generalcargo.ViolationRecordDao;
import com.zw.dataservice.domain.alarm.alarmsearch.AlarmHandleDO;
import com.zw.dataservice.dto.supervise.v2013.shandong.ViolationRecordDTO;
import com.zw.dataservice.param.alarm.generalcargo.ViolationRecordsQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.location.query.LocationService;
import com.zw.dataservice.service.supervise.v2013.shandong.ViolationRecordService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Service;

@Service
public class ViolationRecordServiceImpl implements ViolationRecordService {

    private final ViolationRecordDao violationRecordDao;
    private final LocationService locationService;
    private final PositionalAddressService addressService;

    public ViolationRecordServiceImpl(ViolationRecordDao violationRecordDao,
                                      LocationService locationService, PositionalAddressService addressService) {
        this.violationRecordDao = violationRecordDao;
        this.locationService = locationService;
        this.addressService = addressService;
    }

    @Override
    public List<ViolationRecordDTO> getViolationRecords(ViolationRecordsQueryParam queryParam) throws Exception {
        // 参数校验
        queryParam.checkParam();
        // With no byte IDs, the method returns before any DAO call.
        if (CollectionUtils.isEmpty(queryParam.getByteMonitorIdList())) {
            return new ArrayList<>();
        }

        // 查询数据
        List<AlarmHandleDO> queryResult = violationRecordDao.listAlarmRecord(queryParam);
        if (CollectionUtils.isEmpty(queryResult)) {
            return new ArrayList<>();
        }

        // 抽取返回结果
        return getResult(queryResult);
    }

    /**
     * The grouping step must run before the loop, because its peek sets monitorId, which
     * getInstance and the map key both read. A null or empty list returns null here, not an empty
     * list.
     */
    private List<ViolationRecordDTO> getResult(List<AlarmHandleDO> violationRecordList) {


        if (CollectionUtils.isEmpty(violationRecordList)) {
            return null;
        }

        // 按监控对象ID和报警开始时间对车辆记录信息分组
        Map<String, List<AlarmHandleDO>> monitorData = violationRecordList.stream()
                .peek(e -> {
                    e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase()));
                    // Each row also gets a start address from LocationService, one lookup per row.
                    e.setAlarmStartAddress(locationService.getAddressByLongitudeAndLatitude(e.getAlarmStartLocation()));
                }).collect(Collectors.groupingBy(k -> k.getMonitorId() + "_" + k.getAlarmStartTime()));

        // A set, so repeated start coordinates reach the batch address call only once.
        Set<String> coordinateList = new HashSet<>();
        List<ViolationRecordDTO> resultList = new ArrayList<>();
        for (AlarmHandleDO alarmHandleDO : violationRecordList) {

            ViolationRecordDTO recordDTO = this.getInstance(alarmHandleDO);

            // 报警类型
            Integer alarmType = alarmHandleDO.getAlarmType();
            // 处理类型
            String handleType = alarmHandleDO.getHandleType();
            // A GPS fault row uses its own description and handling as its GPS details. It still
            // appears in the result as a record of its own.
            if (isGpsAlarm(alarmType)) {
                // GPS异常
                recordDTO.setGpsInfo(alarmHandleDO.getDescription());
                recordDTO.setGpsDealInfo(handleType);
            } else {
                String monitorId = alarmHandleDO.getMonitorId();
                Long startTime = alarmHandleDO.getAlarmStartTime();
                // The key is built the same way as the grouping key, so for a vehicle v at time t
                // both give "v_t".
                String mapKey = monitorId + "_" + startTime;
                List<AlarmHandleDO> monitorTimeAlarmInfo = monitorData.get(mapKey);
                // 关联同一监控对象、同一报警开始时间的GPS异常信息
                setGpsInfo(monitorTimeAlarmInfo, recordDTO);
            }

            // 收集位置信息
            if (StringUtils.isNotBlank(alarmHandleDO.getAlarmStartLocation())) {
                coordinateList.add(alarmHandleDO.getAlarmStartLocation());
            }
            resultList.add(recordDTO);
        }

        // 设置地址信息
        setAddress(coordinateList,resultList);

        return resultList;

    }

    /**
     * 设置详细地址信息
     * @param coordinateList 车辆位置信息集合
     * @param resultList 返回给前台的数据
     */
    private void setAddress(Set<String> coordinateList, List<ViolationRecordDTO> resultList) {

        // 批量地址解析
        Map<String, String> formattedAddressMap = addressService.batchAddressDispose(coordinateList, false);

        // A location that AddressUtil judges as not located gets "未定位". Otherwise the batch result
        // is used, with an empty string when the batch has no entry for that coordinate.
        resultList.forEach(obj -> {

            String startLocation = obj.getLocation();
            String startAddress;
            if (AddressUtil.judgeNoLocation(startLocation)) {
                startAddress = "未定位";
            } else {
                startAddress = formattedAddressMap.getOrDefault(startLocation, "");
            }
            obj.setAddress(startAddress);
        });
    }

    /**
     * 设置关联的GPS异常信息
     * @param monitorTimeAlarmInfo 页面展示的报警信息
     * @param recordDTO 记录
     */
    private void setGpsInfo(List<AlarmHandleDO> monitorTimeAlarmInfo, ViolationRecordDTO recordDTO) {
        String gpsInfo = "";
        String gpsDealInfo = "";
        if (CollectionUtils.isNotEmpty(monitorTimeAlarmInfo)) {
            // The group also holds the current non-GPS row, which this filter removes. For
            // example, two GPS rows at the same time, with descriptions "A" and "B" and handle
            // types "x" and blank, give gpsInfo "A,B" and gpsDealInfo "x,-". A null description
            // appears as "null" because of String.valueOf.
            List<AlarmHandleDO> gpsAlarmInfo = monitorTimeAlarmInfo.stream()
                    .filter(e -> e.getAlarmType() == 4 || e.getAlarmType() == 5|| e.getAlarmType() == 6)
                    .collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(gpsAlarmInfo)) {
                gpsInfo = gpsAlarmInfo.stream().map(e -> String.valueOf(e.getDescription()))
                        .collect(Collectors.joining(","));
                gpsDealInfo = gpsAlarmInfo.stream().map(obj -> (StringUtils.isBlank(obj.getHandleType()) ? "-" : obj.getHandleType()))
                        .collect(Collectors.joining(","));
            }
        }
        recordDTO.setGpsInfo(gpsInfo);
        recordDTO.setGpsDealInfo(gpsDealInfo);
    }

    /**
     * Alarm type 1 maps to reason 1 and type 2 to reason 2. Every other type, including the GPS
     * types 4 to 6, maps to 3.
     */
    private int tansViolationReason(int alarmType) {
        int result = 3;
        if (alarmType == 1) {
            result = 1;
        } else if (alarmType == 2) {
            result = 2;
        }
        return result;
    }

    /**
     * 是否是GPS模块异常告警
     *
     * @param alarmType 告警类型
     * @return boolean
     */
    private boolean isGpsAlarm(int alarmType) {
        return (alarmType == 4 || alarmType == 5 || alarmType == 6);
    }

    /**
     * Copies the display fields of one row. The driver name is set only when it is not blank. msg
     * takes sendOfMsg first, then dealOfMsg, then an empty string.
     */
    public ViolationRecordDTO getInstance(AlarmHandleDO alarm) {
        ViolationRecordDTO showData = new ViolationRecordDTO();
        showData.setMonitorName(alarm.getMonitorName());
        if (StringUtils.isNotBlank(alarm.getDriverName())) {
            showData.setDriverName(alarm.getDriverName());
        }
        showData.setMonitorId(alarm.getMonitorId());
        // The millisecond start time is formatted in the JVM default time zone down to
        // milliseconds, for example 17 digits in yyyyMMddHHmmssSSS.
        showData.setTime(DateFormatUtils.format(alarm.getAlarmStartTime(), "yyyyMMddHHmmssSSS"));
        showData.setLocation(alarm.getAlarmStartLocation());
        Integer alarmType = alarm.getAlarmType();
        showData.setViolationReason(tansViolationReason(alarmType));
        showData.setDealInfo(alarm.getHandleType());
        String msg = Optional.ofNullable(alarm.getSendOfMsg()).orElse(
                Optional.ofNullable(alarm.getDealOfMsg()).orElse(""));
        showData.setMsg(msg);

        return showData;
    }
}
