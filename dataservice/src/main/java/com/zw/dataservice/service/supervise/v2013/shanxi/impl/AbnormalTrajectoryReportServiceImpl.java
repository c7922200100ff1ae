/*
 * Builds the abnormal-trajectory report. Raw track points for the requested monitors are read from
 * the DAO, filtered by isQualified, given a string monitor id, sorted by time and grouped per
 * monitor. For each monitor, removeShiftData drops drifting points, then getResultData walks
 * consecutive point pairs and sorts each step by distance to count track losses, find the loss
 * span and compute a continuity rate. Monitors with no loss are left out, and the rows come back
 * ordered by loss count, highest first. An empty stage yields null rather than an empty list, and
 * a non-numeric coordinate, height, speed, angle or upload time throws NumberFormatException.
 */
package com.zw.dataservice.service.supervise.v2013.shanxi.impl;

import com.github.pagehelper.util.StringUtil;
import com.zw.common.util.PublicVariable;
import com.zw.dataservice.dao.phoenix.supervise.shanxi.AbnormalTrajectoryReportDao;
import com.zw.dataservice.domain.supervise.v2013.shanxi.abnormaltrajectoryreport.AbnormalTrajectoryInfo;
import com.zw.dataservice.domain.supervise.v2013.shanxi.abnormaltrajectoryreport.TrackInfo;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.service.location.query.LocationService;
import com.zw.dataservice.service.supervise.v2013.shanxi.AbnormalTrajectoryReportService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class AbnormalTrajectoryReportServiceImpl implements AbnormalTrajectoryReportService {

    private AbnormalTrajectoryReportDao abnormalTrajectoryReportDao;

    private LocationService             locationService;

    public AbnormalTrajectoryReportServiceImpl(AbnormalTrajectoryReportDao abnormalTrajectoryReportDao,
                                               LocationService locationService) {
        this.abnormalTrajectoryReportDao = abnormalTrajectoryReportDao;
        this.locationService = locationService;
    }

    /**
     * Each stage consumes the previous stage's output. The time sort in removeQualified is what
     * gives removeShiftData and getResultData their ordered per-monitor lists.
     */
    @Override
    public List<AbnormalTrajectoryInfo> listAbnormalTrajectory(String monitorIds, String startTime, String endTime) throws Exception {
        // 2.获取原始的位置信息
        List<TrackInfo> trackInfos = listTrackInfo(monitorIds, startTime, endTime);
        //3.去掉不合格的位置信息
        Map<String, List<TrackInfo>> monitorQualified = removeQualified(trackInfos);
        //4.获取查询数据
        List<AbnormalTrajectoryInfo> resultData = getResultData(monitorQualified);
        //5.排序后返回数据
        return sortResultData(resultData);
    }

    private List<AbnormalTrajectoryInfo> sortResultData(List<AbnormalTrajectoryInfo> resultData) {
        if (CollectionUtils.isEmpty(resultData)) {
            return null;
        }

        // Sorts on lost count, descending. Monitors with equal counts keep their relative order
        // because the sort of an ordered stream is stable.
        return resultData.stream().sorted(Comparator.comparing(AbnormalTrajectoryInfo::getLostCount).reversed())
                        .collect(Collectors.toList());
    }

    private List<AbnormalTrajectoryInfo> getResultData(Map<String, List<TrackInfo>> monitorQualified) {

        // When no point passed isQualified, this returns null, and sortResultData then passes the
        // null through.
        if (MapUtils.isEmpty(monitorQualified)) {
            return null;
        }

        List<AbnormalTrajectoryInfo> result = new ArrayList<>();

        for (Map.Entry<String, List<TrackInfo>> entry : monitorQualified.entrySet()) {

            List<TrackInfo> positionals = entry.getValue();
            // 去掉轨迹漂移数据
            List<TrackInfo> noShiftPosition = removeShiftData(positionals);

            // removeShiftData returns an empty list for a monitor with fewer than three points, so
            // such monitors are skipped here.
            if (CollectionUtils.isEmpty(noShiftPosition)) {
                continue;
            }

            AbnormalTrajectoryInfo abnormalTrajectoryInfo = new AbnormalTrajectoryInfo();

            // The loss start time and start location are set only once, at the first loss, while
            // the end values are overwritten by every loss. The reported span therefore runs from
            // the first lost step to the last one.
            long lossStartTime = 0;
            long lossEndTime = 0;
            String lossStartLocation = "";
            String lossEndLocation = "";
            int lossCount = 0;

            double totalMile = 0d;

            // continueMile sums only the steps judged continuous, while totalMile sums every step;
            // their ratio becomes the complete rate.
            double continueMile = 0d;

            // Counts consecutive mid-range steps of 2000 to 10000 metres; any short or long step
            // resets it to zero.
            int continueTimes = 0;

            int size = noShiftPosition.size();

            // Visits each adjacent pair (i, i+1). The second condition stops at the last index, so
            // a list of n points gives n-1 steps.
            for (int i = 0; i < size && i != noShiftPosition.size() - 1; i++) {

                double longitudeOne = Double.parseDouble(noShiftPosition.get(i).getLongitude());
                double latitudeOne = Double.parseDouble(noShiftPosition.get(i).getLatitude());
                long timeOne = noShiftPosition.get(i).getTime();

                double longitudeTwo = Double.parseDouble(noShiftPosition.get(i + 1).getLongitude());
                double latitudeTwo = Double.parseDouble(noShiftPosition.get(i + 1).getLatitude());
                long timeTwo = noShiftPosition.get(i + 1).getTime();

                // Distance between the two points in metres, as removeShiftData also notes; the
                // time gap plays no part in how this step is classified.
                double length = AddressUtil.isDuring(longitudeOne, latitudeOne, longitudeTwo, latitudeTwo);
                // 车辆的总里程
                totalMile += length;

                // A step over 10000 metres always counts as a loss. For example, a 12000 m step
                // adds one to lossCount and moves the loss end to the second point.
                if (length > 10000) {
                    if (lossStartTime == 0) {
                        lossStartTime = timeOne;
                    }
                    if (StringUtils.isEmpty(lossStartLocation)) {
                        lossStartLocation = longitudeOne + "," + latitudeOne;
                    }
                    lossCount++;
                    lossEndTime = timeTwo;
                    lossEndLocation = longitudeTwo + "," + latitudeTwo;
                    // 重置连续计数
                    continueTimes = 0;
                } else if (length < 2000) {
                    // 轨迹连续里程
                    continueMile += length;
                    // 重置连续计数
                    continueTimes = 0;
                } else if (length >= 2000 && length <= 10000) {
                    // The pre-increment makes the sixth consecutive mid-range step the first one
                    // counted as a loss. For example, with 3000 m steps, steps one to five add
                    // 15000 to continueMile; the sixth and later steps each add to lossCount
                    // instead, until a short or long step resets the counter.
                    if (++continueTimes > 5) {
                        // 连续超过5次判定为丢失
                        if (lossStartTime == 0) {
                            lossStartTime = timeOne;
                        }
                        if (StringUtils.isEmpty(lossStartLocation)) {
                            lossStartLocation = longitudeOne + "," + latitudeOne;
                        }
                        lossCount++;
                        lossEndTime = timeTwo;
                        lossEndLocation = longitudeTwo + "," + latitudeTwo;
                    } else {
                        // 轨迹连续里程
                        continueMile += length;
                    }
                }
            }

            // Monitors without any lost step produce no row.
            if (lossStartTime == 0 || lossEndTime == 0) {
                continue;
            }

            // 合格率 轨迹连续里程/车辆的总里程
            String completeRate;

            if (continueMile > 0 && totalMile > 0) {
                // Divides to four places with rounding mode 4 (half-up), then scales the
                // percentage to two places. For example, continueMile 7500 and totalMile 10000
                // give 0.7500, then 75.0000, then 75.00, which is formatted as "75.00".
                double cop = BigDecimal.valueOf(continueMile).divide(BigDecimal.valueOf(totalMile), 4, 4)
                                .multiply(new BigDecimal(100)).setScale(2, 4).doubleValue();
                DecimalFormat df = new DecimalFormat("#.00");
                completeRate = df.format(cop);
            } else {
                // This branch also covers a monitor where no step counted as continuous, for
                // example one whose every step was a loss; it reports "0.00".
                completeRate = "0.00";
            }

            String monitorId = entry.getKey();
            // The name, group and object type are taken from the earliest remaining point.
            TrackInfo monitorInfo = noShiftPosition.get(0);
            String monitorName = monitorInfo.getMonitorName();
            String assignment = monitorInfo.getAssignmentName();
            String objectType = monitorInfo.getObjectType();

            abnormalTrajectoryInfo.setMonitorId(monitorId);
            abnormalTrajectoryInfo.setMonitorName(monitorName);
            abnormalTrajectoryInfo.setAssignmentName(assignment);
            abnormalTrajectoryInfo.setObjectType(objectType);
            abnormalTrajectoryInfo.setLostStartTime(lossStartTime);
            abnormalTrajectoryInfo.setLostEndTime(lossEndTime);
            abnormalTrajectoryInfo.setLostStartLocation(lossStartLocation);
            abnormalTrajectoryInfo.setLostEndLocation(lossEndLocation);
            abnormalTrajectoryInfo.setLostCount(lossCount);
            abnormalTrajectoryInfo.setCompleteRate(completeRate);
            result.add(abnormalTrajectoryInfo);
        }
        return result;
    }

    private List<TrackInfo> listTrackInfo(String monitorIds, String startTime, String endTime) throws Exception {
        // Builds the query from the raw arguments with an empty fourth argument. The DAO rows
        // carry the monitor id as bytes, which removeQualified converts later.
        RoutineQueryParam queryParam = QueryParamCheckUtil.getMoreMonitorQueryParam(monitorIds, startTime, endTime, "");
        return abnormalTrajectoryReportDao.listMonitorTrackInfo(queryParam);
    }

    private Map<String, List<TrackInfo>> removeQualified(List<TrackInfo> trackInfos) {
        // Filtering runs before the id conversion, so only kept points are converted. Sorting
        // before groupingBy keeps each monitor's list in time order, because the collector appends
        // elements in encounter order.
        return trackInfos.stream()
                        // 过滤不合格的数据
                        .filter(this::isQualified)
                        // 监控对象id赋值
                        .peek(e -> e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase())))
                        // 根据时间顺序排序
                        .sorted(Comparator.comparing(TrackInfo::getTime))
                        // 按照车分组
                        .collect(Collectors.groupingBy(TrackInfo::getMonitorId));
    }

    private boolean isQualified(TrackInfo positional) {

        long time = positional.getTime();
        // A missing upload time is read as 0, which is below any positive point time and so
        // rejects the point.
        String uploadTimeStr = positional.getUploadTime() != null ? positional.getUploadTime() : "0";
        long uploadTime = Long.parseLong(uploadTimeStr);
        long s = 72000;

        // The upload time must not precede the point time and may trail it by at most 72000, in
        // the same units. For example, time 1000 with upload 73001 differs by 72001 and is
        // rejected, while upload 73000 passes.
        if (uploadTime < time || (uploadTime - time) > s) {
            return false;
        }

        // Empty coordinates are rejected here, so only non-empty text reaches Double.parseDouble.
        if (StringUtil.isEmpty(positional.getLongitude()) || StringUtil.isEmpty(positional.getLatitude())) {
            return false;
        }

        // 经纬度
        double longitude = Double.parseDouble(positional.getLongitude());
        double latitude = Double.parseDouble(positional.getLatitude());
        // The coordinate bounds come from the PublicVariable constants. In this check and in the
        // height (-200 to 6000), speed (0 to 160) and angle (0 to 360) checks, values on a bound
        // are kept and an empty field rejects the point.
        if (longitude < PublicVariable.CHAIN_MIN_LONGITUDE || longitude > PublicVariable.CHAIN_MAX_LONGITUDE
                        || latitude < PublicVariable.CHAIN_MIN_LATITUDE || latitude > PublicVariable.CHAIN_MAX_LATITUDE) {
            return false;
        }

        // 高度
        if (StringUtil.isEmpty(positional.getHeight()) || Double.parseDouble(positional.getHeight()) < -200
                        || Double.parseDouble(positional.getHeight()) > 6000) {
            return false;
        }

        // 速度
        if (StringUtil.isEmpty(positional.getSpeed()) || Double.parseDouble(positional.getSpeed()) < 0
                        || Double.parseDouble(positional.getSpeed()) > 160) {
            return false;
        }

        // 方向
        if (StringUtil.isEmpty(positional.getAngle()) || Double.parseDouble(positional.getAngle()) < 0
                        || Double.parseDouble(positional.getAngle()) > 360) {
            return false;
        }

        return true;
    }

    /**
     * Drops points whose move to the next point implies more than 160 km/h, unless the following
     * move is at least that fast too, which marks the next point as the drift.
     */
    private List<TrackInfo> removeShiftData(List<TrackInfo> trackInfos) {

        // Null or empty input gives null, while one or two points give an empty list; the caller
        // skips both.
        if (CollectionUtils.isEmpty(trackInfos)) {
            return null;
        }
        //标准速度：160km/h
        double speedingSpeed = new BigDecimal(160000).divide(new BigDecimal(3600), 2, 4).doubleValue();

        List<TrackInfo> noShiftData = new ArrayList<>();

        int dataSize = trackInfos.size();

        if (trackInfos.size() < 3) {
            return noShiftData;
        }

        for (int i = 0; i < dataSize; i++) {
            TrackInfo spotOne = trackInfos.get(i);
            // The last two points are never added. The loop judges only indices up to size-3,
            // because a fast step needs two points after it. For example, with 5 points, indices
            // 0, 1 and 2 are judged and indices 3 and 4 are dropped.
            if (i >= dataSize - 2) {
                continue;
            }

            double longitudeOne = Double.parseDouble(spotOne.getLongitude());
            double latitudeOne = Double.parseDouble(spotOne.getLatitude());
            long timeOne = spotOne.getTime();

            TrackInfo spotTwo = trackInfos.get(i + 1);

            double longitudeTwo = Double.parseDouble(spotTwo.getLongitude());
            double latitudeTwo = Double.parseDouble(spotTwo.getLatitude());
            long timeTwo = spotTwo.getTime();

            // 时间差
            long secOne = timeTwo - timeOne;
            //计算两点之间的直线距离，单位：米
            double distanceOne = AddressUtil.isDuring(longitudeOne, latitudeOne, longitudeTwo, latitudeTwo);

            // For example, 500 m in 30 s gives 16.67, which is below 44.44, so the point is kept.
            // A zero time gap makes the double ratio infinite or NaN, neither of which is below
            // the threshold, so such a step goes to the fast branch.
            if (distanceOne / secOne < speedingSpeed) {
                noShiftData.add(trackInfos.get(i));
            } else {

                // The point at i+2 always exists here because indices from size-2 onward were
                // skipped. For example, A to B at 5000 m in 60 s (83.33) followed by B to C at 100
                // m in 60 s (1.67) drops A.
                TrackInfo spotThree = trackInfos.get(i + 2);

                double longitudeThree = Double.parseDouble(spotThree.getLongitude());
                double latitudeThree = Double.parseDouble(spotThree.getLatitude());
                long timeThree = spotThree.getTime();

                long secTwo = timeThree - timeTwo;
                double distanceTwo = AddressUtil.isDuring(longitudeTwo, latitudeTwo, longitudeThree, latitudeThree);
                // When the second move is also fast, the next point is the drift and this one is kept.
                if (distanceTwo / secTwo >= speedingSpeed) {
                    noShiftData.add(trackInfos.get(i));
                }
            }
        }

        return noShiftData;
    }

}
