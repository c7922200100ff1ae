/*
 * Builds stop statistics from daily stop records, either as per-monitor totals with resolved
 * addresses or as a per-day list for a single monitor. Both paths share one query chain. A
 * RoutineQueryParam becomes a list of BigDataReportQuery objects, and each query goes to the DAO,
 * with bad-SQL failures skipped. setDefaultInfo then fills in the string monitor id, replaces null
 * counters with zero and puts "0.0,0.0" in place of blank locations. The totals path also resolves
 * addresses in one batch, groups the rows by monitor in day order, and sums device and sensor
 * figures separately.
 */
package com.zw.dataservice.service.supervise.v2013.jtt.impl;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.dao.phoenix.supervise.jtt.StopMileReportDao;
import com.zw.dataservice.domain.supervise.v2013.jtt.StopMileInfo;
import com.zw.dataservice.domain.supervise.v2013.jtt.StoppedReportDO;
import com.zw.dataservice.dto.supervise.v2013.jtt.StopMileInfoDTO;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.supervise.v2013.jtt.StopMileReportService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.BigDataQueryUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

@Service
public class StopMileReportServiceImpl implements StopMileReportService {
  private final StopMileReportDao stopMileReportDao;
  private final PositionalAddressService addressService;

  public StopMileReportServiceImpl(StopMileReportDao stopMileReportDao, PositionalAddressService addressService) {
    this.stopMileReportDao = stopMileReportDao;
    this.addressService = addressService;
  }

  @Override
  public List<StopMileInfoDTO> getStopReportInfo(String monitorIds, String startTime, String endTime)
          throws Exception {
        // 获取查询参数
        RoutineQueryParam queryParam= QueryParamCheckUtil.getMoreMonitorQueryParam(
            monitorIds,startTime,endTime,"yyyyMMdd");
        // 根据查询条件 查询停车数据
        List<StoppedReportDO> monitorStopInfo = queryOffOnlineStopData(queryParam);
        // Returns null when the query yields nothing, so callers must handle null.
        return disposeStopMileInfo(monitorStopInfo);
    }

  /**
   * 处理停驶信息
   * @param stopMileInfos   查询的数据
   * @return  list
   */
  private List<StopMileInfoDTO> disposeStopMileInfo(List<StoppedReportDO> stopMileInfos) {
    // This list is allocated before the empty check, yet an empty or null input returns null, not
    // this list.
    List<StopMileInfoDTO> result = new ArrayList<>();
    if (CollectionUtils.isEmpty(stopMileInfos)) {
      return null;
    }
    // 初始化默认值
    setDefaultInfo(stopMileInfos);
    // 获取地址信息
    setAddress(stopMileInfos);
    // 根据监控对象进行分组
    Map<String, List<StoppedReportDO>> stopMileStatistic = groupDataByMonitorId(stopMileInfos);
    // setDefaultInfo has to run first for three reasons. It sets the monitor id that
    // groupDataByMonitorId keys on. It replaces null counters, so the unboxing sums below do not
    // meet null. setAddress works on the placeholder locations it writes.
    for (Map.Entry<String, List<StoppedReportDO>> entry : stopMileStatistic.entrySet()) {
      List<StoppedReportDO> monitorStopInfo = entry.getValue();
      if (CollectionUtils.isEmpty(monitorStopInfo)) {
        continue;
      }
      // Descriptive fields and stop locations come from the last element, which is the latest day
      // because groupDataByMonitorId sorts by day before grouping.
      StopMileInfoDTO stopInfo = new StopMileInfoDTO();
      // 设置基本信息，从最后一天的数据中获取
      setBasicInfo(stopInfo, monitorStopInfo.get(monitorStopInfo.size() - 1));
      // 计算设备总持续时间 总里程 总次数
      Double deviceIdleSpeedMile = monitorStopInfo.stream().mapToDouble(StoppedReportDO::getDeviceIdleSpeedMile).sum();
      // Device and sensor figures are each summed over all days; for example, device durations of
      // 120 and 300 on two days total 420.
      Long deviceDuration = monitorStopInfo.stream().mapToLong(StoppedReportDO::getDeviceDuration).sum();
      Integer deviceStopNum = monitorStopInfo.stream().mapToInt(StoppedReportDO::getDeviceStopNum).sum();
      // 计算传感器总持续时间 总里程 总次数
      Double sensorIdleSpeedMile = monitorStopInfo.stream().mapToDouble(StoppedReportDO::getSensorIdleSpeedMile).sum();
      Long sensorDuration = monitorStopInfo.stream().mapToLong(StoppedReportDO::getSensorDuration).sum();
      Integer sensorStopNum = monitorStopInfo.stream().mapToInt(StoppedReportDO::getSensorStopNum).sum();
      // 保留一位小数点
      stopInfo.setDeviceIdleSpeedMile(OperationUtil.preservedDecimalPlace(deviceIdleSpeedMile, true, 1));
      // Only the mileages are rounded to one decimal place; durations and stop counts are stored
      // exactly as summed.
      stopInfo.setDeviceDuration(deviceDuration);
      stopInfo.setDeviceStopNum(deviceStopNum);
      // 停驶传感器参数 里程 总计时长 总停车次数
      stopInfo.setSensorIdleSpeedMile(OperationUtil.preservedDecimalPlace(sensorIdleSpeedMile, true, 1));
      stopInfo.setSensorDuration(sensorDuration);
      stopInfo.setSensorStopNum(sensorStopNum);
      result.add(stopInfo);
    }
    return result;
  }

