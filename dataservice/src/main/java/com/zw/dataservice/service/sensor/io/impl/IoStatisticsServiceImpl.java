/*
 * Fetches one monitor's IO sensor records for a time range from the sensor report DAO and prepares
 * them for display. Each record gets the caller's monitor id, an ACC value taken from its status,
 * and a formatted time. It also gets a "longitude,latitude" coordinate string and, when its
 * address is blank, a resolved address. The records are changed in place and returned sorted by
 * vTime, newest first.
 */
package com.zw.dataservice.service.sensor.io.impl;

import com.zw.dataservice.dao.phoenix.sensor.SensorReportDao;
import com.zw.dataservice.domain.sensor.IoStatistics;
import com.zw.dataservice.domain.sensor.SensorUtil;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.sensor.io.IoStatisticsService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.ConverUtil;
import com.zw.dataservice.utils.PaasDateFormatUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class IoStatisticsServiceImpl implements IoStatisticsService {

    private static final String DATE_FORMAT="yyyy-MM-dd HH:mm:ss";

    private final SensorReportDao sensorReportDao;
    private final PositionalAddressService addressService;

    public IoStatisticsServiceImpl(SensorReportDao sensorReportDao, PositionalAddressService addressService) {
        this.sensorReportDao = sensorReportDao;
        this.addressService = addressService;
    }

    @Override
    public List<IoStatistics> listIoSensorInfo(SingleMonitorTimeQueryParam queryParam) throws Exception {
        List<IoStatistics> list = sensorReportDao.getIoStatistics(queryParam.getByteMonitorId(),
                queryParam.getQueryStartTime(), queryParam.getQueryEndTime());
        // A null or empty DAO result returns a new empty list before any address lookup is made.
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        // All distinct coordinates are resolved in one batch call, so each record only needs a map
        // lookup. Keys are "longitude,latitude", built the same way as the location key below.
        Map<String, String> addressMap = addressService.batchAddressDispose(new HashSet<>(getCoordinateList(list)), false);
        // peek mutates each record in place, and sorted() with reversed() then puts the record
        // with the latest vTime first.
        return list.stream().peek(result -> {
            result.setMonitorId(queryParam.getMonitorId());
            // ACC is read from position 0 of the numeric status through
            // ConverUtil.binaryLongWithOne.
            Integer accStatus = ConverUtil.binaryLongWithOne(Long.valueOf(result.getStatus()), 0);
            result.setAcc(accStatus);
            // The time string uses the compact pattern yyyyMMddHHmmss.
            result.setVTimeStr(PaasDateFormatUtil.timestampSecFormat(result.getVTime(), "yyyyMMddHHmmss"));
            String location = result.getLongtitude() + "," + result.getLatitude();
            // An address already stored on the record is kept. Blank ones become "未定位" when
            // AddressUtil.judgeNoLocation rejects the coordinates, and an empty string when the
            // batch result has no entry for them.
            if (StringUtils.isBlank(result.getAddress())) {
                String address;
                if (AddressUtil.judgeNoLocation(location)) {
                    address = "未定位";
                } else {
                    address = addressMap.getOrDefault(location, "");
                }
                result.setAddress(address);
            }
            result.setPositionCoordinates(location);
        }).sorted(Comparator.comparing(SensorUtil::getVTime).reversed()).collect(Collectors.toList());
    }

    /**
     * Builds the distinct lookup keys from every record, including records that already carry an
     * address.
     */
    private List<String> getCoordinateList(List<IoStatistics> positionalList) {
        return positionalList.stream().map(obj-> {
            String latitude = obj.getLatitude();
            String longitude = obj.getLongtitude();
            return longitude + "," + latitude;
        }).distinct().collect(Collectors.toList());
    }
}
