/*
 * Counts unusual-move alarms of types 7702 and 7703 over a time range, summed either per
 * organization or per monitored object. Both paths ask AlarmSearchDao for the primary keys of
 * matching alarms and turn them into HBase Gets with AlarmPrimaryKeyInfoDO. They then fetch the
 * rows from the ALARM_HANDLE table through HbaseClint and decode each row key by position: a
 * 16-byte vehicle id, then an encoded BIGINT start time, then an encoded INTEGER alarm type. The
 * organization path tallies directly into one DTO per GROUP_ID_STR. The monitor path first builds
 * AlarmHandleDO objects and groups them by monitor id; both results are sorted by total, highest
 * first.
 */
package com.zw.dataservice.service.alarm.sichuan;

import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.alarm.AlarmSearchDao;
import com.zw.dataservice.domain.alarm.AlarmPrimaryKeyInfoDO;
import com.zw.dataservice.domain.alarm.alarmsearch.AlarmHandleDO;
import com.zw.dataservice.dto.alarm.sichuan.MonitorUnusualMoveStatisticDTO;
import com.zw.dataservice.dto.alarm.sichuan.OrgUnusualMoveStatisticDTO;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.param.query.org.UserOrgTimeQueryParam;
import com.zw.dataservice.utils.enumerate.PlateColor;
import com.zw.db.hbase.util.BytesUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.springframework.stereotype.Service;

@Service
public class SichuanUnusualMoveServiceImpl implements SichuanUnusualMoveService {

    /**
     * Finds alarm primary keys by monitor ids, time window and alarm types; it is the only source
     * of the rows this service later reads.
     */
    private final AlarmSearchDao alarmSearchDao;
    /**
     * Fetches the full alarm rows for a batch of Gets from a named HBase table.
     */
    private final HbaseClint hbaseClint;

    public SichuanUnusualMoveServiceImpl(AlarmSearchDao alarmSearchDao, HbaseClint hbaseClint) {
        this.alarmSearchDao = alarmSearchDao;
        this.hbaseClint = hbaseClint;
    }

    /**
     * 异动报警类型
     */
    private static final List<Integer> PLAT_UNUSUAL_MOVE_ALARM = Arrays.asList(7702, 7703);


    /**
     * Query times are passed to the DAO unchanged here, whereas listMonitorUnusualMoveStatistic
     * multiplies its times by 1000 first, so the two entry points expect different time units from
     * their callers.
     */
    @Override
    public List<OrgUnusualMoveStatisticDTO> listOrgUnusualMoveStatistic(UserOrgTimeQueryParam orgTimeQueryParam) throws Exception {
        //如果没有企业下的监控对象id则直接返回空集合
        Set<byte[]> orgMonitorIdList = orgTimeQueryParam.getOrgMonitorIdList();
        // Returning early skips both the DAO query and the HBase batch read when the organization
        // has no monitored objects.
        if (CollectionUtils.isEmpty(orgMonitorIdList)) {
            return new ArrayList<>();
        }
        //查询该时间段内的异动报警信息
        List<AlarmPrimaryKeyInfoDO> alarmPrimaryKeyList = alarmSearchDao.getAlarmPrimaryKeyByTimeParam(orgMonitorIdList,
                orgTimeQueryParam.getQueryStartTime(),
                orgTimeQueryParam.getQueryEndTime(),
                new HashSet<>(PLAT_UNUSUAL_MOVE_ALARM));
        //没有报警信息则返回空集合
        if (CollectionUtils.isEmpty(alarmPrimaryKeyList)) {
            return new ArrayList<>();
        }
        // Only the alarm keys go on; which organization an alarm counts toward is read from each
        // fetched row, not from the query parameter.
        return this.getUnusualMoveStatistic(alarmPrimaryKeyList);
    }