  /**
   * 初始化数据库中null为默认的0
   * @param stopMileInfos   停车数据
   */
  private void setDefaultInfo(List<StoppedReportDO> stopMileInfos) {
    // Mutates every row in place; the monitor id conversion from the HBase bytes must happen
    // before any grouping or copying of monitor ids.
    stopMileInfos.forEach(info -> {
        // 监控对象id hbase ---> String
        info.setMonitorId(UuidUtils.getUUIDStrFromBytes(info.getMonitorIdHbase()));
        // 设备停驶时长
        if (Objects.isNull(info.getDeviceDuration())) {
          info.setDeviceDuration(0L);
        }
        // 设备持续行驶的距离(怠速 0 速度)
        if (Objects.isNull(info.getDeviceIdleSpeedMile())) {
          info.setDeviceIdleSpeedMile(0.0);
        }
        // 设备停驶次数
        if (Objects.isNull(info.getDeviceStopNum())) {
          info.setDeviceStopNum(0);
        }
        // 传感器持续行驶的距离(怠速 0 速度)
        if (Objects.isNull(info.getSensorIdleSpeedMile())) {
          info.setSensorIdleSpeedMile(0.0);
        }
        // 传感器停驶时长
        if (Objects.isNull(info.getSensorDuration())) {
          info.setSensorDuration(0L);
        }
        // 传感器停驶次数
        if (Objects.isNull(info.getSensorStopNum())) {
          info.setSensorStopNum(0);
        }
        // 若停车位置信息为空
        if(StringUtils.isBlank(info.getDeviceStopLocation())){
            // Blank locations become the text "0.0,0.0", so the address step always works on
            // non-blank coordinate strings.
            info.setDeviceStopLocation(("0.0,0.0"));
        }
        // 若停车位置信息为空
        if(StringUtils.isBlank(info.getSensorStopLocation())){
            info.setSensorStopLocation("0.0,0.0");
        }
    });
  }

