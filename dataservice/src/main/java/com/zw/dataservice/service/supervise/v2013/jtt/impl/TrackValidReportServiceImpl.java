/*
 * Builds a track-validity report for one monitor over a time range by querying raw track records
 * and giving each record end values taken from its neighbour. The public method turns the id and
 * time strings into a query parameter, then `disposeTrackValidData` calls `calculateValid` and
 * wraps its output. `calculateValid` sorts records newest-start first and copies into each record
 * the start mileage, speed and time of the record that starts just after it.
 * `disposeTrackValidData` takes the monitor header fields from the earliest-starting record and
 * maps the whole list to DTOs. Null is returned when the query yields nothing.
 */
package com.zw.dataservice.service.supervise.v2013.jtt.impl;

import com.zw.dataservice.dao.phoenix.supervise.jtt.TrackValidityReportDao;
import com.zw.dataservice.domain.supervise.v2013.jtt.TrackValidReportInfo;
import com.zw.dataservice.dto.supervise.v2013.jtt.TrackValidInfoDTO;
import com.zw.dataservice.dto.supervise.v2013.jtt.TrackValidReportInfoDTO;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.service.supervise.v2013.jtt.TrackValidReportService;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;
import org.springframework.stereotype.Service;

/**
 * 有效GPS轨迹.
 */
@Service
public class TrackValidReportServiceImpl implements TrackValidReportService {
    private TrackValidityReportDao trackValidityReportDao;

    private ModelMapper modelMapper;

    public TrackValidReportServiceImpl(TrackValidityReportDao trackValidityReportDao,
                                       ModelMapper modelMapper) {
        this.trackValidityReportDao = trackValidityReportDao;
        this.modelMapper = modelMapper;
    }

    @Override
    public TrackValidReportInfoDTO trackValidityReportService(String monitorId, String startTime, String endTime) throws Exception {
        // Start and end strings are parsed with the pattern yyyyMMddHHmmss; anything the check
        // utility throws propagates to the caller.
        RoutineQueryParam queryParam = QueryParamCheckUtil.getQueryParam(monitorId, startTime, endTime, "yyyyMMddHHmmss");
        //查询数据
        List<TrackValidReportInfo> queryResult = trackValidityReportDao.getMonitorTrackInfo(queryParam);
        //数据处理
        return disposeTrackValidData(queryResult);
    }

    /**
     * 数据处理
     *
     * @param trackValidReportInfos 原始数据
     * @return 结果数据
     */
    private TrackValidReportInfoDTO disposeTrackValidData(List<TrackValidReportInfo> trackValidReportInfos) {
        //求各区间末的里程、速度、时间
        List<TrackValidReportInfo> validData = calculateValid(trackValidReportInfos);
        // `calculateValid` returns null for a null or empty query result, so the caller receives
        // null rather than a DTO with an empty track list.
        if (CollectionUtils.isEmpty(validData)) {
            return null;
        }
        //封装数据
        TrackValidReportInfo info = validData.get(validData.size() - 1);
        // After the descending sort the last element is the record with the earliest start; its
        // HBase id bytes are converted to a UUID string for the header.
        String monitorId = UuidUtils.getUUIDStrFromBytes(info.getMonitorIdHbase());
        String monitorName = info.getMonitorName();
        String assignmentName = info.getAssignmentName();
        String objectType = info.getObjectType();
        // The anonymous `TypeToken` subclass keeps the generic `List<TrackValidInfoDTO>` type, so
        // ModelMapper maps each element and not just the raw list.
        List<TrackValidInfoDTO> trackInfo = modelMapper.map(validData, new TypeToken<List<TrackValidInfoDTO>>() {
        }.getType());
        TrackValidReportInfoDTO result = new TrackValidReportInfoDTO();
        result.setMonitorId(monitorId);
        result.setMonitorName(monitorName);
        result.setAssignmentName(assignmentName);
        result.setObjectType(objectType);
        result.setTrackInfo(trackInfo);
        return result;
    }

    /**
     * 求各区间末的里程、速度、时间.
     *
     * @param trackValidReportInfoList 查找出的原始数据
     * @return 处理后的数据
     */
    private List<TrackValidReportInfo> calculateValid(List<TrackValidReportInfo> trackValidReportInfoList) {

        if (CollectionUtils.isEmpty(trackValidReportInfoList)) {
            return null;
        }
        //按开始时间降序排列
        trackValidReportInfoList = trackValidReportInfoList.stream().sorted(Comparator.comparingLong(TrackValidReportInfo::getStartTime).reversed()).collect(Collectors.toList());
        List<TrackValidReportInfo> resultData = new ArrayList<>();
        TrackValidReportInfo behindInfo = null;
        for (TrackValidReportInfo info : trackValidReportInfoList) {
            // The latest record has no later neighbour, so it ends where it starts. Example:
            // starts 100, 200, 300 sort to 300, 200, 100; then 300 ends at 300, 200 ends at 300,
            // and 100 ends at 200.
            if (Objects.isNull(behindInfo)) {
                info.setEndMileage(info.getStartMileage());
                info.setEndSpeed(info.getStartSpeed());
                info.setEndTime(info.getStartTime());
                // `setTrackValid` is called only after the end mileage, speed and time have been
                // set on the record.
                info.setTrackValid();
            } else {
                info.setEndMileage(behindInfo.getStartMileage());
                info.setEndSpeed(behindInfo.getStartSpeed());
                info.setEndTime(behindInfo.getStartTime());
                info.setTrackValid();
            }
            // The input objects are changed in place, and the returned list holds those same
            // instances.
            behindInfo = info;
            resultData.add(info);
        }
        return resultData;
    }

}
