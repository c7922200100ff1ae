/*
 * Converts records read for location, alarm, over-speed, fatigue-driving and supervision reports
 * into the objects returned to callers, and also converts between two alarm transfer objects and
 * turns an alarm record into an intermediate over-speed detail record. Each single-object method
 * builds a fresh target and copies properties one setter at a time. Along the way it renames where
 * the two sides use different names and turns a few values between text and numbers. Each list
 * method walks its input in order and passes each element to the matching single-object method,
 * and all of them follow one rule: null in, null out. The over-speed detail path takes two steps,
 * from alarm record to detail record and then from detail record to result object.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * No fields are declared, so each result depends only on the argument passed in, and the methods
 * can be called in any order. Every public method implements UniversalMapper. Within this class,
 * each of the five protected helpers near the end is called from exactly one list method, and none
 * has a public single-object counterpart.
 */
public class UniversalMapperImpl implements UniversalMapper {

    @Override
    public List<PositionalDTO> positionalDoToDto(List<PositionalDO> doList) {
        if ( doList == null ) {
            return null;
        }

        // The new list is sized to the input up front, so adding the converted elements never
        // makes it grow. It is also a separate list from the input: adding or removing entries on
        // one leaves the other's length unchanged.
        List<PositionalDTO> list = new ArrayList<PositionalDTO>( doList.size() );
        // Order is kept, so output index i holds the conversion of input index i. A null element
        // yields a null entry rather than being skipped, because the helper returns null for it,
        // so the two lists always have the same size.
        for ( PositionalDO positionalDO : doList ) {
            list.add( positionalDOToPositionalDTO( positionalDO ) );
        }

        return list;
    }

    @Override
    public TimeZoneDetailDTO timeZoneDoToDto(TimeZonePositional timeZonePositional) {
        if ( timeZonePositional == null ) {
            return null;
        }

        TimeZoneDetailDTO timeZoneDetailDTO = new TimeZoneDetailDTO();

        // The start and end times come from the record's formatted getters and are passed on
        // without parsing, so the text format the result carries is whatever those getters
        // produce.
        timeZoneDetailDTO.setStartTime( timeZonePositional.getStartTimeFormat() );
        timeZoneDetailDTO.setMonitorId( timeZonePositional.getVehicleIdStr() );
        timeZoneDetailDTO.setEndTime( timeZonePositional.getEndTimeFormat() );
        timeZoneDetailDTO.setMonitorName( timeZonePositional.getMonitorNumber() );

        return timeZoneDetailDTO;
    }

    @Override
    public List<TimeZoneDetailDTO> listTimeZoneDoToDto(List<TimeZonePositional> doList) {
        if ( doList == null ) {
            return null;
        }

        List<TimeZoneDetailDTO> list = new ArrayList<TimeZoneDetailDTO>( doList.size() );
        for ( TimeZonePositional timeZonePositional : doList ) {
            list.add( timeZoneDoToDto( timeZonePositional ) );
        }

        return list;
    }

    @Override
    public AlarmHandleDTO alarmInfoDoToDtoEntity(AlarmHandleDO doEntity) {
        if ( doEntity == null ) {
            return null;
        }

        AlarmHandleDTO alarmHandleDTO = new AlarmHandleDTO();

        alarmHandleDTO.setId( doEntity.getId() );
        alarmHandleDTO.setMonitorId( doEntity.getMonitorId() );
        alarmHandleDTO.setAlarmStartTime( doEntity.getAlarmStartTime() );
        alarmHandleDTO.setAlarmType( doEntity.getAlarmType() );
        alarmHandleDTO.setMonitorName( doEntity.getMonitorName() );
        alarmHandleDTO.setAssignmentName( doEntity.getAssignmentName() );
        alarmHandleDTO.setEmployeeName( doEntity.getEmployeeName() );
        alarmHandleDTO.setAlarmEndTime( doEntity.getAlarmEndTime() );
        alarmHandleDTO.setAlarmStartLocation( doEntity.getAlarmStartLocation() );
        alarmHandleDTO.setAlarmStartAddress( doEntity.getAlarmStartAddress() );
        alarmHandleDTO.setAlarmEndLocation( doEntity.getAlarmEndLocation() );
        alarmHandleDTO.setAlarmEndAddress( doEntity.getAlarmEndAddress() );
        alarmHandleDTO.setAlarmSource( doEntity.getAlarmSource() );
        alarmHandleDTO.setSpeed( doEntity.getSpeed() );
        alarmHandleDTO.setAngle( doEntity.getAngle() );
        alarmHandleDTO.setPositionalId( doEntity.getPositionalId() );
        alarmHandleDTO.setPersonId( doEntity.getPersonId() );
        alarmHandleDTO.setPersonName( doEntity.getPersonName() );
        alarmHandleDTO.setHandleTime( doEntity.getHandleTime() );
        alarmHandleDTO.setStatus( doEntity.getStatus() );
        alarmHandleDTO.setHandleType( doEntity.getHandleType() );
        alarmHandleDTO.setDescription( doEntity.getDescription() );
        alarmHandleDTO.setHeight( doEntity.getHeight() );
        alarmHandleDTO.setRecorderSpeed( doEntity.getRecorderSpeed() );
        alarmHandleDTO.setFenceType( doEntity.getFenceType() );
        alarmHandleDTO.setFenceName( doEntity.getFenceName() );
        alarmHandleDTO.setMonitorType( doEntity.getMonitorType() );
        alarmHandleDTO.setProtocolType( doEntity.getProtocolType() );
        alarmHandleDTO.setSwiftNumber( doEntity.getSwiftNumber() );
        alarmHandleDTO.setPushType( doEntity.getPushType() );
        alarmHandleDTO.setCalStandard( doEntity.getCalStandard() );
        alarmHandleDTO.setSpeedType( doEntity.getSpeedType() );
        alarmHandleDTO.setSeverity( doEntity.getSeverity() );
        alarmHandleDTO.setSpeedLimit( doEntity.getSpeedLimit() );
        alarmHandleDTO.setSpeedTime( doEntity.getSpeedTime() );
        alarmHandleDTO.setMaxSpeed( doEntity.getMaxSpeed() );
        alarmHandleDTO.setRiskId( doEntity.getRiskId() );
        alarmHandleDTO.setGroupId( doEntity.getGroupId() );
        alarmHandleDTO.setRemark( doEntity.getRemark() );
        alarmHandleDTO.setRoadNetSpeedLimit( doEntity.getRoadNetSpeedLimit() );
        alarmHandleDTO.setPersonGroupName( doEntity.getPersonGroupName() );
        alarmHandleDTO.setSendOfMsg( doEntity.getSendOfMsg() );
        alarmHandleDTO.setDealOfMsg( doEntity.getDealOfMsg() );
        alarmHandleDTO.setRoadType( doEntity.getRoadType() );

        return alarmHandleDTO;
    }

    @Override
    public List<AlarmHandleDTO> alarmInfoDoToDto(List<AlarmHandleDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<AlarmHandleDTO> list = new ArrayList<AlarmHandleDTO>( doList.size() );
        for ( AlarmHandleDO alarmHandleDO : doList ) {
            list.add( alarmInfoDoToDtoEntity( alarmHandleDO ) );
        }

        return list;
    }

    @Override
    public List<MonitorLocationDetailDTO> locationDetailDoToDto(List<LocationStatsDetailDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<MonitorLocationDetailDTO> list = new ArrayList<MonitorLocationDetailDTO>( doList.size() );
        for ( LocationStatsDetailDO locationStatsDetailDO : doList ) {
            list.add( locationStatsDetailDOToMonitorLocationDetailDTO( locationStatsDetailDO ) );
        }

        return list;
    }

    @Override
    public BreakDetailDTO breakDetailDoToDto(BreakDetailDO breakDetailDO) {
        if ( breakDetailDO == null ) {
            return null;
        }

        BreakDetailDTO breakDetailDTO = new BreakDetailDTO();

        // Duration on the result takes getInterruptTime. This is the only rename here; start and
        // end time, address and location keep their names.
        breakDetailDTO.setDuration( breakDetailDO.getInterruptTime() );
        breakDetailDTO.setStartTime( breakDetailDO.getStartTime() );
        breakDetailDTO.setEndTime( breakDetailDO.getEndTime() );
        breakDetailDTO.setStartAddress( breakDetailDO.getStartAddress() );
        breakDetailDTO.setStartLocation( breakDetailDO.getStartLocation() );
        breakDetailDTO.setEndAddress( breakDetailDO.getEndAddress() );
        breakDetailDTO.setEndLocation( breakDetailDO.getEndLocation() );

        return breakDetailDTO;
    }

