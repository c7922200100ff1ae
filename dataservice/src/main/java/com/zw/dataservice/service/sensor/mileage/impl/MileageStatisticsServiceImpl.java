/*
 * Builds one monitor's mileage report for a time range. It loads sensor points from
 * SensorReportDao and adds an ACC value, a formatted time and a reverse-geocoded address to each
 * point in place. It then derives driving time, idle time, total mileage and average speed from
 * that same list. Addresses come from PositionalAddressService in one batch call, keyed by a
 * "longitude,latitude" string that getCoordinateList writes onto each point. Separately, getStatus
 * reads the lowest binary bit of a decimal status string.
 */
package com.zw.dataservice.service.sensor.mileage.impl;

import com.alibaba.fastjson.JSONObject;
import com.zw.dataservice.dao.phoenix.sensor.SensorReportDao;
import com.zw.dataservice.domain.sensor.OilWearStatistics;
import com.zw.dataservice.domain.sensor.SensorUtil;
import com.zw.dataservice.dto.location.sensor.MileStatisticInfoBO;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.sensor.mileage.MileageStatisticsService;
import com.zw.dataservice.utils.CalculateUtil;
import com.zw.dataservice.utils.ConverUtil;
import com.zw.dataservice.utils.Converter;
import com.zw.dataservice.utils.PaasDateUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 里程统计信息
 */
@Service
public class MileageStatisticsServiceImpl implements MileageStatisticsService {

    /**
     * Both dependencies come in through the constructor and are never reassigned.
     */
    private final SensorReportDao sensorReportDao;
    private final PositionalAddressService addressService;

    public MileageStatisticsServiceImpl(SensorReportDao sensorReportDao, PositionalAddressService addressService) {
        this.sensorReportDao = sensorReportDao;
        this.addressService = addressService;
    }

    @Override
    public MileStatisticInfoBO listMileageInfo(SingleMonitorTimeQueryParam queryParam) throws Exception {
        MileStatisticInfoBO result = new MileStatisticInfoBO();
        List<SensorUtil> list = sensorReportDao.getMileageStatistics(queryParam.getByteMonitorId(),
                queryParam.getQueryStartTime(), queryParam.getQueryEndTime());
        // With no points, the report comes back empty: no positionals, times or mileage are set.
        if (CollectionUtils.isEmpty(list)) {
            return result;
        }
        // The points are enriched in place, so the list stored on the result and the list used for
        // the statistics already carry ACC, time string and address.
        setInfo(list);
        result.setPositionals(list);
        getStatisticalData(list, result);
        return result;
    }
    /**
     * 添加状态属性
     *
     * @param list
     */
    private void setInfo(List<SensorUtil> list) {
        for (SensorUtil sensorUtil : list) {
            // The ACC value is derived by ConverUtil from the numeric status at bit position 0.
            Integer accStatus= ConverUtil.binaryIntegerWithOne(Integer.valueOf(sensorUtil.getStatus()),0);
            sensorUtil.setAcc(accStatus);
            sensorUtil.setVTimeStr(PaasDateUtil.getDateFormatStr(sensorUtil.getVTime()));
        }
        // This runs after the per-point loop, so address filling works on points that already
        // carry their time string.
        setAddressByCoordinateList(list);
    }

    /**
     * Only points with a blank address are looked up. A coordinate the batch service does not
     * resolve gets an empty string, never null.
     */
    private void setAddressByCoordinateList(List<SensorUtil> positionalList) {
        // 1.对逆地址解析的数据完全匹配到list
        Map<String, String> addressMap = addressService.batchAddressDispose(getCoordinateList(positionalList), false);
        // 2.完全匹配地址
        positionalList.stream()
                .filter(entity -> StringUtils.isBlank(entity.getAddress()))
                .forEach(data -> data.setAddress(addressMap.getOrDefault(data.getPositionCoordinates(), "")));
    }

