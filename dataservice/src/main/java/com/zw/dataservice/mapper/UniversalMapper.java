/*
 * Converts database records (DO classes) for positions, time-zone tracks, alarms, supervision
 * details, and over-speed and fatigue-driving statistics into response DTOs, with one DO-to-DO
 * step for single-vehicle over-speed details. MapStruct generates the implementation at build
 * time, and callers reach it through INSTANCE. Each single-object method copies properties whose
 * names match and lists a @Mapping only where source and target names differ. Each list method
 * loops over its input and calls the single-object method with the same source and target types,
 * so renames declared there also apply to lists. Over-speed details pass through two steps:
 * AlarmHandleDO to MonitorOverSpeedDetailListDO, then MonitorOverSpeedDetailListDO to
 * MonitorOverSpeedDetailListDTO.
 */
package com.zw.dataservice.mapper;

import com.zw.dataservice.domain.alarm.alarmsearch.AlarmHandleDO;
import com.zw.dataservice.domain.alarm.alarmsearch.ForwardingAlarmHandleInfoDO;
import com.zw.dataservice.domain.alarm.fatiguedrive.MonitorFatigueDriveDetailDO;
import com.zw.dataservice.domain.alarm.fatiguedrive.MonitorFatigueDriveNumDO;
import com.zw.dataservice.domain.alarm.fatiguedrive.MonitorFatigueStatisticDetailDO;
import com.zw.dataservice.domain.alarm.fatiguedrive.OrgFatigueDriveNumDO;
import com.zw.dataservice.domain.alarm.fatiguedrive.OrgFatigueDriveStatisticDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.MonitorOverSpeedDayStatisticDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.MonitorOverSpeedDetailListDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.MonitorOverSpeedListDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.MonitorOverSpeedRankInfoDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.OrgMonthOverSpeedStatisticDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.OrgOverSpeedStatisticDO;
import com.zw.dataservice.domain.location.PositionalDO;
import com.zw.dataservice.domain.location.TimeZoneDetailDTO;
import com.zw.dataservice.domain.location.history.TimeZonePositional;
import com.zw.dataservice.domain.supervise.v2013.sichuan.AlarmNumDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.BreakDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.LocationStatsDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.OfflineMoveDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.VideoInspectionDetailDO;
import com.zw.dataservice.dto.alarm.AlarmHandleDTO;
import com.zw.dataservice.dto.alarm.AlarmNumDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor.MonitorFatigueDriveDetailListDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor.MonitorFatigueDriveNumRankDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor.MonitorFatigueDriveStatisticDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveNumDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveRankDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveStatisticDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorMonthRankInfoDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorOverSpeedDetailListDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorOverSpeedListDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorOverSpeedStatisticDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgMonthOverSpeedMonitorNumListDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgMonthOverSpeedRankDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgOverSpeedStatisticDTO;
import com.zw.dataservice.dto.alarm.v1.V1p1ForwardingAlarmHandleInfoDTO;
import com.zw.dataservice.dto.alarm.v1.V1p2AlarmHandleDTO;
import com.zw.dataservice.dto.location.PositionalDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.BreakDetailDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorLocationDetailDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.OfflineMoveDetailDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.VideoInspectionDetailDTO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public interface UniversalMapper {
    /**
     * Mappers.getMapper loads the generated implementation class by name and creates it once, as
     * interface fields are implicitly static final, so all callers share this instance. If
     * annotation processing did not run, loading this interface fails with a runtime exception.
     */
    UniversalMapper INSTANCE = Mappers.getMapper(UniversalMapper.class);

    /**
     * <p>
     * DO to DTO
     * </p>
     *
     * @param source positional entities
     * @return list of PositionalDTO
     */
    List<PositionalDTO> positionalDoToDto(List<PositionalDO> source);

    @Mappings({@Mapping(source = "vehicleIdStr", target = "monitorId"),
            @Mapping(source = "monitorNumber", target = "monitorName"),
            @Mapping(source = "startTimeFormat", target = "startTime"),
            @Mapping(source = "endTimeFormat", target = "endTime")})
    TimeZoneDetailDTO timeZoneDoToDto(TimeZonePositional source);

    /**
     * Each element goes through timeZoneDoToDto, so the four renames apply here as well. A null
     * list returns null, an empty list returns an empty list, and the element order is kept.
     */
    List<TimeZoneDetailDTO> listTimeZoneDoToDto(List<TimeZonePositional> source);

    /**
     * This method has no renames, so a DTO property is filled only when AlarmHandleDO has a
     * property with the same name.
     */
    AlarmHandleDTO alarmInfoDoToDtoEntity(AlarmHandleDO source);

    /**
     * This list version calls alarmInfoDoToDtoEntity for each element.
     */
    List<AlarmHandleDTO> alarmInfoDoToDto(List<AlarmHandleDO> source);

    List<MonitorLocationDetailDTO> locationDetailDoToDto(List<LocationStatsDetailDO> source);

    /**
     * The DTO's duration takes its value from interruptTime. If the two types differ, MapStruct
     * applies one of its built-in conversions, and the build fails if no such conversion exists.
     */
    @Mapping(source = "interruptTime", target = "duration")
    BreakDetailDTO breakDetailDoToDto(BreakDetailDO source);

    /**
     * Each element goes through breakDetailDoToDto, so interruptTime still reaches duration.
     */
    List<BreakDetailDTO> listBreakDetailDoToDto(List<BreakDetailDO> source);

    /**
     * As with locationDetailDoToDto, this uses a generated element mapper that copies only
     * same-named properties.
     */
    List<OfflineMoveDetailDTO> offlineMoveDetailDoToDto(List<OfflineMoveDetailDO> source);

    /**
     * This also relies on name matching only, because no VideoInspectionDetailDO single-element
     * method is declared.
     */
    List<VideoInspectionDetailDTO> videoDetailDoToDto(List<VideoInspectionDetailDO> source);

    /**
     * 报警信息
     *
     * @param source
     * @return
     */
    List<AlarmNumDTO> listAlarmNumberDoToDto(List<AlarmNumDO> source);


    /**
     * <p>
     * org_month_over_speed统计表 身份为到组织
     * </p>
     *
     * @param source 传入的实体
     * @return OrgMonthOverSpeedRankDTO
     */
    @Mappings({
            // The same four renames are repeated in orgMonthOverSpeedStaticDoToDto, which maps the
            // same DO to a different DTO. Editing one set does not change the other.
            @Mapping(source = "orgName", target = "organizationName"),
            @Mapping(source = "dayStr", target = "day"),
            @Mapping(source = "cntSum", target = "totalNum"),
            @Mapping(source = "cntMonitor", target = "monitorNum")
    })
    OrgMonthOverSpeedRankDTO orgMonthOverSpeedRankDoToDto(OrgMonthOverSpeedStatisticDO source);

    /**
     * MapStruct chooses orgMonthOverSpeedRankDoToDto over the other OrgMonthOverSpeedStatisticDO
     * method because the element target type is OrgMonthOverSpeedRankDTO.
     */
    List<OrgMonthOverSpeedRankDTO> orgMonthOverSpeedRankDoToDtoToList(List<OrgMonthOverSpeedStatisticDO> source);


    /**
     * 到组织  终端次数统计
     *
     * @param source
     * @return
     */
    @Mappings({
            // The source type and renames are the same as for orgMonthOverSpeedRankDoToDto, but
            // the result is OrgMonthOverSpeedMonitorNumListDTO.
            @Mapping(source = "orgName", target = "organizationName"),
            @Mapping(source = "dayStr", target = "day"),
            @Mapping(source = "cntSum", target = "totalNum"),
            @Mapping(source = "cntMonitor", target = "monitorNum"),
    })
    OrgMonthOverSpeedMonitorNumListDTO orgMonthOverSpeedStaticDoToDto(OrgMonthOverSpeedStatisticDO source);

    /**
     * 到组织  终端次数统计
     *
     * @param source
     * @return
     */
    List<OrgMonthOverSpeedMonitorNumListDTO> orgMonthOverSpeedStaticDoToDtoList(List<OrgMonthOverSpeedStatisticDO> source);


    /**
     * Unlike the monthly mappings, there is no orgName rename here, so organizationName is filled
     * only if the source has a property with that exact name.
     */
    @Mappings({
            // cntSum becomes totalNum and cntMonitor becomes monitorNum. For example, a row with
            // cntSum 12 and cntMonitor 3 yields totalNum 12 and monitorNum 3.
            @Mapping(source = "cntSum", target = "totalNum"),
            @Mapping(source = "cntMonitor", target = "monitorNum"),
            @Mapping(source = "dayStr", target = "day"),
    })
    OrgOverSpeedStatisticDTO orgOverSpeedStatisticDoToDto(OrgOverSpeedStatisticDO source);


    /**
     * Each element goes through orgOverSpeedStatisticDoToDto.
     */
    List<OrgOverSpeedStatisticDTO> orgOverSpeedStatisticDoToDtoList(List<OrgOverSpeedStatisticDO> source);

    /**
     * 超速统计表  接口请求时DO转换为DTO
     *
     * @param source
     * @return
     */
    @Mappings({
            // The nine cnt* counts form a grid: the P20, P50 or Pmax part picks the percentage
            // band, and the T5, T10 or Tmax part picks the duration band. For example, cntP50T10
            // goes to cent20To50Per5To10min. In the Pmax row the T is dropped for the first two
            // columns (cntPmax5, cntPmax10) but kept in cntPmaxTmax, so a new column must follow
            // the names exactly as they appear.
            @Mapping(source = "monitorIdStr", target = "monitorId"),
            @Mapping(source = "dayStr", target = "day"),
            @Mapping(source = "orgName", target = "organizationName"),
            @Mapping(source = "vehicleType", target = "objectType"),
            @Mapping(source = "cntSum", target = "totalNum"),
            @Mapping(source = "cntP20T5", target = "less20PerUnder5min"),
            @Mapping(source = "cntP20T10", target = "less20Per5To10min"),
            @Mapping(source = "cntP20Tmax", target = "less20PerOver10min"),
            @Mapping(source = "cntP50T5", target = "cent20To50PerUnder5min"),
            @Mapping(source = "cntP50T10", target = "cent20To50Per5To10min"),
            @Mapping(source = "cntP50Tmax", target = "cent20To50PerOver10min"),
            @Mapping(source = "cntPmax5", target = "over50PerUnder5min"),
            @Mapping(source = "cntPmax10", target = "over50Per5To10min"),
            @Mapping(source = "cntPmaxTmax", target = "over50PerOver10min")
    })
    MonitorOverSpeedListDTO monitorOverSpeedListDoToDTO(MonitorOverSpeedListDO source);

    /**
     * 超速统计表  接口请求时DO转换为DTO
     *
     * @param source
     * @return
     */
    List<MonitorOverSpeedListDTO> monitorOverSpeedListDoToDTOList(List<MonitorOverSpeedListDO> source);

    /**
     * monitor_overspeed_statistic_detail
     *
     * @param source
     * @return
     */
    @Mappings({
            // Only the total and the day are renamed. Any other per-day counts in the DTO rely on
            // matching names.
            @Mapping(source = "cntSum", target = "totalNum"),
            @Mapping(source = "dayStr", target = "day")
    })
    MonitorOverSpeedStatisticDTO monitorOverSpeedStatisticDoToDto(MonitorOverSpeedDayStatisticDO source);

    /**
     * monitor_overspeed_statistic_detail
     *
     * @param source
     * @return
     */
    List<MonitorOverSpeedStatisticDTO> monitorOverSpeedStatisticDoToDtoList(List<MonitorOverSpeedDayStatisticDO> source);


    /**
     * Only the organization name and the vehicle type are renamed here. Day or count fields pass
     * through only if their names match.
     */
    @Mappings({
            // orgName becomes organizationName, and vehicleType becomes objectType further down,
            // the same pair used in the monthly list mappings.
            @Mapping(source = "orgName", target = "organizationName"),
            @Mapping(source = "vehicleType", target = "objectType")
    })
    MonitorMonthRankInfoDTO monitorMonthRankInfoDoToDto(MonitorOverSpeedRankInfoDO source);

    /**
     * Each element goes through monitorMonthRankInfoDoToDto.
     */
    List<MonitorMonthRankInfoDTO> monitorMonthRankInfoDoToDtoList(List<MonitorOverSpeedRankInfoDO> source);

    /**
     * 单车超速详情
     *
     * @param source
     * @return
     */
    @Mappings({
            // This is a DO-to-DO step. Its result is later given to
            // monitorOverSpeedDetailListDoToDto, so byteMonitorId must be filled here from
            // monitorIdHbase, or it stays unset.
            @Mapping(source = "monitorIdHbase", target = "byteMonitorId")
    })
    MonitorOverSpeedDetailListDO alarmHandleDoToMonitorOverSpeedDetailListDO(AlarmHandleDO source);

    /**
     * 单车超速详情
     *
     * @param source
     * @return
     */
    List<MonitorOverSpeedDetailListDO> alarmHandleDoToMonitorOverSpeedDetailListDOList(List<AlarmHandleDO> source);


    /**
     * 单车超速详情
     *
     * @param source
     * @return
     */
    @Mappings({
            // The *Str sources feed the start and end time targets, and speedTime becomes
            // duration. For example, a MonitorOverSpeedDetailListDO with speedTime 90 yields a DTO
            // with duration 90, converted if the types differ.
            @Mapping(source = "alarmStartTimeStr", target = "alarmStartTime"),
            @Mapping(source = "alarmEndTimeStr", target = "alarmEndTime"),
            @Mapping(source = "speedTime", target = "duration")
    })
    MonitorOverSpeedDetailListDTO monitorOverSpeedDetailListDoToDto(MonitorOverSpeedDetailListDO source);

    /**
     * 单车超速详情
     *
     * @param source
     * @return
     */
    List<MonitorOverSpeedDetailListDTO> monitorOverSpeedDetailListDoToDtoList(List<MonitorOverSpeedDetailListDO> source);


    /**
     * org_fatigue_drive
     *
     * @param source
     * @return
     */
    @Mappings({
            // The fatigue counts split into day, night and accumulated, next to a total and a
            // monitor count. Each one is renamed here because the DO uses cnt* names.
            @Mapping(source = "dayStr", target = "day"),
            @Mapping(source = "orgName", target = "organizationName"),
            @Mapping(source = "cntSum", target = "totalNum"),
            @Mapping(source = "cntDay", target = "dayNum"),
            @Mapping(source = "cntNight", target = "nightNum"),
            @Mapping(source = "cntAcc", target = "accumulatedNum"),
            @Mapping(source = "cntMonitor", target = "monitorNum")
    })
    OrgFatigueDriveNumDTO orgFatigueDriveNumDoToDto(OrgFatigueDriveNumDO source);

    /**
     * Each element goes through orgFatigueDriveNumDoToDto.
     */
    List<OrgFatigueDriveNumDTO> orgFatigueDriveNumDoToDtoList(List<OrgFatigueDriveNumDO> source);

    /**
     * This is the same set of fatigue renames as for OrgFatigueDriveNumDO, minus orgName, since
     * this statistic has no organization rename.
     */
    @Mappings({
            // dayStr becomes day, which is the same rename used throughout this interface for
            // daily rows.
            @Mapping(source = "dayStr", target = "day"),
            @Mapping(source = "cntSum", target = "totalNum"),
            @Mapping(source = "cntDay", target = "dayNum"),
            @Mapping(source = "cntNight", target = "nightNum"),
            @Mapping(source = "cntAcc", target = "accumulatedNum"),
            @Mapping(source = "cntMonitor", target = "monitorNum")
    })
    OrgFatigueDriveStatisticDTO orgFatigueDriveStatisticDoToDto(OrgFatigueDriveStatisticDO source);

    /**
     * Each element goes through orgFatigueDriveStatisticDoToDto.
     */
    List<OrgFatigueDriveStatisticDTO> orgFatigueDriveStatisticDoToDtoList(List<OrgFatigueDriveStatisticDO> source);

    /**
     * The renames are identical to those of orgFatigueDriveNumDoToDto on the same source type, but
     * the target is the rank DTO. Both sets must be kept in step by hand.
     */
    @Mappings({
            // The two OrgFatigueDriveNumDO methods are told apart only by their return type.
            @Mapping(source = "dayStr", target = "day"),
            @Mapping(source = "orgName", target = "organizationName"),
            @Mapping(source = "cntSum", target = "totalNum"),
            @Mapping(source = "cntDay", target = "dayNum"),
            @Mapping(source = "cntNight", target = "nightNum"),
            @Mapping(source = "cntAcc", target = "accumulatedNum"),
            @Mapping(source = "cntMonitor", target = "monitorNum")
    })
    OrgFatigueDriveRankDTO orgFatigueDriveNumDoToRankDto(OrgFatigueDriveNumDO source);

    /**
     * MapStruct picks orgFatigueDriveNumDoToRankDto here because the element target type is
     * OrgFatigueDriveRankDTO.
     */
    List<OrgFatigueDriveRankDTO> orgFatigueDriveNumDoToRankDtoList(List<OrgFatigueDriveNumDO> source);

    /**
     * 疲劳驾驶数量统计表  接口请求时DO转换为DTO
     *
     * @param source
     * @return
     */
    @Mappings({
            // There is no cntMonitor or orgName rename, so monitorNum and organizationName are
            // left unset unless names happen to match.
            @Mapping(source = "dayStr", target = "day"),
            @Mapping(source = "cntSum", target = "totalNum"),
            @Mapping(source = "cntDay", target = "dayNum"),
            @Mapping(source = "cntNight", target = "nightNum"),
            @Mapping(source = "cntAcc", target = "accumulatedNum")
    })
    MonitorFatigueDriveStatisticDTO monitorFatigueStatisticDetailDoToDto(MonitorFatigueStatisticDetailDO source);

    /**
     * 疲劳驾驶数量统计表  接口请求时DO转换为DTO
     *
     * @param source
     * @return
     */
    List<MonitorFatigueDriveStatisticDTO> monitorFatigueStatisticDetailDoToDtoList(List<MonitorFatigueStatisticDetailDO> source);

    /**
     * 车辆疲劳驾驶报表
     *
     * @param source
     * @return
     */
    @Mappings({
            // This is the per-vehicle version of the fatigue counts. It adds monitorIdStr to
            // monitorId and vehicleType to objectType, the same pairs used by
            // monitorOverSpeedListDoToDTO.
            @Mapping(source = "monitorIdStr", target = "monitorId"),
            @Mapping(source = "dayStr", target = "day"),
            @Mapping(source = "orgName", target = "organizationName"),
            @Mapping(source = "vehicleType", target = "objectType"),
            @Mapping(source = "cntSum", target = "totalNum"),
            @Mapping(source = "cntDay", target = "dayNum"),
            @Mapping(source = "cntNight", target = "nightNum"),
            @Mapping(source = "cntAcc", target = "accumulatedNum")
    })
    MonitorFatigueDriveNumRankDTO monitorFatigueDriveNumDoToDto(MonitorFatigueDriveNumDO source);

    /**
     * 车辆疲劳驾驶报表
     *
     * @param source
     * @return
     */
    List<MonitorFatigueDriveNumRankDTO> monitorFatigueDriveNumDoToDtoList(List<MonitorFatigueDriveNumDO> source);

    /**
     * 疲劳驾驶详情
     *
     * @param source
     * @return entity
     */
    @Mappings({
            // The alarm start time text goes to time, and the end time text goes to endTime. The
            // trailing comma inside the annotation array is legal Java and adds no mapping.
            @Mapping(source = "alarmTimeStr", target = "time"),
            @Mapping(source = "alarmEndTimeStr", target = "endTime"),
            @Mapping(source = "alarmLocation", target = "location"),
    })
    MonitorFatigueDriveDetailListDTO monitorFatigueDriveDetailDoToDto(MonitorFatigueDriveDetailDO source);

    /**
     * 疲劳驾驶详情
     *
     * @param source
     * @return entity
     */
    List<MonitorFatigueDriveDetailListDTO> monitorFatigueDriveDetailDoToDtoList(List<MonitorFatigueDriveDetailDO> source);

    /**
     * 查询转发报警
     *
     * @param source
     * @return
     */
    V1p1ForwardingAlarmHandleInfoDTO adasAlarmHandleInfoToForwardAlarmHandleInfo(ForwardingAlarmHandleInfoDO source);

    /**
     * 查询转发报警
     *
     * @param source
     * @return
     */
    @Mappings(
            {
                    // alarmTime, location and address all come from the alarm's start. Properties
                    // not listed are copied only where the names match.
                    @Mapping(source = "speedTime", target = "overSpeedTime"),
                    @Mapping(source = "alarmStartLocation", target = "alarmLocation"),
                    @Mapping(source = "alarmStartAddress", target = "alarmAddress"),
                    @Mapping(source = "alarmStartTime", target = "alarmTime")
            }
    )
    V1p1ForwardingAlarmHandleInfoDTO t808AlarmHandleInfoToForwardAlarmHandleInfo(V1p2AlarmHandleDTO source);
}