    /**
     * @description: 根据rowKey拿到异动报警信息
     */
    private List<OrgUnusualMoveStatisticDTO> getUnusualMoveStatistic(List<AlarmPrimaryKeyInfoDO> alarmPrimaryKeyList) {
        //拼接rowkey
        List<Get> getList = AlarmPrimaryKeyInfoDO.assemblyAlarmGetInfo(alarmPrimaryKeyList);
        //通过HbaseCient拿到查询结果
        Result[] hbaseClientResult = hbaseClint.getData("ALARM_HANDLE", getList);
        //按企业汇总统计信息
        Map<String, OrgUnusualMoveStatisticDTO> unusualMoveStatisticMap = new HashMap<>();
        // Each Result matches one Get; a key that found no row gives an empty Result whose row is
        // null, and such Results are skipped.
        for (Result result : hbaseClientResult) {
            byte[] rowKey = result.getRow();
            if (rowKey == null || rowKey.length == 0) {
                continue;
            }
            // The vehicle id and the start time are decoded but not kept; only the offset advances
            // matter, so the alarm type is read after 16 bytes plus the BIGINT length, e.g. from
            // byte 24 when that length is 8.
            int offset = 0;
            //跳过车辆Id
            BytesUtil.subByte(rowKey, 0, 16);
            offset += 16;
            //跳过【报警开始时间】
            PhTypeUtil.decodeLong(BytesUtil.subByte(rowKey, offset, PhType.BIGINT.getLen()), 0);
            offset += PhType.BIGINT.getLen();
            //获取【报警类型】
            int alarmType = PhTypeUtil.decodeInt(BytesUtil.subByte(rowKey, offset, PhType.INTEGER.getLen()), 0);
            //获取车组id
            String groupId = (String) HbaseUtil.dealRecord(result, "GROUP_ID_STR", PhType.VARCHAR);
            // The organization name stored on a new DTO comes from the first row seen for that
            // group; later rows do not change it.
            String groupName = (String) HbaseUtil.dealRecord(result, "GROUP_NAME", PhType.VARCHAR);
            //获取车组对象对应的统计信息
            OrgUnusualMoveStatisticDTO statisticDTO = unusualMoveStatisticMap.get(groupId);
            // The first row of a group creates its DTO, and the counters grow from whatever value
            // a new DTO holds.
            if (Objects.isNull(statisticDTO)) {
                statisticDTO = new OrgUnusualMoveStatisticDTO();
                statisticDTO.setOrgId(groupId);
                statisticDTO.setOrgName(groupName);
            }
            // Any alarm type other than 7702 or 7703 would still create the group entry while
            // adding to neither counter.
            if (alarmType == 7703) {
                statisticDTO.setMountainRoadForbid(statisticDTO.getMountainRoadForbid() + 1);
            }
            if (alarmType == 7702) {
                statisticDTO.setPassengerVehicleForbid(statisticDTO.getPassengerVehicleForbid() + 1);
            }
            // The put is needed for newly created DTOs; for an existing one it just stores the
            // same object again.
            unusualMoveStatisticMap.put(groupId, statisticDTO);
        }
        // setTotal runs in peek before sorting, so getTotal is filled in before the comparator
        // reads it; groups with equal totals keep no set order because they come from a HashMap.
        return unusualMoveStatisticMap
                .values()
                .stream()
                .peek(OrgUnusualMoveStatisticDTO::setTotal)
                .sorted(Comparator.comparing(OrgUnusualMoveStatisticDTO::getTotal).reversed())
                .collect(Collectors.toList());
    }


    /**
     * Times arrive in seconds and are rewritten to milliseconds on the caller's own object, e.g.
     * 1700000000 becomes 1700000000000, so passing the same object in twice scales it twice.
     */
    @Override
    public List<MonitorUnusualMoveStatisticDTO> listMonitorUnusualMoveStatistic(MonitorTimeQueryParam queryParam) throws Exception {
        //将查询中的开始时间和结束时间转化为毫秒时间戳
        queryParam.setQueryStartTime(queryParam.getQueryStartTime() * 1000L);
        queryParam.setQueryEndTime(queryParam.getQueryEndTime() * 1000L);
        List<AlarmHandleDO> unusualMoveAlarmList = this.getMonitorUnusualMoveAlarmList(queryParam);
        if (CollectionUtils.isEmpty(unusualMoveAlarmList)) {
            return new ArrayList<>();
        }
        // Grouping by the UUID string gives one bucket per vehicle, and every bucket has at least
        // one alarm, so taking element 0 of the sorted bucket below cannot fail on an empty list.
        Map<String, List<AlarmHandleDO>> monitorUnusualMoveAlarmMap = unusualMoveAlarmList.stream().collect(Collectors.groupingBy(AlarmHandleDO::getMonitorId));
        List<MonitorUnusualMoveStatisticDTO> monitorUnusualMoveStatisticResult = new ArrayList<>();
        monitorUnusualMoveAlarmMap.forEach((monitorId, monitorUnusualMoveAlarmList) -> {
            MonitorUnusualMoveStatisticDTO moveStatisticDTO = new MonitorUnusualMoveStatisticDTO();
            //当前车辆山区道路禁行的报警次数
            int mountainRoadForbid = (int) monitorUnusualMoveAlarmList.stream().filter(obj -> obj.getAlarmType() == 7703).count();
            //当前车辆客运车辆禁行的报警次数
            int passengerVehicleForbid = (int) monitorUnusualMoveAlarmList.stream().filter(obj -> obj.getAlarmType() == 7702).count();
            //拿出最近的那一次报警信息
            AlarmHandleDO lastAlarm = monitorUnusualMoveAlarmList.stream().sorted(Comparator.comparing(AlarmHandleDO::getAlarmStartTime).reversed()).collect(Collectors.toList()).get(0);
            // The name, plate color, organization and vehicle type all come from the alarm with
            // the latest start time, which is the first element after the descending sort.
            moveStatisticDTO.setMonitorId(monitorId);
            moveStatisticDTO.setMonitorName(lastAlarm.getMonitorName());
            String plateColor = lastAlarm.getPlateColor();
            // Plate color must be numeric text; a null or non-numeric value makes Integer.valueOf
            // throw NumberFormatException and ends the whole report.
            moveStatisticDTO.setPlateColor(Integer.valueOf(plateColor));
            moveStatisticDTO.setPlateColorStr(PlateColor.getNameOrBlankByCode(plateColor));
            moveStatisticDTO.setOrgName(lastAlarm.getGroupName());
            moveStatisticDTO.setVehicleType(lastAlarm.getVehicleType());
            moveStatisticDTO.setMountainRoadForbid(mountainRoadForbid);
            moveStatisticDTO.setPassengerVehicleForbid(passengerVehicleForbid);
            // Called only after both counters are set, so the total it derives reflects the final
            // counts.
            moveStatisticDTO.setTotal();
            monitorUnusualMoveStatisticResult.add(moveStatisticDTO);
        });
        // Orders vehicles by total alarms, highest first.
        return monitorUnusualMoveStatisticResult.stream()
                .sorted(Comparator.comparing(MonitorUnusualMoveStatisticDTO::getTotal).reversed())
                .collect(Collectors.toList());
    }


