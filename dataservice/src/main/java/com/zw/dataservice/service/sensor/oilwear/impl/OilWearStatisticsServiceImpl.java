/*
 * Fetches fuel-consumption records for one monitor and time range from SensorReportDao. It fills
 * in ACC state, monitor id, a yyyyMMddHHmmss time string and coordinates. Records lacking an
 * address are resolved in one batch through PositionalAddressService, keyed by
 * "longitude,latitude" strings built the same way in the lookup and in the key list.
 */
package com.zw.dataservice.service.sensor.oilwear.impl;

import com.zw.dataservice.dao.phoenix.sensor.SensorReportDao;
import com.zw.dataservice.domain.sensor.OilWearStatistics;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.sensor.oilwear.OilWearStatisticsService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.ConverUtil;
import com.zw.dataservice.utils.PaasDateFormatUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class OilWearStatisticsServiceImpl implements OilWearStatisticsService {

    private final SensorReportDao sensorReportDao;
    private final PositionalAddressService addressService;

    public OilWearStatisticsServiceImpl(SensorReportDao sensorReportDao, PositionalAddressService addressService) {
        this.sensorReportDao = sensorReportDao;
        this.addressService = addressService;
    }

    @Override
    public List<OilWearStatistics> listOilWearInfo(SingleMonitorTimeQueryParam queryParam) throws Exception {
        List<OilWearStatistics> oilWearInfoList = sensorReportDao.getOilWearStatistics(queryParam.getByteMonitorId(),
                queryParam.getQueryStartTime(), queryParam.getQueryEndTime());
        // An empty or null DAO result returns a new empty list before any address call is made.
        if (CollectionUtils.isEmpty(oilWearInfoList)){
            return new ArrayList<>();
        }
        // The set drops duplicate coordinates, so each point is looked up once.
        Map<String, String> addressMap = addressService.batchAddressDispose(new HashSet<>(getCoordinateList(oilWearInfoList)), false);
        return oilWearInfoList.stream().peek(result->{
            // Status is parsed as a long; a null or non-numeric status throws and aborts the whole
            // list.
            Integer accStatus = ConverUtil.binaryLongWithOne(Long.parseLong(result.getStatus()),0);
            result.setAcc(accStatus);
            result.setMonitorId(queryParam.getMonitorId());
            // Unlike the oil-level service, the time string here uses the compact yyyyMMddHHmmss
            // pattern.
            result.setVTimeStr(PaasDateFormatUtil.timestampSecFormat(result.getVTime(), "yyyyMMddHHmmss"));
            String location = result.getLongtitude()+","+result.getLatitude();
            if (StringUtils.isBlank(result.getAddress())){
                String address;
                // Coordinates judged as unlocated get the fixed no-location label; located ones
                // missing from the map get an empty string. Records with an existing address are
                // left unchanged.
                if (AddressUtil.judgeNoLocation(location)) {
                    address = "未定位";
                } else {
                    address = addressMap.getOrDefault(location,"");
                }
                result.setAddress(address);
            }
            result.setPositionCoordinates(location);
        }).collect(Collectors.toList());
    }

    /**
     * Builds coordinate keys only for rows with a blank address, deduplicated while keeping
     * first-seen order.
     */
    private List<String> getCoordinateList(List<OilWearStatistics> positionalList) {
        return positionalList.stream()
                .filter(result->StringUtils.isBlank(result.getAddress()))
                .map(obj -> {
                    String latitude = obj.getLatitude();
                    String longitude = obj.getLongtitude();
                    return longitude + "," + latitude;
                }).distinct().collect(Collectors.toList());
    }
}
