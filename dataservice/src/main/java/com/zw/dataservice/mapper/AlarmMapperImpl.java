package com.zw.dataservice.mapper;

import com.zw.dataservice.domain.alarm.AlarmInfoReportDO;
import com.zw.dataservice.domain.alarm.alarmsearch.ForwardingAlarmHandleInfoDO;
import com.zw.dataservice.dto.alarm.AlarmInfoReportDTO;
import com.zw.dataservice.dto.alarm.ForwardingAlarmHandleInfoDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts alarm data objects into their DTOs by copying the fields whose names match, values
 * unchanged. Fields on only one side (the DO's byte ids, organisation and driver names, the
 * report's per-source counts) are not copied.
 */
public class AlarmMapperImpl implements AlarmMapper {

    /**
     * A null list yields null; order and size are kept, and a null element becomes a null entry.
     */
    @Override
    public List<ForwardingAlarmHandleInfoDTO> t809ForwardingAlarmHandleInfoDoToDtoList(List<ForwardingAlarmHandleInfoDO> doList) {
        if (doList == null) {
            return null;
        }

        List<ForwardingAlarmHandleInfoDTO> list = new ArrayList<ForwardingAlarmHandleInfoDTO>(doList.size());
        for (ForwardingAlarmHandleInfoDO forwardingAlarmHandleInfoDO : doList) {
            list.add(forwardingAlarmHandleInfoDOToForwardingAlarmHandleInfoDTO(forwardingAlarmHandleInfoDO));
        }

        return list;
    }

    /**
     * Same list contract as the forwarding alarm list.
     */
    @Override
    public List<AlarmInfoReportDTO> alarmInfoReportDoListToDtoList(List<AlarmInfoReportDO> doList) {
        if (doList == null) {
            return null;
        }

        List<AlarmInfoReportDTO> list = new ArrayList<AlarmInfoReportDTO>(doList.size());
        for (AlarmInfoReportDO alarmInfoReportDO : doList) {
            list.add(alarmInfoReportDOToAlarmInfoReportDTO(alarmInfoReportDO));
        }

        return list;
    }

    /**
     * Copies one forwarded alarm with its handling record. Times stay millisecond numbers and
     * speed stays text.
     */
    protected ForwardingAlarmHandleInfoDTO forwardingAlarmHandleInfoDOToForwardingAlarmHandleInfoDTO(ForwardingAlarmHandleInfoDO doEntity) {
        if (doEntity == null) {
            return null;
        }

        ForwardingAlarmHandleInfoDTO forwardingAlarmHandleInfoDTO = new ForwardingAlarmHandleInfoDTO();

        forwardingAlarmHandleInfoDTO.setMonitorId(doEntity.getMonitorId());
        forwardingAlarmHandleInfoDTO.setMonitorName(doEntity.getMonitorName());
        forwardingAlarmHandleInfoDTO.setStatus(doEntity.getStatus());
        forwardingAlarmHandleInfoDTO.setAlarmType(doEntity.getAlarmType());
        forwardingAlarmHandleInfoDTO.setDescription(doEntity.getDescription());
        forwardingAlarmHandleInfoDTO.setSeverity(doEntity.getSeverity());
        forwardingAlarmHandleInfoDTO.setAlarmSource(doEntity.getAlarmSource());
        forwardingAlarmHandleInfoDTO.setSpeed(doEntity.getSpeed());
        forwardingAlarmHandleInfoDTO.setRoadType(doEntity.getRoadType());
        forwardingAlarmHandleInfoDTO.setSpeedLimit(doEntity.getSpeedLimit());
        forwardingAlarmHandleInfoDTO.setRoadNetSpeedLimit(doEntity.getRoadNetSpeedLimit());
        forwardingAlarmHandleInfoDTO.setOverSpeedTime(doEntity.getOverSpeedTime());
        forwardingAlarmHandleInfoDTO.setAlarmStartTime(doEntity.getAlarmStartTime());
        forwardingAlarmHandleInfoDTO.setAlarmTime(doEntity.getAlarmTime());
        forwardingAlarmHandleInfoDTO.setAlarmLocation(doEntity.getAlarmLocation());
        forwardingAlarmHandleInfoDTO.setAlarmAddress(doEntity.getAlarmAddress());
        forwardingAlarmHandleInfoDTO.setFenceType(doEntity.getFenceType());
        forwardingAlarmHandleInfoDTO.setFenceName(doEntity.getFenceName());
        forwardingAlarmHandleInfoDTO.setPersonName(doEntity.getPersonName());
        forwardingAlarmHandleInfoDTO.setHandleTime(doEntity.getHandleTime());
        forwardingAlarmHandleInfoDTO.setHandleType(doEntity.getHandleType());
        forwardingAlarmHandleInfoDTO.setRemark(doEntity.getRemark());
        forwardingAlarmHandleInfoDTO.setSwiftNumber(doEntity.getSwiftNumber());
        forwardingAlarmHandleInfoDTO.setRiskEventId(doEntity.getRiskEventId());
        forwardingAlarmHandleInfoDTO.setFunctionId(doEntity.getFunctionId());

        return forwardingAlarmHandleInfoDTO;
    }

    /**
     * Copies one day of a monitor's alarm report. The monitor's own fields (id, name, group,
     * colour) are not part of the DTO; the caller puts them on the report bean.
     */
    protected AlarmInfoReportDTO alarmInfoReportDOToAlarmInfoReportDTO(AlarmInfoReportDO doEntity) {
        if (doEntity == null) {
            return null;
        }

        AlarmInfoReportDTO alarmInfoReportDTO = new AlarmInfoReportDTO();

        alarmInfoReportDTO.setAlarmType(doEntity.getAlarmType());
        alarmInfoReportDTO.setDay(doEntity.getDay());
        alarmInfoReportDTO.setAlarmNum(doEntity.getAlarmNum());
        alarmInfoReportDTO.setMinSpeed(doEntity.getMinSpeed());
        alarmInfoReportDTO.setMaxSpeed(doEntity.getMaxSpeed());
        alarmInfoReportDTO.setTotalSpeed(doEntity.getTotalSpeed());
        alarmInfoReportDTO.setTotalNum(doEntity.getTotalNum());
        alarmInfoReportDTO.setStartTime(doEntity.getStartTime());
        alarmInfoReportDTO.setStartLocation(doEntity.getStartLocation());
        alarmInfoReportDTO.setStartAddress(doEntity.getStartAddress());
        alarmInfoReportDTO.setStartSpeed(doEntity.getStartSpeed());
        alarmInfoReportDTO.setEndTime(doEntity.getEndTime());
        alarmInfoReportDTO.setEndLocation(doEntity.getEndLocation());
        alarmInfoReportDTO.setEndAddress(doEntity.getEndAddress());
        alarmInfoReportDTO.setEndSpeed(doEntity.getEndSpeed());
        alarmInfoReportDTO.setDuration(doEntity.getDuration());
        alarmInfoReportDTO.setAlarmSource(doEntity.getAlarmSource());

        return alarmInfoReportDTO;
    }
}