    @Override
    public List<BreakDetailDTO> listBreakDetailDoToDto(List<BreakDetailDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<BreakDetailDTO> list = new ArrayList<BreakDetailDTO>( doList.size() );
        for ( BreakDetailDO breakDetailDO : doList ) {
            list.add( breakDetailDoToDto( breakDetailDO ) );
        }

        return list;
    }

    @Override
    public List<OfflineMoveDetailDTO> offlineMoveDetailDoToDto(List<OfflineMoveDetailDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<OfflineMoveDetailDTO> list = new ArrayList<OfflineMoveDetailDTO>( doList.size() );
        for ( OfflineMoveDetailDO offlineMoveDetailDO : doList ) {
            list.add( offlineMoveDetailDOToOfflineMoveDetailDTO( offlineMoveDetailDO ) );
        }

        return list;
    }

    @Override
    public List<VideoInspectionDetailDTO> videoDetailDoToDto(List<VideoInspectionDetailDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<VideoInspectionDetailDTO> list = new ArrayList<VideoInspectionDetailDTO>( doList.size() );
        for ( VideoInspectionDetailDO videoInspectionDetailDO : doList ) {
            list.add( videoInspectionDetailDOToVideoInspectionDetailDTO( videoInspectionDetailDO ) );
        }

        return list;
    }

    @Override
    public List<AlarmNumDTO> listAlarmNumberDoToDto(List<AlarmNumDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<AlarmNumDTO> list = new ArrayList<AlarmNumDTO>( doList.size() );
        for ( AlarmNumDO alarmNumDO : doList ) {
            list.add( alarmNumDOToAlarmNumDTO( alarmNumDO ) );
        }

        return list;
    }

    @Override
    public OrgMonthOverSpeedRankDTO orgMonthOverSpeedRankDoToDto(OrgMonthOverSpeedStatisticDO orgMonthStatisticDo) {
        if ( orgMonthStatisticDo == null ) {
            return null;
        }

        OrgMonthOverSpeedRankDTO orgMonthOverSpeedRankDTO = new OrgMonthOverSpeedRankDTO();

        orgMonthOverSpeedRankDTO.setMonitorNum( orgMonthStatisticDo.getCntMonitor() );
        orgMonthOverSpeedRankDTO.setOrganizationName( orgMonthStatisticDo.getOrgName() );
        orgMonthOverSpeedRankDTO.setTotalNum( orgMonthStatisticDo.getCntSum() );
        // Day takes getDayStr, the record's string form, without parsing. The same pairing is used
        // by every over-speed and fatigue conversion below that sets a Day.
        orgMonthOverSpeedRankDTO.setDay( orgMonthStatisticDo.getDayStr() );
        orgMonthOverSpeedRankDTO.setOrganizationId( orgMonthStatisticDo.getOrganizationId() );
        orgMonthOverSpeedRankDTO.setLess20PerNum( orgMonthStatisticDo.getLess20PerNum() );
        orgMonthOverSpeedRankDTO.setCent20To50PerNum( orgMonthStatisticDo.getCent20To50PerNum() );
        orgMonthOverSpeedRankDTO.setOver50PerCentNum( orgMonthStatisticDo.getOver50PerCentNum() );
        // Rank is copied, not computed, so the numbering is whatever the record already holds.
        // Nothing here checks for gaps or duplicates.
        orgMonthOverSpeedRankDTO.setRank( orgMonthStatisticDo.getRank() );

        return orgMonthOverSpeedRankDTO;
    }

    @Override
    public List<OrgMonthOverSpeedRankDTO> orgMonthOverSpeedRankDoToDtoToList(List<OrgMonthOverSpeedStatisticDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<OrgMonthOverSpeedRankDTO> list = new ArrayList<OrgMonthOverSpeedRankDTO>( doList.size() );
        for ( OrgMonthOverSpeedStatisticDO orgMonthOverSpeedStatisticDO : doList ) {
            list.add( orgMonthOverSpeedRankDoToDto( orgMonthOverSpeedStatisticDO ) );
        }

        return list;
    }

    @Override
    public OrgMonthOverSpeedMonitorNumListDTO orgMonthOverSpeedStaticDoToDto(OrgMonthOverSpeedStatisticDO orgMonthStatisticDo) {
        if ( orgMonthStatisticDo == null ) {
            return null;
        }

        OrgMonthOverSpeedMonitorNumListDTO orgMonthOverSpeedMonitorNumListDTO = new OrgMonthOverSpeedMonitorNumListDTO();

        orgMonthOverSpeedMonitorNumListDTO.setMonitorNum( orgMonthStatisticDo.getCntMonitor() );
        orgMonthOverSpeedMonitorNumListDTO.setOrganizationName( orgMonthStatisticDo.getOrgName() );
        orgMonthOverSpeedMonitorNumListDTO.setTotalNum( orgMonthStatisticDo.getCntSum() );
        orgMonthOverSpeedMonitorNumListDTO.setDay( orgMonthStatisticDo.getDayStr() );
        orgMonthOverSpeedMonitorNumListDTO.setOrganizationId( orgMonthStatisticDo.getOrganizationId() );

        return orgMonthOverSpeedMonitorNumListDTO;
    }

    @Override
    public List<OrgMonthOverSpeedMonitorNumListDTO> orgMonthOverSpeedStaticDoToDtoList(List<OrgMonthOverSpeedStatisticDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<OrgMonthOverSpeedMonitorNumListDTO> list = new ArrayList<OrgMonthOverSpeedMonitorNumListDTO>( doList.size() );
        for ( OrgMonthOverSpeedStatisticDO orgMonthOverSpeedStatisticDO : doList ) {
            list.add( orgMonthOverSpeedStaticDoToDto( orgMonthOverSpeedStatisticDO ) );
        }

        return list;
    }

    @Override
    public OrgOverSpeedStatisticDTO orgOverSpeedStatisticDoToDto(OrgOverSpeedStatisticDO overSpeedStatisticDO) {
        if ( overSpeedStatisticDO == null ) {
            return null;
        }

        OrgOverSpeedStatisticDTO orgOverSpeedStatisticDTO = new OrgOverSpeedStatisticDTO();

        orgOverSpeedStatisticDTO.setMonitorNum( overSpeedStatisticDO.getCntMonitor() );
        orgOverSpeedStatisticDTO.setTotalNum( overSpeedStatisticDO.getCntSum() );
        orgOverSpeedStatisticDTO.setDay( overSpeedStatisticDO.getDayStr() );
        orgOverSpeedStatisticDTO.setLess20PerNum( overSpeedStatisticDO.getLess20PerNum() );
        orgOverSpeedStatisticDTO.setCent20To50PerNum( overSpeedStatisticDO.getCent20To50PerNum() );
        orgOverSpeedStatisticDTO.setOver50PerCentNum( overSpeedStatisticDO.getOver50PerCentNum() );
        // YearRate and RingRatio are copied as stored. Neither is derived here from the counts or
        // from another period's row.
        orgOverSpeedStatisticDTO.setYearRate( overSpeedStatisticDO.getYearRate() );
        orgOverSpeedStatisticDTO.setRingRatio( overSpeedStatisticDO.getRingRatio() );

        return orgOverSpeedStatisticDTO;
    }

    @Override
    public List<OrgOverSpeedStatisticDTO> orgOverSpeedStatisticDoToDtoList(List<OrgOverSpeedStatisticDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<OrgOverSpeedStatisticDTO> list = new ArrayList<OrgOverSpeedStatisticDTO>( doList.size() );
        for ( OrgOverSpeedStatisticDO orgOverSpeedStatisticDO : doList ) {
            list.add( orgOverSpeedStatisticDoToDto( orgOverSpeedStatisticDO ) );
        }

        return list;
    }

    @Override
    public MonitorOverSpeedListDTO monitorOverSpeedListDoToDTO(MonitorOverSpeedListDO doEntity) {
        if ( doEntity == null ) {
            return null;
        }

        MonitorOverSpeedListDTO monitorOverSpeedListDTO = new MonitorOverSpeedListDTO();

        monitorOverSpeedListDTO.setOver50Per5To10min( doEntity.getCntPmax10() );
        // The identifier comes from getMonitorIdStr, and further down ObjectType comes from
        // getVehicleType, OrganizationName from getOrgName and TotalNum from getCntSum. The nine
        // band setters are interleaved with these rather than grouped, so check each getter and
        // setter pair rather than relying on position when editing.
        monitorOverSpeedListDTO.setMonitorId( doEntity.getMonitorIdStr() );
        monitorOverSpeedListDTO.setCent20To50PerUnder5min( doEntity.getCntP50T5() );
        monitorOverSpeedListDTO.setOrganizationName( doEntity.getOrgName() );
        monitorOverSpeedListDTO.setOver50PerUnder5min( doEntity.getCntPmax5() );
        monitorOverSpeedListDTO.setObjectType( doEntity.getVehicleType() );
        monitorOverSpeedListDTO.setLess20PerUnder5min( doEntity.getCntP20T5() );
        monitorOverSpeedListDTO.setLess20PerOver10min( doEntity.getCntP20Tmax() );
        monitorOverSpeedListDTO.setTotalNum( doEntity.getCntSum() );
        monitorOverSpeedListDTO.setCent20To50PerOver10min( doEntity.getCntP50Tmax() );
        monitorOverSpeedListDTO.setDay( doEntity.getDayStr() );
        monitorOverSpeedListDTO.setCent20To50Per5To10min( doEntity.getCntP50T10() );
        monitorOverSpeedListDTO.setLess20Per5To10min( doEntity.getCntP20T10() );
        monitorOverSpeedListDTO.setOver50PerOver10min( doEntity.getCntPmaxTmax() );
        monitorOverSpeedListDTO.setMonitorName( doEntity.getMonitorName() );
        monitorOverSpeedListDTO.setPlateColor( doEntity.getPlateColor() );

        return monitorOverSpeedListDTO;
    }

