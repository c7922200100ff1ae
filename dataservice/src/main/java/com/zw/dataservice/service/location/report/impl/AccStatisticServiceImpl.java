/*
 * Builds ACC on/off reports for monitored vehicles from AccStatisticDao. There are per-monitor
 * summaries, paged or as a full list, and per-event detail rows, paged or for export. Both summary
 * paths share one pipeline: report queries go through getAccInfo, the rows are decoded and grouped
 * per monitor, and getAccStatisticsInfo folds each group into one DTO with summed mileage, open
 * count and duration. The paged summary first fetches the set of monitor ids from the DAO, slices
 * one page of them, and queries only those ids in every month query. The export path also resolves
 * addresses for rows that lack one, calling PositionalAddressService in batches.
 */
package com.zw.dataservice.service.location.report.impl;

import com.google.common.collect.Lists;
import com.zw.common.util.OperationUtil;
import com.zw.dataservice.dao.phoenix.location.report.AccStatisticDao;
import com.zw.dataservice.domain.location.report.AccStatisticDO;
import com.zw.dataservice.domain.location.report.AccStatisticDetailDO;
import com.zw.dataservice.dto.location.report.AccStatisticDTO;
import com.zw.dataservice.dto.location.report.AccStatisticDetailDTO;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.bigdata.PageBigDataReportQuery;
import com.zw.dataservice.param.page.ApiPageInfo;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorDateQueryParam;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorDateQueryParam;
import com.zw.dataservice.param.query.monitor.PageSingleMonitorTimeQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.location.report.AccStatisticService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.utils.threadloc.ApiPageInfoThreadLocalUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.modelmapper.ModelMapper;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

/**
 * @desc ACC开关时长统计信息实现
 */
@Service
public class AccStatisticServiceImpl implements AccStatisticService {

    private final AccStatisticDao accStatisticDao;
    private final ModelMapper modelMapper;
    /**
     * Largest number of coordinates sent to the address service in one call by listAccDetailInfo;
     * 900 coordinates go out as batches of 400, 400 and 100.
     */
    private static final int BATCH_MAX_NUM = 400;
    private final PositionalAddressService addressService;

    public AccStatisticServiceImpl(AccStatisticDao accStatisticDao, ModelMapper modelMapper, PositionalAddressService addressService) {
        this.accStatisticDao = accStatisticDao;
        this.modelMapper = modelMapper;
        this.addressService = addressService;
    }

