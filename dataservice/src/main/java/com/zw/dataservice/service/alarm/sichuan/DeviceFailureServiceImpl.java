/*
 * Builds device-failure summaries per monitor. The monitor ids and the date range become a list of
 * big-data report queries, and each is run through SichuanReportDao. The rows are grouped by
 * monitor id string. Failure counts are summed across each group, and the descriptive fields come
 * from the group's latest-day row. A query that fails with a SQL grammar error is skipped, and the
 * others still contribute.
 */
package com.zw.dataservice.service.alarm.sichuan;

import com.zw.dataservice.dao.phoenix.supervise.sichuan.SichuanReportDao;
import com.zw.dataservice.domain.supervise.v2013.sichuan.DeviceFailureStatisticDO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.DeviceFailureStatisticDTO;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.query.monitor.MonitorDateQueryParam;
import com.zw.dataservice.service.alarm.base.AlarmSearchService;
import com.zw.dataservice.utils.BigDataQueryUtil;
import com.zw.dataservice.utils.enumerate.ProtocolEnum;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

@Service
public class DeviceFailureServiceImpl implements DeviceFailureService {


    private final SichuanReportDao sichuanReportDao;
    private final AlarmSearchService alarmSearchService;


    public DeviceFailureServiceImpl(SichuanReportDao sichuanReportDao, AlarmSearchService alarmSearchService) {
        this.sichuanReportDao = sichuanReportDao;
        this.alarmSearchService = alarmSearchService;
    }

    @Override
    public List<DeviceFailureStatisticDTO> listDeviceFailureStaInfo(MonitorDateQueryParam queryParam) {

        // Copies the monitor id set into a list and has BigDataQueryUtil build the query objects
        // from it and the start and end dates.
        List<BigDataReportQuery> bigDataQueryParam = BigDataQueryUtil.getBigMonthDataReportQuery(new ArrayList(queryParam.getMonitorIdList()), queryParam.getQueryStartDate(), queryParam.getQueryEndDate());
        List<DeviceFailureStatisticDO> offlineReportResult = getQueryResultByParam(bigDataQueryParam);
        // No queries, or no rows, gives an empty list.
        if (CollectionUtils.isEmpty(offlineReportResult)) {
            return new ArrayList<>();
        }

        // Converts each row's byte-form monitor id into a UUID string and stores it on the row, so
        // it can serve as the grouping key. groupingBy uses a HashMap, so the output order does
        // not follow the input order.
        Map<String, List<DeviceFailureStatisticDO>> monitorStatisticInfo = offlineReportResult.stream()
                .peek(entity -> entity.setMonitorIdStr(UuidUtils.getUUIDStrFromBytes(entity.getMonitorId())))
                .collect(Collectors.groupingBy(DeviceFailureStatisticDO::getMonitorIdStr));
        List<DeviceFailureStatisticDTO> resultList = new ArrayList<>();
        monitorStatisticInfo.forEach((key, value) -> {
            // Total failures for the monitor across every returned day.
            int sunFailureNum = value.stream().mapToInt(DeviceFailureStatisticDO::getFailureNum).sum();
            //取最后一天的监控对象进行转换处理
            DeviceFailureStatisticDO lastSta = getLastStaInfo(value);
            DeviceFailureStatisticDTO deviceFailureStatisticDTO = new DeviceFailureStatisticDTO();
            deviceFailureStatisticDTO.setMonitorId(key);
            //汇总故障次数
            deviceFailureStatisticDTO.setFailureNum(sunFailureNum);
            deviceFailureStatisticDTO.setDeviceNum(lastSta.getDeviceNumber());
            deviceFailureStatisticDTO.setMonitorName(lastSta.getMonitorName());
            deviceFailureStatisticDTO.setOrgName(lastSta.getOrgName());
            // Stores the protocol's display name from ProtocolEnum instead of the raw type value.
            deviceFailureStatisticDTO.setProtocolType(ProtocolEnum.getDeviceNameByDeviceType(lastSta.getProtocolType()));
            deviceFailureStatisticDTO.setTerminalManufacturer(lastSta.getTerminalManufacturer());
            deviceFailureStatisticDTO.setTerminalType(lastSta.getTerminalType());
            resultList.add(deviceFailureStatisticDTO);
        });
        return resultList;
    }

    /**
     * Sorts by day, newest first, and takes the first row. Every group built by groupingBy has at
     * least one row, so get(0) finds an element.
     */
    private DeviceFailureStatisticDO getLastStaInfo(List<DeviceFailureStatisticDO> offlineReportResult) {
        return offlineReportResult.stream()
                .sorted(Comparator.comparing(DeviceFailureStatisticDO::getDay).reversed())
                .collect(Collectors.toList()).get(0);
    }


    private List<DeviceFailureStatisticDO> getQueryResultByParam(List<BigDataReportQuery> bigDataQueryParam) {
        if (CollectionUtils.isEmpty(bigDataQueryParam)) {
            return new ArrayList<>();
        }
        List<DeviceFailureStatisticDO> offlineReportQuery = new ArrayList<>();
        for (BigDataReportQuery query : bigDataQueryParam) {
            try {
                // Appends each query's rows. A BadSqlGrammarException is swallowed, so that query
                // adds nothing and the loop goes on.
                offlineReportQuery.addAll(sichuanReportDao.listDeviceFailureStatistic(query));
            } catch (BadSqlGrammarException e) {
                // SQL语法异常时跳过该查询
            }
        }
        return offlineReportQuery;
    }

}
