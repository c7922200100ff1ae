/*
 * Loads work-hour statistic rows from the sensor report DAO and fills in each row before returning
 * that same list. Rows without an address get one from a single batch address lookup. The lookup
 * key is a "longitude,latitude" string, and getCoordinateList and the loop build it the same way.
 * Coordinates judged as no location get "未定位" instead of a lookup result. Each row also receives
 * an acc value taken from its status, the caller's monitor id and a formatted time string.
 */
package com.zw.dataservice.service.sensor.workhour.impl;

import com.zw.dataservice.dao.phoenix.sensor.SensorReportDao;
import com.zw.dataservice.domain.location.report.WorkHourStatistics;
import com.zw.dataservice.param.location.WorkHourSensorQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.sensor.workhour.WorkHourStatisticsService;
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
public class WorkHourStatisticsServiceImpl implements WorkHourStatisticsService {

    private final SensorReportDao sensorReportDao;
    private final PositionalAddressService addressService;
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public WorkHourStatisticsServiceImpl(SensorReportDao sensorReportDao,
        PositionalAddressService addressService) {
        this.sensorReportDao = sensorReportDao;
        this.addressService = addressService;
    }

    @Override
    public List<WorkHourStatistics> listWorkHourInfo(WorkHourSensorQueryParam queryParam)
        throws Exception {
        List<WorkHourStatistics> list = sensorReportDao
            .getWorkHourStatistics(queryParam.getByteMonitorId(), queryParam.getQueryStartTime(),
                queryParam.getQueryEndTime(), queryParam.getType());
        // An empty or null DAO result gives an empty list, and no address lookup is made.
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        Map<String, String> addressMap = addressService
            .batchAddressDispose(new HashSet<>(getCoordinateList(list)), false);
        for (WorkHourStatistics workHourStatistics : list) {
            // The status text must parse as a long, or NumberFormatException ends the whole call;
            // the acc value is read from that number with index 0.
            Integer accStatus = ConverUtil.binaryLongWithOne(Long.parseLong(workHourStatistics.getStatus()),
                0);
            workHourStatistics.setAcc(accStatus);
            workHourStatistics.setMonitorId(queryParam.getMonitorId());
            // The row time is treated as a seconds timestamp and rendered with DATE_FORMAT.
            workHourStatistics.setVTimeStr(
                PaasDateFormatUtil.timestampSecFormat(workHourStatistics.getVTime(), DATE_FORMAT));

            String location = workHourStatistics.getLongtitude() + "," + workHourStatistics.getLatitude();
            // Rows that already carry an address keep it; only blank ones are filled, which
            // matches the filter used when collecting coordinates for the lookup.
            if (StringUtils.isBlank(workHourStatistics.getAddress())) {
                String address;
                if (AddressUtil.judgeNoLocation(location)) {
                    address = "未定位";
                } else {
                    address = addressMap.getOrDefault(location, "");
                }
                workHourStatistics.setAddress(address);
            }
            workHourStatistics.setPositionCoordinates(location);
        }
        return list;
    }

    /**
     * Builds the distinct "longitude,latitude" keys of rows whose address is blank; the
     * longitude-then-latitude order must stay equal to the key built in listWorkHourInfo, or the
     * map lookups miss.
     */
    private List<String> getCoordinateList(List<WorkHourStatistics> positionalList) {
        return positionalList.stream()
            .filter(result -> StringUtils.isBlank(result.getAddress())).map(obj -> {
                String latitude = obj.getLatitude();
                String longitude = obj.getLongtitude();
                return longitude + "," + latitude;
            })
            .distinct().collect(Collectors.toList());
    }
}
