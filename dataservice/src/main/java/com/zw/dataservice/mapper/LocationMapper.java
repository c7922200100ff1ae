/*
 * Converts location, report and 809-platform records (DO) into the DTOs returned by the service,
 * using MapStruct, which builds the implementation at compile time. Methods come in pairs. The
 * single-object method lists its @Mapping renames, and any property not listed is copied only when
 * source and target share its name. The list method beside it applies that single-object method to
 * each element, so a rename added to one method covers both.
 */
package com.zw.dataservice.mapper;

import com.zw.dataservice.domain.location.LocationNumDetailDO;
import com.zw.dataservice.domain.location.OfflineDisplaceDetailDO;
import com.zw.dataservice.domain.location.report.vehicleinfostatistic.GroupInfoCompositeAvgDO;
import com.zw.dataservice.domain.location.report.vehicleinfostatistic.GroupInfoStatsDayDO;
import com.zw.dataservice.domain.location.report.vehicleinfostatistic.GroupInfoStatsMonthDO;
import com.zw.dataservice.domain.location.v1.V1P1MileageStatisticInfoDO;
import com.zw.dataservice.domain.location.v1.position.V1p1PositionalDO;
import com.zw.dataservice.domain.t809.T809PlatformConnectionDetailDO;
import com.zw.dataservice.domain.t809.T809PlatformConnectionMonthStatisticDO;
import com.zw.dataservice.dto.location.LocationNumDetailDTO;
import com.zw.dataservice.dto.location.report.OfflineDisplaceDetailDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.OrgLocationCompositeAvgDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.OrgLocationCompositeDetailDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.OrgLocationCompositeStatisticDTO;
import com.zw.dataservice.dto.location.v1.V1P1MileageStatisticInfoDTO;
import com.zw.dataservice.dto.location.v1.V1p1PositionalDTO;
import com.zw.dataservice.dto.t809.T809PlatformConnectionDetailDTO;
import com.zw.dataservice.dto.t809.T809PlatformConnectionMonthStatisticDTO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

/**
 * 位置、报表及809平台数据 DO 转 DTO
 */
@Mapper
public interface LocationMapper {
    /**
     * Obtained through the MapStruct factory, which loads LocationMapperImpl. Single mappings
     * return null for a null source; list mappings return null for a null list.
     */
    LocationMapper INSTANCE = Mappers.getMapper(LocationMapper.class);

    /**
     * 每日定位数统计
     */
    @Mappings({@Mapping(source = "posInvalid", target = "invalidNum"),
            @Mapping(source = "monitorIdStr", target = "monitorId"),
            @Mapping(source = "posTotal", target = "totalNum"),
            @Mapping(source = "dayStr", target = "day")})
    LocationNumDetailDTO locationNumDetailDoToDto(LocationNumDetailDO source);

    /**
     * Maps each element through locationNumDetailDoToDto, so posInvalid, posTotal, monitorIdStr
     * and dayStr are renamed for every row, and rows keep their input order.
     */
    List<LocationNumDetailDTO> locationNumDetailDoToDtoList(List<LocationNumDetailDO> source);

    /**
     * 里程统计
     */
    @Mappings({@Mapping(source = "startTimeStr", target = "startTime"),
            @Mapping(source = "monitorIdStr", target = "monitorId"),
            @Mapping(source = "endTimeStr", target = "endTime"),
            @Mapping(source = "dayStr", target = "day")})
    V1P1MileageStatisticInfoDTO v1P1MileageStatisticInfoDoToDtO(V1P1MileageStatisticInfoDO source);

    /**
     * Goes element by element through v1P1MileageStatisticInfoDoToDtO, whose odd capitalisation is
     * the name the generated code calls, so both must change together.
     */
    List<V1P1MileageStatisticInfoDTO> v1P1MileageStatisticInfoDoToDtoList(List<V1P1MileageStatisticInfoDO> source);

    /**
     * 离线位移明细
     */
    @Mappings({@Mapping(source = "startTimeStr", target = "startTime"),
            @Mapping(source = "monitorIdStr", target = "monitorId"),
            @Mapping(source = "endTimeStr", target = "endTime"),
            @Mapping(source = "startLonlat", target = "startLocation"),
            @Mapping(source = "endLonlat", target = "endLocation")})
    OfflineDisplaceDetailDTO offlineDisplaceDetailDoToDto(OfflineDisplaceDetailDO source);

    /**
     * Each element gets the renames of offlineDisplaceDetailDoToDto, so startLonlat and endLonlat
     * arrive as startLocation and endLocation.
     */
    List<OfflineDisplaceDetailDTO> offlineDisplaceDetailDoToDtoList(List<OfflineDisplaceDetailDO> source);

