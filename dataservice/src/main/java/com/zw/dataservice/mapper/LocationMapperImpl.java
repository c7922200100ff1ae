/*
 * Converts stored location, mileage, offline-displacement, organisation statistic, positional and
 * T809 platform connection records (the DO types) into the DTO types declared by LocationMapper,
 * written out by hand. Each single-record method returns null for a null input; otherwise it
 * creates a new DTO and fills it through getter-to-setter copies, often under new names, such as
 * group fields becoming org fields and interrupt fields becoming break fields. A few values are
 * converted on the way: text to long, objects to text, numbers to long, and a byte-array id to a
 * UUID string. Each list method walks its input in order and hands every element to the matching
 * single-record method, so both share the same null rules. The class has no fields, so no state is
 * kept between calls and the methods can be called in any order.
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
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationMapperImpl implements LocationMapper {

    /**
     * Builds the count record for one monitor and one day. posInvalid becomes invalidNum and
     * posTotal becomes totalNum. The monitor id and day come from the string getters monitorIdStr
     * and dayStr, not the raw values, so the DTO holds whatever text those getters produce. Name,
     * plate colour and group name are copied unchanged.
     */
    @Override
    public LocationNumDetailDTO locationNumDetailDoToDto(LocationNumDetailDO numDetailDO) {
        // Null in, null out, with no empty DTO created. List callers therefore get a null entry
        // wherever the input list held a null element.
        if (numDetailDO == null) {
            return null;
        }

        LocationNumDetailDTO locationNumDetailDTO = new LocationNumDetailDTO();

        locationNumDetailDTO.setInvalidNum(numDetailDO.getPosInvalid());
        locationNumDetailDTO.setMonitorId(numDetailDO.getMonitorIdStr());
        locationNumDetailDTO.setTotalNum(numDetailDO.getPosTotal());
        locationNumDetailDTO.setDay(numDetailDO.getDayStr());
        locationNumDetailDTO.setMonitorName(numDetailDO.getMonitorName());
        locationNumDetailDTO.setPlateColor(numDetailDO.getPlateColor());
        locationNumDetailDTO.setGroupName(numDetailDO.getGroupName());

        return locationNumDetailDTO;
    }

    /**
     * Converts a list one element at a time through locationNumDetailDoToDto and keeps the input
     * order. A null list returns null, and an empty list returns a new empty list. A null element
     * gives a null entry at the same index, so [a, null, b] maps to three entries with the middle
     * one null.
     */
    @Override
    public List<LocationNumDetailDTO> locationNumDetailDoToDtoList(List<LocationNumDetailDO> doList) {
        if (doList == null) {
            return null;
        }

        // The capacity is set to the input size because exactly one output is added per input
        // element. This only avoids regrowth and has no effect on the result.
        List<LocationNumDetailDTO> list = new ArrayList<LocationNumDetailDTO>(doList.size());
        for (LocationNumDetailDO locationNumDetailDO : doList) {
            list.add(locationNumDetailDoToDto(locationNumDetailDO));
        }

        return list;
    }

    /**
     * Maps one mileage statistic record. Start time, end time and day come from the DO's string
     * getters, and the monitor id comes from monitorIdStr. Mileage, sensorFlag, gpsMile and the
     * start and end longitude and latitude are copied as is, so their units and precision are
     * whatever the DO holds.
     */
    @Override
    public V1P1MileageStatisticInfoDTO v1P1MileageStatisticInfoDoToDtO(V1P1MileageStatisticInfoDO doEntity) {
        if (doEntity == null) {
            return null;
        }

        V1P1MileageStatisticInfoDTO v1P1MileageStatisticInfoDTO = new V1P1MileageStatisticInfoDTO();

        v1P1MileageStatisticInfoDTO.setStartTime(doEntity.getStartTimeStr());
        v1P1MileageStatisticInfoDTO.setMonitorId(doEntity.getMonitorIdStr());
        v1P1MileageStatisticInfoDTO.setEndTime(doEntity.getEndTimeStr());
        v1P1MileageStatisticInfoDTO.setDay(doEntity.getDayStr());
        v1P1MileageStatisticInfoDTO.setMileage(doEntity.getMileage());
        v1P1MileageStatisticInfoDTO.setSensorFlag(doEntity.getSensorFlag());
        v1P1MileageStatisticInfoDTO.setGpsMile(doEntity.getGpsMile());
        v1P1MileageStatisticInfoDTO.setStartLon(doEntity.getStartLon());
        v1P1MileageStatisticInfoDTO.setStartLat(doEntity.getStartLat());
        v1P1MileageStatisticInfoDTO.setEndLon(doEntity.getEndLon());
        v1P1MileageStatisticInfoDTO.setEndLat(doEntity.getEndLat());

        return v1P1MileageStatisticInfoDTO;
    }

    /**
     * Uses the same list pattern. A null list returns null, and each element goes in order through
     * v1P1MileageStatisticInfoDoToDtO. Null elements stay as null entries, and the output size
     * always equals the input size.
     */
    @Override
    public List<V1P1MileageStatisticInfoDTO> v1P1MileageStatisticInfoDoToDtoList(List<V1P1MileageStatisticInfoDO> doList) {
        if (doList == null) {
            return null;
        }

        List<V1P1MileageStatisticInfoDTO> list = new ArrayList<V1P1MileageStatisticInfoDTO>(doList.size());
        for (V1P1MileageStatisticInfoDO v1P1MileageStatisticInfoDO : doList) {
            list.add(v1P1MileageStatisticInfoDoToDtO(v1P1MileageStatisticInfoDO));
        }

        return list;
    }

    /**
     * Maps one offline displacement detail. The DO's startLonlat and endLonlat become the DTO's
     * startLocation and endLocation, in whatever combined form the DO stores. Monitor id, start
     * time and end time come from string getters. The remaining fields keep their names and are
     * copied unchanged, including displacement mileage, level, data status, speed, process, remark
     * and primaryKey.
     */
    @Override
    public OfflineDisplaceDetailDTO offlineDisplaceDetailDoToDto(OfflineDisplaceDetailDO detailDo) {
        if (detailDo == null) {
            return null;
        }

        OfflineDisplaceDetailDTO offlineDisplaceDetailDTO = new OfflineDisplaceDetailDTO();

        offlineDisplaceDetailDTO.setStartTime(detailDo.getStartTimeStr());
        offlineDisplaceDetailDTO.setMonitorId(detailDo.getMonitorIdStr());
        offlineDisplaceDetailDTO.setEndTime(detailDo.getEndTimeStr());
        offlineDisplaceDetailDTO.setStartLocation(detailDo.getStartLonlat());
        offlineDisplaceDetailDTO.setEndLocation(detailDo.getEndLonlat());
        offlineDisplaceDetailDTO.setMonitorName(detailDo.getMonitorName());
        offlineDisplaceDetailDTO.setPlateColor(detailDo.getPlateColor());
        offlineDisplaceDetailDTO.setMonitorType(detailDo.getMonitorType());
        offlineDisplaceDetailDTO.setGroupName(detailDo.getGroupName());
        offlineDisplaceDetailDTO.setDisplaceMile(detailDo.getDisplaceMile());
        offlineDisplaceDetailDTO.setLevel(detailDo.getLevel());
        offlineDisplaceDetailDTO.setDataStatus(detailDo.getDataStatus());
        offlineDisplaceDetailDTO.setSpeed(detailDo.getSpeed());
        offlineDisplaceDetailDTO.setMonitorProcess(detailDo.getMonitorProcess());
        offlineDisplaceDetailDTO.setRemark(detailDo.getRemark());
        offlineDisplaceDetailDTO.setPrimaryKey(detailDo.getPrimaryKey());

        return offlineDisplaceDetailDTO;
    }

    /**
     * Converts the list element by element through offlineDisplaceDetailDoToDto and keeps the
     * order. A null list gives null, and a null element gives a null entry.
     */
    @Override
    public List<OfflineDisplaceDetailDTO> offlineDisplaceDetailDoToDtoList(List<OfflineDisplaceDetailDO> detailDoList) {
        if (detailDoList == null) {
            return null;
        }

        List<OfflineDisplaceDetailDTO> list = new ArrayList<OfflineDisplaceDetailDTO>(detailDoList.size());
        for (OfflineDisplaceDetailDO offlineDisplaceDetailDO : detailDoList) {
            list.add(offlineDisplaceDetailDoToDto(offlineDisplaceDetailDO));
        }

        return list;
    }

    /**
     * Maps a monthly organisation statistic. Group fields become org fields: groupName goes to
     * orgName and groupIdStr goes to orgId. Each rate, speeding count and fatigue duration is
     * written to its dailyAvg counterpart, for example uplineRate to dailyAvgUplineRate and
     * avgOverSpeedNum to dailyAvgOverSpeedNum. No averaging happens here; the DTO gets exactly the
     * numbers the DO holds. monitorNum, accessNum and uplineNum are copied as counts under the
     * same names.
     */
    @Override
    public OrgLocationCompositeStatisticDTO groupInfoStatsMonthDoToDto(GroupInfoStatsMonthDO doEntity) {
        if (doEntity == null) {
            return null;
        }

        OrgLocationCompositeStatisticDTO orgLocationCompositeStatisticDTO = new OrgLocationCompositeStatisticDTO();

        orgLocationCompositeStatisticDTO.setDailyAvgUplineRate(doEntity.getUplineRate());
        orgLocationCompositeStatisticDTO.setDailyAvgAccessRate(doEntity.getAccessRate());
        orgLocationCompositeStatisticDTO.setOrgName(doEntity.getGroupName());
        // The month is taken from monthStr, so its format is set by that getter and not by this
        // mapper.
        orgLocationCompositeStatisticDTO.setMonth(doEntity.getMonthStr());
        orgLocationCompositeStatisticDTO.setDailyAvgTrackFullRate(doEntity.getTrackFullRate());
        orgLocationCompositeStatisticDTO.setDailyAvgFatigueDuration(doEntity.getAvgFatigueDuration());
        orgLocationCompositeStatisticDTO.setDailyAvgDriftRate(doEntity.getDriftRate());
        orgLocationCompositeStatisticDTO.setDailyAvgPositionalPassRate(doEntity.getPositionalPassRate());
        orgLocationCompositeStatisticDTO.setOrgId(doEntity.getGroupIdStr());
        orgLocationCompositeStatisticDTO.setDailyAvgOverSpeedNum(doEntity.getAvgOverSpeedNum());
        orgLocationCompositeStatisticDTO.setMonitorNum(doEntity.getMonitorNum());
        orgLocationCompositeStatisticDTO.setAccessNum(doEntity.getAccessNum());
        orgLocationCompositeStatisticDTO.setUplineNum(doEntity.getUplineNum());

        return orgLocationCompositeStatisticDTO;
    }

    /**
     * Converts the list element by element through groupInfoStatsMonthDoToDto, keeping the order.
     * A null list gives null, and a null element gives a null entry at the same index.
     */
    @Override
    public List<OrgLocationCompositeStatisticDTO> groupInfoStatsMonthDoToDtoList(List<GroupInfoStatsMonthDO> groupInfoStatsMonthDOList) {
        if (groupInfoStatsMonthDOList == null) {
            return null;
        }

        List<OrgLocationCompositeStatisticDTO> list = new ArrayList<OrgLocationCompositeStatisticDTO>(groupInfoStatsMonthDOList.size());
        for (GroupInfoStatsMonthDO groupInfoStatsMonthDO : groupInfoStatsMonthDOList) {
            list.add(groupInfoStatsMonthDoToDto(groupInfoStatsMonthDO));
        }

        return list;
    }

    /**
     * Maps a daily-average record for an organisation. Only the day is converted; the seven
     * average fields have the same names on both sides and are copied as is. Unlike the other
     * mappers, this one takes the day from getDay rather than a string getter.
     */
    @Override
    public OrgLocationCompositeAvgDTO groupInfoDaysAvgDoToDto(GroupInfoCompositeAvgDO doEntity) {
        if (doEntity == null) {
            return null;
        }

        OrgLocationCompositeAvgDTO orgLocationCompositeAvgDTO = new OrgLocationCompositeAvgDTO();

        // The null check leaves the DTO's day unset instead of holding the text "null", which
        // String.valueOf would otherwise produce for a null reference. A non-null day becomes its
        // toString form.
        if (doEntity.getDay() != null) {
            orgLocationCompositeAvgDTO.setDay(String.valueOf(doEntity.getDay()));
        }
        orgLocationCompositeAvgDTO.setAvgAccessRate(doEntity.getAvgAccessRate());
        orgLocationCompositeAvgDTO.setAvgUplineRate(doEntity.getAvgUplineRate());
        orgLocationCompositeAvgDTO.setAvgTrackFullRate(doEntity.getAvgTrackFullRate());
        orgLocationCompositeAvgDTO.setAvgPositionalPassRate(doEntity.getAvgPositionalPassRate());
        orgLocationCompositeAvgDTO.setAvgDriftRate(doEntity.getAvgDriftRate());
        orgLocationCompositeAvgDTO.setAvgOverSpeedNum(doEntity.getAvgOverSpeedNum());
        orgLocationCompositeAvgDTO.setAvgFatigueDuration(doEntity.getAvgFatigueDuration());

        return orgLocationCompositeAvgDTO;
    }

    /**
     * Converts the list element by element through groupInfoDaysAvgDoToDto, keeping the order. A
     * null list gives null, and a null element gives a null entry.
     */
    @Override
    public List<OrgLocationCompositeAvgDTO> groupInfoDaysAvgDoToDtoList(List<GroupInfoCompositeAvgDO> doEntityList) {
        if (doEntityList == null) {
            return null;
        }

        List<OrgLocationCompositeAvgDTO> list = new ArrayList<OrgLocationCompositeAvgDTO>(doEntityList.size());
        for (GroupInfoCompositeAvgDO groupInfoCompositeAvgDO : doEntityList) {
            list.add(groupInfoDaysAvgDoToDto(groupInfoCompositeAvgDO));
        }

        return list;
    }

    /**
     * Maps one organisation's daily statistic. The group-to-org renaming and the string day and id
     * getters follow the monthly mapping. Unlike that mapping, the rates keep their plain names
     * here: accessRate, uplineRate, trackFullRate, positionalPassRate and driftRate each go to the
     * same-named DTO field.
     */
    @Override
    public OrgLocationCompositeDetailDTO groupInfoDetailDoToDto(GroupInfoStatsDayDO doEntity) {
        if (doEntity == null) {
            return null;
        }

        OrgLocationCompositeDetailDTO orgLocationCompositeDetailDTO = new OrgLocationCompositeDetailDTO();

        orgLocationCompositeDetailDTO.setOrgName(doEntity.getGroupName());
        orgLocationCompositeDetailDTO.setDay(doEntity.getDayStr());
        orgLocationCompositeDetailDTO.setOrgId(doEntity.getGroupIdStr());
        orgLocationCompositeDetailDTO.setMonitorNum(doEntity.getMonitorNum());
        orgLocationCompositeDetailDTO.setAccessNum(doEntity.getAccessNum());
        orgLocationCompositeDetailDTO.setUplineNum(doEntity.getUplineNum());
        orgLocationCompositeDetailDTO.setAccessRate(doEntity.getAccessRate());
        orgLocationCompositeDetailDTO.setUplineRate(doEntity.getUplineRate());
        orgLocationCompositeDetailDTO.setTrackFullRate(doEntity.getTrackFullRate());
        orgLocationCompositeDetailDTO.setPositionalPassRate(doEntity.getPositionalPassRate());
        orgLocationCompositeDetailDTO.setDriftRate(doEntity.getDriftRate());
        orgLocationCompositeDetailDTO.setAvgOverSpeedNum(doEntity.getAvgOverSpeedNum());
        orgLocationCompositeDetailDTO.setAvgFatigueDuration(doEntity.getAvgFatigueDuration());

        return orgLocationCompositeDetailDTO;
    }

    /**
     * Converts the list element by element through groupInfoDetailDoToDto, keeping the order. A
     * null list gives null, and a null element gives a null entry.
     */
    @Override
    public List<OrgLocationCompositeDetailDTO> groupInfoDetailDoToDtoList(List<GroupInfoStatsDayDO> doEntityList) {
        if (doEntityList == null) {
            return null;
        }

        List<OrgLocationCompositeDetailDTO> list = new ArrayList<OrgLocationCompositeDetailDTO>(doEntityList.size());
        for (GroupInfoStatsDayDO groupInfoStatsDayDO : doEntityList) {
            list.add(groupInfoDetailDoToDto(groupInfoStatsDayDO));
        }

        return list;
    }

    /**
     * Maps a positional record field by field. localTime, time and monitorId are the only converted
     * values; the rest are copied as is. The DO's plate number becomes the DTO's monitorName.
     */
    @Override
    public V1p1PositionalDTO v1p1PositionalDoToDto(V1p1PositionalDO doEntity) {
        // A null input returns null before any parsing, so no getter is called on a missing
        // record.
        if (doEntity == null) {
            return null;
        }

        V1p1PositionalDTO v1p1PositionalDTO = new V1p1PositionalDTO();

        // timeStr must hold a plain decimal integer: "12345" becomes 12345L. Long.parseLong throws
        // NumberFormatException for other text, such as a value with a decimal point or
        // surrounding spaces. That exception leaves this method, and any list mapping calling it,
        // without a result. A null timeStr is skipped and localTime stays unset.
        if (doEntity.getTimeStr() != null) {
            v1p1PositionalDTO.setLocalTime(Long.parseLong(doEntity.getTimeStr()));
        }
        // vtime is turned into text, so a stored 12345 becomes "12345". The null check keeps time
        // unset rather than holding the text "null".
        if (doEntity.getVtime() != null) {
            v1p1PositionalDTO.setTime(String.valueOf(doEntity.getVtime()));
        }
        v1p1PositionalDTO.setMonitorName(doEntity.getPlateNumber());
        // The DO's getter is spelled getLongtitude and the DTO's setter setLongitude. Renaming
        // either side breaks this line.
        v1p1PositionalDTO.setLongitude(doEntity.getLongtitude());
        // The abnormity, driver and road-marking fields are copied one to one under matching
        // names, with no conversion.
        v1p1PositionalDTO.setAbnormityStatus(doEntity.getAbnormityStatus());
        v1p1PositionalDTO.setAbnormityType(doEntity.getAbnormityType());
        v1p1PositionalDTO.setAbnormityLevel(doEntity.getAbnormityLevel());
        v1p1PositionalDTO.setAbnormityFatigueTime(doEntity.getAbnormityFatigueTime());
        v1p1PositionalDTO.setAbnormityMediaTotal(doEntity.getAbnormityMediaTotal());
        v1p1PositionalDTO.setAbnormityMediaInfo(doEntity.getAbnormityMediaInfo());
        v1p1PositionalDTO.setDriverStatus(doEntity.getDriverStatus());
        v1p1PositionalDTO.setDriverType(doEntity.getDriverType());
        v1p1PositionalDTO.setDriverLevel(doEntity.getDriverLevel());
        v1p1PositionalDTO.setDriverMediaTotal(doEntity.getDriverMediaTotal());
        v1p1PositionalDTO.setDriveReserveValue(doEntity.getDriveReserveValue());
        v1p1PositionalDTO.setDriverMediaInfo(doEntity.getDriverMediaInfo());
        v1p1PositionalDTO.setRoadMarkingsType(doEntity.getRoadMarkingsType());
        v1p1PositionalDTO.setRoadMarkingsData(doEntity.getRoadMarkingsData());
        v1p1PositionalDTO.setLimitingVelocity(doEntity.getLimitingVelocity());
        v1p1PositionalDTO.setTerminalAlarmSign(doEntity.getTerminalAlarmSign());
        v1p1PositionalDTO.setAirPressure(doEntity.getAirPressure());
        v1p1PositionalDTO.setVoltageValid(doEntity.getVoltageValid());
        v1p1PositionalDTO.setAccValid(doEntity.getAccValid());
        v1p1PositionalDTO.setTerminalState(doEntity.getTerminalState());
        v1p1PositionalDTO.setLocationPrecision(doEntity.getLocationPrecision());
        v1p1PositionalDTO.setVh(doEntity.getVh());
        v1p1PositionalDTO.setVl(doEntity.getVl());
        v1p1PositionalDTO.setStartValue(doEntity.getStartValue());
        v1p1PositionalDTO.setStopValue(doEntity.getStopValue());
        // Each of the four wetness channels carries a value, a time and a high/low field, mapped
        // by name. Adding a channel on both types means adding all three lines here.
        v1p1PositionalDTO.setWetnessValueOne(doEntity.getWetnessValueOne());
        v1p1PositionalDTO.setWetnessTimeOne(doEntity.getWetnessTimeOne());
        v1p1PositionalDTO.setWetnessHighLowOne(doEntity.getWetnessHighLowOne());
        v1p1PositionalDTO.setWetnessValueTwo(doEntity.getWetnessValueTwo());
        v1p1PositionalDTO.setWetnessTimeTwo(doEntity.getWetnessTimeTwo());
        v1p1PositionalDTO.setWetnessHighLowTwo(doEntity.getWetnessHighLowTwo());
        v1p1PositionalDTO.setWetnessValueThree(doEntity.getWetnessValueThree());
        v1p1PositionalDTO.setWetnessTimeThree(doEntity.getWetnessTimeThree());
        v1p1PositionalDTO.setWetnessHighLowThree(doEntity.getWetnessHighLowThree());
        v1p1PositionalDTO.setWetnessValueFour(doEntity.getWetnessValueFour());
        v1p1PositionalDTO.setWetnessTimeFour(doEntity.getWetnessTimeFour());
        v1p1PositionalDTO.setWetnessHighLowFour(doEntity.getWetnessHighLowFour());
        // Eight liquid objects, two load objects and the OBD data are handed over as the same
        // references the DO getters return.
        v1p1PositionalDTO.setLiquidOneObj(doEntity.getLiquidOneObj());
        v1p1PositionalDTO.setLiquidTwoObj(doEntity.getLiquidTwoObj());
        v1p1PositionalDTO.setLiquidThreeObj(doEntity.getLiquidThreeObj());
        v1p1PositionalDTO.setLiquidFourObj(doEntity.getLiquidFourObj());
        v1p1PositionalDTO.setLiquidFiveObj(doEntity.getLiquidFiveObj());
        v1p1PositionalDTO.setLiquidSixObj(doEntity.getLiquidSixObj());
        v1p1PositionalDTO.setLiquidSevenObj(doEntity.getLiquidSevenObj());
        v1p1PositionalDTO.setLiquidEightObj(doEntity.getLiquidEightObj());
        v1p1PositionalDTO.setLoadObjOne(doEntity.getLoadObjOne());
        v1p1PositionalDTO.setLoadObjTwo(doEntity.getLoadObjTwo());
        v1p1PositionalDTO.setMileageSpeed(doEntity.getMileageSpeed());
        v1p1PositionalDTO.setMileageTotal(doEntity.getMileageTotal());
        v1p1PositionalDTO.setObdObj(doEntity.getObdObj());
        v1p1PositionalDTO.setProvince(doEntity.getProvince());
        v1p1PositionalDTO.setObdOriginalVehicleData(doEntity.getObdOriginalVehicleData());
        v1p1PositionalDTO.setObdTripData(doEntity.getObdTripData());
        // Each of the two oil tank channels has matching One and Two fields for id, message
        // length, temperatures, amounts, heights, wear and time. Keep the pairs in step when a
        // field is added.
        v1p1PositionalDTO.setOilTankIdOne(doEntity.getOilTankIdOne());
        v1p1PositionalDTO.setOilTankIdTwo(doEntity.getOilTankIdTwo());
        v1p1PositionalDTO.setOilTankMsgLengthOne(doEntity.getOilTankMsgLengthOne());
        v1p1PositionalDTO.setOilTankMsgLengthTwo(doEntity.getOilTankMsgLengthTwo());
        v1p1PositionalDTO.setFuelTemOne(doEntity.getFuelTemOne());
        v1p1PositionalDTO.setFuelTemTwo(doEntity.getFuelTemTwo());
        v1p1PositionalDTO.setEnvironmentTemOne(doEntity.getEnvironmentTemOne());
        v1p1PositionalDTO.setEnvironmentTemTwo(doEntity.getEnvironmentTemTwo());
        v1p1PositionalDTO.setFuelAmountOne(doEntity.getFuelAmountOne());
        v1p1PositionalDTO.setFuelAmountTwo(doEntity.getFuelAmountTwo());
        v1p1PositionalDTO.setFuelSpillOne(doEntity.getFuelSpillOne());
        v1p1PositionalDTO.setFuelSpillTwo(doEntity.getFuelSpillTwo());
        v1p1PositionalDTO.setOilTankOne(doEntity.getOilTankOne());
        v1p1PositionalDTO.setOilTankTwo(doEntity.getOilTankTwo());
        v1p1PositionalDTO.setAdHeightOne(doEntity.getAdHeightOne());
        v1p1PositionalDTO.setOilHeightOne(doEntity.getOilHeightOne());
        v1p1PositionalDTO.setAdHeightTwo(doEntity.getAdHeightTwo());
        v1p1PositionalDTO.setOilHeightTwo(doEntity.getOilHeightTwo());
        v1p1PositionalDTO.setTotalOilWearOne(doEntity.getTotalOilWearOne());
        v1p1PositionalDTO.setTotalOilWearTwo(doEntity.getTotalOilWearTwo());
        v1p1PositionalDTO.setOilTankTemperatureOne(doEntity.getOilTankTemperatureOne());
        v1p1PositionalDTO.setOilTankTemperatureTwo(doEntity.getOilTankTemperatureTwo());
        v1p1PositionalDTO.setTransientOilWearOne(doEntity.getTransientOilWearOne());
        v1p1PositionalDTO.setTransientOilWearTwo(doEntity.getTransientOilWearTwo());
        v1p1PositionalDTO.setTotalTimeOne(doEntity.getTotalTimeOne());
        v1p1PositionalDTO.setTotalTimeTwo(doEntity.getTotalTimeTwo());
        // The four plain IO fields and two IO objects are copied by position. For example, ioThree
        // only ever goes to ioThree.
        v1p1PositionalDTO.setIoOne(doEntity.getIoOne());
        v1p1PositionalDTO.setIoTwo(doEntity.getIoTwo());
        v1p1PositionalDTO.setIoThree(doEntity.getIoThree());
        v1p1PositionalDTO.setIoFour(doEntity.getIoFour());
        v1p1PositionalDTO.setIoObjOne(doEntity.getIoObjOne());
        v1p1PositionalDTO.setIoObjTwo(doEntity.getIoObjTwo());
        v1p1PositionalDTO.setElectricType(doEntity.getElectricType());
        v1p1PositionalDTO.setDeviceElectric(doEntity.getDeviceElectric());
        v1p1PositionalDTO.setDrivingElectric(doEntity.getDrivingElectric());
        v1p1PositionalDTO.setColdStorage(doEntity.getColdStorage());
        v1p1PositionalDTO.setCommunicationType(doEntity.getCommunicationType());
        v1p1PositionalDTO.setOperator(doEntity.getOperator());
        v1p1PositionalDTO.setRefrigerationType(doEntity.getRefrigerationType());
        v1p1PositionalDTO.setWinchStatus(doEntity.getWinchStatus());
        v1p1PositionalDTO.setWinchOrientation(doEntity.getWinchOrientation());
        v1p1PositionalDTO.setWinchSpeed(doEntity.getWinchSpeed());
        v1p1PositionalDTO.setWinchTime(doEntity.getWinchTime());
        v1p1PositionalDTO.setWinchCounter(doEntity.getWinchCounter());
        v1p1PositionalDTO.setWinchRotateTime(doEntity.getWinchRotateTime());
        // Each of the five temperature channels has value, time and high/low fields, mapped like
        // the wetness channels above.
        v1p1PositionalDTO.setTempValueOne(doEntity.getTempValueOne());
        v1p1PositionalDTO.setTempTimeOne(doEntity.getTempTimeOne());
        v1p1PositionalDTO.setTempHighLowOne(doEntity.getTempHighLowOne());
        v1p1PositionalDTO.setTempValueTwo(doEntity.getTempValueTwo());
        v1p1PositionalDTO.setTempTimeTwo(doEntity.getTempTimeTwo());
        v1p1PositionalDTO.setTempHighLowTwo(doEntity.getTempHighLowTwo());
        v1p1PositionalDTO.setTempValueThree(doEntity.getTempValueThree());
        v1p1PositionalDTO.setTempTimeThree(doEntity.getTempTimeThree());
        v1p1PositionalDTO.setTempHighLowThree(doEntity.getTempHighLowThree());
        v1p1PositionalDTO.setTempValueFour(doEntity.getTempValueFour());
        v1p1PositionalDTO.setTempTimeFour(doEntity.getTempTimeFour());
        v1p1PositionalDTO.setTempHighLowFour(doEntity.getTempHighLowFour());
        v1p1PositionalDTO.setTempValueFive(doEntity.getTempValueFive());
        v1p1PositionalDTO.setTempTimeFive(doEntity.getTempTimeFive());
        v1p1PositionalDTO.setTempHighLowFive(doEntity.getTempHighLowFive());
        v1p1PositionalDTO.setTirePressureParameter(doEntity.getTirePressureParameter());
        // Each of the two working channels has nine fields: inspection method, position, continue
        // time, check data, work, standby and halt totals, important data and fluctuate value.
        // Each field goes to the same-named DTO field.
        v1p1PositionalDTO.setWorkInspectionMethodOne(doEntity.getWorkInspectionMethodOne());
        v1p1PositionalDTO.setWorkingPositionOne(doEntity.getWorkingPositionOne());
        v1p1PositionalDTO.setContinueTimeOne(doEntity.getContinueTimeOne());
        v1p1PositionalDTO.setCheckDataOne(doEntity.getCheckDataOne());
        v1p1PositionalDTO.setWorkTotalOne(doEntity.getWorkTotalOne());
        v1p1PositionalDTO.setStandbyTotalOne(doEntity.getStandbyTotalOne());
        v1p1PositionalDTO.setHaltTotalOne(doEntity.getHaltTotalOne());
        v1p1PositionalDTO.setImportantDataOne(doEntity.getImportantDataOne());
        v1p1PositionalDTO.setFluctuateValueOne(doEntity.getFluctuateValueOne());
        v1p1PositionalDTO.setWorkInspectionMethodTwo(doEntity.getWorkInspectionMethodTwo());
        v1p1PositionalDTO.setWorkingPositionTwo(doEntity.getWorkingPositionTwo());
        v1p1PositionalDTO.setContinueTimeTwo(doEntity.getContinueTimeTwo());
        v1p1PositionalDTO.setCheckDataTwo(doEntity.getCheckDataTwo());
        v1p1PositionalDTO.setWorkTotalTwo(doEntity.getWorkTotalTwo());
        v1p1PositionalDTO.setStandbyTotalTwo(doEntity.getStandbyTotalTwo());
        v1p1PositionalDTO.setHaltTotalTwo(doEntity.getHaltTotalTwo());
        v1p1PositionalDTO.setImportantDataTwo(doEntity.getImportantDataTwo());
        v1p1PositionalDTO.setFluctuateValueTwo(doEntity.getFluctuateValueTwo());
        // The record id is copied unchanged. The monitor id on the next line is derived
        // separately, so id and monitorId are independent.
        v1p1PositionalDTO.setId(doEntity.getId());
        // The binary vehicleId becomes the platform's UUID string; without it monitorId is copied.
        v1p1PositionalDTO.setMonitorId(doEntity.getVehicleId() == null ? doEntity.getMonitorId()
                : UuidUtils.getUUIDStrFromBytes(doEntity.getVehicleId()));
        v1p1PositionalDTO.setDeviceNumber(doEntity.getDeviceNumber());
        v1p1PositionalDTO.setSimCard(doEntity.getSimCard());
        v1p1PositionalDTO.setAssignmentName(doEntity.getAssignmentName());
        v1p1PositionalDTO.setAlarm(doEntity.getAlarm());
        v1p1PositionalDTO.setStatus(doEntity.getStatus());
        v1p1PositionalDTO.setLatitude(doEntity.getLatitude());
        v1p1PositionalDTO.setAddress(doEntity.getAddress());
        v1p1PositionalDTO.setHeight(doEntity.getHeight());
        v1p1PositionalDTO.setRecorderSpeed(doEntity.getRecorderSpeed());
        v1p1PositionalDTO.setSpeed(doEntity.getSpeed());
        v1p1PositionalDTO.setAngle(doEntity.getAngle());
        // The getter and setter are both spelled Temperture, matching each other.
        v1p1PositionalDTO.setTemperture(doEntity.getTemperture());
        v1p1PositionalDTO.setReserve(doEntity.getReserve());
        v1p1PositionalDTO.setGpsMile(doEntity.getGpsMile());
        v1p1PositionalDTO.setDeviceIdOne(doEntity.getDeviceIdOne());
        v1p1PositionalDTO.setDeviceIdTwo(doEntity.getDeviceIdTwo());
        v1p1PositionalDTO.setMessageLengthOne(doEntity.getMessageLengthOne());
        v1p1PositionalDTO.setMessageLengthTwo(doEntity.getMessageLengthTwo());
        v1p1PositionalDTO.setVehicleType(doEntity.getVehicleType());
        v1p1PositionalDTO.setFuelType(doEntity.getFuelType());
        v1p1PositionalDTO.setAirConditionStatus(doEntity.getAirConditionStatus());
        // satelliteNumber here and satellitesNumber further down are two separate fields on both
        // types, and each is copied on its own.
        v1p1PositionalDTO.setSatelliteNumber(doEntity.getSatelliteNumber());
        v1p1PositionalDTO.setUploadTime(doEntity.getUploadTime());
        v1p1PositionalDTO.setBatteryElectricity(doEntity.getBatteryElectricity());
        v1p1PositionalDTO.setBatteryVoltage(doEntity.getBatteryVoltage());
        v1p1PositionalDTO.setSignalStrength(doEntity.getSignalStrength());
        v1p1PositionalDTO.setTerminalVersion(doEntity.getTerminalVersion());
        v1p1PositionalDTO.setLocationType(doEntity.getLocationType());
        v1p1PositionalDTO.setAirCompStatus(doEntity.getAirCompStatus());
        v1p1PositionalDTO.setOriginalLongitude(doEntity.getOriginalLongitude());
        v1p1PositionalDTO.setOriginalLatitude(doEntity.getOriginalLatitude());
        v1p1PositionalDTO.setSignalState(doEntity.getSignalState());
        v1p1PositionalDTO.setProtocolType(doEntity.getProtocolType());
        v1p1PositionalDTO.setSubProtocolType(doEntity.getSubProtocolType());
        v1p1PositionalDTO.setSatellitesNumber(doEntity.getSatellitesNumber());
        v1p1PositionalDTO.setUserCode(doEntity.getUserCode());
        // keep1 and keep2 are copied as is, with no interpretation.
        v1p1PositionalDTO.setKeep1(doEntity.getKeep1());
        v1p1PositionalDTO.setKeep2(doEntity.getKeep2());
        v1p1PositionalDTO.setAlarmSign(doEntity.getAlarmSign());
        v1p1PositionalDTO.setWifiInfo(doEntity.getWifiInfo());
        v1p1PositionalDTO.setStationInfo(doEntity.getStationInfo());
        v1p1PositionalDTO.setHumiditySign(doEntity.getHumiditySign());
        v1p1PositionalDTO.setTemperatureSign(doEntity.getTemperatureSign());
        v1p1PositionalDTO.setOilWearSign(doEntity.getOilWearSign());
        v1p1PositionalDTO.setOilMassSign(doEntity.getOilMassSign());
        v1p1PositionalDTO.setScheduledStatus(doEntity.getScheduledStatus());
        v1p1PositionalDTO.setWorkStatus(doEntity.getWorkStatus());
        v1p1PositionalDTO.setMonitorType(doEntity.getMonitorType());
        v1p1PositionalDTO.setLocationStatus(doEntity.getLocationStatus());
        v1p1PositionalDTO.setGroupName(doEntity.getGroupName());
        v1p1PositionalDTO.setProfessionalsName(doEntity.getProfessionalsName());
        v1p1PositionalDTO.setPlateColor(doEntity.getPlateColor());
        v1p1PositionalDTO.setInvalid(doEntity.getInvalid());
        // The three rfid fields map one to one by their exact suffixes.
        v1p1PositionalDTO.setRfid1d(doEntity.getRfid1d());
        v1p1PositionalDTO.setRfid1e(doEntity.getRfid1e());
        v1p1PositionalDTO.setRfid1f(doEntity.getRfid1f());
        v1p1PositionalDTO.setGroupId(doEntity.getGroupId());
        v1p1PositionalDTO.setGpsAttachInfo(doEntity.getGpsAttachInfo());
        v1p1PositionalDTO.setReissue(doEntity.getReissue());

        return v1p1PositionalDTO;
    }

    /**
     * Converts the list through v1p1PositionalDoToDto in order. A null list gives null, and a null
     * element gives a null entry. If any element's timeStr fails to parse, the exception ends the
     * loop and the list built so far is never returned.
     */
    @Override
    public List<V1p1PositionalDTO> v1p1PositionalDoToDtoList(List<V1p1PositionalDO> doEntity) {
        if (doEntity == null) {
            return null;
        }

        List<V1p1PositionalDTO> list = new ArrayList<V1p1PositionalDTO>(doEntity.size());
        for (V1p1PositionalDO v1p1PositionalDO : doEntity) {
            list.add(v1p1PositionalDoToDto(v1p1PositionalDO));
        }

        return list;
    }

    /**
     * Maps a monthly T809 platform connection statistic. Interrupt fields become break fields:
     * interruptNum goes to breakNum and interruptDuration to breakDuration. statsDays becomes
     * countDay, createDate becomes connectionDate, and the platform id comes from platformIdStr.
     * Link type and online rate keep their names.
     */
    @Override
    public T809PlatformConnectionMonthStatisticDTO t809ConnectionMonthStatisticDoToDto(T809PlatformConnectionMonthStatisticDO doEntity) {
        if (doEntity == null) {
            return null;
        }

        T809PlatformConnectionMonthStatisticDTO t809PlatformConnectionMonthStatisticDTO = new T809PlatformConnectionMonthStatisticDTO();

        t809PlatformConnectionMonthStatisticDTO.setT809PlatformId(doEntity.getPlatformIdStr());
        t809PlatformConnectionMonthStatisticDTO.setConnectionDate(doEntity.getCreateDate());
        t809PlatformConnectionMonthStatisticDTO.setT809PlatformName(doEntity.getPlatformName());
        t809PlatformConnectionMonthStatisticDTO.setMonth(doEntity.getMonthStr());
        // longValue converts the DO's duration to the DTO's long and may round or truncate a
        // fractional value. The null check is needed because calling longValue on null throws
        // NullPointerException; a null duration leaves breakDuration unset.
        if (doEntity.getInterruptDuration() != null) {
            t809PlatformConnectionMonthStatisticDTO.setBreakDuration(doEntity.getInterruptDuration().longValue());
        }
        t809PlatformConnectionMonthStatisticDTO.setBreakNum(doEntity.getInterruptNum());
        t809PlatformConnectionMonthStatisticDTO.setCountDay(doEntity.getStatsDays());
        t809PlatformConnectionMonthStatisticDTO.setLinkType(doEntity.getLinkType());
        // The online duration is converted the same way, with the same null guard.
        if (doEntity.getOnlineDuration() != null) {
            t809PlatformConnectionMonthStatisticDTO.setOnlineDuration(doEntity.getOnlineDuration().longValue());
        }
        t809PlatformConnectionMonthStatisticDTO.setOnlineRate(doEntity.getOnlineRate());

        return t809PlatformConnectionMonthStatisticDTO;
    }

    /**
     * Converts the list element by element through t809ConnectionMonthStatisticDoToDto, keeping
     * the order. A null list gives null, and a null element gives a null entry.
     */
    @Override
    public List<T809PlatformConnectionMonthStatisticDTO> t809ConnectionMonthStatisticDoToDtoList(List<T809PlatformConnectionMonthStatisticDO> doEntity) {
        if (doEntity == null) {
            return null;
        }

        List<T809PlatformConnectionMonthStatisticDTO> list = new ArrayList<T809PlatformConnectionMonthStatisticDTO>(doEntity.size());
        for (T809PlatformConnectionMonthStatisticDO t809PlatformConnectionMonthStatisticDO : doEntity) {
            list.add(t809ConnectionMonthStatisticDoToDto(t809PlatformConnectionMonthStatisticDO));
        }

        return list;
    }

    /**
     * Maps a daily T809 connection record into the detail DTO, using the same interrupt-to-break
     * renaming as the monthly mapping. Here both durations go straight to the setters, with no
     * null check or longValue call, so the DTO setters take the DO's types directly and a null
     * duration is carried over as null.
     */
    @Override
    public T809PlatformConnectionDetailDTO t809ConnectionDayStatisticDoToDto(T809PlatformConnectionDetailDO doEntity) {
        if (doEntity == null) {
            return null;
        }

        T809PlatformConnectionDetailDTO t809PlatformConnectionDetailDTO = new T809PlatformConnectionDetailDTO();

        t809PlatformConnectionDetailDTO.setBreakDuration(doEntity.getInterruptDuration());
        t809PlatformConnectionDetailDTO.setT809PlatformId(doEntity.getPlatformIdStr());
        t809PlatformConnectionDetailDTO.setT809PlatformName(doEntity.getPlatformName());
        t809PlatformConnectionDetailDTO.setBreakNum(doEntity.getInterruptNum());
        t809PlatformConnectionDetailDTO.setDay(doEntity.getDayStr());
        t809PlatformConnectionDetailDTO.setLinkType(doEntity.getLinkType());
        t809PlatformConnectionDetailDTO.setOnlineDuration(doEntity.getOnlineDuration());
        t809PlatformConnectionDetailDTO.setOnlineRate(doEntity.getOnlineRate());

        return t809PlatformConnectionDetailDTO;
    }

    /**
     * Converts the list element by element through t809ConnectionDayStatisticDoToDto, keeping the
     * order. A null list gives null, and a null element gives a null entry.
     */
    @Override
    public List<T809PlatformConnectionDetailDTO> t809ConnectionDayStatisticDoToDtoList(List<T809PlatformConnectionDetailDO> doEntity) {
        if (doEntity == null) {
            return null;
        }

        List<T809PlatformConnectionDetailDTO> list = new ArrayList<T809PlatformConnectionDetailDTO>(doEntity.size());
        for (T809PlatformConnectionDetailDO t809PlatformConnectionDetailDO : doEntity) {
            list.add(t809ConnectionDayStatisticDoToDto(t809PlatformConnectionDetailDO));
        }

        return list;
    }
}
