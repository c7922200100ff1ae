/*
 * Produces the temperature report for one monitor over a time window: DAO rows are optionally
 * narrowed by a high/low alarm type, enriched in place with formatted time, acc flag, coordinate
 * text and address, rounded, and returned newest first. getCoordinateList runs first so that one
 * batch lookup covers every row lacking an address, and the per-row step reads that map by the
 * same "longitude,latitude" key. removeInvalidData separately prunes short runs of rows whose
 * positions are given by an index list.
 */
package com.zw.dataservice.service.sensor.temp.impl;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.dao.phoenix.sensor.SensorReportDao;
import com.zw.dataservice.domain.sensor.SensorUtil;
import com.zw.dataservice.domain.sensor.TempStatistics;
import com.zw.dataservice.param.location.TempSensorQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.sensor.temp.TempStatisticsService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.ConverUtil;
import com.zw.dataservice.utils.PaasDateUtil;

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

@Service
public class TempStatisticsServiceImpl implements TempStatisticsService {

    private final SensorReportDao sensorReportDao;
    private final PositionalAddressService addressService;

    public TempStatisticsServiceImpl(SensorReportDao sensorReportDao, PositionalAddressService addressService) {
        this.sensorReportDao = sensorReportDao;
        this.addressService = addressService;
    }

    @Override
    public List<TempStatistics> listTempInfo(TempSensorQueryParam queryParam) throws Exception {
        List<TempStatistics> positionalList = sensorReportDao.getTempStatistics(queryParam.getByteMonitorId(), queryParam.getQueryStartTime(),queryParam.getQueryEndTime());
        // Null or empty DAO output returns a new empty list and skips the address lookup.
        if(CollectionUtils.isEmpty(positionalList)){
            return new ArrayList<>();
        }

        List<String> coordinateList = getCoordinateList(positionalList);
        Map<String, String> addressMap = addressService.batchAddressDispose(new HashSet<>(coordinateList), false);

        // Filtering, enrichment and the descending vTime sort run in one stream on the DAO's own
        // objects; sorted is stateful, so every kept row is enriched before the order is fixed.
        return positionalList
                .stream()
                .filter(obj -> {
                    // A null or 0 type keeps every row; any other value keeps a row only when one
                    // of its five channel flags matches, so a type such as 3 keeps nothing.
                    if (Objects.isNull(queryParam.getType()) || queryParam.getType().intValue() == 0) {
                        return true;
                    }
                    // Null channel flags are skipped, so a row with all five flags null is dropped
                    // whenever type is 1 or 2.
                    List<Integer> tempHighLow = new ArrayList<>();
                    if (Objects.nonNull(obj.getTempHighLowOne())) {
                        tempHighLow.add(obj.getTempHighLowOne());
                    }
                    if (Objects.nonNull(obj.getTempHighLowTwo())) {
                        tempHighLow.add(obj.getTempHighLowTwo());
                    }
                    if (Objects.nonNull(obj.getTempHighLowThree())) {
                        tempHighLow.add(obj.getTempHighLowThree());
                    }
                    if (Objects.nonNull(obj.getTempHighLowFour())) {
                        tempHighLow.add(obj.getTempHighLowFour());
                    }
                    if (Objects.nonNull(obj.getTempHighLowFive())) {
                        tempHighLow.add(obj.getTempHighLowFive());
                    }
                    // Example: flags 0, 2 and null with type 2 give the list [0, 2], which
                    // contains 2, so the row is kept; with type 1 the same row is dropped.
                    if (tempHighLow.contains(1) && queryParam.getType() == 1) {
                        return true;
                    }
                    if (tempHighLow.contains(2) && queryParam.getType() == 2) {
                        return true;
                    }
                    return false;
                })
                .peek(result -> {
                    result.setVTimeStr(PaasDateUtil.getDateFormatStr(result.getVTime()));
                    // A null or non-numeric status makes Long.parseLong throw and fails the whole
                    // call; acc is ConverUtil's result for that number at position 0.
                    Integer accStatus = ConverUtil.binaryLongWithOne(Long.parseLong(result.getStatus()), 0);
                    result.setAcc(accStatus);

                    String latitude = result.getLatitude();
                    String longtitude = result.getLongtitude();
                    String location = longtitude + "," + latitude;

                    // Only blank addresses are filled, matching the rows getCoordinateList sent
                    // for lookup; a coordinate the service did not resolve gets an empty string
                    // rather than null.
                    if (StringUtils.isBlank(result.getAddress())) {
                        String address;
                        if (AddressUtil.judgeNoLocation(longtitude, latitude)) {
                            address = "未定位";
                        } else {
                            address = addressMap.getOrDefault(location, "");
                        }
                        result.setAddress(address);
                    }

                    result.setPositionCoordinates(location);

                    // 保留2位小数
                    result.setTempValueOne(OperationUtil.hbaseDoubleDecimalPlace(result.getTempValueOne(),2));
                    result.setTempValueTwo(OperationUtil.hbaseDoubleDecimalPlace(result.getTempValueTwo(),2));
                    result.setTempValueThree(OperationUtil.hbaseDoubleDecimalPlace(result.getTempValueThree(),2));
                    result.setTempValueFour(OperationUtil.hbaseDoubleDecimalPlace(result.getTempValueFour(),2));
                    result.setTempValueFive(OperationUtil.hbaseDoubleDecimalPlace(result.getTempValueFive(),2));
                }).sorted(Comparator.comparing(SensorUtil::getVTime).reversed()).collect(Collectors.toList());
    }