    /**
     * 企业月度统计; the DO's values fill the DTO's dailyAvg fields as they are
     */
    @Mappings({@Mapping(source = "uplineRate", target = "dailyAvgUplineRate"),
            @Mapping(source = "accessRate", target = "dailyAvgAccessRate"),
            @Mapping(source = "groupName", target = "orgName"),
            @Mapping(source = "monthStr", target = "month"),
            @Mapping(source = "trackFullRate", target = "dailyAvgTrackFullRate"),
            @Mapping(source = "avgFatigueDuration", target = "dailyAvgFatigueDuration"),
            @Mapping(source = "driftRate", target = "dailyAvgDriftRate"),
            @Mapping(source = "positionalPassRate", target = "dailyAvgPositionalPassRate"),
            @Mapping(source = "groupIdStr", target = "orgId"),
            @Mapping(source = "avgOverSpeedNum", target = "dailyAvgOverSpeedNum")})
    OrgLocationCompositeStatisticDTO groupInfoStatsMonthDoToDto(GroupInfoStatsMonthDO source);

    /**
     * Each month row is mapped by groupInfoStatsMonthDoToDto, so its rates and averages are placed
     * in the dailyAvg fields unchanged. No averaging happens here.
     */
    List<OrgLocationCompositeStatisticDTO> groupInfoStatsMonthDoToDtoList(List<GroupInfoStatsMonthDO> source);

    /**
     * 企业日均值; properties copy by name
     */
    OrgLocationCompositeAvgDTO groupInfoDaysAvgDoToDto(GroupInfoCompositeAvgDO source);

    List<OrgLocationCompositeAvgDTO> groupInfoDaysAvgDoToDtoList(List<GroupInfoCompositeAvgDO> source);

    /**
     * 企业每日统计
     */
    @Mappings({@Mapping(source = "groupName", target = "orgName"),
            @Mapping(source = "dayStr", target = "day"),
            @Mapping(source = "groupIdStr", target = "orgId")})
    OrgLocationCompositeDetailDTO groupInfoDetailDoToDto(GroupInfoStatsDayDO source);

    /**
     * Each day row goes through groupInfoDetailDoToDto, which renames groupName, groupIdStr and
     * dayStr to orgName, orgId and day.
     */
    List<OrgLocationCompositeDetailDTO> groupInfoDetailDoToDtoList(List<GroupInfoStatsDayDO> source);

    /**
     * 位置信息
     */
    @Mappings({@Mapping(source = "timeStr", target = "localTime"),
            @Mapping(source = "vtime", target = "time"),
            @Mapping(source = "plateNumber", target = "monitorName"),
            @Mapping(source = "longtitude", target = "longitude")})
    V1p1PositionalDTO v1p1PositionalDoToDto(V1p1PositionalDO source);

    /**
     * Elements pass through v1p1PositionalDoToDto. Its source name longtitude must match the DO
     * property exactly as spelled, or MapStruct fails the build because it cannot find that source
     * property.
     */
    List<V1p1PositionalDTO> v1p1PositionalDoToDtoList(List<V1p1PositionalDO> source);

    /**
     * 809平台连接月度统计
     */
    @Mappings({@Mapping(source = "platformIdStr", target = "t809PlatformId"),
            @Mapping(source = "createDate", target = "connectionDate"),
            @Mapping(source = "platformName", target = "t809PlatformName"),
            @Mapping(source = "monthStr", target = "month"),
            @Mapping(source = "interruptDuration", target = "breakDuration"),
            @Mapping(source = "interruptNum", target = "breakNum"),
            @Mapping(source = "statsDays", target = "countDay")})
    T809PlatformConnectionMonthStatisticDTO t809ConnectionMonthStatisticDoToDto(T809PlatformConnectionMonthStatisticDO source);

    /**
     * Each month row gets the renames of t809ConnectionMonthStatisticDoToDto. For example,
     * interruptNum becomes breakNum, createDate becomes connectionDate and statsDays becomes
     * countDay.
     */
    List<T809PlatformConnectionMonthStatisticDTO> t809ConnectionMonthStatisticDoToDtoList(List<T809PlatformConnectionMonthStatisticDO> source);

    /**
     * 809平台连接每日统计
     */
    @Mappings({@Mapping(source = "interruptDuration", target = "breakDuration"),
            @Mapping(source = "platformIdStr", target = "t809PlatformId"),
            @Mapping(source = "platformName", target = "t809PlatformName"),
            @Mapping(source = "interruptNum", target = "breakNum"),
            @Mapping(source = "dayStr", target = "day")})
    T809PlatformConnectionDetailDTO t809ConnectionDayStatisticDoToDto(T809PlatformConnectionDetailDO source);

    /**
     * Day rows use t809ConnectionDayStatisticDoToDto. It shares the interrupt-to-break renames
     * with the monthly method but maps dayStr rather than monthStr.
     */
    List<T809PlatformConnectionDetailDTO> t809ConnectionDayStatisticDoToDtoList(List<T809PlatformConnectionDetailDO> source);
}
