/*
 * Turns one monitor's tyre-pressure rows from SensorReportDao into report entries, kept in the
 * order the DAO returns them. Each row gets a coordinate string, a formatted time, an acc flag, a
 * fallback address, the query's monitor id, and its tyre list parsed from the stored JSON
 * parameter. No filtering, sorting or address lookup happens here.
 */
package com.zw.dataservice.service.sensor.tyre.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zw.dataservice.dao.phoenix.sensor.SensorReportDao;
import com.zw.dataservice.domain.location.report.TyreInfo;
import com.zw.dataservice.domain.location.report.TyreStatistics;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;
import com.zw.dataservice.service.sensor.tyre.TyreStatisticsService;
import com.zw.dataservice.utils.ConverUtil;
import com.zw.dataservice.utils.PaasDateFormatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 胎压统计服务实现
 */
@Service
public class TyreStatisticsServiceImpl implements TyreStatisticsService {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final SensorReportDao sensorReportDao;

    public TyreStatisticsServiceImpl(SensorReportDao sensorReportDao) {
        this.sensorReportDao = sensorReportDao;
    }

    @Override
    public List<TyreStatistics> getTyreStatistics(SingleMonitorTimeQueryParam queryParam) throws Exception {

        // Null or empty results give an empty list instead of null.
        List<TyreStatistics> tyreStatisticsList = sensorReportDao.getTyreStatistics(queryParam.getByteMonitorId(), queryParam.getQueryStartTime(), queryParam.getQueryEndTime());
        if (CollectionUtils.isEmpty(tyreStatisticsList)) {
            return new ArrayList<>();
        }

        return tyreStatisticsList
                .stream()
                .peek(info -> {
                    String latitude = info.getLatitude();
                    String longitude = info.getLongtitude();
                    String location = longitude + "," + latitude;
                    info.setPositionCoordinates(location);
                    // vTime is treated as a seconds timestamp and rendered as digits only, without
                    // the separators of DATE_FORMAT.
                    info.setVTimeStr(PaasDateFormatUtil.timestampSecFormat(info.getVTime(), "yyyyMMddHHmmss"));
                    // Long.valueOf throws on a null or non-numeric status, failing the whole call.
                    Integer accStatus = ConverUtil.binaryLongWithOne(Long.valueOf(info.getStatus()), 0);
                    info.setAcc(accStatus);
                    // Only a null or empty address is replaced; a whitespace-only address is kept
                    // as is.
                    if (StringUtils.isEmpty(info.getAddress())) {
                        info.setAddress("未定位");
                    }
                    info.setMonitorId(queryParam.getMonitorId());
                    // The parameter must be JSON object text whose "list" member holds the tyre
                    // entries; each entry becomes a TyreInfo in the row's list.
                    String tirePressureParameter = info.getTirePressureParameter();
                    JSONObject parameterJsonObject = JSON.parseObject(tirePressureParameter);
                    String array = parameterJsonObject.getString("list");
                    List<TyreInfo> tyreInfos = JSONArray.parseArray(array, TyreInfo.class);
                    info.setList(tyreInfos);
                })
                .collect(Collectors.toList());

    }
}
