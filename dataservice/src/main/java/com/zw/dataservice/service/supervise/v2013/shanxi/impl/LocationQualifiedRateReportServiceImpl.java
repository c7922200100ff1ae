/*
 * Builds a per-vehicle location qualification report. The DAO returns raw location rows for the
 * requested monitors and time window. Each row's binary monitor ID is turned into a UUID string
 * and the rows are grouped by it. Each group becomes one result row holding the total count, the
 * unqualified count and the qualified percentage, where a row counts as qualified only if
 * isQualified accepts its upload delay, coordinates, height, speed and angle. Results are sorted
 * by unqualified count, highest first, and an empty query result gives null rather than an empty
 * list.
 */
package com.zw.dataservice.service.supervise.v2013.shanxi.impl;

import com.github.pagehelper.util.StringUtil;
import com.zw.common.util.PublicVariable;
import com.zw.dataservice.dao.phoenix.supervise.shanxi.LocationQualifiedRateReportDao;
import com.zw.dataservice.domain.supervise.v2013.shanxi.locationqualifiedratereport.LocationQualifiedInfo;
import com.zw.dataservice.domain.supervise.v2013.shanxi.locationqualifiedratereport.LocationQualifiedRateInfo;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.service.supervise.v2013.shanxi.LocationQualifiedRateReportService;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.springframework.stereotype.Service;

/**
 * <b>功能概述：业务服务层实现层</b><br>
 *
 */
@Service
public class LocationQualifiedRateReportServiceImpl implements LocationQualifiedRateReportService {

    private LocationQualifiedRateReportDao locationQualifiedRateReportDao;

    public LocationQualifiedRateReportServiceImpl(LocationQualifiedRateReportDao locationQualifiedRateReportDao) {
        this.locationQualifiedRateReportDao = locationQualifiedRateReportDao;
    }

    @Override
    public List<LocationQualifiedRateInfo> getLocationQualifiedRateInfo(String monitorIs, String startTime, String endTime) throws Exception {
        // The DAO query runs first, then aggregation; when no rows come back, the null from
        // disposeLocationInfo is returned as is, so callers must check for null.
        List<LocationQualifiedInfo> monitorLocationInfo = getMonitorLocationInfo(monitorIs, startTime, endTime);
        return disposeLocationInfo(monitorLocationInfo);
    }

    /**
     * 声明：获取车辆的定位信息
     * @return com.zw.dataservice.domain.supervise.v2013.shanxi.locationqualifiedratereport.LocationQualifiedInfo<>
     * @param startTime 查询开始时间
     * @param endTime 查询结束时间
     * @param monitorIs 需要查询的监控对象 ID
     */
    private List<LocationQualifiedInfo> getMonitorLocationInfo(String monitorIs, String startTime, String endTime) throws Exception {
        RoutineQueryParam queryParam = QueryParamCheckUtil.getMoreMonitorQueryParam(monitorIs, startTime, endTime, "");
        return locationQualifiedRateReportDao.getMonitorLocationInfo(queryParam);
    }

