/*
 * Builds video inspection statistics and per-record detail lists for a comma-style set of
 * monitored objects. The statistics path joins two sources. Stored per-day rows for earlier days
 * come from one DAO call per query object, skipping any query that fails with a SQL grammar error.
 * Live counts come from today's detail rows when the range reaches today. It then groups
 * everything by monitor id and sums it into one DTO per monitor, ordered by total count
 * descending. The detail path converts ids, fills fail reasons, groups by monitor and returns one
 * BO per monitor with its records sorted. Empty results come back as null, not as an empty list.
 */
package com.zw.dataservice.service.supervise.v2013.sichuan.impl;

import com.zw.dataservice.dao.phoenix.supervise.sichuan.VideoInspectionDao;
import com.zw.dataservice.domain.supervise.v2013.sichuan.VideoInspectionDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.VideoInspectionStatisticDO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.VideoInspectionDetailBO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.VideoInspectionStatisticDTO;
import com.zw.dataservice.mapper.UniversalMapper;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.service.supervise.v2013.sichuan.VideoInspectionService;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.modelmapper.ModelMapper;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

@Service
public class VideoInspectionServiceImpl implements VideoInspectionService {

    private VideoInspectionDao videoInspectionDao;
    private ModelMapper modelMapper;

    public VideoInspectionServiceImpl(VideoInspectionDao videoInspectionDao, ModelMapper modelMapper) {
        this.videoInspectionDao = videoInspectionDao;
        this.modelMapper = modelMapper;
    }

    /**
     * Returns null when neither the stored nor the live source yields any row, because the merge
     * step maps an empty input to null.
     */
    @Override
    public List<VideoInspectionStatisticDTO> listStatisticInfo(String monitorIds, String startTime, String endTime) throws Exception {
        //同一个监控对象不同日期的统计信息
        List<VideoInspectionStatisticDO> statisticInfo = getStatisticInfo(monitorIds, startTime, endTime);
        //合并同一个监控对象的数据
        return disposeStatisticInfo(statisticInfo);
    }

/*********************************************合并同一个监控对象的数据******************************************/
    /**
     * 合并同一个监控对象的数据
     */
    private List<VideoInspectionStatisticDTO> disposeStatisticInfo(List<VideoInspectionStatisticDO> statisticInfo) {
        // getMonitorStatistic returns null for an empty list, so this single check covers both a
        // null and an empty grouping.
        Map<String, List<VideoInspectionStatisticDO>> monitorStatistic = getMonitorStatistic(statisticInfo);
        if (MapUtils.isEmpty(monitorStatistic)) {
            return null;
        }
        List<VideoInspectionStatisticDTO> resultData = new ArrayList<>();
        for (Map.Entry<String, List<VideoInspectionStatisticDO>> entry : monitorStatistic.entrySet()) {
            List<VideoInspectionStatisticDO> values = entry.getValue();
            if (CollectionUtils.isEmpty(values)) {
                continue;
            }

            // The name, group, colour and type come from the first row of the group. The rows were
            // sorted by day before grouping, and groupingBy keeps that order, so this is the
            // earliest day's row.
            VideoInspectionStatisticDTO statisticDTO = new VideoInspectionStatisticDTO();
            //1.设置监控名称、企业名称、对象类型、标记颜色
            setStatisticMonitorBasicInfo(statisticDTO, values.get(0));

            //2.合并
            Long totalNum = values.stream().mapToLong(VideoInspectionStatisticDO::getTotalNum).sum();
            // Counts are summed across days and live rows; for example, stored days with totals 5
            // and 3 plus a live total of 4 give 12. mapToLong unboxes each value, so a null count
            // on any row throws a NullPointerException.
            Long totalSucNum = values.stream().mapToLong(VideoInspectionStatisticDO::getTotalSucNum).sum();

            statisticDTO.setTotalNum(totalNum);
            statisticDTO.setTotalSucNum(totalSucNum);

            resultData.add(statisticDTO);
        }
        // Monitors are ordered by summed total, highest first, for example 12, 8, 3. groupingBy
        // uses a HashMap, so monitors with equal totals keep that map's iteration order.
        resultData = resultData.stream().sorted(Comparator.comparing(VideoInspectionStatisticDTO::getTotalNum).reversed()).collect(Collectors.toList());
        return resultData;
    }