    @Override
    public List<MonitorOverSpeedListDTO> monitorOverSpeedListDoToDTOList(List<MonitorOverSpeedListDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<MonitorOverSpeedListDTO> list = new ArrayList<MonitorOverSpeedListDTO>( doList.size() );
        for ( MonitorOverSpeedListDO monitorOverSpeedListDO : doList ) {
            list.add( monitorOverSpeedListDoToDTO( monitorOverSpeedListDO ) );
        }

        return list;
    }

    @Override
    public MonitorOverSpeedStatisticDTO monitorOverSpeedStatisticDoToDto(MonitorOverSpeedDayStatisticDO doEntity) {
        if ( doEntity == null ) {
            return null;
        }

        MonitorOverSpeedStatisticDTO monitorOverSpeedStatisticDTO = new MonitorOverSpeedStatisticDTO();

        monitorOverSpeedStatisticDTO.setTotalNum( doEntity.getCntSum() );
        monitorOverSpeedStatisticDTO.setDay( doEntity.getDayStr() );
        monitorOverSpeedStatisticDTO.setLess20PerNum( doEntity.getLess20PerNum() );
        monitorOverSpeedStatisticDTO.setCent20To50PerNum( doEntity.getCent20To50PerNum() );
        monitorOverSpeedStatisticDTO.setOver50PerCentNum( doEntity.getOver50PerCentNum() );
        monitorOverSpeedStatisticDTO.setYearRate( doEntity.getYearRate() );
        monitorOverSpeedStatisticDTO.setRingRatio( doEntity.getRingRatio() );

        return monitorOverSpeedStatisticDTO;
    }

    @Override
    public List<MonitorOverSpeedStatisticDTO> monitorOverSpeedStatisticDoToDtoList(List<MonitorOverSpeedDayStatisticDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<MonitorOverSpeedStatisticDTO> list = new ArrayList<MonitorOverSpeedStatisticDTO>( doList.size() );
        for ( MonitorOverSpeedDayStatisticDO monitorOverSpeedDayStatisticDO : doList ) {
            list.add( monitorOverSpeedStatisticDoToDto( monitorOverSpeedDayStatisticDO ) );
        }

        return list;
    }

    @Override
    public MonitorMonthRankInfoDTO monitorMonthRankInfoDoToDto(MonitorOverSpeedRankInfoDO doEntity) {
        if ( doEntity == null ) {
            return null;
        }

        MonitorMonthRankInfoDTO monitorMonthRankInfoDTO = new MonitorMonthRankInfoDTO();

        monitorMonthRankInfoDTO.setOrganizationName( doEntity.getOrgName() );
        monitorMonthRankInfoDTO.setObjectType( doEntity.getVehicleType() );
        monitorMonthRankInfoDTO.setMonitorName( doEntity.getMonitorName() );
        monitorMonthRankInfoDTO.setPlateColor( doEntity.getPlateColor() );
        monitorMonthRankInfoDTO.setLess20PerNum( doEntity.getLess20PerNum() );
        monitorMonthRankInfoDTO.setCent20To50PerNum( doEntity.getCent20To50PerNum() );
        monitorMonthRankInfoDTO.setOver50PerCentNum( doEntity.getOver50PerCentNum() );
        monitorMonthRankInfoDTO.setRank( doEntity.getRank() );

        return monitorMonthRankInfoDTO;
    }

    @Override
    public List<MonitorMonthRankInfoDTO> monitorMonthRankInfoDoToDtoList(List<MonitorOverSpeedRankInfoDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<MonitorMonthRankInfoDTO> list = new ArrayList<MonitorMonthRankInfoDTO>( doList.size() );
        for ( MonitorOverSpeedRankInfoDO monitorOverSpeedRankInfoDO : doList ) {
            list.add( monitorMonthRankInfoDoToDto( monitorOverSpeedRankInfoDO ) );
        }

        return list;
    }

    @Override
    public MonitorOverSpeedDetailListDO alarmHandleDoToMonitorOverSpeedDetailListDO(AlarmHandleDO doEntity) {
        if ( doEntity == null ) {
            return null;
        }

        MonitorOverSpeedDetailListDO monitorOverSpeedDetailListDO = new MonitorOverSpeedDetailListDO();

        // The binary monitor identifier is copied with Arrays.copyOf into a new array of the same
        // length. Writing into the intermediate record's array later therefore cannot change the
        // alarm record's array, or the reverse. When the getter returns null, no setter is called
        // and the field stays as constructed.
        byte[] byteMonitorId = doEntity.getMonitorIdHbase();
        if ( byteMonitorId != null ) {
            monitorOverSpeedDetailListDO.setByteMonitorId( Arrays.copyOf( byteMonitorId, byteMonitorId.length ) );
        }
        monitorOverSpeedDetailListDO.setMonitorId( doEntity.getMonitorId() );
        monitorOverSpeedDetailListDO.setAlarmStartTime( doEntity.getAlarmStartTime() );
        monitorOverSpeedDetailListDO.setAlarmEndTime( doEntity.getAlarmEndTime() );
        monitorOverSpeedDetailListDO.setMaxSpeed( doEntity.getMaxSpeed() );
        monitorOverSpeedDetailListDO.setSpeedType( doEntity.getSpeedType() );
        monitorOverSpeedDetailListDO.setSpeedLimit( doEntity.getSpeedLimit() );
        monitorOverSpeedDetailListDO.setSpeedTime( doEntity.getSpeedTime() );
        monitorOverSpeedDetailListDO.setSeverity( doEntity.getSeverity() );
        monitorOverSpeedDetailListDO.setAlarmStartLocation( doEntity.getAlarmStartLocation() );
        monitorOverSpeedDetailListDO.setAlarmEndLocation( doEntity.getAlarmEndLocation() );
        monitorOverSpeedDetailListDO.setAlarmType( doEntity.getAlarmType() );
        monitorOverSpeedDetailListDO.setDescription( doEntity.getDescription() );

        return monitorOverSpeedDetailListDO;
    }

    @Override
    public List<MonitorOverSpeedDetailListDO> alarmHandleDoToMonitorOverSpeedDetailListDOList(List<AlarmHandleDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<MonitorOverSpeedDetailListDO> list = new ArrayList<MonitorOverSpeedDetailListDO>( doList.size() );
        for ( AlarmHandleDO alarmHandleDO : doList ) {
            list.add( alarmHandleDoToMonitorOverSpeedDetailListDO( alarmHandleDO ) );
        }

        return list;
    }

    @Override
    public MonitorOverSpeedDetailListDTO monitorOverSpeedDetailListDoToDto(MonitorOverSpeedDetailListDO doEntity) {
        if ( doEntity == null ) {
            return null;
        }

        MonitorOverSpeedDetailListDTO monitorOverSpeedDetailListDTO = new MonitorOverSpeedDetailListDTO();

        monitorOverSpeedDetailListDTO.setDuration( doEntity.getSpeedTime() );
        // Long.parseLong turns the text into a long, so "1700000000000" becomes 1700000000000.
        // Spaces, a decimal point, any other non-digit apart from one leading sign, or a value
        // beyond the long range throw NumberFormatException, and the method then returns no
        // result. A null string skips the setter.
        if ( doEntity.getAlarmStartTimeStr() != null ) {
            monitorOverSpeedDetailListDTO.setAlarmStartTime( Long.parseLong( doEntity.getAlarmStartTimeStr() ) );
        }
        // The end time follows the same rule on its own. A row can therefore end up with a start
        // time but no end time, or the reverse.
        if ( doEntity.getAlarmEndTimeStr() != null ) {
            monitorOverSpeedDetailListDTO.setAlarmEndTime( Long.parseLong( doEntity.getAlarmEndTimeStr() ) );
        }
        monitorOverSpeedDetailListDTO.setMaxSpeed( doEntity.getMaxSpeed() );
        monitorOverSpeedDetailListDTO.setSpeedType( doEntity.getSpeedType() );
        monitorOverSpeedDetailListDTO.setSpeedLimit( doEntity.getSpeedLimit() );
        monitorOverSpeedDetailListDTO.setSeverity( doEntity.getSeverity() );
        monitorOverSpeedDetailListDTO.setAlarmStartLocation( doEntity.getAlarmStartLocation() );
        monitorOverSpeedDetailListDTO.setAlarmEndLocation( doEntity.getAlarmEndLocation() );
        monitorOverSpeedDetailListDTO.setAlarmType( doEntity.getAlarmType() );
        monitorOverSpeedDetailListDTO.setDescription( doEntity.getDescription() );

        return monitorOverSpeedDetailListDTO;
    }

