/*
 * Builds per-monitor online rate reports from daily online records. The query parameters from
 * QueryParamCheckUtil are run one by one against the DAO. Rows are tagged with a string monitor id
 * converted from their HBase byte id and grouped by that id. Each group is reduced to totals plus
 * an online rate: online days over the days between the start and end date. An empty result at the
 * query or grouping stage yields null rather than an empty list.
 */
package com.zw.dataservice.service.supervise.v2013.jtt.impl;

import com.zw.dataservice.dao.phoenix.supervise.jtt.OnlineRateReportDao;
import com.zw.dataservice.domain.supervise.v2013.jtt.MonitorOnlineInfo;
import com.zw.dataservice.dto.supervise.v2013.jtt.MonitorOnlineInfoDTO;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.service.supervise.v2013.jtt.OnlineRateReportService;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

@Service
public class OnlineRateReportServiceImpl implements OnlineRateReportService {

    private OnlineRateReportDao onlineRateReportDao;

    public OnlineRateReportServiceImpl(OnlineRateReportDao onlineRateReportDao) {
        this.onlineRateReportDao = onlineRateReportDao;
    }

    @Override
    public List<MonitorOnlineInfoDTO> getOnlineRateInfo(String monitorIds, String startTime,
        String endTime) throws Exception {
        // 获取查询参数
        List<BigDataReportQuery> queryParamList =
            QueryParamCheckUtil.getMonthReportQueryParam(monitorIds, startTime, endTime, "", "yyyyMMdd",
                false);
        // 根据查询条件获取数据
        List<MonitorOnlineInfo> queryResult = executeQuery(queryParamList);
        // Callers must expect null, not an empty list, when nothing is found.
        if (CollectionUtils.isEmpty(queryResult)) {
            return null;
        }
        // 获取查询的天数
        int queryDayNumber = getQueryCountDayNumber(startTime, endTime);
        // 处理结果数据
        return queryResultDispose(queryResult, queryDayNumber);
    }

