package com.zw.dataservice.mapper;

import com.zw.dataservice.domain.alarm.AlarmInfoReportDO;
import com.zw.dataservice.domain.alarm.alarmsearch.ForwardingAlarmHandleInfoDO;
import com.zw.dataservice.dto.alarm.AlarmInfoReportDTO;
import com.zw.dataservice.dto.alarm.ForwardingAlarmHandleInfoDTO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

/**
 * 报警数据 DO 转 DTO
 */
@Mapper
public interface AlarmMapper {
    /**
     * Obtained through the MapStruct factory, which loads AlarmMapperImpl. A null list gives null,
     * and a null element a null entry.
     */
    AlarmMapper INSTANCE = Mappers.getMapper(AlarmMapper.class);

    /**
     * 809转发报警处理信息; elements are copied by matching property names only
     */
    List<ForwardingAlarmHandleInfoDTO> t809ForwardingAlarmHandleInfoDoToDtoList(List<ForwardingAlarmHandleInfoDO> source);

    /**
     * 报警报表每日信息; elements are copied by matching property names only
     */
    List<AlarmInfoReportDTO> alarmInfoReportDoListToDtoList(List<AlarmInfoReportDO> source);
}