    @Override
    public List<MonitorOverSpeedDetailListDTO> monitorOverSpeedDetailListDoToDtoList(List<MonitorOverSpeedDetailListDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<MonitorOverSpeedDetailListDTO> list = new ArrayList<MonitorOverSpeedDetailListDTO>( doList.size() );
        for ( MonitorOverSpeedDetailListDO monitorOverSpeedDetailListDO : doList ) {
            list.add( monitorOverSpeedDetailListDoToDto( monitorOverSpeedDetailListDO ) );
        }

        return list;
    }

    @Override
    public OrgFatigueDriveNumDTO orgFatigueDriveNumDoToDto(OrgFatigueDriveNumDO doEntity) {
        if ( doEntity == null ) {
            return null;
        }

        OrgFatigueDriveNumDTO orgFatigueDriveNumDTO = new OrgFatigueDriveNumDTO();

        orgFatigueDriveNumDTO.setAccumulatedNum( doEntity.getCntAcc() );
        orgFatigueDriveNumDTO.setOrganizationName( doEntity.getOrgName() );
        orgFatigueDriveNumDTO.setTotalNum( doEntity.getCntSum() );
        orgFatigueDriveNumDTO.setMonitorNum( doEntity.getCntMonitor() );
        orgFatigueDriveNumDTO.setDayNum( doEntity.getCntDay() );
        orgFatigueDriveNumDTO.setNightNum( doEntity.getCntNight() );
        orgFatigueDriveNumDTO.setDay( doEntity.getDayStr() );
        orgFatigueDriveNumDTO.setOrganizationId( doEntity.getOrganizationId() );
        orgFatigueDriveNumDTO.setRank( doEntity.getRank() );
        // The average duration is copied as stored, not computed from the counts.
        orgFatigueDriveNumDTO.setAvgFatigueDuration( doEntity.getAvgFatigueDuration() );

        return orgFatigueDriveNumDTO;
    }

    @Override
    public List<OrgFatigueDriveNumDTO> orgFatigueDriveNumDoToDtoList(List<OrgFatigueDriveNumDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<OrgFatigueDriveNumDTO> list = new ArrayList<OrgFatigueDriveNumDTO>( doList.size() );
        for ( OrgFatigueDriveNumDO orgFatigueDriveNumDO : doList ) {
            list.add( orgFatigueDriveNumDoToDto( orgFatigueDriveNumDO ) );
        }

        return list;
    }

    @Override
    public OrgFatigueDriveStatisticDTO orgFatigueDriveStatisticDoToDto(OrgFatigueDriveStatisticDO doEntity) {
        if ( doEntity == null ) {
            return null;
        }

        OrgFatigueDriveStatisticDTO orgFatigueDriveStatisticDTO = new OrgFatigueDriveStatisticDTO();

        orgFatigueDriveStatisticDTO.setAccumulatedNum( doEntity.getCntAcc() );
        orgFatigueDriveStatisticDTO.setTotalNum( doEntity.getCntSum() );
        orgFatigueDriveStatisticDTO.setMonitorNum( doEntity.getCntMonitor() );
        orgFatigueDriveStatisticDTO.setDayNum( doEntity.getCntDay() );
        orgFatigueDriveStatisticDTO.setNightNum( doEntity.getCntNight() );
        orgFatigueDriveStatisticDTO.setDay( doEntity.getDayStr() );
        orgFatigueDriveStatisticDTO.setYearRate( doEntity.getYearRate() );
        orgFatigueDriveStatisticDTO.setRingRatio( doEntity.getRingRatio() );

        return orgFatigueDriveStatisticDTO;
    }

    @Override
    public List<OrgFatigueDriveStatisticDTO> orgFatigueDriveStatisticDoToDtoList(List<OrgFatigueDriveStatisticDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<OrgFatigueDriveStatisticDTO> list = new ArrayList<OrgFatigueDriveStatisticDTO>( doList.size() );
        for ( OrgFatigueDriveStatisticDO orgFatigueDriveStatisticDO : doList ) {
            list.add( orgFatigueDriveStatisticDoToDto( orgFatigueDriveStatisticDO ) );
        }

        return list;
    }

    @Override
    public OrgFatigueDriveRankDTO orgFatigueDriveNumDoToRankDto(OrgFatigueDriveNumDO doEntity) {
        if ( doEntity == null ) {
            return null;
        }

        OrgFatigueDriveRankDTO orgFatigueDriveRankDTO = new OrgFatigueDriveRankDTO();

        orgFatigueDriveRankDTO.setAccumulatedNum( doEntity.getCntAcc() );
        orgFatigueDriveRankDTO.setOrganizationName( doEntity.getOrgName() );
        orgFatigueDriveRankDTO.setTotalNum( doEntity.getCntSum() );
        orgFatigueDriveRankDTO.setMonitorNum( doEntity.getCntMonitor() );
        orgFatigueDriveRankDTO.setDayNum( doEntity.getCntDay() );
        orgFatigueDriveRankDTO.setNightNum( doEntity.getCntNight() );
        orgFatigueDriveRankDTO.setDay( doEntity.getDayStr() );
        orgFatigueDriveRankDTO.setOrganizationId( doEntity.getOrganizationId() );
        orgFatigueDriveRankDTO.setAvgFatigueDuration( doEntity.getAvgFatigueDuration() );
        orgFatigueDriveRankDTO.setRank( doEntity.getRank() );

        return orgFatigueDriveRankDTO;
    }

    @Override
    public List<OrgFatigueDriveRankDTO> orgFatigueDriveNumDoToRankDtoList(List<OrgFatigueDriveNumDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<OrgFatigueDriveRankDTO> list = new ArrayList<OrgFatigueDriveRankDTO>( doList.size() );
        for ( OrgFatigueDriveNumDO orgFatigueDriveNumDO : doList ) {
            list.add( orgFatigueDriveNumDoToRankDto( orgFatigueDriveNumDO ) );
        }

        return list;
    }

    @Override
    public MonitorFatigueDriveStatisticDTO monitorFatigueStatisticDetailDoToDto(MonitorFatigueStatisticDetailDO doEntity) {
        if ( doEntity == null ) {
            return null;
        }

        MonitorFatigueDriveStatisticDTO monitorFatigueDriveStatisticDTO = new MonitorFatigueDriveStatisticDTO();

        monitorFatigueDriveStatisticDTO.setAccumulatedNum( doEntity.getCntAcc() );
        monitorFatigueDriveStatisticDTO.setDayNum( doEntity.getCntDay() );
        monitorFatigueDriveStatisticDTO.setNightNum( doEntity.getCntNight() );
        monitorFatigueDriveStatisticDTO.setTotalNum( doEntity.getCntSum() );
        monitorFatigueDriveStatisticDTO.setDay( doEntity.getDayStr() );
        monitorFatigueDriveStatisticDTO.setYearRate( doEntity.getYearRate() );
        monitorFatigueDriveStatisticDTO.setRingRatio( doEntity.getRingRatio() );

        return monitorFatigueDriveStatisticDTO;
    }

    @Override
    public List<MonitorFatigueDriveStatisticDTO> monitorFatigueStatisticDetailDoToDtoList(List<MonitorFatigueStatisticDetailDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<MonitorFatigueDriveStatisticDTO> list = new ArrayList<MonitorFatigueDriveStatisticDTO>( doList.size() );
        for ( MonitorFatigueStatisticDetailDO monitorFatigueStatisticDetailDO : doList ) {
            list.add( monitorFatigueStatisticDetailDoToDto( monitorFatigueStatisticDetailDO ) );
        }

        return list;
    }

