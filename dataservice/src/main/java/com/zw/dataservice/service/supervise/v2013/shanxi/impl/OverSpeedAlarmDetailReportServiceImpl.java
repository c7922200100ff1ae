/*
 * Produces overspeed alarm detail rows. The comma-separated monitor IDs and the two yyyyMMddHHmmss
 * time strings become a query parameter with fixed alarm source, type and calculation standard
 * filters plus the caller's speed type. The DAO returns the matching alarms, and each alarm gets
 * its UUID string ID, a duration in seconds and its start and end addresses. ModelMapper then
 * copies the list into DTOs, and an empty query result yields null.
 */
package com.zw.dataservice.service.supervise.v2013.shanxi.impl;

import com.zw.dataservice.dao.phoenix.supervise.shanxi.SxOverSpeedAlarmDetailReportDao;
import com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedalarmdetailreport.SxOverSpeedAlarmInfo;
import com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedalarmdetailreport.SxOverSpeedAlarmInfoDTO;
import com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedalarmdetailreport.query.SxOverSpeedAlarmQueryParam;
import com.zw.dataservice.service.location.query.LocationService;
import com.zw.dataservice.service.supervise.v2013.shanxi.OverSpeedAlarmDetailReportService;
import com.zw.db.hbase.util.UuidUtils;

import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;
import org.springframework.stereotype.Service;

/**
 * <b>功能概述：业务服务层实现层</b><br>
 *
 */
@Service
public class OverSpeedAlarmDetailReportServiceImpl implements OverSpeedAlarmDetailReportService {

    private SxOverSpeedAlarmDetailReportDao overSpeedAlarmDetailReportDao;

    private ModelMapper modelMapper;

    private LocationService locationService;

    public OverSpeedAlarmDetailReportServiceImpl(SxOverSpeedAlarmDetailReportDao overSpeedAlarmDetailReportDao, ModelMapper modelMapper, LocationService locationService) {
        this.overSpeedAlarmDetailReportDao = overSpeedAlarmDetailReportDao;
        this.modelMapper = modelMapper;
        this.locationService = locationService;
    }

    @Override
    public List<SxOverSpeedAlarmInfoDTO> getOverSpeedAlarmDetailList(String monitorIds, String startTime, String endTime, Integer speedType) throws Exception {
        // Returns null when the DAO finds no alarms, so callers must handle null.
        List<SxOverSpeedAlarmInfo> sxOverSpeedAlarmInfo = getSxOverSpeedAlarmInfo(monitorIds, startTime, endTime, speedType);
        return disposeSxOverSpeedAlarmInfo(sxOverSpeedAlarmInfo);
    }

    /**
     * 声明：处理超速报警详情信息
     * @param sxOverSpeedAlarmInfo 超速报警详情信息
     * @return java.util.List<com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedalarmdetailreport.SxOverSpeedAlarmInfoDTO>
     */
    private List<SxOverSpeedAlarmInfoDTO> disposeSxOverSpeedAlarmInfo(List<SxOverSpeedAlarmInfo> sxOverSpeedAlarmInfo) {
        if(CollectionUtils.isEmpty(sxOverSpeedAlarmInfo)) return null;
        sxOverSpeedAlarmInfo.forEach(info -> {
            // These fields are set on the DAO's objects in place before mapping, so the DTOs built
            // at the end carry them.
            info.setMonitorId(UuidUtils.getUUIDStrFromBytes(info.getMonitorIdHbase()));
            Long alarmStartTime = info.getAlarmStartTime();
            Long alarmEndTime = info.getAlarmEndTime();
            // 持续时间（秒）
            Long durationTime = (alarmEndTime - alarmStartTime) / 1000;
            // Integer division on milliseconds truncates; for example, an alarm lasting 61999 ms
            // gives 61 seconds.
            info.setDurationTime(durationTime);
            // 起止地址取报警起止位置
            info.setAlarmStartAddress(info.getAlarmStartLocation());
            // The addresses are copied from the location fields already on the row; no lookup is
            // done here.
            info.setAlarmEndAddress(info.getAlarmEndLocation());
        });
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so
        // ModelMapper builds SxOverSpeedAlarmInfoDTO elements rather than untyped ones.
        return modelMapper.map(sxOverSpeedAlarmInfo, new TypeToken<List<SxOverSpeedAlarmInfoDTO>>(){}.getType());
    }

    public List<SxOverSpeedAlarmInfo> getSxOverSpeedAlarmInfo(String monitorIds, String startTime, String endTime, Integer speedType) throws Exception {
        SxOverSpeedAlarmQueryParam alarmQueryParam = getQueryParam(monitorIds, startTime, endTime, speedType);
        return executeQuerySxOverSpeedAlarm(alarmQueryParam);
    }

    /**
     * 声明：组装查询参数
     * @param monitorIds 多个监控对象 ID
     * @param startTime 查询开始时间
     * @param endTime 查询结束时间
     * @param speedType 速度标识
     * @return com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedalarmdetailreport.query.SxOverSpeedAlarmQueryParam
     */
    private SxOverSpeedAlarmQueryParam getQueryParam(String monitorIds, String startTime, String endTime, Integer speedType) throws Exception {
        // The ID string is split on commas only, so any spaces around an ID stay part of it.
        List<byte[]> monitorIdList = UuidUtils.getBytesListByStr(monitorIds.split(","));
        // Both bounds must match yyyyMMddHHmmss or DateUtils throws ParseException; getTime yields
        // epoch milliseconds, the unit the duration code divides by 1000.
        Long queryStartTime = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime();
        Long queryEndTime = DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime();
        SxOverSpeedAlarmQueryParam queryParam = new SxOverSpeedAlarmQueryParam();
        queryParam.setMonitorIds(monitorIdList);
        queryParam.setQueryStartTime(queryStartTime);
        queryParam.setQueryEndTime(queryEndTime);
        // 报警来源
        queryParam.setAlarmSource(1);
        // 报警类型
        queryParam.setAlarmType(76);
        // 报警判断标准
        queryParam.setCalStandard(1);
        // Only the speed type comes from the caller; the three values above are fixed for every
        // query.
        queryParam.setSpeedType(speedType);
        return queryParam;
    }

    /**
     * 声明：执行超速报警查询
     * @param alarmQueryParam 查询参数
     * @return java.util.List<com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedalarmdetailreport.SxOverSpeedAlarmInfo>
     */
    private List<SxOverSpeedAlarmInfo> executeQuerySxOverSpeedAlarm(SxOverSpeedAlarmQueryParam alarmQueryParam) {
        // A null parameter skips the DAO and returns null.
        if(Objects.isNull(alarmQueryParam)) return null;
        return overSpeedAlarmDetailReportDao.getOverSpeedAlarmInfo(alarmQueryParam);
    }
}
