/*
 * Builds terminal mileage reports from three kinds of DAO rows: total mileage, travel mileage and
 * idle-speed mileage. One report gives a total per requested monitor over a period; the other
 * gives totals per day over a date range. Both paths turn the request into a list of
 * BigDataReportQuery objects and run each query through getMileStatistic, which fills three lists
 * owned by the caller. Those lists are then grouped, by monitor id string or by day, and each
 * group is summed. Abnormal mileage is always total minus travel minus idle. Null mileage values
 * count as zero, and a monitor or day with no rows still gets a zero-filled result.
 */
package com.zw.dataservice.service.location.report.impl;

import com.alibaba.fastjson.JSONObject;
import com.zw.common.util.OperationUtil;
import com.zw.dataservice.dao.phoenix.location.report.TerminalMileageDao;
import com.zw.dataservice.domain.location.report.TerminalMileReport;
import com.zw.dataservice.domain.location.report.TerminalPositional;
import com.zw.dataservice.domain.location.report.TotalMileage;
import com.zw.dataservice.domain.supervise.v2013.jtt.StoppedReportDO;
import com.zw.dataservice.domain.supervise.v2013.jtt.TravelDistanceReportDO;
import com.zw.dataservice.dto.location.report.TerminalMileageDTO;
import com.zw.dataservice.dto.location.report.TerminalMileageDetailDTO;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.service.location.report.TerminalMileageService;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

@Service
public class TerminalMileageServiceImpl implements TerminalMileageService {
    private Logger logger = LoggerFactory.getLogger(TerminalMileageServiceImpl.class);

    private static final String RUNNING_STATE = "1";//运行状态：1运行
    private static final String STOP_STATE = "2";//运行状态：2停车
    private static final double LIMIT_SPEED = 5.0;

    /**
     * Source of all three row types; each of its calls takes a single BigDataReportQuery.
     */
    private final TerminalMileageDao terminalMileageDao;

    public TerminalMileageServiceImpl(TerminalMileageDao terminalMileageDao) {
        this.terminalMileageDao = terminalMileageDao;
    }

    /**
     * 获取里程统计列表
     * 异常里程 = 终端总里程 - 行驶总里程 - 怠速总里程
     */
    @Override
    public List<TerminalMileageDTO> getMileageReport(String monitorIds, String startTime, String endTime) throws Exception {

        //构造查询参数
        List<BigDataReportQuery> queryParam = QueryParamCheckUtil.getMonthReportQueryParam(monitorIds, startTime, endTime,
                "", "", false);

        //获取终端总里程数据及内外网总里程数据
        return getMileageData(queryParam, monitorIds);
    }

    /**
     * 获取终端里程详细统计列表
     * 单位统计，查询区间内每天的数据。
     * 1、各项字段的定义与终端里程报表的一致
     */
    @Override
    public List<TerminalMileageDetailDTO> getMileDetailReport(String monitorId, String startTime, String endTime) throws Exception {
        // startTime and endTime are parsed with this pattern below to build the day list, so
        // parseDate throws if either string uses another format.
        String dataFormat = "yyyyMMddHHmmss";
        //构造查询参数
        List<BigDataReportQuery> queryParam = QueryParamCheckUtil.getMonthReportQueryParam(monitorId, startTime, endTime,
                null, dataFormat, true);

        // dateList decides the output rows: there is one DTO per timestamp, in the order
        // getBetweenTimestamp returns them, whether or not any data exists for that timestamp.
        List<Long> dateList = PaasDateUtil.getBetweenTimestamp(DateUtils.parseDate(startTime, new String[]{dataFormat}).getTime(),
                DateUtils.parseDate(endTime, new String[]{dataFormat}).getTime());

        //获取终端总里程数据及内外网总里程数据
        return getMileageDetailData(queryParam, dateList);
    }