    /**
     * 设置合并后的 监控名称、企业名称、对象类型、标记颜色
     */
    private void setStatisticMonitorBasicInfo(VideoInspectionStatisticDTO statisticDTO, VideoInspectionStatisticDO statisticDO) {
        // With a null argument the DTO is left with its identifying fields unset but is still
        // added to the result by the caller.
        if (Objects.isNull(statisticDTO) || Objects.isNull(statisticDO)) {
            return;
        }
        String monitorId = statisticDO.getMonitorId();
        String groupName = statisticDO.getGroupName();
        String monitorName = statisticDO.getMonitorName();
        Integer signColor = statisticDO.getSignColor();
        String objectType = statisticDO.getObjectType();

        statisticDTO.setMonitorId(monitorId);
        statisticDTO.setGroupName(groupName);
        statisticDTO.setMonitorName(monitorName);
        statisticDTO.setSignColor(signColor);
        statisticDTO.setObjectType(objectType);
    }

/***************************************以下为前置条件******************************************************/
    /**
     * 获取同一个monitorId下的统计结果
     */
    private Map<String, List<VideoInspectionStatisticDO>> getMonitorStatistic(List<VideoInspectionStatisticDO> statisticInfo) {
        // Null rather than an empty map, which the caller checks with MapUtils.isEmpty.
        if (CollectionUtils.isEmpty(statisticInfo)) {
            return null;
        }
        return statisticInfo.stream()
                .peek(e -> {
                    // Rows whose string id is blank get one derived from the byte-form id, so
                    // stored and live rows for the same monitor fall into the same group key.
                    if (StringUtils.isBlank(e.getMonitorId())) {
                        e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase()));
                    }
                })
                .sorted(Comparator.comparing(VideoInspectionStatisticDO::getDay))
                .collect(Collectors.groupingBy(VideoInspectionStatisticDO::getMonitorId));
    }

    /**
     * 统计历史+统计实时
     */
    private List<VideoInspectionStatisticDO> getStatisticInfo(String monitorIds, String startTime, String endTime) throws Exception {
        // The order of the two sources here does not matter, because getMonitorStatistic re-sorts
        // all rows by day before grouping them.
        List<VideoInspectionStatisticDO> statisticInfo = new ArrayList<>();
        //1.获取离线统计数据
        statisticInfo.addAll(getOffLineInfo(monitorIds, startTime, endTime));
        //2.统计实时的数据
        statisticInfo.addAll(calculateRealTime(monitorIds, startTime, endTime));
        return statisticInfo;
    }

    /**
     * 获取离线统计数据
     */
    private List<VideoInspectionStatisticDO> getOffLineInfo(String monitorIds, String startTime, String endTime) throws Exception {
        List<VideoInspectionStatisticDO> offLineInfo = new ArrayList<>();
        //5.1 如果是当天的数据，直接返回
        if (PaasDateUtil.judgeDateDay(startTime, "yyyyMMdd")) {
            return offLineInfo;
        }
        //5.2 获取需要查询离线数据的对象参数
        List<BigDataReportQuery> queryParam = QueryParamCheckUtil.getMonthReportQueryParam(monitorIds, startTime, endTime, "", "yyyyMMdd", false);
        if (CollectionUtils.isEmpty(queryParam)) {
            return offLineInfo;
        }

        //5.3 查询出离线数据
        queryParam.forEach(data -> {
            // Only BadSqlGrammarException is swallowed, which drops that one query's rows when its
            // table does not exist. Any other exception from the DAO propagates out of forEach to
            // the caller.
            try {
                offLineInfo.addAll(videoInspectionDao.getVideoInspectionStatisticInfo(data));
            } catch (BadSqlGrammarException ex) {
                //查询数据表不存在则忽略
            }
        });

        return offLineInfo;
    }


    /**
     * 计算实时数据
     */
    private List<VideoInspectionStatisticDO> calculateRealTime(String monitorIds, String startTime, String endTime) throws Exception {
        List<VideoInspectionStatisticDO> detailStatistic = new ArrayList<>();
        //1.判断是否有当天的数据，没有直接返回
        if (!PaasDateUtil.judgeDateDay(endTime, "yyyyMMdd")) {
            return detailStatistic;
        }
        //2.获取查询的参数，只查当天的实时的数据
        RoutineQueryParam queryParam = QueryParamCheckUtil.getMoreMonitorQueryParam(monitorIds, startTime, endTime, "yyyyMMdd");
        // The window is overwritten to today's start and end, so only today's detail rows are
        // counted whatever startTime was passed. Earlier days come from the stored path.
        queryParam.setQueryStartTime(PaasDateUtil.getTodayStartTime());
        queryParam.setQueryEndTime(PaasDateUtil.getTodayEndTime());
        //3.获取详细的数据，这里监控对象需要进行分组统计
        Map<String, List<VideoInspectionDetailDO>> detailMap = getDetailInfo(queryParam);

        if (MapUtils.isEmpty(detailMap)) {
            return detailStatistic;
        }

        for (Map.Entry<String, List<VideoInspectionDetailDO>> entry : detailMap.entrySet()) {
            String monitorId = entry.getKey();
            List<VideoInspectionDetailDO> detail = entry.getValue();
            // Entries with a blank id or no rows are skipped, so they add nothing to the live
            // totals.
            if (StringUtils.isBlank(monitorId) || CollectionUtils.isEmpty(detail)) {
                continue;
            }
            //4 设置监控名称、企业名称、对象类型、标记颜色 和 查询时间
            VideoInspectionStatisticDO statisticDO = new VideoInspectionStatisticDO();
            // Identifying fields come from the first detail row in DAO order, and the day is set
            // so this row can be sorted with the stored rows.
            setDetailMonitorBasicInfo(statisticDO, detail.get(0));

            //5 统计该监控对象的总数量 和 成功数量
            long totalNumber = detail.size();
            // A status of exactly 0 counts as a success. For example, four records with statuses
            // 0, 1, 0, 0 give a total of 4 and a success count of 3.
            long sucNum = detail.stream().filter(e -> e.getStatus() == 0).count();
            statisticDO.setTotalNum(totalNumber);
            statisticDO.setTotalSucNum(sucNum);
            detailStatistic.add(statisticDO);
        }
        return detailStatistic;
    }

    /**
     * 根据车辆id，获取一段时间内的详细数据，并按监控对象分组
     */
    private Map<String, List<VideoInspectionDetailDO>> getDetailInfo(RoutineQueryParam queryParam) {
        // Unlike the stored path, every live row has its string id recomputed from the byte-form
        // id before grouping.
        List<VideoInspectionDetailDO> detailList = videoInspectionDao.getDetailByMonitorIds(queryParam);
        if (CollectionUtils.isEmpty(detailList)) {
            return null;
        }
        return detailList.stream().peek(e -> e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase())))
                .collect(Collectors.groupingBy(VideoInspectionDetailDO::getMonitorId));
    }

    /**
     * 设置监控名称、企业名称、对象类型、标记颜色 和 查询时间
     */
    private void setDetailMonitorBasicInfo(VideoInspectionStatisticDO statisticDO, VideoInspectionDetailDO detailDO) {
        if (Objects.isNull(statisticDO) || Objects.isNull(detailDO)) {
            return;
        }

        String monitorId = detailDO.getMonitorId();
        String monitorName = detailDO.getMonitorName();
        Integer signColor = detailDO.getSignColor();
        String objectType = detailDO.getObjectType();
        String groupName = detailDO.getGroupName();

        statisticDO.setMonitorId(monitorId);
        statisticDO.setMonitorName(monitorName);
        statisticDO.setSignColor(signColor);
        statisticDO.setObjectType(objectType);
        statisticDO.setGroupName(groupName);
        // Tagging the row with today's start time lets getMonitorStatistic sort it by day together
        // with the stored per-day rows.
        statisticDO.setDay(PaasDateUtil.getTodayStartTime());
    }

    /**
     * The query is built with an empty format argument, unlike the yyyyMMdd used by the statistics
     * path. The status filter is handed straight to the DAO. Returns null when no rows match.
     */
    @Override
    public List<VideoInspectionDetailBO> listDetailInfo(String monitorIds, String startTime, String endTime, Integer status) throws Exception {
        //1.查询条件处理
        RoutineQueryParam queryParam = QueryParamCheckUtil.getMoreMonitorQueryParam(monitorIds, startTime, endTime, "");
        //2.获取同一辆车的数据
        List<VideoInspectionDetailDO> detailList = videoInspectionDao.getDetailByParam(queryParam, status);

        return disposeDetailInfo(getMonitorDetail(detailList));
    }

    /**
     * 获取 同一个车辆下的详细数据，不合并
     */
    private List<VideoInspectionDetailBO> disposeDetailInfo(Map<String, List<VideoInspectionDetailDO>> monitorDetail) {
        if (MapUtils.isEmpty(monitorDetail)) {
            return null;
        }
        List<VideoInspectionDetailBO> result = new ArrayList<>();
        for (Map.Entry<String, List<VideoInspectionDetailDO>> entry : monitorDetail.entrySet()) {
            List<VideoInspectionDetailDO> detailList = entry.getValue();
            if (CollectionUtils.isEmpty(detailList)) {
                continue;
            }
            VideoInspectionDetailBO detailBO = new VideoInspectionDetailBO();
            // The header fields are taken from the first row before sorting, so they come from the
            // DAO's row order.
            setDetailBoMonitorBasicInfo(detailBO, detailList.get(0));
            detailList = sortVideoDetailByMonitorNameAndTime(detailList);

            // UniversalMapper converts the sorted detail rows into the output detail list attached
            // to this monitor's BO.
            detailBO.setDetail(UniversalMapper.INSTANCE.videoDetailDoToDto(detailList));

            result.add(detailBO);
        }
        return result;
    }

    /**
     * reversed() applies to the whole chained comparator, so both monitor id and start time sort
     * descending. Within one monitor's group the ids are equal, so the effect is newest first; for
     * example, start times 08:00 and 09:30 come out as 09:30, then 08:00.
     */
    private List<VideoInspectionDetailDO> sortVideoDetailByMonitorNameAndTime(List<VideoInspectionDetailDO> detailList) {
        return detailList.stream()
                .sorted(Comparator.comparing(VideoInspectionDetailDO::getMonitorId)
                        .thenComparing(VideoInspectionDetailDO::getStartTime)
                        .reversed()
                ).collect(Collectors.toList());
    }

    /**
     * Copies only the identifying fields; the records themselves are set separately by
     * disposeDetailInfo.
     */
    private void setDetailBoMonitorBasicInfo(VideoInspectionDetailBO detailBO, VideoInspectionDetailDO detailDO) {
        if (Objects.isNull(detailBO) || Objects.isNull(detailDO)) {
            return;
        }
        String monitorId = detailDO.getMonitorId();
        String monitorName = detailDO.getMonitorName();
        Integer signColor = detailDO.getSignColor();
        String objectType = detailDO.getObjectType();
        String groupName = detailDO.getGroupName();

        detailBO.setMonitorId(monitorId);
        detailBO.setMonitorName(monitorName);
        detailBO.setSignColor(signColor);
        detailBO.setObjectType(objectType);
        detailBO.setGroupName(groupName);
    }

    private Map<String, List<VideoInspectionDetailDO>> getMonitorDetail(List<VideoInspectionDetailDO> detailList) {
        if (CollectionUtils.isEmpty(detailList)) {
            return null;
        }

        return detailList.stream()
                .peek(e -> {
                    //转换车辆id
                    e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase()));
                    // A fail-reason string that is blank or the literal text "null" is treated as
                    // absent.
                    boolean isNull = "null".equals(e.getFailReasonStr()) || StringUtils.isBlank(e.getFailReasonStr());
                    // Only status 1 rows get a numeric fail reason. With no reason text it is set
                    // to 3, and text such as "2" is parsed to 2. Text that is not a number throws
                    // NumberFormatException, and rows with any other status keep their failReason
                    // unchanged.
                    if (e.getStatus() == 1 && isNull) {
                        e.setFailReason(3);
                    } else if (e.getStatus() == 1 && !isNull) {
                        e.setFailReason(Integer.valueOf(e.getFailReasonStr()));
                    }
                })
                .collect(Collectors.groupingBy(VideoInspectionDetailDO::getMonitorId));
    }
}
