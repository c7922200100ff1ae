/*
 * Finds monitors whose most recent out-of-area period, up to an end day, has lasted at least a
 * given duration. getOutAreaData builds queries over a window ending at endTime and gathers every
 * row the DAO returns. getMonitorLastOutAreaDate reduces those rows to one starting out row per
 * monitor, and getResult turns each of those into a DTO with its out time and duration, dropping
 * the short ones. The only shared state is the injected DAO; each call works on its own lists and
 * map.
 */
package com.zw.dataservice.service.location.report.impl;

import com.zw.dataservice.dao.phoenix.location.report.OutAreaTotalTimeReportDao;
import com.zw.dataservice.domain.location.report.OutAreaReportDO;
import com.zw.dataservice.dto.location.report.OutAreaReportDTO;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.service.location.report.OutAreaReportService;
import com.zw.dataservice.utils.BigDataQueryUtil;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.modelmapper.ModelMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

@Service
public class OutAreaReportServiceImpl implements OutAreaReportService {
    private final Logger logger = LoggerFactory.getLogger(OutAreaReportServiceImpl.class);

    /**
     * Each row it returns carries the monitor id as HBase bytes, an isOut flag and an out time,
     * which the methods below read.
     */
    private OutAreaTotalTimeReportDao outAreaDao;
    private ModelMapper modelMapper;

    public OutAreaReportServiceImpl(OutAreaTotalTimeReportDao outAreaDao,
                                    ModelMapper modelMapper) {
        this.outAreaDao = outAreaDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public List<OutAreaReportDTO> getData(String monitorIds, String endTime, int totalTime) throws Exception {

        // 根据条件获取区域内／外数据信息
        List<OutAreaReportDO> outAreaData = getOutAreaData(monitorIds, endTime);

        //处理区域内数据
        return disposeOurAreaData(outAreaData, endTime, totalTime);
    }

    /**
     * Returns null rather than an empty list when no rows came back. getResult can also return an
     * empty list once every monitor is filtered out, so callers of getData see null, an empty list
     * or data.
     */
    private List<OutAreaReportDTO> disposeOurAreaData(List<OutAreaReportDO> outAreaData, String endTime, int totalTime) throws Exception {
        if (CollectionUtils.isEmpty(outAreaData)) {
            return null;
        }

        //获取监控对象最后的出围时间
        Map<String, OutAreaReportDO> lastOutAreaDateInfo = getMonitorLastOutAreaDate(outAreaData);

        //构造结果数据
        return getResult(lastOutAreaDateInfo, endTime, totalTime);
    }

    private List<OutAreaReportDTO> getResult(Map<String, OutAreaReportDO> lastOutAreaDateInfo,
                                             String endTime, int totalTime) throws Exception {
        List<OutAreaReportDTO> outAreaList = new ArrayList<>();

        if (MapUtils.isEmpty(lastOutAreaDateInfo)) {
            return null;
        }

        // endTime is read as a yyyyMMdd day and divided down to epoch seconds before it is
        // compared with each row's outTime. A string in any other format makes parseDate throw,
        // and that exception leaves getData.
        Long queryEndTime = DateUtils.parseDate(endTime, new String[]{"yyyyMMdd"}).getTime() / 1000;

        for (Map.Entry<String, OutAreaReportDO> entry : lastOutAreaDateInfo.entrySet()) {
            String monitorId = entry.getKey();
            OutAreaReportDO monitorLastOutInfo = entry.getValue();
            if (monitorLastOutInfo.getIsOut() == 1) {
                //暂无该类型数据
                continue;
            }

            OutAreaReportDTO dto = new OutAreaReportDTO();

            Long lastOutDay = monitorLastOutInfo.getOutTime();
            // The +1 means a gap of 0 from getTwoTimeDifference still counts as a duration of 1.
            // With totalTime 3, a gap of 2 gives 3 and is kept, while a gap of 1 gives 2 and is
            // skipped.
            int difference = PaasDateUtil.getTwoTimeDifference(lastOutDay, queryEndTime) + 1;
            if (difference < totalTime) {
                continue;
            }

            dto.setMonitorId(monitorId);
            dto.setOutTime(lastOutDay);
            dto.setOutDuration(difference);

            outAreaList.add(dto);
        }

        return outAreaList;
    }

    /**
     * Walks the rows in list order and keeps, per monitor, the first isOut 0 row after that
     * monitor's last non-zero row. For a sequence 0a, 0b, 1, 0c, 0d the map ends holding c.
     */
    private Map<String, OutAreaReportDO> getMonitorLastOutAreaDate(List<OutAreaReportDO> outAreaData) {
        if (CollectionUtils.isEmpty(outAreaData)) {
            return null;
        }

        Map<String, OutAreaReportDO> monitorLastOutAreaDate = new HashMap<>();
        outAreaData.forEach(outData -> {
            String monitorId = UuidUtils.getUUIDStrFromBytes(outData.getMonitorIdHbase());
            outData.setMonitorId(monitorId);

            OutAreaReportDO oar = monitorLastOutAreaDate.get(monitorId);
            // The decoded id is written back onto the row before this check. Rows whose bytes give
            // a blank id are dropped and never touch the map.
            if (StringUtils.isBlank(monitorId)) {
                return;
            }
            //根据isOut判断是否出围，isout:0是出围
            if (outData.getIsOut() == 0) {
                // Only the first 0 row of a run is stored, so later out rows in the same run do
                // not move the stored out time.
                if (oar == null) {
                    monitorLastOutAreaDate.put(monitorId, outData);
                }
            } else {
                // Any other isOut value clears the monitor. A monitor whose latest row is not 0
                // therefore ends with no entry and is left out of the report.
                if (oar != null) {
                    monitorLastOutAreaDate.remove(monitorId);
                }
            }
        });

        return monitorLastOutAreaDate;
    }

    private List<OutAreaReportDO> getOutAreaData(String monitorIds, String endTime) throws Exception {
        // Unlike getResult, this keeps the end in milliseconds, because it and the start from
        // getPreviousData go straight into the query builder.
        long queryEndTime = DateUtils.parseDate(endTime, new String[]{"yyyyMMdd"}).getTime();

        //请求6个月数据
        Long queryStartTime = PaasDateUtil.getPreviousData(queryEndTime, 183);

        List<BigDataReportQuery> bigDataQuery = BigDataQueryUtil.getBigMonthDataReportQuery(monitorIds, queryStartTime, queryEndTime);

        return getMonitorOutData(bigDataQuery);
    }

    private List<OutAreaReportDO> getMonitorOutData(List<BigDataReportQuery> bigDataQuery) {
        List<OutAreaReportDO> outAreaReportList = new ArrayList<>();
        // A query that fails with BadSqlGrammarException is skipped and adds no rows; any other
        // exception propagates out of getData.
        for (BigDataReportQuery query : bigDataQuery) {
            try {
                //获取监控对象在站外的数据
                List<OutAreaReportDO> outAreaList = outAreaDao.getMonitorOutAreaData(query);
                outAreaReportList.addAll(outAreaList);
            } catch (BadSqlGrammarException e) {
                continue;
            }
        }

        return outAreaReportList;
    }

}