  /**
   * 根据监控对象进行分组
   * @param stopMileInfos   数据集合
   * @return  Map
   */
  private Map<String, List<StoppedReportDO>> groupDataByMonitorId(List<StoppedReportDO> stopMileInfos) {
    // Sorting by day before groupingBy keeps each monitor's list in ascending day order, because
    // the collector keeps encounter order within a group; disposeStopMileInfo relies on the last
    // element being the latest day.
    return stopMileInfos.stream()
        .sorted(Comparator.comparing(StoppedReportDO::getDay))
        .collect(Collectors.groupingBy(StoppedReportDO::getMonitorId));
  }

  /**
   * 根据经纬度获取位置信息
   * @param stopMileInfos   查询的数据集合
   */
  private void setAddress(List<StoppedReportDO> stopMileInfos) {
    // 对经纬度去重处理
    Set<String> coordinateList = stopMileInfos.stream()
        .flatMap(o -> Stream.of(o.getDeviceStopLocation(),o.getSensorStopLocation()))
        .collect(Collectors.toSet());
    // 根据经纬度获取位置信息
    Map<String, String> addressMap = addressService.batchAddressDispose(coordinateList,false);
    // 重新设置结果数据
    stopMileInfos.forEach(info -> {
        // 设备停驶地址位置
        String deviceStopLocation = info.getDeviceStopLocation();
        // Device and sensor locations share one address map built from the set of both, so each
        // distinct coordinate is resolved only once. A location judged as having no fix becomes
        // "未定位", and one missing from the map becomes an empty string.
        String deviceStopAddress;
        if (AddressUtil.judgeNoLocation(deviceStopLocation)) {
          deviceStopAddress = "未定位";
        } else {
          deviceStopAddress = addressMap.getOrDefault(deviceStopLocation, "");
        }
        // 传感器停驶地址位置
        String sensorStopLocation = info.getSensorStopLocation();
        String sensorStopAddress;
        // The sensor location follows the same rule on its own, so one row can have a resolved
        // device address and an unlocated sensor address.
        if (AddressUtil.judgeNoLocation(sensorStopLocation)) {
          sensorStopAddress = "未定位";
        } else {
          sensorStopAddress = addressMap.getOrDefault(sensorStopLocation, "");
        }
        // 设置地址信息
        info.setDeviceStopAddress(deviceStopAddress);
        info.setSensorStopAddress(sensorStopAddress);
    });
  }

  /**
   * 设置主键 名称 手机号等信息
   * @param stopInfo    结果数据
   * @param lastStopInfo    一天数据
   */
  private void setBasicInfo(StopMileInfoDTO stopInfo, StoppedReportDO lastStopInfo) {
        // 监控对象id
        String monitorId = lastStopInfo.getMonitorId();
        // 监控对象名称
        String monitorName = lastStopInfo.getMonitorName();
        // 所属车队
        String groupName = lastStopInfo.getGroupName();
        // 所属分组
        String assignmentName = lastStopInfo.getAssignmentName();
        // 驾驶员员工姓名
        String employeeName = lastStopInfo.getEmployeeName();
        // 驾驶员员工电话
        Long employeePhone = lastStopInfo.getEmployeePhone();
        // 设置主键信息
        stopInfo.setMonitorId(monitorId);
        // 设置监控对象名称
        stopInfo.setMonitorName(monitorName);
        // 设置所属车队
        stopInfo.setGroupName(groupName);
        // 设置所属分组
        stopInfo.setAssignmentName(assignmentName);
        // 设置员工姓名
        stopInfo.setEmployeeName(employeeName);
        // 设置员工电话
        stopInfo.setEmployeePhone(employeePhone);
        // 设备停驶详细位置
        stopInfo.setDeviceStopAddress(lastStopInfo.getDeviceStopAddress());
        // 设备停驶位置经纬度
        stopInfo.setDeviceStopLocation(lastStopInfo.getDeviceStopLocation());
        // 传感器停驶详细位置
        stopInfo.setSensorStopAddress(lastStopInfo.getSensorStopAddress());
        // 传感器停驶位置经纬度
        stopInfo.setSensorStopLocation(lastStopInfo.getSensorStopLocation());
    }

