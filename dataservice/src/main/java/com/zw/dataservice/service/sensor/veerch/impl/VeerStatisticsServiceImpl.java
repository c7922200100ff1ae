/*
 * Builds the winch rotation report for one monitor over a time window. Rows from SensorReportDao
 * are optionally filtered by rotation direction and resolved to addresses through one batch
 * lookup. Each row is given an acc flag, formatted time and coordinate text, has its numeric winch
 * codes replaced by text labels, and is returned newest first. getCoordinateList must run before
 * the stream because the per-row step only reads the address map it feeds.
 */
package com.zw.dataservice.service.sensor.veerch.impl;

import com.zw.dataservice.dao.phoenix.sensor.SensorReportDao;
import com.zw.dataservice.domain.sensor.SensorUtil;
import com.zw.dataservice.domain.sensor.VeerStatistics;
import com.zw.dataservice.param.location.VeerSensorQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.sensor.veerch.VeerStatisticsService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.ConverUtil;
import com.zw.dataservice.utils.PaasDateFormatUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 正反转统计服务实现
 */
@Service
public class VeerStatisticsServiceImpl implements VeerStatisticsService {

    private final SensorReportDao sensorDao;
    private final PositionalAddressService addressService;

    public VeerStatisticsServiceImpl(SensorReportDao sensorDao, PositionalAddressService addressService) {
        this.sensorDao = sensorDao;
        this.addressService = addressService;
    }

    @Override
    public List<VeerStatistics> listVeerInfo(VeerSensorQueryParam queryParam) throws Exception {
        List<VeerStatistics> positionalList = sensorDao.getVeerStatistics(queryParam.getByteMonitorId(), queryParam.getQueryStartTime(), queryParam.getQueryEndTime());
        // Empty or null DAO output returns a new empty list and skips the address lookup.
        if (CollectionUtils.isEmpty(positionalList)) {
            return new ArrayList<>();
        }

        List<String> coordinateList = getCoordinateList(positionalList);
        Map<String, String> addressMap = addressService.batchAddressDispose(new HashSet<>(coordinateList), false);

        // Filtering, per-row changes and the descending vTime sort run in one stream on the DAO's
        // own objects, which are changed in place.
        return positionalList
                .stream()
                .filter(obj -> {
                    // A null or 0 type keeps every row, including rows with no winch status or
                    // orientation.
                    if (Objects.isNull(queryParam.getType()) || queryParam.getType().intValue() == 0) {
                        return true;
                    }
                    Integer winchStatus = obj.getWinchStatus();
                    // For a direction query, rows missing either code are dropped before the
                    // comparisons below unbox them.
                    if(Objects.isNull(winchStatus)){
                        return false;
                    }
                    if(Objects.isNull(obj.getWinchOrientation())){
                        return false;
                    }
                    // Type 1 keeps running forward rows (status 2, orientation 1) and type 2 keeps
                    // running reverse rows (status 2, orientation 2); any other type keeps
                    // nothing.
                    if (queryParam.getType() == 1) {
                        if(obj.getWinchStatus() == 2 && obj.getWinchOrientation() == 1){
                            return true;
                        }
                    }

                    if (queryParam.getType() == 2) {
                        if(obj.getWinchStatus() == 2 && obj.getWinchOrientation() == 2){
                            return true;
                        }
                    }
                    return false;
                })
                .peek(winchStatistics -> {
                    winchStatistics.setMonitorId(queryParam.getMonitorId());

                    // Acc is derived from the numeric status string before that field is
                    // overwritten with a text label further down; reordering these steps would
                    // make Long.parseLong fail on the label. A null or non-numeric status throws
                    // here.
                    Integer accStatus = ConverUtil.binaryLongWithOne(Long.parseLong(winchStatistics.getStatus()), 0);
                    winchStatistics.setAcc(accStatus);
                    winchStatistics.setVTimeStr(PaasDateFormatUtil.timestampSecFormat(winchStatistics.getVTime(), "yyyyMMddHHmmss"));
                    String latitude = winchStatistics.getLatitude();
                    String longitude = winchStatistics.getLongtitude();
                    String location = longitude + "," + latitude;

                    // Only blank addresses are filled: unlocated coordinates get "未定位", others get
                    // the batch result, or an empty string when unresolved.
                    if (StringUtils.isBlank(winchStatistics.getAddress())) {
                        String address;
                        if (AddressUtil.judgeNoLocation(longitude, latitude)) {
                            address = "未定位";
                        } else {
                            address = addressMap.getOrDefault(location, "");
                        }
                        winchStatistics.setAddress(address);
                    }

                    winchStatistics.setPositionCoordinates(location);

                    // The status field now holds a label: code 1 gives "停转", 2 gives "运行",
                    // anything else "未知", and a null code leaves status null. The numeric code
                    // stays in winchStatus.
                    if (winchStatistics.getWinchStatus() != null) {
                        if (winchStatistics.getWinchStatus()
                                == 1) {
                            winchStatistics.setStatus("停转");
                        } else if (winchStatistics.getWinchStatus()
                                == 2) {
                            winchStatistics.setStatus("运行");
                        } else {
                            winchStatistics.setStatus("未知");
                        }
                        winchStatistics.setWinchStatus(winchStatistics.getWinchStatus());
                    } else {
                        winchStatistics.setStatus(null);
                    }

                    // Orientation codes 1, 2 and 0 map to "正转", "反转" and "停转", and other codes to
                    // "未知"; a null code leaves orientation as loaded.
                    if (winchStatistics.getWinchOrientation() != null) {
                        if (winchStatistics.getWinchOrientation()
                                == 1) {
                            winchStatistics.setOrientation("正转");
                        } else if (winchStatistics.getWinchOrientation()
                                == 2) {
                            winchStatistics.setOrientation("反转");
                        } else if (winchStatistics.getWinchOrientation()
                                == 0) {
                            winchStatistics.setOrientation("停转");
                        }else {
                            winchStatistics.setOrientation("未知");
                        }
                    }
                })
                .sorted(Comparator.comparing(SensorUtil::getVTime).reversed())
                .collect(Collectors.toList());
    }

    /**
     * 统一拼接关键字查询地址
     *
     * @param positionalList 定位数据
     * @return 需要查询地址的坐标列表
     */
    private List<String> getCoordinateList(List<VeerStatistics> positionalList) {
        // Only rows with blank addresses are collected, as "longitude,latitude" text, once per
        // distinct coordinate; this key format must match what the per-row step looks up.
        return positionalList.stream()
                .filter(result -> StringUtils.isBlank(result.getAddress()))
                .map(obj -> {
                    String latitude = obj.getLatitude();
                    String longitude = obj.getLongtitude();
                    return longitude + "," + latitude;
                })
                .distinct()
                .collect(Collectors.toList());
    }
}