    /**
     * 声明：处理数据，封装结果
     * @param monitorLocationInfo 监控对象定位信息列表
     * @return com.zw.dataservice.domain.supervise.v2013.shanxi.locationqualifiedratereport.LocationQualifiedRateInfo
     */
    private List<LocationQualifiedRateInfo> disposeLocationInfo(List<LocationQualifiedInfo> monitorLocationInfo) {
        // Null or empty input returns null, not an empty list.
        if(CollectionUtils.isEmpty(monitorLocationInfo)) return null;
        // 将 byte[] 转为 string
        Map<String, List<LocationQualifiedInfo>> monitorLocation = monitorLocationInfo.stream().peek(e -> {
            // The stream runs peek once per element because collect consumes the whole stream, so
            // every row gets its string ID before grouping reads getMonitorId; the DAO's objects
            // are changed in place.
            e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase()));
        }).collect(Collectors.groupingBy(LocationQualifiedInfo::getMonitorId));
        return  getResultData(monitorLocation);
    }

    /**
     * 声明：封装结果信息
     * @param monitorLocation key：监控对象ID，value：该监控对象的定位信息
     * @return java.util.List<com.zw.dataservice.domain.supervise.v2013.shanxi.locationqualifiedratereport.LocationQualifiedRateInfo>
     */
    private List<LocationQualifiedRateInfo> getResultData(Map<String, List<LocationQualifiedInfo>> monitorLocation) {
        if(MapUtils.isEmpty(monitorLocation)) return null;
        List<LocationQualifiedRateInfo> result = new ArrayList<>();
        for (Map.Entry<String, List<LocationQualifiedInfo>> entry : monitorLocation.entrySet()) {
            String monitorId = entry.getKey();
            List<LocationQualifiedInfo> positionals = entry.getValue();
            // Skipping empty groups also keeps positionCount above zero, so the division below
            // never divides by zero.
            if(CollectionUtils.isEmpty(positionals)){
                continue;
            }
            LocationQualifiedRateInfo info = new LocationQualifiedRateInfo();

            // Name, assignment and object type are read from the first row of the group only; the
            // other rows' values are not looked at.
            LocationQualifiedInfo location = positionals.get(0);
            String monitorName = location.getMonitorName();
            String assignmentName = location.getAssignmentName();
            String objectType = location.getObjectType();

            // 总的定位信息数
            int positionCount = positionals.size();
            // 合格定位信息数量
            int qualified = (int) positionals.stream().filter(this::isQualified).count();
            // 不合格
            int noQualified = positionCount - qualified;

            // The division keeps four decimals, the result is scaled by 100, and it is then
            // rounded to two places; for example, 2 qualified rows of 3 gives 0.6667, then 66.67.
            Double qualifiedRate = new BigDecimal(qualified).divide(new BigDecimal(positionCount), 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            info.setMonitorId(monitorId);
            info.setMonitorName(monitorName);
            info.setAssignmentName(assignmentName);
            info.setTotalCount(positionCount);
            info.setUnqualifiedCount(noQualified);
            info.setQualifiedRate(qualifiedRate);
            info.setObjectType(objectType);

            result.add(info);
        }
        // 按不合格数降序
        result = result.stream().sorted(Comparator.comparing(LocationQualifiedRateInfo::getUnqualifiedCount).reversed()).collect(Collectors.toList());
        // The returned list is the sorted copy, and rows with equal unqualified counts keep the
        // grouping map's iteration order, which is not defined.
        return result;
    }

    /**
     * 声明：定位信息是否合格
     * @param positional 定位数据
     * @return boolean 是否合格
     */
    private boolean isQualified(LocationQualifiedInfo positional) {
        // The location time and the parsed upload time are compared directly, so both must be in
        // the same unit.
        long time = positional.getTime();
        // 上传时间为 null 时取 0
        String uploadTimeStr = positional.getUploadTime() != null ? positional.getUploadTime() : "0";
        // A non-numeric upload time makes parseLong throw NumberFormatException, which is not
        // caught here and aborts the whole report; a null upload time becomes 0, which fails the
        // next check whenever the location time is above zero.
        long uploadTime = Long.parseLong(uploadTimeStr);
        // 上传时间早于定位时间，或比定位时间晚 72000 以上，为不合格数据
        long maxTimeGap = 2 * 36000;
        // A gap of exactly 72000 still passes; for example, time 1000 with upload 73000 is
        // accepted, but upload 73001 is rejected, as is any upload before time.
        if(uploadTime < time || uploadTime - time > maxTimeGap) {
            return false;
        }

        // 经纬度验证
        if(StringUtil.isEmpty(positional.getLongitude()) || StringUtil.isEmpty(positional.getLatitude())
            // 经度
            || Double.parseDouble(positional.getLongitude()) < PublicVariable.CHAIN_MIN_LONGITUDE.floatValue()
            || Double.parseDouble(positional.getLongitude()) > PublicVariable.CHAIN_MAX_LONGITUDE.floatValue()
            // 纬度
            || Double.parseDouble(positional.getLatitude()) < PublicVariable.CHAIN_MIN_LATITUDE.floatValue()
            || Double.parseDouble(positional.getLatitude()) > PublicVariable.CHAIN_MAX_LATITUDE.floatValue()){
            // Each coordinate is parsed again for every comparison, the bounds are inclusive, and
            // a non-numeric value throws NumberFormatException.
            return false;
        }
        //质量高程-200～6000米
        if(StringUtil.isEmpty(positional.getHeight())
            || Double.parseDouble(positional.getHeight()) < -200
            || Double.parseDouble(positional.getHeight()) > 6000){
            // Reached when the height is empty or lies outside -200 to 6000; both end values count
            // as valid.
            return false;
        }
        // 速度, 0～160km/h
        if(StringUtil.isEmpty(positional.getSpeed())
                || Double.parseDouble(positional.getSpeed()) < 0
                || Double.parseDouble(positional.getSpeed()) > 160){
            // Exactly 0 and exactly 160 pass, while 160.1 fails.
            return false;
        }
        // 方向, 0～360°
        if(StringUtil.isEmpty(positional.getAngle())
                || Double.parseDouble(positional.getAngle()) < 0
                || Double.parseDouble(positional.getAngle()) > 360){
            return false;
        }
        // Only rows that pass all five checks reach this line and count as qualified.
        return true;
    }

}