  /**
   * 根据查询条件 查询停驶信息
   * @param queryParam  查询条件
   * @return  list
   */
  private List<StoppedReportDO> queryOffOnlineStopData(RoutineQueryParam queryParam) {
        // A null parameter yields null, which both public methods treat as no data.
        if (Objects.isNull(queryParam)) {
          return null;
        }
        // 获取大数据查询条件
        List<BigDataReportQuery> bigDataReport = BigDataQueryUtil
            .getBigMonthDataReportQuery(queryParam.getMonitorIdList(),queryParam.getQueryStartTime(),
                queryParam.getQueryEndTime());
        // 查询业务处理
        return executeOffOnlineData(bigDataReport);
  }

  /**
   * 执行查询业务
   * @param bigDataReport   查询条件
   * @return  list
   */
  private List<StoppedReportDO> executeOffOnlineData(List<BigDataReportQuery> bigDataReport) {
    // Queries run in order and their rows are concatenated; a BadSqlGrammarException on one query
    // skips only that query.
    if (CollectionUtils.isEmpty(bigDataReport)) {
      return null;
    }
    List<StoppedReportDO> queryResult = new ArrayList<>();
    for (BigDataReportQuery query : bigDataReport) {
      try {
        // 根据开始时间 结束时间执行业务
        queryResult.addAll(stopMileReportDao.getStopInfo(query));
      }catch (BadSqlGrammarException e){
        continue;
      }
    }
    return queryResult;
  }

    @Override
    public List<StopMileInfo> findSingleMonitorParkingList(String monitorIds, String startTime, String endTime) throws Exception {
        // 校验查询条件
        RoutineQueryParam queryParam = QueryParamCheckUtil.getQueryParam(monitorIds, startTime, endTime, "");
        // getQueryParam yields a single monitor id, but the shared query chain reads
        // monitorIdList, so the id is wrapped as a one-element list.
        queryParam.setMonitorIdList(Collections.singletonList(queryParam.getMonitorId()));
        List<StopMileInfo> resultDataList = new ArrayList<>();
        // A TreeMap keyed by the day's string form returns the days in ascending string order;
        // when two rows have the same day, only the later one is kept.
        Map<String, StopMileInfo> dataMap = new TreeMap<>();
        // 查询停车数据, 每天一条
        List<StoppedReportDO> stopData = queryOffOnlineStopData(queryParam);
        if (CollectionUtils.isNotEmpty(stopData)) {
            // Only the defaults are applied here and addresses are not resolved, so each per-day
            // item carries the device stop coordinates but no address text.
            setDefaultInfo(stopData);
            stopData.forEach(stopInfo -> {
                // Each daily row is copied field by field, with the device values going into the
                // gps-named fields.
                StopMileInfo parkingInfo = new StopMileInfo();
                parkingInfo.setMonitorId(stopInfo.getMonitorId());
                parkingInfo.setTime(stopInfo.getDay());
                parkingInfo.setGpsDuration(stopInfo.getDeviceDuration());
                parkingInfo.setGpsStopNum(stopInfo.getDeviceStopNum());
                parkingInfo.setGpsStopMile(stopInfo.getDeviceIdleSpeedMile());
                parkingInfo.setSensorDuration(stopInfo.getSensorDuration());
                parkingInfo.setSensorStopNum(stopInfo.getSensorStopNum());
                parkingInfo.setSensorStopMile(stopInfo.getSensorIdleSpeedMile());
                parkingInfo.setStopLocation(stopInfo.getDeviceStopLocation());
                dataMap.put(String.valueOf(stopInfo.getDay()), parkingInfo);
            });
        }
        // With no data the result is an empty list, unlike getStopReportInfo, which returns null.
        if (MapUtils.isNotEmpty(dataMap)) {
            resultDataList.addAll(dataMap.values());
        }
        return resultDataList;
    }
}