    @Override
    public MonitorFatigueDriveNumRankDTO monitorFatigueDriveNumDoToDto(MonitorFatigueDriveNumDO doEntity) {
        if ( doEntity == null ) {
            return null;
        }

        MonitorFatigueDriveNumRankDTO monitorFatigueDriveNumRankDTO = new MonitorFatigueDriveNumRankDTO();

        monitorFatigueDriveNumRankDTO.setAccumulatedNum( doEntity.getCntAcc() );
        monitorFatigueDriveNumRankDTO.setMonitorId( doEntity.getMonitorIdStr() );
        monitorFatigueDriveNumRankDTO.setOrganizationName( doEntity.getOrgName() );
        monitorFatigueDriveNumRankDTO.setTotalNum( doEntity.getCntSum() );
        monitorFatigueDriveNumRankDTO.setDayNum( doEntity.getCntDay() );
        monitorFatigueDriveNumRankDTO.setNightNum( doEntity.getCntNight() );
        monitorFatigueDriveNumRankDTO.setDay( doEntity.getDayStr() );
        monitorFatigueDriveNumRankDTO.setObjectType( doEntity.getVehicleType() );
        monitorFatigueDriveNumRankDTO.setMonitorName( doEntity.getMonitorName() );
        monitorFatigueDriveNumRankDTO.setPlateColor( doEntity.getPlateColor() );
        monitorFatigueDriveNumRankDTO.setRank( doEntity.getRank() );
        monitorFatigueDriveNumRankDTO.setAvgFatigueDuration( doEntity.getAvgFatigueDuration() );

        return monitorFatigueDriveNumRankDTO;
    }

    @Override
    public List<MonitorFatigueDriveNumRankDTO> monitorFatigueDriveNumDoToDtoList(List<MonitorFatigueDriveNumDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<MonitorFatigueDriveNumRankDTO> list = new ArrayList<MonitorFatigueDriveNumRankDTO>( doList.size() );
        for ( MonitorFatigueDriveNumDO monitorFatigueDriveNumDO : doList ) {
            list.add( monitorFatigueDriveNumDoToDto( monitorFatigueDriveNumDO ) );
        }

        return list;
    }

    @Override
    public MonitorFatigueDriveDetailListDTO monitorFatigueDriveDetailDoToDto(MonitorFatigueDriveDetailDO doEntity) {
        if ( doEntity == null ) {
            return null;
        }

        MonitorFatigueDriveDetailListDTO monitorFatigueDriveDetailListDTO = new MonitorFatigueDriveDetailListDTO();

        monitorFatigueDriveDetailListDTO.setLocation( doEntity.getAlarmLocation() );
        monitorFatigueDriveDetailListDTO.setTime( doEntity.getAlarmTimeStr() );
        monitorFatigueDriveDetailListDTO.setEndTime( doEntity.getAlarmEndTimeStr() );
        monitorFatigueDriveDetailListDTO.setMonitorId( doEntity.getMonitorId() );
        monitorFatigueDriveDetailListDTO.setDuration( doEntity.getDuration() );
        monitorFatigueDriveDetailListDTO.setDriverName( doEntity.getDriverName() );
        monitorFatigueDriveDetailListDTO.setDriverMobile( doEntity.getDriverMobile() );
        monitorFatigueDriveDetailListDTO.setCertificationId( doEntity.getCertificationId() );
        monitorFatigueDriveDetailListDTO.setAlarmType( doEntity.getAlarmType() );
        monitorFatigueDriveDetailListDTO.setDescription( doEntity.getDescription() );

        return monitorFatigueDriveDetailListDTO;
    }

    @Override
    public List<MonitorFatigueDriveDetailListDTO> monitorFatigueDriveDetailDoToDtoList(List<MonitorFatigueDriveDetailDO> doEntity) {
        if ( doEntity == null ) {
            return null;
        }

        List<MonitorFatigueDriveDetailListDTO> list = new ArrayList<MonitorFatigueDriveDetailListDTO>( doEntity.size() );
        for ( MonitorFatigueDriveDetailDO monitorFatigueDriveDetailDO : doEntity ) {
            list.add( monitorFatigueDriveDetailDoToDto( monitorFatigueDriveDetailDO ) );
        }

        return list;
    }

    @Override
    public V1p1ForwardingAlarmHandleInfoDTO adasAlarmHandleInfoToForwardAlarmHandleInfo(ForwardingAlarmHandleInfoDO alarmHandleInfo) {
        if ( alarmHandleInfo == null ) {
            return null;
        }

        V1p1ForwardingAlarmHandleInfoDTO v1p1ForwardingAlarmHandleInfoDTO = new V1p1ForwardingAlarmHandleInfoDTO();

        v1p1ForwardingAlarmHandleInfoDTO.setMonitorId( alarmHandleInfo.getMonitorId() );
        v1p1ForwardingAlarmHandleInfoDTO.setMonitorName( alarmHandleInfo.getMonitorName() );
        v1p1ForwardingAlarmHandleInfoDTO.setStatus( alarmHandleInfo.getStatus() );
        v1p1ForwardingAlarmHandleInfoDTO.setAlarmType( alarmHandleInfo.getAlarmType() );
        v1p1ForwardingAlarmHandleInfoDTO.setDescription( alarmHandleInfo.getDescription() );
        v1p1ForwardingAlarmHandleInfoDTO.setSeverity( alarmHandleInfo.getSeverity() );
        v1p1ForwardingAlarmHandleInfoDTO.setAlarmSource( alarmHandleInfo.getAlarmSource() );
        // Double.parseDouble turns "60.5" into 60.5 and ignores surrounding whitespace. Text that
        // is not a number throws NumberFormatException, and no result is returned. A null speed
        // skips the setter.
        if ( alarmHandleInfo.getSpeed() != null ) {
            v1p1ForwardingAlarmHandleInfoDTO.setSpeed( Double.parseDouble( alarmHandleInfo.getSpeed() ) );
        }
        v1p1ForwardingAlarmHandleInfoDTO.setRoadType( alarmHandleInfo.getRoadType() );
        v1p1ForwardingAlarmHandleInfoDTO.setSpeedLimit( alarmHandleInfo.getSpeedLimit() );
        v1p1ForwardingAlarmHandleInfoDTO.setRoadNetSpeedLimit( alarmHandleInfo.getRoadNetSpeedLimit() );
        v1p1ForwardingAlarmHandleInfoDTO.setOverSpeedTime( alarmHandleInfo.getOverSpeedTime() );
        // Each time is rendered with String.valueOf, that is, through the value's own toString,
        // and only when it is non-null. The guard keeps an absent time from being turned into
        // text, so the result field is simply left unset.
        if ( alarmHandleInfo.getAlarmStartTime() != null ) {
            v1p1ForwardingAlarmHandleInfoDTO.setAlarmStartTime( String.valueOf( alarmHandleInfo.getAlarmStartTime() ) );
        }
        if ( alarmHandleInfo.getAlarmTime() != null ) {
            v1p1ForwardingAlarmHandleInfoDTO.setAlarmTime( String.valueOf( alarmHandleInfo.getAlarmTime() ) );
        }
        v1p1ForwardingAlarmHandleInfoDTO.setAlarmLocation( alarmHandleInfo.getAlarmLocation() );
        v1p1ForwardingAlarmHandleInfoDTO.setAlarmAddress( alarmHandleInfo.getAlarmAddress() );
        v1p1ForwardingAlarmHandleInfoDTO.setFenceType( alarmHandleInfo.getFenceType() );
        v1p1ForwardingAlarmHandleInfoDTO.setFenceName( alarmHandleInfo.getFenceName() );
        v1p1ForwardingAlarmHandleInfoDTO.setPersonName( alarmHandleInfo.getPersonName() );
        // HandleTime follows the same guarded rendering as the two alarm times above.
        if ( alarmHandleInfo.getHandleTime() != null ) {
            v1p1ForwardingAlarmHandleInfoDTO.setHandleTime( String.valueOf( alarmHandleInfo.getHandleTime() ) );
        }
        v1p1ForwardingAlarmHandleInfoDTO.setHandleType( alarmHandleInfo.getHandleType() );
        v1p1ForwardingAlarmHandleInfoDTO.setRemark( alarmHandleInfo.getRemark() );
        v1p1ForwardingAlarmHandleInfoDTO.setSwiftNumber( alarmHandleInfo.getSwiftNumber() );
        v1p1ForwardingAlarmHandleInfoDTO.setRiskEventId( alarmHandleInfo.getRiskEventId() );
        v1p1ForwardingAlarmHandleInfoDTO.setFunctionId( alarmHandleInfo.getFunctionId() );
        v1p1ForwardingAlarmHandleInfoDTO.setEmployeeName( alarmHandleInfo.getEmployeeName() );
        v1p1ForwardingAlarmHandleInfoDTO.setAssignmentName( alarmHandleInfo.getAssignmentName() );
        v1p1ForwardingAlarmHandleInfoDTO.setGroupName( alarmHandleInfo.getGroupName() );
        v1p1ForwardingAlarmHandleInfoDTO.setPlateColor( alarmHandleInfo.getPlateColor() );
        v1p1ForwardingAlarmHandleInfoDTO.setVehicleType( alarmHandleInfo.getVehicleType() );

        return v1p1ForwardingAlarmHandleInfoDTO;
    }