    /**
     * Collects all rows, groups each list by decoded monitor id, and then sums per requested
     * monitor in buildResultData.
     */
    private List<TerminalMileageDTO> getMileageData(List<BigDataReportQuery> queryParam, String monitorIds) throws Exception {

        List<TotalMileage> totalMileageList = new ArrayList<>();
        List<TravelDistanceReportDO> runMileageList = new ArrayList<>();
        List<StoppedReportDO> stopMileageList = new ArrayList<>();
        getMileStatistic(queryParam, totalMileageList, runMileageList, stopMileageList);

        //构造统计结果
        Map<String, List<TotalMileage>> totalMileMap = buildMonitorIdTotalMileMap(totalMileageList);
        Map<String, List<TravelDistanceReportDO>> runMileMap = buildMonitorIdRunMileMap(runMileageList);
        Map<String, List<StoppedReportDO>> stopMileMap = buildMonitorIdStopMileMap(stopMileageList);

        return buildResultData(totalMileMap, runMileMap, stopMileMap, monitorIds);
    }

    /**
     * Appends into the caller's three lists in place. If one DAO call throws
     * BadSqlGrammarException, the remaining calls for that query are skipped, but rows already
     * added stay. For example, a failing travel query keeps that query's total rows and adds no
     * travel or idle rows for it.
     */
    private void getMileStatistic(List<BigDataReportQuery> queryParam, List<TotalMileage> totalMileageList,
                                  List<TravelDistanceReportDO> runMileageList, List<StoppedReportDO> stopMileageList) {
        for (BigDataReportQuery query : queryParam) {
            try {
                //查询终端总里程及内外网总里程
                totalMileageList.addAll(terminalMileageDao.findTotalMileList(query));

                //查询行驶里程
                runMileageList.addAll(terminalMileageDao.getTravelMileageData(query));

                //查询怠速行驶里程
                stopMileageList.addAll(terminalMileageDao.getStopBigData(query));
            } catch (BadSqlGrammarException e) {
                continue;
            }
        }
    }

    /**
     * Rows are grouped by day only, not by monitor, so every row the queries return for a given
     * day adds to that day's figures.
     */
    private List<TerminalMileageDetailDTO> getMileageDetailData(List<BigDataReportQuery> queryParam,
                                                                List<Long> dateList) throws Exception {

        List<TotalMileage> totalMileageList = new ArrayList<>();
        List<TravelDistanceReportDO> runMileageList = new ArrayList<>();
        List<StoppedReportDO> stopMileageList = new ArrayList<>();
        getMileStatistic(queryParam, totalMileageList, runMileageList, stopMileageList);

        //每天的统计结果
        Map<Long, List<TotalMileage>> dayTotalMile = buildDayTotalMileMap(totalMileageList);
        Map<Long, List<TravelDistanceReportDO>> dayTravelMile = buildDayRunMileMap(runMileageList);
        Map<Long, List<StoppedReportDO>> dayStopMile = buildDayStopMileMap(stopMileageList);

        return buildMileDetailData(dateList, dayTotalMile, dayTravelMile, dayStopMile);
    }

    private List<TerminalMileageDetailDTO> buildMileDetailData(List<Long> dateList,
                                                               Map<Long, List<TotalMileage>> dayTotalMile,
                                                               Map<Long, List<TravelDistanceReportDO>> dayTravelMile,
                                                               Map<Long, List<StoppedReportDO>> dayStopMile) {
        List<TerminalMileageDetailDTO> result = new ArrayList<>();

        // Lookups use the Long from dateList as the key, so a day picks up only rows whose getDay
        // is equal to it. An unmatched day gets zero in all four fields.
        for (long day : dateList) {
            TerminalMileageDetailDTO dto = new TerminalMileageDetailDTO();
            //终端总里程
            double totalMile = OperationUtil.preservedDecimalPlace(getMonitorTotalMile(dayTotalMile.get(day)),
                    false, 2);
            //行驶总里程
            double travelMile = OperationUtil.preservedDecimalPlace(getMonitorTravelMile(dayTravelMile.get(day)),
                    false, 2);

            //怠速总里程
            double idleSpeedMile = OperationUtil.preservedDecimalPlace(getMonitorIdleSpeedMile(dayStopMile.get(day)),
                    false, 2);

            //异常里程
            double abnormalMile = OperationUtil.preservedDecimalPlace(totalMile - travelMile - idleSpeedMile,
                    false, 2);

            // Abnormal mile here is computed from the three values after they went through
            // preservedDecimalPlace. For example, total 100.00, travel 80.00 and idle 5.00 give
            // 15.00. The result goes negative when travel plus idle exceed total.
            dto.setDay(day);
            dto.setTotalMile(totalMile);
            dto.setTravelMile(travelMile);
            dto.setIdleSpeedMile(idleSpeedMile);
            dto.setAbnormalMile(abnormalMile);

            result.add(dto);
        }
        return result;
    }