    /**
     * 统一拼接关键字查询地址
     *
     * @param positionalList 定位数据
     * @return 需要查询地址的坐标列表
     */
    private List<String> getCoordinateList(List<TempStatistics> positionalList) {
        // Duplicates are dropped so each distinct coordinate is looked up once, e.g. three
        // blank-address rows at the same position yield one entry.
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

    /**
     * 移除温度坐标重复，查询时间相近的无效数据
     *
     * @param tempStatisticsList 温度情况列表
     * @param indexList          温度坐标相同，且连续的下标列表
     */
    private void removeInvalidData(List<TempStatistics> tempStatisticsList, List<Integer> indexList) {

        // Rows to delete are gathered first and removed after the loop, so the indices keep
        // pointing into the unchanged list while scanning.
        List<TempStatistics> removeInfo = new ArrayList<>();

        Integer beginIndex = null;
        Integer endIndex = null;

        for (int i = 0; i < indexList.size(); i++) {

            Integer index = indexList.get(i);
            if (beginIndex == null) {
                beginIndex = index;
            }

            // For the last element the next index is clamped to itself, and since index minus 1
            // never equals index, the final run always closes there.
            Integer nextIndex = indexList.get(i + 1 > indexList.size() - 1 ? indexList.size() - 1 : i + 1);

            // 与下一个下标不连续时，当前下标为该段的结束下标
            if (nextIndex - 1 != index) {
                // Example: indices [2,3,4,7,8] form runs 2..4 and 7..8; run 2..4 closes because
                // the next index, 7, is not 5.
                endIndex = index;
            }

            if (endIndex != null) {

                // The span runs from the first to the last row of the run, so a single-row run
                // always has a difference of zero.
                long timeDifference = tempStatisticsList.get(endIndex).getVTime() - tempStatisticsList.get(beginIndex).getVTime();

                // 删除时间相间5分钟内的数据（不含首尾数据）
                if (timeDifference <= 300 && beginIndex != 0 && endIndex != tempStatisticsList.size() - 1) {
                    // A run is dropped whole only when it neither starts at the list's first row
                    // nor ends at its last, so the list's boundary rows survive.
                    for (int j = beginIndex; j <= endIndex; j++) {
                        removeInfo.add(tempStatisticsList.get(j));
                    }
                }

                beginIndex = null;
                endIndex = null;
            }
        }
        // removeAll uses TempStatistics equality, so every element equal to a collected row is
        // removed.
        tempStatisticsList.removeAll(removeInfo);
    }
}