    @Override
    public V1p1ForwardingAlarmHandleInfoDTO t808AlarmHandleInfoToForwardAlarmHandleInfo(V1p2AlarmHandleDTO v1p2AlarmHandleDTO) {
        if ( v1p2AlarmHandleDTO == null ) {
            return null;
        }

        V1p1ForwardingAlarmHandleInfoDTO v1p1ForwardingAlarmHandleInfoDTO = new V1p1ForwardingAlarmHandleInfoDTO();

        v1p1ForwardingAlarmHandleInfoDTO.setAlarmAddress( v1p2AlarmHandleDTO.getAlarmStartAddress() );
        v1p1ForwardingAlarmHandleInfoDTO.setOverSpeedTime( v1p2AlarmHandleDTO.getSpeedTime() );
        v1p1ForwardingAlarmHandleInfoDTO.setAlarmLocation( v1p2AlarmHandleDTO.getAlarmStartLocation() );
        // AlarmTime is filled from the end time, not the start time. The start is carried
        // separately by AlarmStartTime, which is set further down.
        v1p1ForwardingAlarmHandleInfoDTO.setAlarmTime( v1p2AlarmHandleDTO.getAlarmEndTime() );
        v1p1ForwardingAlarmHandleInfoDTO.setMonitorId( v1p2AlarmHandleDTO.getMonitorId() );
        v1p1ForwardingAlarmHandleInfoDTO.setMonitorName( v1p2AlarmHandleDTO.getMonitorName() );
        v1p1ForwardingAlarmHandleInfoDTO.setStatus( v1p2AlarmHandleDTO.getStatus() );
        v1p1ForwardingAlarmHandleInfoDTO.setAlarmType( v1p2AlarmHandleDTO.getAlarmType() );
        v1p1ForwardingAlarmHandleInfoDTO.setDescription( v1p2AlarmHandleDTO.getDescription() );
        v1p1ForwardingAlarmHandleInfoDTO.setCalStandard( v1p2AlarmHandleDTO.getCalStandard() );
        v1p1ForwardingAlarmHandleInfoDTO.setSeverity( v1p2AlarmHandleDTO.getSeverity() );
        v1p1ForwardingAlarmHandleInfoDTO.setAlarmSource( v1p2AlarmHandleDTO.getAlarmSource() );
        // Speed uses the same parse rule as the other forwarding conversion: it is skipped when
        // null and throws NumberFormatException on non-numeric text.
        if ( v1p2AlarmHandleDTO.getSpeed() != null ) {
            v1p1ForwardingAlarmHandleInfoDTO.setSpeed( Double.parseDouble( v1p2AlarmHandleDTO.getSpeed() ) );
        }
        v1p1ForwardingAlarmHandleInfoDTO.setRoadType( v1p2AlarmHandleDTO.getRoadType() );
        v1p1ForwardingAlarmHandleInfoDTO.setSpeedLimit( v1p2AlarmHandleDTO.getSpeedLimit() );
        v1p1ForwardingAlarmHandleInfoDTO.setRoadNetSpeedLimit( v1p2AlarmHandleDTO.getRoadNetSpeedLimit() );
        v1p1ForwardingAlarmHandleInfoDTO.setAlarmStartTime( v1p2AlarmHandleDTO.getAlarmStartTime() );
        v1p1ForwardingAlarmHandleInfoDTO.setFenceType( v1p2AlarmHandleDTO.getFenceType() );
        v1p1ForwardingAlarmHandleInfoDTO.setFenceName( v1p2AlarmHandleDTO.getFenceName() );
        v1p1ForwardingAlarmHandleInfoDTO.setPersonName( v1p2AlarmHandleDTO.getPersonName() );
        v1p1ForwardingAlarmHandleInfoDTO.setHandleTime( v1p2AlarmHandleDTO.getHandleTime() );
        v1p1ForwardingAlarmHandleInfoDTO.setHandleType( v1p2AlarmHandleDTO.getHandleType() );
        v1p1ForwardingAlarmHandleInfoDTO.setRemark( v1p2AlarmHandleDTO.getRemark() );
        v1p1ForwardingAlarmHandleInfoDTO.setSwiftNumber( v1p2AlarmHandleDTO.getSwiftNumber() );
        v1p1ForwardingAlarmHandleInfoDTO.setEmployeeName( v1p2AlarmHandleDTO.getEmployeeName() );
        v1p1ForwardingAlarmHandleInfoDTO.setAssignmentName( v1p2AlarmHandleDTO.getAssignmentName() );
        v1p1ForwardingAlarmHandleInfoDTO.setGroupName( v1p2AlarmHandleDTO.getGroupName() );
        v1p1ForwardingAlarmHandleInfoDTO.setPlateColor( v1p2AlarmHandleDTO.getPlateColor() );
        v1p1ForwardingAlarmHandleInfoDTO.setVehicleType( v1p2AlarmHandleDTO.getVehicleType() );
        v1p1ForwardingAlarmHandleInfoDTO.setDriverName( v1p2AlarmHandleDTO.getDriverName() );
        v1p1ForwardingAlarmHandleInfoDTO.setCertificationId( v1p2AlarmHandleDTO.getCertificationId() );
        // HandleResult is rendered as text only when present, so an absent result stays unset
        // rather than becoming text.
        if ( v1p2AlarmHandleDTO.getHandleResult() != null ) {
            v1p1ForwardingAlarmHandleInfoDTO.setHandleResult( String.valueOf( v1p2AlarmHandleDTO.getHandleResult() ) );
        }
        v1p1ForwardingAlarmHandleInfoDTO.setProtocolType( v1p2AlarmHandleDTO.getProtocolType() );

        return v1p1ForwardingAlarmHandleInfoDTO;
    }