    /**
     * Collects the distinct coordinate keys of points that have no address. As a side effect it
     * stores each point's key, and the lookup that follows matches on that stored key.
     */
    private Set<String> getCoordinateList(List<SensorUtil> positionalList) {
        return positionalList.stream()
                .filter(entity -> StringUtils.isBlank(entity.getAddress()))
                .map(obj -> {
                    String latitude = obj.getLatitude();
                    String longitude = obj.getLongtitude();
                    // Longitude comes first, so a point at latitude 30.5 and longitude 120.1
                    // yields the key "120.1,30.5".
                    String coordinate = longitude + "," + latitude;
                    obj.setPositionCoordinates(coordinate);
                    return coordinate;
                })
                .distinct()
                .collect(Collectors.toSet());
    }

    /**
     * A null status gives an empty JSON object with no "acc" key.
     */
    public JSONObject getStatus(String status) {
        JSONObject jsonObject = new JSONObject();
        if (status != null) {
            long i = Long.parseLong(status);  // 返回 10 进制数
            String a = Long.toBinaryString(i);  // 返回 2 进制数
            // The last binary digit is the lowest bit, so "6" (binary 110) gives acc 0 and "7"
            // (binary 111) gives acc 1.
            int acc = Integer.parseInt(a.substring(a.length() - 1, a.length()));
            jsonObject.put("acc", acc);
            return jsonObject;
        }
        return jsonObject;
    }