    /**
     * 分页查询ACC开关信息
     *
     * @param queryParam 查询参数
     * @return 分页ACC开关统计信息
     * @throws Exception 异常
     */
    @Override
    public PageResultBean<AccStatisticDTO> pageAccInfo(PageMonitorDateQueryParam queryParam) throws Exception {
        //进行分页的查询参数
        List<PageBigDataReportQuery> pageMonthReportQueryParam = QueryParamCheckUtil.getPageMonthReportQueryParam(queryParam, "yyyyMMdd");
        //查询在本时间段的有ACC开启的所有车辆(监控ID)
        LinkedHashSet<byte[]> byteMonitorIds = accStatisticDao.pageAccMonitorIds(pageMonthReportQueryParam);
        //UUID字符串列表
        Set<String> filterMonitorIds = UuidUtils.batchTransitionByte(byteMonitorIds);
        // With no monitor ids there is no page to build, so an empty result bean is returned
        // before any ACC query runs.
        if (CollectionUtils.isEmpty(filterMonitorIds)) {
            return new PageResultBean<>();
        }
        int listSize = filterMonitorIds.size();
        int curPage = queryParam.getPage();
        int pageSize = queryParam.getPageSize();
        //分页截取UUID字符串列表(有序)
        int lst = (curPage - 1) * pageSize;
        // A page past the last one answers the last page, as the paged queries do.
        if (lst >= listSize) {
            // Clamps to the last page: with 25 ids and page size 10, page 5 gives an offset of 40,
            // so curPage becomes (25 + 9) / 10 = 3 and lst becomes 20.
            curPage = (listSize + pageSize - 1) / pageSize;
            lst = (curPage - 1) * pageSize;
        }
        // End index of the page slice. With 25 ids and page size 10, page 2 gives lst 10 and ps
        // 20, and page 3 gives lst 20 and ps 25 (the shorter last page). The start index assumes a
        // page of at least 1; an offset at or past the id count gives the last page above.
        int ps = pageSize > (listSize - lst) ?  listSize : pageSize * curPage;
        // The set is copied to a list so it can be sliced; the page follows the set's iteration
        // order, so that order decides which ids land on which page.
        List<String> pageMonitorIds = new ArrayList<>(filterMonitorIds).subList(lst, ps);
        //UUID字节数组有序集合
        List<byte[]> bytePageMonitorIds = UuidUtils.batchTransition(pageMonitorIds);

        ApiPageInfo pageInfo = new ApiPageInfo();
        pageInfo.setPage(curPage);
        pageInfo.setPageSize(pageSize);
        // Total is the count of every monitor id found for the period, not only the ids on this
        // page.
        pageInfo.setTotal(listSize);
        // Rounds up, so 25 ids at 10 per page give 2 full pages plus one, which makes 3.
        pageInfo.setTotalPage((listSize % pageSize) == 0 ? (listSize / pageSize) : (listSize / pageSize + 1));

        // One query for each paged month query, each limited to this page's ids, so rows of ids on
        // other pages are never read.
        List<BigDataReportQuery> queryList = pageMonthReportQueryParam.stream()
                .map(o -> {
                    BigDataReportQuery query = new BigDataReportQuery();
                    // Each query gets its own copy of the id list instead of sharing one list
                    // instance.
                    query.setByteUuidList(new ArrayList<>(bytePageMonitorIds));
                    query.setStartTime(o.getStartTime());
                    query.setEndTime(o.getEndTime());
                    query.setMonth(o.getMonth());
                    return query;
                }).collect(Collectors.toList());
        //查询ACC开关信息
        List<AccStatisticDO> accList = getAccInfo(queryList);
        //监控ID、以监控对象分组并集合
        Map<String, List<AccStatisticDO>> accDetailMap = getAccDetailAndGroupByMonitorId(accList);
        //组装分页返回信息
        List<AccStatisticDTO> result = getAccStatisticsInfo(accDetailMap);
        // getAccStatisticsInfo answers null when no row came back for the page's ids; that case
        // also returns an empty bean, without the page info.
        if (CollectionUtils.isEmpty(result)) {
            return new PageResultBean<>();
        }
        return new PageResultBean<>(result, pageInfo);
    }

    //获取ACC统计信息
    private List<AccStatisticDO> getAccInfo(List<BigDataReportQuery> queryList) {
        //查询ACC开关信息
        List<AccStatisticDO> accList = new ArrayList<>();
        // Each query runs on its own: one that throws BadSqlGrammarException adds no rows and the
        // loop goes on, so the list holds the rows of the queries that succeeded, in query order.
        for (BigDataReportQuery query : queryList) {
            try {
                accList.addAll(accStatisticDao.getAccInfo(query));
            } catch (BadSqlGrammarException ignored) {}
        }
        return accList;
    }

    /**
     * 查询ACC开关统计信息列表
     *
     * @param queryParam 查询参数
     * @return ACC统计信息列表
     * @throws Exception 异常
     */
    @Override
    public List<AccStatisticDTO> listAccInfo(MonitorDateQueryParam queryParam) throws Exception {
        // Unpaged, so the query list is built straight from the given monitor ids and date range,
        // with dates in yyyyMMdd form.
        List<BigDataReportQuery> bigDataReportQueryList = QueryParamCheckUtil.getMonthReportQueryParam(queryParam.getMonitorIds(), queryParam.getStartDate(), queryParam.getEndDate(), "", "yyyyMMdd", false);
        List<AccStatisticDO> accList = getAccInfo(bigDataReportQueryList);
        // No rows gives an empty list rather than null.
        if (CollectionUtils.isEmpty(accList)) {
            return new ArrayList<>();
        }
        Map<String, List<AccStatisticDO>> accDetailMap = getAccDetailAndGroupByMonitorId(accList);
        return getAccStatisticsInfo(accDetailMap);
    }

