/*
 * Serves the humidity sensor history of one monitor over a time range. Rows come from
 * SensorReportDao, and rows without a stored address have their coordinates resolved in one batch
 * through PositionalAddressService. The stream then filters by the requested alarm type; fills in
 * monitor id, ACC, time text, rounded humidity values and address; and sorts newest first. The
 * address map built before the stream is shared by every row and keyed by "longitude,latitude".
 * getCoordinateList and the address step must build that key the same way for lookups to hit.
 */
package com.zw.dataservice.service.sensor.humidity.impl;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.dao.phoenix.sensor.SensorReportDao;
import com.zw.dataservice.domain.sensor.HumidityStatistic;
import com.zw.dataservice.domain.sensor.SensorUtil;
import com.zw.dataservice.param.location.HumiditySensorInfoQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.sensor.humidity.HumidityStatisticsService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.ConverUtil;
import com.zw.dataservice.utils.PaasDateFormatUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 湿度实时数据服务接口实现类
 */
@Service
public class HumidityStatisticsServiceImpl implements HumidityStatisticsService {

    private final SensorReportDao sensorReportDao;
    private final PositionalAddressService          addressService;

    /**
     * Both collaborators come in through the constructor, so the fields are set once and never
     * changed.
     */
    public HumidityStatisticsServiceImpl(SensorReportDao sensorReportDao,
        PositionalAddressService addressService) {
        this.sensorReportDao = sensorReportDao;
        this.addressService = addressService;
    }

    @Override
    public List<HumidityStatistic> getHumidityStatistics(HumiditySensorInfoQueryParam param)
        throws Exception {
        // Reads with the byte form of the monitor id, while the id later put back on each row is
        // param.getMonitorId().
        List<HumidityStatistic> positionalList = sensorReportDao.getHumidityStatistics(param.getByteMonitorId(),
            param.getQueryStartTime(), param.getQueryEndTime());

        // No rows means no address lookup and a new, modifiable empty list.
        if (CollectionUtils.isEmpty(positionalList)) {
            return new ArrayList<>();
        } else {
            // Only coordinates of rows with a blank address are sent for resolving; the set drops
            // repeats.
            Set<String> uniqueCoordinateList = new HashSet<>(getCoordinateList(positionalList));
            Map<String, String> addressMap = addressService.batchAddressDispose(uniqueCoordinateList, false);

            return positionalList.stream()
                .filter(obj -> {
                    // A type of null or 0 keeps every row. Type 1 keeps rows where any of the four
                    // probe flags is 1, type 2 keeps rows where any flag is 2, and any other type
                    // keeps none. Example: flags 0, 1, null and 2 pass both type 1 and type 2.
                    if (Objects.isNull(param.getType()) || param.getType() == 0) { //全部
                        return true;
                    } else {
                        List<Integer> humHighLow = new ArrayList<>();
                        if (Objects.nonNull(obj.getWetnessHighLowOne())) {
                            humHighLow.add(obj.getWetnessHighLowOne());
                        }
                        if (Objects.nonNull(obj.getWetnessHighLowTwo())) {
                            humHighLow.add(obj.getWetnessHighLowTwo());
                        }
                        if (Objects.nonNull(obj.getWetnessHighLowThree())) {
                            humHighLow.add(obj.getWetnessHighLowThree());
                        }
                        if (Objects.nonNull(obj.getWetnessHighLowFour())) {
                            humHighLow.add(obj.getWetnessHighLowFour());
                        }
                        if (humHighLow.contains(1) && param.getType() == 1) { //高于上限
                            return true;
                        } else {
                            return humHighLow.contains(2) && param.getType() == 2; //低于下限
                        }
                    }
                })
                .peek(humidityStatistic -> {
                    humidityStatistic.setMonitorId(param.getMonitorId());
                    // This runs inside peek, so each kept row is changed in place before sorting;
                    // rows dropped by the filter are never touched.
                    initHumidityStatistics(humidityStatistic);
                    String latitude = humidityStatistic.getLatitude();
                    String longitude = humidityStatistic.getLongtitude();
                    String location = longitude + "," + latitude;
                    //设置地址
                    if (StringUtils.isBlank(humidityStatistic.getAddress())){
                        String address;
                        // Coordinates that AddressUtil.judgeNoLocation flags are labelled 未定位
                        // without a lookup. Other coordinates take the resolved address, or ""
                        // when the batch lookup returned none.
                        if (AddressUtil.judgeNoLocation(location)) {
                            address = "未定位";
                        } else {
                            address = addressMap.getOrDefault(location, "");
                        }
                        humidityStatistic.setAddress(address);
                    }
                    // Coordinates are set on every kept row, including rows that already had an
                    // address.
                    humidityStatistic.setPositionCoordinates(location);
                })
                .sorted(Comparator.comparing(SensorUtil::getVTime).reversed())
                .collect(Collectors.toList());
        }
    }

    /**
     * Builds the "longitude,latitude" keys for rows lacking an address, in first-seen order and
     * without repeats; longitude must stay first to match the lookup key.
     */
    private List<String> getCoordinateList(List<HumidityStatistic> positionalList){
        return positionalList.stream().filter(result -> {
            if (StringUtils.isBlank(result.getAddress())) {
                return true;
            }
            return false;
        })
            .map(obj -> {
                String latitude = obj.getLatitude();
                String longitude = obj.getLongtitude();
                return longitude + "," + latitude;
            })
            .distinct()
            .collect(Collectors.toList());
    }

    @SuppressWarnings("DuplicatedCode")
    private void initHumidityStatistics(HumidityStatistic humidityStatistics) {

        // ACC is taken from position 0 of the status value through ConverUtil.binaryLongWithOne.
        Integer accStatus = ConverUtil.binaryLongWithOne(Long.valueOf(humidityStatistics.getStatus()), 0);
        humidityStatistics.setAcc(accStatus);

        // 设置时间字符串
        humidityStatistics.setVTimeStr(
            PaasDateFormatUtil.timestampSecFormat(humidityStatistics.getVTime(), "yyyyMMddHHmmss"));

        // Each of the four readings is rounded to two places only when it lies between 0 and 100
        // inclusive; null, negative or above-100 values, such as 101, stay as read.
        if ((isValidWetnessValue(humidityStatistics.getWetnessValueOne()))) {
            humidityStatistics.setWetnessValueOne(OperationUtil
                .hbaseDoubleDecimalPlace(humidityStatistics.getWetnessValueOne(), 2));
        }
        if ((isValidWetnessValue(humidityStatistics.getWetnessValueTwo()))) {
            humidityStatistics.setWetnessValueTwo(OperationUtil
                .hbaseDoubleDecimalPlace(humidityStatistics.getWetnessValueTwo(), 2));
        }
        if ((isValidWetnessValue(humidityStatistics.getWetnessValueThree()))) {
            humidityStatistics.setWetnessValueThree(OperationUtil
                .hbaseDoubleDecimalPlace(humidityStatistics.getWetnessValueThree(), 2));
        }
        if ((isValidWetnessValue(humidityStatistics.getWetnessValueFour()))) {
            humidityStatistics.setWetnessValueFour(OperationUtil
                .hbaseDoubleDecimalPlace(humidityStatistics.getWetnessValueFour(), 2));
        }
    }

    /**
     * Both bounds are inclusive, so 0 and 100 count as valid, while null is invalid.
     */
    private boolean isValidWetnessValue(Double wetnessValue) {
        return Objects.nonNull(wetnessValue) && wetnessValue >= 0 && wetnessValue <= 100;
    }
}
