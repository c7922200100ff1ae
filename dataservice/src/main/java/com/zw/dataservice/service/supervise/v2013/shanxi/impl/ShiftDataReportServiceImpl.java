/*
 * Builds a per-monitor count of implausible position jumps over a time range. The DAO loads
 * location rows for the requested monitors. isQualified drops any row with a bad timestamp,
 * position, height, speed or angle. The remaining rows get their string monitor id filled in from
 * the byte id and are grouped by it. getResult then scans each group's consecutive point triples
 * and counts a shift when both legs are faster than 44.44. The rows are returned with the highest
 * count first, or null when nothing is found or nothing passes.
 */
package com.zw.dataservice.service.supervise.v2013.shanxi.impl;

import com.github.pagehelper.util.StringUtil;
import com.zw.common.util.PublicVariable;
import com.zw.dataservice.dao.phoenix.supervise.shanxi.LocationQualifiedRateReportDao;
import com.zw.dataservice.domain.supervise.v2013.shanxi.locationqualifiedratereport.LocationQualifiedInfo;
import com.zw.dataservice.domain.supervise.v2013.shanxi.shiftdatareport.ShiftDataInfo;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.service.supervise.v2013.shanxi.ShiftDataReportService;
import com.zw.dataservice.utils.AddressUtil;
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

@Service
public class ShiftDataReportServiceImpl implements ShiftDataReportService {

    private LocationQualifiedRateReportDao locationQualifiedRateReportDao;

    /**
     * Spring injects the DAO through this only constructor, and it is the sole source of location
     * rows for every report in this class.
     */
    public ShiftDataReportServiceImpl(LocationQualifiedRateReportDao locationQualifiedRateReportDao) {
        this.locationQualifiedRateReportDao = locationQualifiedRateReportDao;
    }

    /**
     * The result is null, not an empty list, when the query finds no rows or no row passes
     * isQualified. Otherwise it holds one entry per monitor that has at least one valid point.
     */
    @Override
    public List<ShiftDataInfo> listMonitorShiftData(String monitorIds, String startTime, String endTime) throws Exception {
        List<LocationQualifiedInfo> monitorLocations = listMonitorLocations(monitorIds, startTime, endTime);
        return disposePositionInfo(monitorLocations);
    }

    /**
     * 查询监控对象位置信息
     * @param monitorIds 监控对象ID
     * @param startTime 查询开始时间
     * @param endTime 查询结束时间
     * @return 监控对象位置信息
     * @throws Exception 查询参数异常
     */
    private List<LocationQualifiedInfo> listMonitorLocations(String monitorIds, String startTime, String endTime) throws Exception {
        // Building the parameters can throw on bad ids or times, which stops the report before any
        // query runs.
        RoutineQueryParam queryParam = QueryParamCheckUtil.getMoreMonitorQueryParam(monitorIds, startTime, endTime, "");
        return locationQualifiedRateReportDao.getMonitorLocationInfo(queryParam);
    }