    //转换并分组ACC详细信息
    private Map<String, List<AccStatisticDO>> getAccDetailAndGroupByMonitorId(List<AccStatisticDO> accList) {
        if (CollectionUtils.isEmpty(accList)) {
            // Null for empty input; getAccStatisticsInfo treats a null map as empty, and
            // listAccInfo never passes an empty list.
            return null;
        }
        // peek edits every row before grouping. It fills monitorId, the grouping key, from the
        // byte id, and it turns a null mileage into 0 so the later sum never unboxes null. Rows
        // are sorted by day descending before groupingBy, which keeps encounter order, so each
        // monitor's list starts with its latest day. The resulting map's own iteration order, not
        // the id slice, sets the order of monitors in the output.
        return accList.stream().peek(e -> {
            e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdByte()));
            Double mile = e.getMile();
            if (Objects.isNull(mile)) {
                e.setMile(0D);
            } else {
                e.setMile(OperationUtil.preservedDecimalPlace(mile, true, 1));
            }
        }).sorted(Comparator.comparing(AccStatisticDO::getDay).reversed()).collect(Collectors.groupingBy(AccStatisticDO::getMonitorId));
    }

    //组装ACC统计信息
    private List<AccStatisticDTO> getAccStatisticsInfo(Map<String, List<AccStatisticDO>> accInfoMap) {

        // Null for an empty map, which pageAccInfo turns into an empty bean.
        if (MapUtils.isEmpty(accInfoMap)) {
            return null;
        }
        List<AccStatisticDTO> result = new ArrayList<>();
        for (Map.Entry<String, List<AccStatisticDO>> entry : accInfoMap.entrySet()) {
            List<AccStatisticDO> value = entry.getValue();
            if (CollectionUtils.isEmpty(value)) {
                continue;
            }
            // Because of the descending day sort before grouping, this is the monitor's latest
            // day, so the monitor, organisation and group names come from that day.
            AccStatisticDO infoDo = value.get(0);
            // The rows are already rounded, and the sum is rounded again to one place: 1.2 + 3.4
            // as doubles can give 4.6000000000000005, which becomes 4.6.
            Double mile = value.stream().mapToDouble(AccStatisticDO::getMile).sum();
            Integer openNum = value.stream().mapToInt(AccStatisticDO::getOpenNum).sum();
            long duration = value.stream().mapToLong(AccStatisticDO::getDuration).sum();
            AccStatisticDTO statisticDTO = new AccStatisticDTO();
            statisticDTO.setMonitorId(infoDo.getMonitorId());
            statisticDTO.setMonitorName(infoDo.getMonitorName());
            statisticDTO.setOrgName(infoDo.getOrgName());
            statisticDTO.setGroupName(infoDo.getGroupName());
            // Durations are stored in seconds; times 1000 gives the milliseconds formatTimeToHms
            // takes, so 3725 s shows as 1 h 2 min 5 s.
            statisticDTO.setDuration(PaasDateUtil.formatTimeToHms(duration * 1000L));
            statisticDTO.setMile(OperationUtil.preservedDecimalPlace(mile, true, 1));
            statisticDTO.setOpenNum(openNum);
            result.add(statisticDTO);
        }
        return result;
    }

    /**
     * 分页查询车辆ACC开关详细信息
     *
     * @param queryParam 查询参数
     * @return 分页车辆ACC开关详细信息
     * @throws Exception 异常
     */
    @Override
    public PageResultBean<AccStatisticDetailDTO> pageAccDetailInfo(PageSingleMonitorTimeQueryParam queryParam) throws Exception {

        // The whole paging parameter goes to the DAO; no slicing is done here.
        List<AccStatisticDetailDO> accDetailInfo = accStatisticDao.getAccDetailInfo(queryParam);
        if (CollectionUtils.isEmpty(accDetailInfo)) {
            return new PageResultBean<>();
        }
        // Page info is not computed here but read from ApiPageInfoThreadLocalUtil, and only after
        // the DAO query has run.
        ApiPageInfo pageInfo = ApiPageInfoThreadLocalUtil.getInfoToLocal();
        List<AccStatisticDetailDTO> result = accDetailInfo.stream()
                .map(o -> {
                    AccStatisticDetailDTO dtoInfo = modelMapper.map(o, AccStatisticDetailDTO.class);
                    // Detail rows all belong to the single monitor asked for, so the id comes from
                    // the parameter and is not decoded from each row.
                    dtoInfo.setMonitorId(queryParam.getMonitorId());
                    // Open and close times are timestamps in seconds, formatted with the short
                    // date format.
                    dtoInfo.setOpenTime(PaasDateFormatUtil.timestampSecFormat(o.getOpenTime(), PaasDateUtil.DATE_FORMAT_SHORT));
                    dtoInfo.setCloseTime(PaasDateFormatUtil.timestampSecFormat(o.getCloseTime(), PaasDateUtil.DATE_FORMAT_SHORT));
                    dtoInfo.setDuration(PaasDateUtil.formatTimeToHms(o.getDuration() * 1000L));
                    return dtoInfo;
                })
                .collect(Collectors.toList());
        return new PageResultBean<>(result, pageInfo);
    }

    /**
     * 导出指接口下载表格-查询车辆ACC开关详细信息
     *
     * @param queryParam 查询参数
     * @return 车辆ACC开关详细信息
     * @throws Exception 异常
     */
    @Override
    public List<AccStatisticDetailDTO> listAccDetailInfo(MonitorTimeQueryParam queryParam) throws Exception {
        // Export is unpaged and may span several monitors, so each row decodes its own monitor id
        // from bytes below.
        List<AccStatisticDetailDO> resultList = accStatisticDao.getAccDetailInfoForExport(queryParam);
        if (CollectionUtils.isEmpty(resultList)) {
            return new ArrayList<>();
        }
        List<String> coordinateList = new ArrayList<>();
        List<AccStatisticDetailDTO> result = resultList.stream()
                .map(o -> {
                    AccStatisticDetailDTO dtoInfo = modelMapper.map(o, AccStatisticDetailDTO.class);
                    dtoInfo.setMonitorId(UuidUtils.getUUIDStrFromBytes(o.getMonitorIdByte()));
                    dtoInfo.setOpenTime(PaasDateFormatUtil.timestampSecFormat(o.getOpenTime(), PaasDateUtil.DATE_FORMAT_SHORT));
                    dtoInfo.setCloseTime(PaasDateFormatUtil.timestampSecFormat(o.getCloseTime(), PaasDateUtil.DATE_FORMAT_SHORT));
                    dtoInfo.setDuration(PaasDateUtil.formatTimeToHms(o.getDuration() * 1000L));
                    // Only a row with no stored open location is changed. A position judged as
                    // unlocated gets the fixed unlocated text; any other gets a longitude,latitude
                    // coordinate that is queued for lookup.
                    if (StringUtils.isBlank(dtoInfo.getOpenLocation())) {
                        if (AddressUtil.judgeNoLocation(dtoInfo.getOpenLongitude().toString(), dtoInfo.getOpenLatitude().toString())) {
                            dtoInfo.setOpenLocation("未定位");
                        } else {
                            dtoInfo.setOpenCoordinate(dtoInfo.getOpenLongitude() + "," + dtoInfo.getOpenLatitude());
                            coordinateList.add(dtoInfo.getOpenCoordinate());
                        }
                    }
                    // Same handling for the close position, with its own coordinate queued into
                    // the same list.
                    if (StringUtils.isBlank(dtoInfo.getCloseLocation())) {
                        if (AddressUtil.judgeNoLocation(dtoInfo.getCloseLongitude().toString(), dtoInfo.getCloseLatitude().toString())) {
                            dtoInfo.setCloseLocation("未定位");
                        } else {
                            dtoInfo.setCloseCoordinate(dtoInfo.getCloseLongitude() + "," + dtoInfo.getCloseLatitude());
                            coordinateList.add(dtoInfo.getCloseCoordinate());
                        }
                    }
                    return dtoInfo;
                })
                .collect(Collectors.toList());

        // Coordinates are looked up 400 at a time. Each batch becomes a set, so a coordinate
        // repeated inside a batch is asked only once, and all the answers merge into one map.
        List<List<String>> partitionList = Lists.partition(coordinateList, BATCH_MAX_NUM);
        Map<String, String> addressMap = new HashMap<>();
        partitionList.forEach(o -> {
            addressMap.putAll(addressService.batchAddressDispose(new HashSet<>(o), true));
        });
        // Fills the locations that are still blank from the map, and a coordinate with no answer
        // gets an empty string. Rows already set to the unlocated text are not blank and keep it.
        result.forEach(o -> {
            String openLocation = o.getOpenLocation();
            if (StringUtils.isBlank(openLocation)) {
                o.setOpenLocation(addressMap.getOrDefault(o.getOpenCoordinate(), ""));
            }
            String closeLocation = o.getCloseLocation();
            if (StringUtils.isBlank(closeLocation)) {
                o.setCloseLocation(addressMap.getOrDefault(o.getCloseCoordinate(), ""));
            }
        });
        return result;
    }
}