    /**
     * Expects the query times already in milliseconds and returns one AlarmHandleDO per fetched
     * row that is not empty, or an empty list when no keys match.
     */
    private List<AlarmHandleDO> getMonitorUnusualMoveAlarmList(MonitorTimeQueryParam queryParam) {
        //查询这段时间内的所有异动报警
        List<AlarmPrimaryKeyInfoDO> alarmPrimaryKeyList = alarmSearchDao.getAlarmPrimaryKeyByTimeParam(
                queryParam.getByteMonitorIdList(),
                queryParam.getQueryStartTime(),
                queryParam.getQueryEndTime(),
                new HashSet<>(PLAT_UNUSUAL_MOVE_ALARM));
        if (CollectionUtils.isEmpty(alarmPrimaryKeyList)) {
            return new ArrayList<>();
        }
        //拼接rowkey
        List<Get> getList = AlarmPrimaryKeyInfoDO.assemblyAlarmGetInfo(alarmPrimaryKeyList);
        //通过HbaseCient拿到查询结果
        Result[] hbaseClientResult = hbaseClint.getData("ALARM_HANDLE", getList);
        List<AlarmHandleDO> alarmInfoList = new ArrayList<>();
        // Row keys are decoded with the same layout as in getUnusualMoveStatistic, but here the
        // vehicle id and start time are kept rather than skipped.
        for (Result clientResult : hbaseClientResult) {
            byte[] rowKey = clientResult.getRow();
            if (rowKey == null || rowKey.length == 0) {
                continue;
            }
            AlarmHandleDO alarmHandleDO = new AlarmHandleDO();
            int offset = 0;
            //获取车辆Id
            byte[] vehicleId = BytesUtil.subByte(rowKey, 0, 16);
            offset += 16;
            //获取【报警开始时间】
            long alarmStartTime = PhTypeUtil.decodeLong(BytesUtil.subByte(rowKey, offset, PhType.BIGINT.getLen()), 0);
            offset += PhType.BIGINT.getLen();
            //获取【报警类型】
            int alarmType = PhTypeUtil.decodeInt(BytesUtil.subByte(rowKey, offset, PhType.INTEGER.getLen()), 0);
            //获取车辆id
            String monitorId = UuidUtils.getUUIDStrFromBytes(vehicleId);
            // The monitor name is read from the PLATE_NUMBER column, and the other descriptive
            // fields come from their own columns of the same row.
            String monitorName = (String) HbaseUtil.dealRecord(clientResult, "PLATE_NUMBER", PhType.VARCHAR);
            String plateColor = (String) HbaseUtil.dealRecord(clientResult, "PLATE_COLOR", PhType.VARCHAR);
            String groupName = (String) HbaseUtil.dealRecord(clientResult, "GROUP_NAME", PhType.VARCHAR);
            String vehicleType = (String) HbaseUtil.dealRecord(clientResult, "VEHICLE_TYPE", PhType.VARCHAR);
            alarmHandleDO.setMonitorId(monitorId);
            alarmHandleDO.setAlarmStartTime(alarmStartTime);
            alarmHandleDO.setAlarmType(alarmType);
            alarmHandleDO.setMonitorName(monitorName);
            alarmHandleDO.setGroupName(groupName);
            alarmHandleDO.setVehicleType(vehicleType);
            alarmHandleDO.setPlateColor(plateColor);
            alarmInfoList.add(alarmHandleDO);
        }
        // The list holds all alarms of both types for all vehicles, in the order of the HBase
        // results.
        return alarmInfoList;
    }
}