    /**
     * Element conversion behind positionalDoToDto. It is a long straight run of getter and setter
     * pairs with matching names and no conversion, so a property on PositionalDO reaches the
     * result only if it appears here. Names must match exactly as written on both classes.
     */
    protected PositionalDTO positionalDOToPositionalDTO(PositionalDO positionalDO) {
        if ( positionalDO == null ) {
            return null;
        }

        PositionalDTO positionalDTO = new PositionalDTO();

        positionalDTO.setId( positionalDO.getId() );
        positionalDTO.setMonitorId( positionalDO.getMonitorId() );
        positionalDTO.setMonitorName( positionalDO.getMonitorName() );
        positionalDTO.setDeviceNumber( positionalDO.getDeviceNumber() );
        positionalDTO.setSimCard( positionalDO.getSimCard() );
        positionalDTO.setGroupName( positionalDO.getGroupName() );
        positionalDTO.setAssignmentName( positionalDO.getAssignmentName() );
        positionalDTO.setSignColor( positionalDO.getSignColor() );
        positionalDTO.setObjectType( positionalDO.getObjectType() );
        positionalDTO.setMonitorType( positionalDO.getMonitorType() );
        positionalDTO.setTime( positionalDO.getTime() );
        positionalDTO.setAlarm( positionalDO.getAlarm() );
        positionalDTO.setStatus( positionalDO.getStatus() );
        positionalDTO.setLongitude( positionalDO.getLongitude() );
        positionalDTO.setLatitude( positionalDO.getLatitude() );
        positionalDTO.setAddress( positionalDO.getAddress() );
        positionalDTO.setHeight( positionalDO.getHeight() );
        positionalDTO.setRecorderSpeed( positionalDO.getRecorderSpeed() );
        positionalDTO.setSpeed( positionalDO.getSpeed() );
        positionalDTO.setAngle( positionalDO.getAngle() );
        positionalDTO.setTemperture( positionalDO.getTemperture() );
        positionalDTO.setReserve( positionalDO.getReserve() );
        // From here most properties come in numbered groups, One and Two, and for temperature up
        // to Five. Each numbered setter takes the getter with the same number, so check every
        // suffix when copying a block to add a group.
        positionalDTO.setGpsMile( positionalDO.getGpsMile() );
        positionalDTO.setDeviceIdOne( positionalDO.getDeviceIdOne() );
        positionalDTO.setDeviceIdTwo( positionalDO.getDeviceIdTwo() );
        positionalDTO.setMessageLengthOne( positionalDO.getMessageLengthOne() );
        positionalDTO.setMessageLengthTwo( positionalDO.getMessageLengthTwo() );
        positionalDTO.setTotalOilWearOne( positionalDO.getTotalOilWearOne() );
        positionalDTO.setTotalOilWearTwo( positionalDO.getTotalOilWearTwo() );
        positionalDTO.setOilTankTemperatureOne( positionalDO.getOilTankTemperatureOne() );
        positionalDTO.setOilTankTemperatureTwo( positionalDO.getOilTankTemperatureTwo() );
        positionalDTO.setTransientOilWearOne( positionalDO.getTransientOilWearOne() );
        positionalDTO.setTransientOilWearTwo( positionalDO.getTransientOilWearTwo() );
        positionalDTO.setTotalTimeOne( positionalDO.getTotalTimeOne() );
        positionalDTO.setTotalTimeTwo( positionalDO.getTotalTimeTwo() );
        positionalDTO.setFuelType( positionalDO.getFuelType() );
        positionalDTO.setAirConditionStatus( positionalDO.getAirConditionStatus() );
        positionalDTO.setSatelliteNumber( positionalDO.getSatelliteNumber() );
        positionalDTO.setOilTankIdOne( positionalDO.getOilTankIdOne() );
        positionalDTO.setOilTankIdTwo( positionalDO.getOilTankIdTwo() );
        positionalDTO.setOilTankMsgLengthOne( positionalDO.getOilTankMsgLengthOne() );
        positionalDTO.setOilTankMsgLengthTwo( positionalDO.getOilTankMsgLengthTwo() );
        positionalDTO.setFuelTemOne( positionalDO.getFuelTemOne() );
        positionalDTO.setFuelTemTwo( positionalDO.getFuelTemTwo() );
        positionalDTO.setEnvironmentTemOne( positionalDO.getEnvironmentTemOne() );
        positionalDTO.setEnvironmentTemTwo( positionalDO.getEnvironmentTemTwo() );
        positionalDTO.setFuelAmountOne( positionalDO.getFuelAmountOne() );
        positionalDTO.setFuelAmountTwo( positionalDO.getFuelAmountTwo() );
        positionalDTO.setFuelSpillOne( positionalDO.getFuelSpillOne() );
        positionalDTO.setFuelSpillTwo( positionalDO.getFuelSpillTwo() );
        positionalDTO.setOilTankOne( positionalDO.getOilTankOne() );
        positionalDTO.setOilTankTwo( positionalDO.getOilTankTwo() );
        positionalDTO.setAdHeightOne( positionalDO.getAdHeightOne() );
        positionalDTO.setOilHeightOne( positionalDO.getOilHeightOne() );
        positionalDTO.setAdHeightTwo( positionalDO.getAdHeightTwo() );
        positionalDTO.setOilHeightTwo( positionalDO.getOilHeightTwo() );
        positionalDTO.setMileageSpeed( positionalDO.getMileageSpeed() );
        positionalDTO.setMileageTotal( positionalDO.getMileageTotal() );
        positionalDTO.setWinchStatus( positionalDO.getWinchStatus() );
        positionalDTO.setWinchOrientation( positionalDO.getWinchOrientation() );
        positionalDTO.setWinchSpeed( positionalDO.getWinchSpeed() );
        positionalDTO.setWinchTime( positionalDO.getWinchTime() );
        positionalDTO.setWinchCounter( positionalDO.getWinchCounter() );
        positionalDTO.setWinchRotateTime( positionalDO.getWinchRotateTime() );
        positionalDTO.setTempValueOne( positionalDO.getTempValueOne() );
        positionalDTO.setTempTimeOne( positionalDO.getTempTimeOne() );
        positionalDTO.setTempHighLowOne( positionalDO.getTempHighLowOne() );
        positionalDTO.setTempValueTwo( positionalDO.getTempValueTwo() );
        positionalDTO.setTempTimeTwo( positionalDO.getTempTimeTwo() );
        positionalDTO.setTempHighLowTwo( positionalDO.getTempHighLowTwo() );
        positionalDTO.setTempValueThree( positionalDO.getTempValueThree() );
        positionalDTO.setTempTimeThree( positionalDO.getTempTimeThree() );
        positionalDTO.setTempHighLowThree( positionalDO.getTempHighLowThree() );
        positionalDTO.setTempValueFour( positionalDO.getTempValueFour() );
        positionalDTO.setTempTimeFour( positionalDO.getTempTimeFour() );
        positionalDTO.setTempHighLowFour( positionalDO.getTempHighLowFour() );
        positionalDTO.setTempValueFive( positionalDO.getTempValueFive() );
        positionalDTO.setTempTimeFive( positionalDO.getTempTimeFive() );
        positionalDTO.setTempHighLowFive( positionalDO.getTempHighLowFive() );
        positionalDTO.setWetnessValueOne( positionalDO.getWetnessValueOne() );
        positionalDTO.setWetnessTimeOne( positionalDO.getWetnessTimeOne() );
        positionalDTO.setWetnessHighLowOne( positionalDO.getWetnessHighLowOne() );
        positionalDTO.setWetnessValueTwo( positionalDO.getWetnessValueTwo() );
        positionalDTO.setWetnessTimeTwo( positionalDO.getWetnessTimeTwo() );
        positionalDTO.setWetnessHighLowTwo( positionalDO.getWetnessHighLowTwo() );
        positionalDTO.setWetnessValueThree( positionalDO.getWetnessValueThree() );
        positionalDTO.setWetnessTimeThree( positionalDO.getWetnessTimeThree() );
        positionalDTO.setWetnessHighLowThree( positionalDO.getWetnessHighLowThree() );
        positionalDTO.setWetnessValueFour( positionalDO.getWetnessValueFour() );
        positionalDTO.setWetnessTimeFour( positionalDO.getWetnessTimeFour() );
        positionalDTO.setWetnessHighLowFour( positionalDO.getWetnessHighLowFour() );
        positionalDTO.setUploadTime( positionalDO.getUploadTime() );
        positionalDTO.setBatteryElectricity( positionalDO.getBatteryElectricity() );
        positionalDTO.setBatteryVoltage( positionalDO.getBatteryVoltage() );
        positionalDTO.setSignalStrength( positionalDO.getSignalStrength() );
        positionalDTO.setTerminalVersion( positionalDO.getTerminalVersion() );
        positionalDTO.setLocationType( positionalDO.getLocationType() );
        positionalDTO.setAbnormityStatus( positionalDO.getAbnormityStatus() );
        positionalDTO.setAbnormityType( positionalDO.getAbnormityType() );
        positionalDTO.setAbnormityLevel( positionalDO.getAbnormityLevel() );
        positionalDTO.setAbnormityFatigueTime( positionalDO.getAbnormityFatigueTime() );
        positionalDTO.setAbnormityMediaTotal( positionalDO.getAbnormityMediaTotal() );
        positionalDTO.setAbnormityMediaInfo( positionalDO.getAbnormityMediaInfo() );
        positionalDTO.setDriverStatus( positionalDO.getDriverStatus() );
        positionalDTO.setDriverType( positionalDO.getDriverType() );
        positionalDTO.setDriverLevel( positionalDO.getDriverLevel() );
        positionalDTO.setDriverMediaTotal( positionalDO.getDriverMediaTotal() );
        positionalDTO.setDriveReserveValue( positionalDO.getDriveReserveValue() );
        positionalDTO.setDriverMediaInfo( positionalDO.getDriverMediaInfo() );
        positionalDTO.setAirCompStatus( positionalDO.getAirCompStatus() );
        // OriginalLongitude and OriginalLatitude are separate from the Longitude and Latitude set
        // earlier. Neither pair is derived from the other here; each is copied to its own
        // namesake.
        positionalDTO.setOriginalLongitude( positionalDO.getOriginalLongitude() );
        positionalDTO.setOriginalLatitude( positionalDO.getOriginalLatitude() );
        positionalDTO.setRoadMarkingsType( positionalDO.getRoadMarkingsType() );
        positionalDTO.setRoadMarkingsData( positionalDO.getRoadMarkingsData() );
        positionalDTO.setLimitingVelocity( positionalDO.getLimitingVelocity() );
        positionalDTO.setIoOne( positionalDO.getIoOne() );
        positionalDTO.setIoTwo( positionalDO.getIoTwo() );
        positionalDTO.setIoThree( positionalDO.getIoThree() );
        positionalDTO.setIoFour( positionalDO.getIoFour() );
        positionalDTO.setSignalState( positionalDO.getSignalState() );
        positionalDTO.setWorkInspectionMethodOne( positionalDO.getWorkInspectionMethodOne() );
        positionalDTO.setWorkingPositionOne( positionalDO.getWorkingPositionOne() );
        positionalDTO.setContinueTimeOne( positionalDO.getContinueTimeOne() );
        positionalDTO.setCheckDataOne( positionalDO.getCheckDataOne() );
        positionalDTO.setWorkTotalOne( positionalDO.getWorkTotalOne() );
        positionalDTO.setStandbyTotalOne( positionalDO.getStandbyTotalOne() );
        positionalDTO.setHaltTotalOne( positionalDO.getHaltTotalOne() );
        positionalDTO.setImportantDataOne( positionalDO.getImportantDataOne() );
        positionalDTO.setWorkInspectionMethodTwo( positionalDO.getWorkInspectionMethodTwo() );
        positionalDTO.setWorkingPositionTwo( positionalDO.getWorkingPositionTwo() );
        positionalDTO.setContinueTimeTwo( positionalDO.getContinueTimeTwo() );
        positionalDTO.setCheckDataTwo( positionalDO.getCheckDataTwo() );
        positionalDTO.setWorkTotalTwo( positionalDO.getWorkTotalTwo() );
        positionalDTO.setStandbyTotalTwo( positionalDO.getStandbyTotalTwo() );
        positionalDTO.setHaltTotalTwo( positionalDO.getHaltTotalTwo() );
        positionalDTO.setImportantDataTwo( positionalDO.getImportantDataTwo() );
        positionalDTO.setProtocolType( positionalDO.getProtocolType() );
        positionalDTO.setSubProtocolType( positionalDO.getSubProtocolType() );
        // SatellitesNumber here and SatelliteNumber earlier are distinct properties, and each is
        // copied only to the setter with the identical name.
        positionalDTO.setSatellitesNumber( positionalDO.getSatellitesNumber() );
        positionalDTO.setUserCode( positionalDO.getUserCode() );
        positionalDTO.setKeep1( positionalDO.getKeep1() );
        positionalDTO.setKeep2( positionalDO.getKeep2() );
        positionalDTO.setAlarmSign( positionalDO.getAlarmSign() );
        positionalDTO.setWifiInfo( positionalDO.getWifiInfo() );
        positionalDTO.setStationInfo( positionalDO.getStationInfo() );
        positionalDTO.setHumiditySign( positionalDO.getHumiditySign() );
        positionalDTO.setTemperatureSign( positionalDO.getTemperatureSign() );
        positionalDTO.setOilWearSign( positionalDO.getOilWearSign() );
        positionalDTO.setOilMassSign( positionalDO.getOilMassSign() );
        positionalDTO.setIoObjOne( positionalDO.getIoObjOne() );
        positionalDTO.setIoObjTwo( positionalDO.getIoObjTwo() );
        positionalDTO.setLiquidOneObj( positionalDO.getLiquidOneObj() );
        positionalDTO.setLiquidTwoObj( positionalDO.getLiquidTwoObj() );
        positionalDTO.setLiquidThreeObj( positionalDO.getLiquidThreeObj() );
        positionalDTO.setLiquidFourObj( positionalDO.getLiquidFourObj() );
        positionalDTO.setLiquidFiveObj( positionalDO.getLiquidFiveObj() );
        positionalDTO.setLiquidSixObj( positionalDO.getLiquidSixObj() );
        positionalDTO.setLiquidSevenObj( positionalDO.getLiquidSevenObj() );
        positionalDTO.setLiquidEightObj( positionalDO.getLiquidEightObj() );
        positionalDTO.setFluctuateValueOne( positionalDO.getFluctuateValueOne() );
        positionalDTO.setFluctuateValueTwo( positionalDO.getFluctuateValueTwo() );
        positionalDTO.setLoadObjOne( positionalDO.getLoadObjOne() );
        positionalDTO.setLoadObjTwo( positionalDO.getLoadObjTwo() );
        positionalDTO.setObdObj( positionalDO.getObdObj() );
        positionalDTO.setProvince( positionalDO.getProvince() );
        positionalDTO.setObdOriginalVehicleData( positionalDO.getObdOriginalVehicleData() );
        positionalDTO.setObdTripData( positionalDO.getObdTripData() );
        positionalDTO.setTirePressureParameter( positionalDO.getTirePressureParameter() );
        positionalDTO.setTerminalAlarmSign( positionalDO.getTerminalAlarmSign() );
        positionalDTO.setAirPressure( positionalDO.getAirPressure() );
        positionalDTO.setVoltageValid( positionalDO.getVoltageValid() );
        positionalDTO.setAccValid( positionalDO.getAccValid() );
        positionalDTO.setTerminalState( positionalDO.getTerminalState() );
        positionalDTO.setLocationPrecision( positionalDO.getLocationPrecision() );
        positionalDTO.setElectricType( positionalDO.getElectricType() );
        positionalDTO.setDeviceElectric( positionalDO.getDeviceElectric() );
        positionalDTO.setDrivingElectric( positionalDO.getDrivingElectric() );
        positionalDTO.setColdStorage( positionalDO.getColdStorage() );
        positionalDTO.setCommunicationType( positionalDO.getCommunicationType() );
        positionalDTO.setOperator( positionalDO.getOperator() );
        positionalDTO.setRefrigerationType( positionalDO.getRefrigerationType() );
        positionalDTO.setScheduledStatus( positionalDO.getScheduledStatus() );
        positionalDTO.setWorkStatus( positionalDO.getWorkStatus() );
        positionalDTO.setVh( positionalDO.getVh() );
        positionalDTO.setVl( positionalDO.getVl() );
        positionalDTO.setStopValue( positionalDO.getStopValue() );

        return positionalDTO;
    }