    /**
     * 根据查询的开始时间及结束时间 获取查询开始时间和结束时间之间相差的天数
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @return  int
     */
    private int getQueryCountDayNumber(String startTime, String endTime) {
        // A missing start or end time leaves the count at 0.
        int dayNumber = 0;
        if(!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)){
            // Both dates are whole days in yyyyMMdd, so the second difference divided by 86400 is
            // the day gap, and the +1 counts both ends: a start day and the day two days later
            // give 172800 / 86400 + 1 = 3.
            try {
                // 解析开始时间
                Long startDay = DateUtils.parseDate(startTime, "yyyyMMdd").getTime()/1000L;
                // 解析结束时间
                Long endDay =  DateUtils.parseDate(endTime, "yyyyMMdd").getTime()/1000L;
                // 相差的天数
                dayNumber = (int) (endDay - startDay)/(24*3600) + 1;
            } catch (ParseException e) {
                // An unparsable date yields 0, which later makes calculateRate return 0.0 for
                // every monitor.
                dayNumber = 0;
            }
            return dayNumber;
        }
        return dayNumber;
    }

    /**
     * 执行查数据
     * @param queryParamList    查询的条件
     * @return  list
     */
    private List<MonitorOnlineInfo> executeQuery(List<BigDataReportQuery> queryParamList) {
        // Null or empty parameters give null, which getOnlineRateInfo treats the same as no data.
        if (CollectionUtils.isEmpty(queryParamList)) {
            return null;
        }
        List<MonitorOnlineInfo> queryResult = new ArrayList<>();
        for (BigDataReportQuery query : queryParamList) {
          // A query rejected with BadSqlGrammarException is skipped, so the report is built from
          // whatever other queries succeed.
          try {
            // 根据查询条件执行查询
            queryResult.addAll(onlineRateReportDao.getMonitorOnlineInfo(query));
          }catch (BadSqlGrammarException e){
            continue;
          }
        }
        return queryResult;
    }

    /**
     * 处理查询的结果信息
     * @param queryResult   查询的数据实体类集合
     * @return  list
     * @throws Exception    异常
     */
    private List<MonitorOnlineInfoDTO> queryResultDispose(List<MonitorOnlineInfo> queryResult,
        int queryDayNumber)
        throws Exception {
        // Past this check, peek overwrites each row's monitor id with the string form of its HBase
        // byte id. groupingBy reads that id, so the conversion has to happen in the same pipeline
        // ahead of the collect.
        if (CollectionUtils.isEmpty(queryResult)) {
            return null;
        }
        // 按照监控对象 分组
        Map<String, List<MonitorOnlineInfo>> monitorOnlineInfo =
            queryResult.stream()
                .peek(result ->
                    result.setMonitorId(UuidUtils.getUUIDStrFromBytes(result.getMonitorIdHbase()))
                )
                .collect(
                    Collectors.groupingBy(
                        MonitorOnlineInfo::getMonitorId));
        // 对分组信息进行业务处理
        return calculateOnlineData(monitorOnlineInfo, queryDayNumber);
    }

    /**
     * 分组计算在线情况信息
     * @param groupData     组装的结果集
     * @param queryDayNumber    查询的天数
     * @return  list
     * @throws Exception
     */
    private List<MonitorOnlineInfoDTO> calculateOnlineData(
        Map<String, List<MonitorOnlineInfo>> groupData, int queryDayNumber) throws Exception {
        // Monitors appear in the order of the grouping map, which is not sorted.
        List<MonitorOnlineInfoDTO> resultData = new ArrayList<>();
        for (Map.Entry<String, List<MonitorOnlineInfo>> entry : groupData.entrySet()) {
            String monitorId = entry.getKey();
            // The number of rows in the group is used as the monitor's online days, and the rate
            // divides it by queryDayNumber; for example, 5 rows in a 10-day query give 50.0.
            List<MonitorOnlineInfo> onlineInfos = entry.getValue();
            if (CollectionUtils.isEmpty(onlineInfos)) {
                continue;
            }
            // 在线天数
            int activeDay = onlineInfos.size();
            // 在线时长
            Long onlineDuration = onlineInfos.stream().mapToLong(MonitorOnlineInfo::getDuration).sum();
            // 在线次数
            Integer onlineCount = onlineInfos.stream().mapToInt(MonitorOnlineInfo::getOnlineCount).sum();
            // 首次在线时间
            List<String> resultFirStDateTime = new ArrayList<>();
            // Each row's firstDataTime is a comma-separated string. It is split, and the pieces
            // from all rows are flattened in row order, so rows holding "t1,t2" and "t3" give [t1,
            // t2, t3].
            List<List<String>> firstDataTime = onlineInfos.stream().map(
                e -> Arrays.asList(e.getFirstDataTime().split(","))).collect(Collectors.toList());
            firstDataTime.forEach(resultFirStDateTime::addAll);
            // 在线率
            double onlineRate = calculateRate(activeDay, queryDayNumber);
            // 组装结果
            MonitorOnlineInfoDTO onlineInfoDTO = new MonitorOnlineInfoDTO();
            // 监控对象id
            onlineInfoDTO.setMonitorId(monitorId);
            // 监控对象名称
            onlineInfoDTO.setMonitorName(onlineInfos.get(0).getMonitorName());
            // 查询在线天数
            onlineInfoDTO.setOnlineDayNumber(activeDay);
            // 查询在线时长
            onlineInfoDTO.setOnlineDuration(onlineDuration);
            // 查询在线次数
            onlineInfoDTO.setOnlineCount(onlineCount);
            // 查询总天数
            onlineInfoDTO.setCountDayNumber(queryDayNumber);
            // 查询首次在线时间
            onlineInfoDTO.setFirstDataTime(resultFirStDateTime);
            // 在线率
            onlineInfoDTO.setOnlineRate(onlineRate);
            // The monitor name comes from the group's first row, while the totals cover all its
            // rows.
            resultData.add(onlineInfoDTO);
        }
        return resultData;
    }


    /**
     * Percentage of numberOne over numberTwo, formatted with the Locale.ROOT NumberFormat to at
     * most two fraction digits and parsed back. Example: 2 of 3 days gives 66.666… and then 66.67.
     * A zero in either argument gives 0.0.
     */
    private Double calculateRate(int numberOne, int numberTwo) throws Exception {
        // Zero on either side returns early, which also avoids dividing by zero.
        if (numberOne == 0 || numberTwo == 0) {
            return 0.0;
        }
        // Locale.ROOT uses '.' as the decimal separator, which Double.parseDouble needs when it
        // reads the formatted text back.
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ROOT);
        // 保留两位小数点
        numberFormat.setMaximumFractionDigits(2);
        // 计算在线率
        return Double
            .parseDouble(numberFormat.format((double) numberOne / numberTwo * 100.0));
    }
}