    private void getMonitorInfo(TerminalMileReport terminalMileReport, JSONObject value) {
        terminalMileReport.setMonitorId(value.getString("vehicleId"));
        terminalMileReport.setMonitorName(value.getString("carLicense"));
    }

    /**
     * 按监控对象分组，组内按时间排序
     */
    private Map<String, List<TerminalPositional>> getPositionalMap(List<TerminalPositional> terminalPositionalList) {
        return terminalPositionalList.stream()
                .peek(terminalPositional -> {
                    String vehicleId = UuidUtils.getUUIDFromBytes(terminalPositional.getVehicleId()).toString();
                    terminalPositional.setMonitorId(vehicleId);
                })
                .sorted(Comparator.comparing(TerminalPositional::getVtime))
                .collect(Collectors.groupingBy(TerminalPositional::getMonitorId));
    }

    /**
     * 按监控对象统计
     */
    private static Map<String, List<TotalMileage>> buildMonitorIdTotalMileMap(List<TotalMileage> totalMileageList) {
        // Decodes each row's HBase id bytes into a string and writes it back onto the row, so the
        // grouping key can match the ids the caller passed in.
        return totalMileageList.stream()
                .peek(totalMileage -> {
                    String monitorId = UuidUtils.getUUIDStrFromBytes(totalMileage.getMonitorIdHbase());
                    totalMileage.setMonitorId(monitorId);
                })
                .collect(Collectors.groupingBy(TotalMileage::getMonitorId));
    }

    /**
     * 行驶总里程统计
     */
    private Map<String, List<TravelDistanceReportDO>> buildMonitorIdRunMileMap(List<TravelDistanceReportDO> runMileageList) {
        // Uses the same decode-then-group step for travel rows, so their keys line up with those
        // of the total map.
        return runMileageList.stream()
                .peek(runMileage -> {
                    String monitorId = UuidUtils.getUUIDStrFromBytes(runMileage.getMonitorIdHbase());
                    runMileage.setMonitorId(monitorId);
                })
                .collect(Collectors.groupingBy(TravelDistanceReportDO::getMonitorId));
    }

    /**
     * 怠速行驶里程统计
     */
    private Map<String, List<StoppedReportDO>> buildMonitorIdStopMileMap(List<StoppedReportDO> stopMileageList) {
        // Uses the same decode-then-group step for idle-speed rows.
        return stopMileageList.stream()
                .peek(stopMileage -> {
                    String monitorId = UuidUtils.getUUIDStrFromBytes(stopMileage.getMonitorIdHbase());
                    stopMileage.setMonitorId(monitorId);
                })
                .collect(Collectors.groupingBy(StoppedReportDO::getMonitorId));
    }

    /**
     * 构造按监控对象的统计结果
     *
     * @param totalMileMap 终端总里程
     * @param runMileMap   行驶总里程
     * @param stopMileMap  怠速总里程
     * @return 结果
     */
    private List<TerminalMileageDTO> buildResultData(Map<String, List<TotalMileage>> totalMileMap,
                                                     Map<String, List<TravelDistanceReportDO>> runMileMap,
                                                     Map<String, List<StoppedReportDO>> stopMileMap, String monitorId) {
        // The requested ids, not the data, decide the output: an id with no rows gets zeros, rows
        // for unrequested ids are ignored, and an id listed twice yields two rows.
        List<String> monitorIdList = new ArrayList<>(Arrays.asList(monitorId.split(",")));
        List<TerminalMileageDTO> result = new ArrayList<>();

        // Each map lookup may return null. The three sum helpers turn that into 0.0, so no null
        // check is needed here.
        for (String monId : monitorIdList) {
            TerminalMileageDTO dto = new TerminalMileageDTO();
            //终端总里程
            double totalMile = getMonitorTotalMile(totalMileMap.get(monId));
            //行驶总里程
            double travelMile = getMonitorTravelMile(runMileMap.get(monId));
            //怠速总里程
            double idleSpeedMile = getMonitorIdleSpeedMile(stopMileMap.get(monId));
            //异常里程
            double abnormalMile = totalMile - travelMile - idleSpeedMile;

            dto.setMonitorId(monId);
            dto.setTotalMile(totalMile);
            dto.setTravelMile(travelMile);
            dto.setIdleSpeedMile(idleSpeedMile);
            dto.setAbnormalMile(abnormalMile);

            result.add(dto);
        }

        //降序排序
        result = result.stream().sorted(Comparator.comparing(TerminalMileageDTO::getTotalMile).reversed())
                .collect(Collectors.toList());

        // The list was just reordered by totalMile, largest first. The stream sort is stable, so
        // monitors with equal totals keep their monitorIds order.
        return result;
    }