    /**
     *  根据监控对象分组统计
     * @param monitorLocations 监控对象位置信息
     * @return 变换路数结果
     */
    private List<ShiftDataInfo> disposePositionInfo(List<LocationQualifiedInfo> monitorLocations) {
        if (CollectionUtils.isEmpty(monitorLocations)) {
            return null;
        }

        // Filtering runs first, so a bad point lying between two good ones is removed and its
        // neighbours become adjacent in the triple scan. The peek must fill the monitor id before
        // groupingBy, because that id is the grouping key.
        Map<String, List<LocationQualifiedInfo>> monitorLocation = monitorLocations.stream()
                .filter(this::isQualified)
                .peek(e -> e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase())))
                .collect(Collectors.groupingBy(LocationQualifiedInfo::getMonitorId));
        List<ShiftDataInfo> result = getResult(monitorLocation);
        if (CollectionUtils.isNotEmpty(result)) {
            // Ties in shift count keep the grouping map's iteration order, which is not defined,
            // so equal counts can come out in any order.
            result = result.stream()
                    .sorted(Comparator.comparing(ShiftDataInfo::getShiftCount).reversed())
                    .collect(Collectors.toList());
        }
        return result;
    }

    /**
     * 计算单车的变换路数
     * @param monitorLocation 单车的位置信息
     * @return 单车变换路数统计结果
     */
    private List<ShiftDataInfo> getResult(Map<String, List<LocationQualifiedInfo>> monitorLocation) {
        if (MapUtils.isEmpty(monitorLocation)) {
            return null;
        }

        List<ShiftDataInfo> result = new ArrayList<>();
        for (Map.Entry<String, List<LocationQualifiedInfo>> entry : monitorLocation.entrySet()) {
            List<LocationQualifiedInfo> valueData = entry.getValue();
            //最大速度160
            double speedingSpeed = new BigDecimal(160).multiply(new BigDecimal(1000))
                                .divide(new BigDecimal(3600), 2, BigDecimal.ROUND_HALF_UP)
                                .doubleValue();
            ShiftDataInfo shiftDataInfo = new ShiftDataInfo();

            //无位置信息的，直接跳过，不做处理
            if (CollectionUtils.isEmpty(valueData)) {
                continue;
            }

            int size = valueData.size();
            //位置轨迹记录数大于等于3条需要计算变换路数
            if (size >= 3) {
                // Points are used in the order the DAO returned them, with no sorting here. Only i
                // < size - 2 does any work, so each such index starts the triple (i, i+1, i+2) and
                // triples overlap. For points A, B, C, D where every leg is too fast, both A-B-C
                // and B-C-D count, giving 2.
                for (int i = 0; i < size; i++) {
                     if (i < valueData.size() - 2) {
                         double longitudeOne = Double.parseDouble(valueData.get(i).getLongitude());
                         double latitudeOne = Double.parseDouble(valueData.get(i).getLatitude());
                         long timeOne = valueData.get(i).getTime();

                         double longitudeTwo = Double.parseDouble(valueData.get(i + 1).getLongitude());
                         double latitudeTwo = Double.parseDouble(valueData.get(i + 1).getLatitude());
                         long timeTwo = valueData.get(i + 1).getTime();

                         // The gap is a long, but the division below is done in double. So a zero
                         // gap gives Infinity, which counts as too fast, or NaN when the distance
                         // is also zero, which does not count, and it never throws.
                         long secOne = timeTwo - timeOne;
                         //a,b两点之间的距离
                         double distanceOne = AddressUtil.isDuring(longitudeOne, latitudeOne, longitudeTwo, latitudeTwo);
                         //计算平均时速再和最大速度比较
                         if (distanceOne / secOne > speedingSpeed) {
                             double longitudeThree = Double.parseDouble(valueData.get(i + 2).getLongitude());
                             double latitudeThree = Double.parseDouble(valueData.get(i + 2).getLatitude());
                             long timeThree = valueData.get(i + 2).getTime();

                             long secTwo = timeThree - timeTwo;
                             //b,c两点之间的距离
                             double distanceTwo = AddressUtil.isDuring(longitudeTwo, latitudeTwo, longitudeThree, latitudeThree);
                             //将b,c两点之间的时速和最大速度比较
                             if (distanceTwo / secTwo > speedingSpeed) {
                                 shiftDataInfo.setShiftCount(shiftDataInfo.getShiftCount() + 1);
                             }
                         }
                     }

                }
            }
            // Groups with fewer than 3 points still get a row, with the count left at
            // ShiftDataInfo's default. The name, assignment and type come from the group's first
            // record.
            LocationQualifiedInfo locationInfo = valueData.get(0);
            String monitorId = entry.getKey();
            String monitorName = locationInfo.getMonitorName();
            String assignmentName = locationInfo.getAssignmentName();
            String objectType = locationInfo.getObjectType();

            shiftDataInfo.setMonitorId(monitorId);
            shiftDataInfo.setMonitorName(monitorName);
            shiftDataInfo.setAssignmentName(assignmentName);
            shiftDataInfo.setObjectType(objectType);
            result.add(shiftDataInfo);
        }
        return result;
    }

    /**
     * 位置合法性判断
     * @param positional 位置信息
     * @return true：位置合法；false: 位置不合法
     */
    private boolean isQualified(LocationQualifiedInfo positional) {
        //1.数据包信息：数据包完整，取值范围合法
        long time = positional.getTime();
        // A missing upload time becomes 0, which fails the check below for any positive sample
        // time. A non-numeric value makes parseLong throw NumberFormatException, and that escapes
        // the whole stream.
        String uploadTimeStr = (positional.getUploadTime() != null) ? positional.getUploadTime() : "0";
        long uploadTime = Long.parseLong(uploadTimeStr);
        //采样时间不能为空；采样时间早于上传时间，且两者间隔不超过20小时
        long s = 72000L;
        // With time 1000, an upload of 73000 passes because the gap of 72000 is allowed. An upload
        // of 73001 fails, and an upload of 999 fails for being earlier than the sample.
        if (uploadTime < time || uploadTime - time > s) {
            return false;
        }
        // The short-circuit || checks for empty values before parsing, so only non-empty
        // coordinates reach parseDouble, which still throws on non-numeric text.
        if (StringUtil.isEmpty(positional.getLongitude()) || StringUtil.isEmpty(positional.getLatitude())) {
            return false;
        } else {
            double longitude = Double.parseDouble(positional.getLongitude());
            double latitude = Double.parseDouble(positional.getLatitude());
            //经纬度在中国领海范围内
            if (longitude < PublicVariable.CHAIN_MIN_LONGITUDE || longitude > PublicVariable.CHAIN_MAX_LONGITUDE
                    || latitude < PublicVariable.CHAIN_MIN_LATITUDE || latitude > PublicVariable.CHAIN_MAX_LATITUDE) {
                return false;
            }
        }
        // The bounds are inclusive: height -200 to 6000, speed 0 to 160 and angle 0 to 360 all
        // pass. Each empty field is rejected before parsing, while a non-numeric one throws.
        if (StringUtil.isEmpty(positional.getHeight()) || Double.parseDouble(positional.getHeight()) < -200 || Double.parseDouble(positional.getHeight()) > 6000) {
            return false;
        }
        if (StringUtil.isEmpty(positional.getSpeed()) || Double.parseDouble(positional.getSpeed()) < 0 || Double.parseDouble(positional.getSpeed()) > 160) {
            return false;
        }
        if (StringUtil.isEmpty(positional.getAngle()) || Double.parseDouble(positional.getAngle()) < 0 || Double.parseDouble(positional.getAngle()) > 360) {
            return false;
        }
        return true;
    }
}