    /**
     * Cuts the points into driving segments where ACC is 1 and speed is non-zero. It sums the
     * ignition-on spans and then writes travel time, idle time, total mileage and average speed
     * onto the result.
     */
    public void getStatisticalData(List<SensorUtil> positionals, MileStatisticInfoBO statisticInfoBO) {
        List<OilWearStatistics> list = new ArrayList<>();
        // flag is true only for the point that opened the current segment. That point is never
        // used as an end point.
        boolean flag = false;
        OilWearStatistics mileage = null;
        int acc = 0;
        Double speed = 0.0;
        double ctime = 0.0;
        String accOpen = "";
        String accClose = "";
        SensorUtil temp = null;
        int len = positionals.size();
        // lastIdx finds the last point with a non-null speed, because segments and ignition spans
        // still open there are closed at that point.
        int lastIdx = len - 1;
        while (lastIdx >= 0 && (positionals.get(lastIdx) == null || positionals.get(lastIdx).getMileageSpeed() == null)) {
            lastIdx--;
        }
        for (int i = 0; i < len; i++) {
            temp = positionals.get(i);
            // Points that are null or have no speed take no part in the segment or ignition logic.
            if (temp != null&&temp.getMileageSpeed()!=null) {
                acc = CalculateUtil.getStatus(String.valueOf(temp.getStatus())).getInteger("acc");
                speed = temp.getMileageSpeed();
                String date = Converter.timeStamp2Date(String.valueOf(temp.getVTime()), null);
                // A segment that stops at the very next point is dropped: if the point after the
                // opener has speed 0 or ACC 0, mileage is discarded before any end time is set.
                if (flag) {
                    if (speed == 0 || acc == 0) {
                        mileage = null;
                    }
                    flag = false;
                }
                // A segment opens only when no segment is open, so consecutive moving points
                // extend one segment rather than opening new ones.
                if (acc == 1 && speed != 0 && mileage == null) {
                    flag = true;
                    mileage = new OilWearStatistics();
                    mileage.setStartTime(date);
                }
                //  添加点火，熄火，点火时长
                if (acc == 1 && StringUtils.isBlank(accOpen)) {
                    // accOpen keeps the first ACC-on time of a span. Later ACC-on points leave it
                    // unchanged until the span is closed.
                    accOpen = date;
                }
                // An ACC-off point closes the open ignition span and adds its length to ctime. An
                // ACC-off point with no open span changes nothing.
                if (acc == 0) {
                    if (StringUtils.isBlank(accClose) && StringUtils.isNotBlank(accOpen)) {
                        accClose = date;
                        double duration = Double.parseDouble(CalculateUtil.toDateTime(accClose, accOpen));
                        ctime += duration;
                        accOpen = "";
                        accClose = "";
                    }
                } else {
                    // If ignition is still on at the last valid point, that point's time closes
                    // the span so it is still counted.
                    if (StringUtils.isBlank(accClose) && StringUtils.isNotBlank(accOpen) && i == lastIdx) {
                        accClose = date;
                        double duration = Double.parseDouble(CalculateUtil.toDateTime(accClose, accOpen));
                        ctime += duration;
                        accOpen = "";
                        accClose = "";
                    }
                }
                // Skipped while flag is set, so the point that opened a segment never sets its own
                // end time.
                if (mileage != null && !flag) {
                    if (acc == 1 && speed != 0) {
                        mileage.setEndTime(date);
                        mileage.setSteerTime(String.valueOf(CalculateUtil.toDateTimeS(mileage.getEndTime(), mileage.getStartTime())));
                        mileage.setMonitorName(String.valueOf(temp.getMonitorName()));
                        // A segment still moving at the last valid point is added here, because no
                        // stopping point will follow to add it.
                        if (i == lastIdx) {
                            mileage.setMonitorName(String.valueOf(temp.getMonitorName()));
                            list.add(mileage);
                        }
                    } else {
                        if (mileage != null) {
                            // Only segments that got an end time are kept. A segment that stops at
                            // this point is stored and the next moving point opens a new one.
                            if (mileage.getEndTime() != null) {
                                mileage.setMonitorName(String.valueOf(temp.getMonitorName()));
                                list.add(mileage);
                            }
                        }
                        mileage = null;
                    }
                }
            }
        }
        // ddo sums each segment's steerTime divided by 3600, and PaasDateUtil formats it as the
        // travel time. ddx stays 0 throughout.
        double ddo = 0.0;
        double ddx = 0.0;
        if (list.size() > 0) {
            for (OilWearStatistics fs : list) {
                ddo += Double.parseDouble(fs.getSteerTime()) / 60 / 60;
            }
        }
        String r = "0小时0分0秒";
        // Idle time is ignition time minus driving time, formatted only when positive. Otherwise
        // it stays at the zero string "0小时0分0秒".
        if (ctime - ddo - ddx > 0) {
            r = PaasDateUtil.getToHhMmSs(ctime - ddo - ddx);
        } else if (ctime - ddo > 0 && ctime - ddo - ddx < 0) {
            r = PaasDateUtil.getToHhMmSs(ctime - ddo);
        }
        // 平均车速
        Double totalMaile = 0.0;
        Double averageVelocity = 0.0;
        Double startMile = 0.0;
        Double endMile = 0.0;
        // Only points with a non-null total mileage count. The summed differences between
        // neighbours equal last minus first, so totals 100.0, 100.5 and 101.2 give 1.2.
        List<SensorUtil> result = new ArrayList<>();
        for (SensorUtil p : positionals) {
            if (p.getMileageTotal() != null) {
                result.add(p);
            }
        }
        for (int i = 0; i < result.size()-1; i++) {
            startMile = result.get(i).getMileageTotal();
            endMile = result.get(i + 1).getMileageTotal();
            totalMaile = totalMaile + (endMile - startMile);
        }
            // The String form keeps the double's printed digits. Rounding is HALF_UP to 2 places, so
            // 1.201 becomes 1.20.
            BigDecimal ntotalMaile = new BigDecimal(String.valueOf(totalMaile)).setScale(2, RoundingMode.HALF_UP);
            // Average speed is mileage over driving hours at 2 decimals, HALF_UP. For example, 30
            // km over ddo 0.5 gives 60.00, stored as 60.0. Zero driving time gives 0.0 and avoids
            // dividing by zero.
            if (ddo != 0) {
                BigDecimal bg = new BigDecimal(String.valueOf(totalMaile)).divide(new BigDecimal(String.valueOf(ddo)), 2, RoundingMode.HALF_UP);
                averageVelocity = bg.doubleValue();
            }else {
                averageVelocity=0.0;
            }
        statisticInfoBO.setTravelTime(PaasDateUtil.getToHhMmSs(ddo));
        statisticInfoBO.setIdleTime(r);
        // Units are appended as text, so callers get strings such as "1.20km" and "60.0km/h".
        statisticInfoBO.setTotalMaile(ntotalMaile+"km");
        statisticInfoBO.setAverageVelocity(averageVelocity+"km/h");
    }

}