    /**
     * Null or empty input gives 0.0. A null gpsMile is set to 0.0 on the row itself before
     * summing, so 12.5, null and 3.0 sum to 15.5.
     */
    private Double getMonitorTotalMile(List<TotalMileage> totalInfo) {
        if (CollectionUtils.isEmpty(totalInfo)) {
            return 0.0;
        }
        return totalInfo.stream()
                .peek(e -> {
                    if (Objects.isNull(e.getGpsMile())) {
                        e.setGpsMile(0.0);
                    }
                })
                .mapToDouble(TotalMileage::getGpsMile)
                .sum();
    }

    /**
     * Uses the same null-as-zero rule on deviceMile, which is also written back onto the row.
     */
    private Double getMonitorTravelMile(List<TravelDistanceReportDO> travelInfo) {
        if (CollectionUtils.isEmpty(travelInfo)) {
            return 0.0;
        }

        return travelInfo.stream()
                .peek(e -> {
                    if (Objects.isNull(e.getDeviceMile())) {
                        e.setDeviceMile(0.0);
                    }
                })
                .mapToDouble(TravelDistanceReportDO::getDeviceMile)
                .sum();
    }

    /**
     * Uses the same null-as-zero rule on deviceIdleSpeedMile.
     */
    private Double getMonitorIdleSpeedMile(List<StoppedReportDO> stopInfo) {
        if (CollectionUtils.isEmpty(stopInfo)) {
            return 0.0;
        }

        return stopInfo.stream()
                .peek(e -> {
                    if (Objects.isNull(e.getDeviceIdleSpeedMile())) {
                        e.setDeviceIdleSpeedMile(0.0);
                    }
                })
                .mapToDouble(StoppedReportDO::getDeviceIdleSpeedMile)
                .sum();
    }

    /**
     * 统计每天的总里程
     *
     * @param totalMileageList 总里程
     * @return MAP
     */
    private Map<Long, List<TotalMileage>> buildDayTotalMileMap(List<TotalMileage> totalMileageList) {
        // An empty list gives an empty map, so every lookup misses and the day gets zeros.
        // Collectors.groupingBy throws NullPointerException if any row's getDay is null.
        if (CollectionUtils.isEmpty(totalMileageList)) {
            return new HashMap<>();
        }
        return totalMileageList.stream()
                .collect(Collectors.groupingBy(TotalMileage::getDay));
    }

    /**
     * 按天统计行驶里程
     *
     * @param runMileageList 总行驶里程
     * @return map
     */
    private Map<Long, List<TravelDistanceReportDO>> buildDayRunMileMap(List<TravelDistanceReportDO> runMileageList) {
        // Groups travel rows by day in the same way, with the same empty and null-key behaviour.
        if (CollectionUtils.isEmpty(runMileageList)) {
            return new HashMap<>();
        }
        return runMileageList.stream()
                .collect(Collectors.groupingBy(TravelDistanceReportDO::getDay));
    }

    /**
     * 按天统计怠速行驶里程
     *
     * @param stopMileageList 总怠速行驶里程
     * @return map
     */
    private Map<Long, List<StoppedReportDO>> buildDayStopMileMap(List<StoppedReportDO> stopMileageList) {
        // Groups idle-speed rows by day in the same way as the other two.
        if (CollectionUtils.isEmpty(stopMileageList)) {
            return new HashMap<>();
        }
        return stopMileageList.stream()
                .collect(Collectors.groupingBy(StoppedReportDO::getDay));
    }

}