    /**
     * Carries four statistics properties under the same names. Ratio is taken as stored on the
     * record rather than recomputed from InvalidNum and TotalNum, so a stale ratio would pass
     * through unchanged.
     */
    protected MonitorLocationDetailDTO locationStatsDetailDOToMonitorLocationDetailDTO(LocationStatsDetailDO locationStatsDetailDO) {
        if ( locationStatsDetailDO == null ) {
            return null;
        }

        MonitorLocationDetailDTO monitorLocationDetailDTO = new MonitorLocationDetailDTO();

        monitorLocationDetailDTO.setDay( locationStatsDetailDO.getDay() );
        monitorLocationDetailDTO.setTotalNum( locationStatsDetailDO.getTotalNum() );
        monitorLocationDetailDTO.setInvalidNum( locationStatsDetailDO.getInvalidNum() );
        monitorLocationDetailDTO.setRatio( locationStatsDetailDO.getRatio() );

        return monitorLocationDetailDTO;
    }

    /**
     * Keeps only the start time, end time and displacement mileage, with names unchanged. Any
     * other property on the record is not carried.
     */
    protected OfflineMoveDetailDTO offlineMoveDetailDOToOfflineMoveDetailDTO(OfflineMoveDetailDO offlineMoveDetailDO) {
        if ( offlineMoveDetailDO == null ) {
            return null;
        }

        OfflineMoveDetailDTO offlineMoveDetailDTO = new OfflineMoveDetailDTO();

        offlineMoveDetailDTO.setStartTime( offlineMoveDetailDO.getStartTime() );
        offlineMoveDetailDTO.setEndTime( offlineMoveDetailDO.getEndTime() );
        offlineMoveDetailDTO.setDisplaceMile( offlineMoveDetailDO.getDisplaceMile() );

        return offlineMoveDetailDTO;
    }

    /**
     * Channel number, status and fail reason pass through unchanged. Only the start time, which
     * the record holds as text, is converted.
     */
    protected VideoInspectionDetailDTO videoInspectionDetailDOToVideoInspectionDetailDTO(VideoInspectionDetailDO videoInspectionDetailDO) {
        if ( videoInspectionDetailDO == null ) {
            return null;
        }

        VideoInspectionDetailDTO videoInspectionDetailDTO = new VideoInspectionDetailDTO();

        videoInspectionDetailDTO.setChannelNum( videoInspectionDetailDO.getChannelNum() );
        // Only a non-null start time is parsed. Long.parseLong accepts decimal digits with an
        // optional leading sign, so "1700000000" becomes 1700000000. Anything else, or a value
        // beyond the long range, throws NumberFormatException, which also ends videoDetailDoToDto
        // for the whole list.
        if ( videoInspectionDetailDO.getStartTime() != null ) {
            videoInspectionDetailDTO.setStartTime( Long.parseLong( videoInspectionDetailDO.getStartTime() ) );
        }
        videoInspectionDetailDTO.setStatus( videoInspectionDetailDO.getStatus() );
        videoInspectionDetailDTO.setFailReason( videoInspectionDetailDO.getFailReason() );

        return videoInspectionDetailDTO;
    }

    /**
     * Copies the alarm type and four counts under the same names. No count is derived from the
     * others, so nothing here checks that the processed or partial counts fit within the total.
     */
    protected AlarmNumDTO alarmNumDOToAlarmNumDTO(AlarmNumDO alarmNumDO) {
        if ( alarmNumDO == null ) {
            return null;
        }

        AlarmNumDTO alarmNumDTO = new AlarmNumDTO();

        alarmNumDTO.setAlarmType( alarmNumDO.getAlarmType() );
        alarmNumDTO.setTotalNum( alarmNumDO.getTotalNum() );
        alarmNumDTO.setProcessedNum( alarmNumDO.getProcessedNum() );
        alarmNumDTO.setGlobalNum( alarmNumDO.getGlobalNum() );
        alarmNumDTO.setPartNum( alarmNumDO.getPartNum() );

        return alarmNumDTO;
    }
}
