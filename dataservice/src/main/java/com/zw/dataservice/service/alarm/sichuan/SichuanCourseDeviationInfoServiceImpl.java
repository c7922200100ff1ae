/*
 * Builds monthly route-deviation reports for organizations and for monitored objects, plus a paged
 * list of the alarms behind them. Monthly summaries come straight from
 * CourseDeviationAlarmStatisticDao. The day-by-day detail endpoints read both the queried month
 * and the month before it. They then fill every missing calendar day with an empty record and
 * compute, for each day, a same-day-last-month ratio and a previous-day ratio. The alarm list
 * first asks AlarmSearchDao for primary keys, then reads the full rows from the ALARM_HANDLE HBase
 * table, decodes part of each row key and resolves start locations to addresses in one batch.
 */
package com.zw.dataservice.service.alarm.sichuan;

import com.google.common.collect.Lists;
import com.zw.common.exception.service.ServiceException;
import com.zw.common.util.OperationUtil;
import com.zw.common.util.map.InitMapUtil;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.alarm.AlarmSearchDao;
import com.zw.dataservice.dao.phoenix.alarm.CourseDeviationAlarmStatisticDao;
import com.zw.dataservice.domain.alarm.AlarmPrimaryKeyInfoDO;
import com.zw.dataservice.domain.alarm.coursedeviation.MonitorCourseDeviationMonthDetailDO;
import com.zw.dataservice.domain.alarm.coursedeviation.MonitorCourseDeviationMonthInfoDO;
import com.zw.dataservice.domain.alarm.coursedeviation.OrgCourseDeviationMonthDetailDO;
import com.zw.dataservice.domain.alarm.coursedeviation.OrgCourseDeviationMonthInfoDO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.monitor.MonitorCourseDeviationAlarmIfoDTO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.monitor.MonitorCourseDeviationDTO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.monitor.MonitorCourseDeviationDateDetailDTO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.monitor.MonitorCourseDeviationDetailBO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org.OrgCourseDeviationDateDetailDTO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org.OrgCourseDeviationDetailBO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org.OrgCourseDeviationStatisticDTO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org.OrgMonitorCourseDeviationDTO;
import com.zw.dataservice.param.alarm.sichuan.coursedeviation.OrgMonitorMonthQueryParam;
import com.zw.dataservice.param.alarm.sichuan.coursedeviation.OrgMonthDetailQueryParam;
import com.zw.dataservice.param.alarm.sichuan.coursedeviation.OrgMonthStatisticQueryParam;
import com.zw.dataservice.param.alarm.v1.V1p1AlarmSearchParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.PageMonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageSingleMonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.SingleMonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.org.SingleOrgSingleMonthQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.db.hbase.util.BytesUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.apache.phoenix.schema.TableNotFoundException;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

/**
 * @Description: 四川偏离路线报表业务逻辑层
 */
@Service
public class SichuanCourseDeviationInfoServiceImpl implements SichuanCourseDeviationInfoService {

    /**
     * Source of every monthly statistic and daily detail query; the detail queries also receive a
     * month string in yyyyMM form alongside the time range.
     */
    private final CourseDeviationAlarmStatisticDao courseDeviationDao;

    /**
     * Used only by the alarm list, to find the primary keys of matching alarm rows.
     */
    private final AlarmSearchDao alarmSearchDao;

    /**
     * Reads full alarm rows by key after alarmSearchDao has found them.
     */
    private final HbaseClint hbaseClint;

    /**
     * Turns raw alarm start locations into addresses in one batch call.
     */
    private final PositionalAddressService addressService;


    /**
     * This is the sole constructor, so Spring supplies all four collaborators through it.
     */
    public SichuanCourseDeviationInfoServiceImpl(CourseDeviationAlarmStatisticDao courseDeviationDao, AlarmSearchDao alarmSearchDao, HbaseClint hbaseClint,
                                                 PositionalAddressService addressService) {
        this.courseDeviationDao = courseDeviationDao;
        this.alarmSearchDao = alarmSearchDao;
        this.hbaseClint = hbaseClint;
        this.addressService = addressService;
    }

    /**
     * setOrgChildUuId must run first because it writes the byte ids of the organization and its
     * children into the parameter the DAO reads. An empty DAO result yields an empty page rather
     * than null.
     */
    @Override
    public PageResultBean<OrgCourseDeviationStatisticDTO> listOrgAndChildMonthStatistic(OrgMonthStatisticQueryParam queryParam) throws Exception {

        //获取下级企业信息
        setOrgChildUuId(queryParam);
        List<OrgCourseDeviationMonthInfoDO> doEntityList = courseDeviationDao.listOrgMonthStatistic(queryParam);
        if (CollectionUtils.isEmpty(doEntityList)) {
            return new PageResultBean<>();
        }
        return new PageResultBean<>(doEntityList.stream().map(OrgCourseDeviationStatisticDTO::new).collect(Collectors.toList()));
    }

    /**
     * Reads the child list for the month of the query, not the current month. Example:
     * organization A with children "B,C" ends up with three byte ids: B, C and A itself. With a
     * blank child string only A is kept, so the query still covers the organization alone. Any
     * failure, including a malformed id string, is rethrown as ServiceException.
     */
    private void setOrgChildUuId(OrgMonthStatisticQueryParam queryParam) {
        try {
            // The child lookup is keyed by the month in yyyy-MM form, derived from the query month
            // in seconds.
            String redisMonth = PaasDateFormatUtil.timestampSecFormat(queryParam.getQueryMonth(), "yyyy-MM");
            String childStr = QueryParamCheckUtil.getOrgChildInfoByOrgId(queryParam.getOrganizationId(), redisMonth);
            Set<byte[]> orgChildSet = new HashSet<>();
            if (StringUtils.isNotBlank(childStr)) {
                // The string set removes repeated child ids before conversion. Byte arrays compare
                // by identity inside a HashSet, so equal ids would not be merged after conversion.
                orgChildSet.addAll(UuidUtils.batchTransition(new HashSet<>(Arrays.asList(childStr.split(",")))));
            }
            // The organization itself is added even when it has no children.
            orgChildSet.add(UuidUtils.getBytesFromStr(queryParam.getOrganizationId()));
            queryParam.setOrgChildIdByte(orgChildSet);
        } catch (Exception e) {
            throw new ServiceException("获取企业下的下级子企业出现异常", e);
        }
    }

    /**
     * Produces one row per calendar day of the queried month with both ratios, plus month totals.
     * The previous month is loaded separately because every day's last-month ratio reads from it,
     * and so does the first day's previous-day ratio.
     */
    @Override
    public OrgCourseDeviationDetailBO getOrgMonthStatisticDetail(OrgMonthDetailQueryParam queryParam) throws Exception {

        //获取查询月数据明细
        Map<Long, OrgCourseDeviationMonthDetailDO> queryMonthDataMap = getDetailMapByTime(queryParam, false);
        //获取查询月的上月数据明细
        Map<Long, OrgCourseDeviationMonthDetailDO> queryMonthLastMonthDataMap = getDetailMapByTime(queryParam, true);
        //计算环同比
        List<OrgCourseDeviationDateDetailDTO> detailDTOList = calculationDayRatio(queryMonthDataMap,
                queryMonthLastMonthDataMap, queryParam.getQueryMonth());

        return initResult(detailDTOList);
    }

    /**
     * Totals are sums over the per-day rows, and days with a null count add nothing. Filled-in
     * days are such days, so an all-empty month totals 0. Example: deviations 3, null and 2 give
     * 5.
     */
    private OrgCourseDeviationDetailBO initResult(List<OrgCourseDeviationDateDetailDTO> detailDTOList) {
        OrgCourseDeviationDetailBO deviationDetailBO = new OrgCourseDeviationDetailBO();
        deviationDetailBO.setDetailList(detailDTOList);
        deviationDetailBO.setTotalCourseDeviation(detailDTOList.stream().filter(obj -> Objects.nonNull(obj.getCourseDeviation())).mapToInt(OrgCourseDeviationDateDetailDTO::getCourseDeviation).sum());
        deviationDetailBO.setTotalNotFollowLine(detailDTOList.stream().filter(obj -> Objects.nonNull(obj.getNotFollowLine())).mapToInt(OrgCourseDeviationDateDetailDTO::getNotFollowLine).sum());
        return deviationDetailBO;
    }

    /**
     * Chooses the time range and month string for either the queried month or the month before it.
     * It then queries the organization detail rows and returns a map with an entry for each day of
     * that month.
     */
    private Map<Long, OrgCourseDeviationMonthDetailDO> getDetailMapByTime(OrgMonthDetailQueryParam queryParam, boolean isLastMonth) throws Exception {
        long queryStartDate;
        long queryEndDate;
        String queryMonthStr;
        // For the previous month, the yyyyMM string is formatted from the computed first-day
        // timestamp. For the queried month, the string already held by the parameter is used.
        if (isLastMonth) {
            queryStartDate = PaasDateUtil.getFirstDayOfLastMonth(queryParam.getQueryMonth());
            queryEndDate = PaasDateUtil.getLastDayOfLastMonth(queryParam.getQueryMonth());
            //查询上月明细
            queryMonthStr = PaasDateFormatUtil.timestampSecFormat(queryStartDate, "yyyyMM");
        } else {
            //查询月第一天开始时间
            queryStartDate = PaasDateUtil.getMonthFistDayTime(queryParam.getQueryMonth());
            //查询月最后一天开始时间
            queryEndDate = PaasDateUtil.getMonthLastDayTime(queryParam.getQueryMonth());
            queryMonthStr = queryParam.getMonth();
        }
        //数据库查询结果
        List<OrgCourseDeviationMonthDetailDO> doQueryResult;
        try {
            doQueryResult = courseDeviationDao.listOrgMonthDetail(queryParam.getOrgChildByteIdSet(),
                    queryStartDate, queryEndDate, queryMonthStr);
        } catch (BadSqlGrammarException exception) {
            // A missing table is treated as a month with no data, so the month still yields a full
            // map of empty days. Any other SQL grammar error is rethrown unchanged.
            if (exception.getSQLException() instanceof TableNotFoundException) {
                doQueryResult = new ArrayList<>();
            } else {
                throw exception;
            }
        }

        //补全数据
        return supplementMissDayData(doQueryResult, queryStartDate);
    }

    /**
     * Keys are day start times in seconds, and rows sharing a day keep the first one seen.
     * Afterwards every day of the month from queryStartDate onward has an entry, so callers can
     * look up any day of that month without a null result.
     */
    private Map<Long, OrgCourseDeviationMonthDetailDO> supplementMissDayData(List<OrgCourseDeviationMonthDetailDO> doQueryResult,
                                                                             Long queryStartDate) {
        Map<Long, OrgCourseDeviationMonthDetailDO> dateDataMap;
        // With no rows the map starts empty, sized for up to 31 days.
        if (CollectionUtils.isEmpty(doQueryResult)) {
            dateDataMap = new HashMap<>(InitMapUtil.getInitMapCapacity(31, null));
        } else {
            dateDataMap = doQueryResult.stream()
                    .collect(
                            Collectors.toMap(
                                    OrgCourseDeviationMonthDetailDO::getDay,
                                    orgCourseDeviationMonthDetailDO -> orgCourseDeviationMonthDetailDO, (key1, key2) -> key1));
        }
        //查询时间所在月共有多少天
        int monthPassDay = PaasDateUtil.getMonthDayNumByTime(queryStartDate);
        //补齐缺少日期的数据
        for (int index = 0; index < monthPassDay; index++) {
            // Days are stepped in whole days of 86400 seconds. For a 30-day month starting at S,
            // the keys are S, S+86400, … S+29*86400. A stored row is matched only if its day
            // equals one of these values exactly. A filled-in day carries only the day and has
            // null counts.
            long dayTime = queryStartDate + index * 86400;
            if (!dateDataMap.containsKey(dayTime)) {
                OrgCourseDeviationMonthDetailDO missDayEntity = new OrgCourseDeviationMonthDetailDO();
                missDayEntity.setDay(dayTime);
                dateDataMap.put(dayTime, missDayEntity);
            }
        }
        return dateDataMap;
    }

    /**
     * Builds one DTO per entry of the queried month's map, including filled-in days. The DTOs are
     * sorted by their yyyyMMdd string, which is fixed-width and therefore sorts in date order.
     * todayStartTime is read once, so every day in one call is judged against the same boundary.
     */
    private List<OrgCourseDeviationDateDetailDTO> calculationDayRatio(Map<Long, OrgCourseDeviationMonthDetailDO> queryMonthDataMap,
                                                                      Map<Long, OrgCourseDeviationMonthDetailDO> queryMonthLastMonthDataMap, Long queryMonth) {

        List<OrgCourseDeviationDateDetailDTO> detailList = new ArrayList<>();
        long todayStartTime = PaasDateUtil.getTodayStartTime();
        queryMonthDataMap.forEach((monthDate, detail) -> {
            String monthRate;
            String ringRatio;
            //未来时间的环比，同比默认为0
            if (monthDate >= todayStartTime) {
                // Today and later days have no complete data, so both ratios are reported as "0"
                // instead of computed.
                monthRate = "0";
                ringRatio = "0";
            } else {
                //同比计算
                long lastDayTime = PaasDateUtil.getLastMonthSameDayTime(monthDate);
                // A missing same day in last month counts as zero through an empty record.
                OrgCourseDeviationMonthDetailDO lastMonthSameDayData = queryMonthLastMonthDataMap.getOrDefault(lastDayTime, new OrgCourseDeviationMonthDetailDO());
                int dateTotal = Objects.isNull(detail.getCntSum()) ? 0 : detail.getCntSum().intValue();
                int lastMonthDateTotal = Objects.isNull(lastMonthSameDayData.getCntSum()) ? 0 : lastMonthSameDayData.getCntSum().intValue();
                // Cases for the same-day-last-month ratio: last month 0 and this day 5 gives
                // "100"; equal totals, including both 0, give "0". Otherwise the difference and
                // the base go to calculateRate, so 15 against 10 passes 5 and 10. Because the
                // zero-base check comes first, a zero base with a positive count never reaches
                // calculateRate.
                if (lastMonthDateTotal == 0 && dateTotal > 0) {
                    monthRate = "100";
                } else if (dateTotal == lastMonthDateTotal) {
                    monthRate = "0";
                } else {
                    monthRate = OperationUtil.doubleConvertToString(OperationUtil.calculateRate(dateTotal - lastMonthDateTotal, lastMonthDateTotal, true, 2));
                }

                //环比计算
                Long yesterdayTime = PaasDateUtil.getYesterdayTime(monthDate);
                OrgCourseDeviationMonthDetailDO yesterdayData;
                //时间为查月第一天，查询上月最后一天数据
                if (monthDate.equals(queryMonth)) {
                    // The check compares the day with queryMonth, so this branch is taken only
                    // when queryMonth equals that day's key. Its previous day then lies in last
                    // month and is read from that map; all other days find their previous day in
                    // the current month's map.
                    yesterdayData = queryMonthLastMonthDataMap.getOrDefault(yesterdayTime, new OrgCourseDeviationMonthDetailDO());
                } else {
                    yesterdayData = queryMonthDataMap.getOrDefault(yesterdayTime, new OrgCourseDeviationMonthDetailDO());
                }
                int yesterdayTotal = Objects.isNull(yesterdayData.getCntSum()) ? 0 : yesterdayData.getCntSum().intValue();
                // Same three cases as above, measured against the previous day: 0 then 4 gives
                // "100", 4 then 4 gives "0", and 4 then 6 passes 2 and 4 to calculateRate.
                if (yesterdayTotal == 0 && dateTotal > 0) {
                    ringRatio = "100";
                } else if (yesterdayTotal == dateTotal) {
                    ringRatio = "0";
                } else {
                    ringRatio = OperationUtil.doubleConvertToString(OperationUtil.calculateRate(dateTotal - yesterdayTotal, yesterdayTotal, true, 2));
                }
            }
            OrgCourseDeviationDateDetailDTO dateDetailDTO = new OrgCourseDeviationDateDetailDTO();
            dateDetailDTO.setMonthRatio(monthRate);
            dateDetailDTO.setRingRatio(ringRatio);
            dateDetailDTO.setDay(PaasDateFormatUtil.timestampSecFormat(monthDate, "yyyyMMdd"));
            // Deviation and not-following counts are copied as stored, so filled-in days carry
            // nulls here; initResult skips those nulls when totalling.
            dateDetailDTO.setCourseDeviation(detail.getCntDeviate());
            dateDetailDTO.setNotFollowLine(detail.getCntFollow());
            detailList.add(dateDetailDTO);
        });
        return detailList.stream().sorted(Comparator.comparing(OrgCourseDeviationDateDetailDTO::getDay))
                .collect(Collectors.toList());
    }

    /**
     * Returns an empty DTO instead of null when the organization has no statistic row for the
     * month.
     */
    @Override
    public OrgCourseDeviationStatisticDTO getOrgMonthStatistic(SingleOrgSingleMonthQueryParam queryParam) throws Exception {
        OrgCourseDeviationMonthInfoDO orgMonthStatistic = courseDeviationDao.getOrgMonthStatistic(queryParam.getByteOrgIdByte(), queryParam.getQueryMonth());
        if (Objects.isNull(orgMonthStatistic)) {
            return new OrgCourseDeviationStatisticDTO();
        }
        return new OrgCourseDeviationStatisticDTO(orgMonthStatistic);
    }

    /**
     * Passes the whole parameter to the DAO; an empty result becomes an empty page.
     */
    @Override
    public PageResultBean<OrgMonitorCourseDeviationDTO> listOrgMonitorMonthStatistic(OrgMonitorMonthQueryParam queryParam) throws Exception {
        List<MonitorCourseDeviationMonthInfoDO> orgMonitorMonthStatistic = courseDeviationDao.listOrgMonitorMonthStatistic(queryParam);
        if (CollectionUtils.isEmpty(orgMonitorMonthStatistic)) {
            return new PageResultBean<>();
        }
        return new PageResultBean<>(orgMonitorMonthStatistic.stream().map(OrgMonitorCourseDeviationDTO::new).collect(Collectors.toList()));
    }

    /**
     * Same shape as the organization list, applied to monitored objects.
     */
    @Override
    public PageResultBean<MonitorCourseDeviationDTO> listMonitorMonthStatistic(PageMonitorSingleMonthQueryParam queryParam) throws Exception {
        List<MonitorCourseDeviationMonthInfoDO> monitorMonthStatistic = courseDeviationDao.listMonitorMonthStatistic(queryParam);
        if (CollectionUtils.isEmpty(monitorMonthStatistic)) {
            return new PageResultBean<>();
        }
        return new PageResultBean<>(monitorMonthStatistic.stream().map(MonitorCourseDeviationDTO::new).collect(Collectors.toList()));
    }

    /**
     * The day list is built before the header fields. setMonitorMonthDetail then fills names,
     * vehicle data, totals and rank from the monthly statistic. When no statistic row exists, only
     * monitorId and the day list are set.
     */
    @Override
    public MonitorCourseDeviationDetailBO getMonitorMonthStatisticDetail(SingleMonitorSingleMonthQueryParam queryParam) throws Exception {
        MonitorCourseDeviationDetailBO deviationDetailBO = new MonitorCourseDeviationDetailBO();
        List<MonitorCourseDeviationDateDetailDTO> monitorMonthDetail = getMonitorMonthDetail(queryParam);
        deviationDetailBO.setMonitorId(queryParam.getMonitorId());
        deviationDetailBO.setDetailList(monitorMonthDetail);
        setMonitorMonthDetail(queryParam, deviationDetailBO);
        return deviationDetailBO;
    }

    /**
     * Totals here come from the stored monthly statistic, not from summing the day list as the
     * organization detail does.
     */
    private void setMonitorMonthDetail(SingleMonitorSingleMonthQueryParam queryParam, MonitorCourseDeviationDetailBO deviationDetailBO) {
        MonitorCourseDeviationMonthInfoDO monitorMonthStatistic = courseDeviationDao.getMonitorMonthStatistic(queryParam.getByteMonitorIdByte(), queryParam.getQueryMonth());
        if (Objects.nonNull(monitorMonthStatistic)) {
            deviationDetailBO.setMonitorName(monitorMonthStatistic.getMonitorName());
            deviationDetailBO.setOrgName(monitorMonthStatistic.getOrgName());
            deviationDetailBO.setPlateColor(monitorMonthStatistic.getPlateColor());
            deviationDetailBO.setVehicleType(monitorMonthStatistic.getVehicleType());
            deviationDetailBO.setCourseDeviation(monitorMonthStatistic.getCntDeviate());
            deviationDetailBO.setNotFollowLine(monitorMonthStatistic.getCntFollow());
            deviationDetailBO.setRank(monitorMonthStatistic.getRank());
        }
    }

    /**
     * Loads the queried month and the month before it, both zero-filled per day, then computes the
     * two ratios for each day of the queried month.
     */
    private List<MonitorCourseDeviationDateDetailDTO> getMonitorMonthDetail(SingleMonitorSingleMonthQueryParam queryParam) {
        //同比查询月数据明细
        Map<Long, MonitorCourseDeviationMonthDetailDO> queryMonthDataMap = getMonitorDetailMapByMonth(queryParam, false);
        //同比环比查询月上月明细
        Map<Long, MonitorCourseDeviationMonthDetailDO> queryMonthLastMonthDataMap = getMonitorDetailMapByMonth(queryParam, true);
        //计算环同比
        return calculationMonitorDayRatio(queryMonthDataMap, queryMonthLastMonthDataMap, queryParam.getQueryMonth());
    }

    /**
     * Mirrors getDetailMapByTime for a single monitor id, with the same previous-month string
     * rule.
     */
    private Map<Long, MonitorCourseDeviationMonthDetailDO> getMonitorDetailMapByMonth(SingleMonitorSingleMonthQueryParam queryParam, boolean isLastMonth) {
        long queryStartDate;
        long queryEndDate;
        String queryMonthStr;
        if (isLastMonth) {
            queryStartDate = PaasDateUtil.getFirstDayOfLastMonth(queryParam.getQueryMonth());
            queryEndDate = PaasDateUtil.getLastDayOfLastMonth(queryParam.getQueryMonth());
            queryMonthStr = PaasDateFormatUtil.timestampSecFormat(queryStartDate, "yyyyMM");
        } else {
            queryStartDate = PaasDateUtil.getMonthFistDayTime(queryParam.getQueryMonth());
            queryEndDate = PaasDateUtil.getMonthLastDayTime(queryParam.getQueryMonth());
            queryMonthStr = queryParam.getMonth();
        }
        List<MonitorCourseDeviationMonthDetailDO> doQueryResult;
        try {
            doQueryResult = courseDeviationDao.listMonitorMonthDetail(queryParam.getByteMonitorIdByte(),
                    queryStartDate, queryEndDate, queryMonthStr);
        } catch (BadSqlGrammarException e) {
            // As in the organization path, a missing table means no data for that month, while
            // other grammar errors propagate.
            if (e.getSQLException() instanceof TableNotFoundException) {
                doQueryResult = new ArrayList<>();
            } else {
                throw e;
            }
        }
        //补全缺失数据
        return supplementMonitorMissDayData(doQueryResult, queryStartDate);
    }

    /**
     * Same fill rule as supplementMissDayData: the first row wins per day, and each day of the
     * month gets an entry keyed by its start time in seconds.
     */
    private Map<Long, MonitorCourseDeviationMonthDetailDO> supplementMonitorMissDayData(List<MonitorCourseDeviationMonthDetailDO> doQueryResult,
                                                                                        Long queryStartDate) {
        Map<Long, MonitorCourseDeviationMonthDetailDO> dateDataMap;
        if (CollectionUtils.isEmpty(doQueryResult)) {
            dateDataMap = new HashMap<>(InitMapUtil.getInitMapCapacity(31, null));
        } else {
            dateDataMap = doQueryResult.stream()
                    .collect(
                            Collectors.toMap(
                                    MonitorCourseDeviationMonthDetailDO::getDay,
                                    monitorCourseDeviationMonthDetailDO -> monitorCourseDeviationMonthDetailDO, (key1, key2) -> key1));
        }
        //查询时间所在月共有多少天
        int monthPassDay = PaasDateUtil.getMonthDayNumByTime(queryStartDate);
        //补齐缺少日期的数据
        for (int index = 0; index < monthPassDay; index++) {
            // Whole-day steps of 86400 seconds. The largest offset, 30 * 86400 = 2592000, stays
            // well inside int range even though the product is computed as int.
            long dayTime = queryStartDate + index * 86400;
            if (!dateDataMap.containsKey(dayTime)) {
                MonitorCourseDeviationMonthDetailDO missDayEntity = new MonitorCourseDeviationMonthDetailDO();
                missDayEntity.setDay(dayTime);
                dateDataMap.put(dayTime, missDayEntity);
            }
        }
        return dateDataMap;
    }

    /**
     * Same ratio rules as calculationDayRatio, applied to one monitor's days; the results are
     * sorted by the yyyyMMdd day string.
     */
    private List<MonitorCourseDeviationDateDetailDTO> calculationMonitorDayRatio(Map<Long, MonitorCourseDeviationMonthDetailDO> queryMonthDataMap,
                                                                                 Map<Long, MonitorCourseDeviationMonthDetailDO> queryMonthLastMonthDataMap, Long queryMonth) {
        List<MonitorCourseDeviationDateDetailDTO> detailList = new ArrayList<>();
        long todayStartTime = PaasDateUtil.getTodayStartTime();
        queryMonthDataMap.forEach((monthDate, detail) -> {
            String monthRate;
            String ringRatio;
            //未来时间的环比，同比默认为0
            if (monthDate >= todayStartTime) {
                monthRate = "0";
                ringRatio = "0";
            } else {
                //同比计算
                long lastDayTime = PaasDateUtil.getLastMonthSameDayTime(monthDate);
                MonitorCourseDeviationMonthDetailDO lastMonthSameDayData = queryMonthLastMonthDataMap.getOrDefault(lastDayTime, new MonitorCourseDeviationMonthDetailDO());
                int dateTotal = Objects.isNull(detail.getCntSum()) ? 0 : detail.getCntSum().intValue();
                int lastMonthDateTotal = Objects.isNull(lastMonthSameDayData.getCntSum()) ? 0 : lastMonthSameDayData.getCntSum().intValue();
                // For example, last month 0 and this day 3 gives "100", and 7 against 7 gives "0".
                // 9 against 6 passes 3 and 6 to calculateRate.
                if (lastMonthDateTotal == 0 && dateTotal > 0) {
                    monthRate = "100";
                } else if (lastMonthDateTotal == dateTotal) {
                    monthRate = "0";
                } else {
                    monthRate = OperationUtil.doubleConvertToString(OperationUtil.calculateRate(dateTotal - lastMonthDateTotal, lastMonthDateTotal, true, 2));
                }
                //环比计算
                Long yesterdayTime = PaasDateUtil.getYesterdayTime(monthDate);
                MonitorCourseDeviationMonthDetailDO yesterdayData;
                //时间为查月第一天，查询上月最后一天数据
                if (monthDate.equals(queryMonth)) {
                    // When the day equals queryMonth, its previous day is read from last month's
                    // map; all other days use the current month's map.
                    yesterdayData = queryMonthLastMonthDataMap.getOrDefault(yesterdayTime, new MonitorCourseDeviationMonthDetailDO());
                } else {
                    yesterdayData = queryMonthDataMap.getOrDefault(yesterdayTime, new MonitorCourseDeviationMonthDetailDO());
                }
                int yesterdayTotal = Objects.isNull(yesterdayData.getCntSum()) ? 0 : yesterdayData.getCntSum().intValue();
                if (yesterdayTotal == 0 && dateTotal > 0) {
                    ringRatio = "100";
                } else if (yesterdayTotal == dateTotal) {
                    ringRatio = "0";
                } else {
                    ringRatio = OperationUtil.doubleConvertToString(OperationUtil.calculateRate(dateTotal - yesterdayTotal, yesterdayTotal, true, 2));
                }
            }
            MonitorCourseDeviationDateDetailDTO dateDetailDTO = new MonitorCourseDeviationDateDetailDTO();
            dateDetailDTO.setMonthRatio(monthRate);
            dateDetailDTO.setRingRatio(ringRatio);
            dateDetailDTO.setDay(PaasDateFormatUtil.timestampSecFormat(monthDate, "yyyyMMdd"));
            dateDetailDTO.setCourseDeviation(detail.getCntDeviate());
            dateDetailDTO.setNotFollowLine(detail.getCntFollow());
            detailList.add(dateDetailDTO);
        });
        return detailList.stream().sorted(Comparator.comparing(MonitorCourseDeviationDateDetailDTO::getDay))
                .collect(Collectors.toList());
    }

    /**
     * Works as a two-step lookup: a paged search for alarm keys, then a bulk HBase read of those
     * rows. No keys means an empty page and no HBase call.
     */
    @Override
    public PageResultBean<MonitorCourseDeviationAlarmIfoDTO> listMonitorAlarmDetail(PageSingleMonitorTimeQueryParam queryParam) throws Exception {

        List<AlarmPrimaryKeyInfoDO> alarmPrimaryKeyInfoDo = alarmSearchDao.v1p1GetAlarmInfoByParam(getCouDevAlarmQueryParam(queryParam));
        if (CollectionUtils.isEmpty(alarmPrimaryKeyInfoDo)) {
            return new PageResultBean<>();
        }

        return new PageResultBean<>(getCouDevAlarmInfo(alarmPrimaryKeyInfoDo));
    }

    /**
     * Copies paging, line number and organization unchanged and wraps the single monitor byte id
     * in a list.
     */
    private V1p1AlarmSearchParam getCouDevAlarmQueryParam(PageSingleMonitorTimeQueryParam queryParam) {
        V1p1AlarmSearchParam v1p1AlarmSearchParam = new V1p1AlarmSearchParam();
        v1p1AlarmSearchParam.setHbaseMonitorIds(Lists.newArrayList(queryParam.getMonitorIdByte()));
        // Query times are converted from seconds to milliseconds, so 60 becomes 60000.
        v1p1AlarmSearchParam.setQueryStartTime(queryParam.getQueryStartTime() * 1000L);
        v1p1AlarmSearchParam.setQueryEndTime(queryParam.getQueryEndTime() * 1000L);
        // The search is limited to this fixed list of four alarm types.
        v1p1AlarmSearchParam.setAlarmTypeList(Lists.newArrayList(23, 75, 118, 147));
        v1p1AlarmSearchParam.setPage(queryParam.getPage());
        v1p1AlarmSearchParam.setPageSize(queryParam.getPageSize());
        v1p1AlarmSearchParam.setLineNumber(queryParam.getLineNumber());
        v1p1AlarmSearchParam.setOrgId(queryParam.getOrgId());
        return v1p1AlarmSearchParam;
    }

    /**
     * 根据主键获取报警表详细信息
     *
     * @param alarmPrimaryKeyInfoDoList 查询HBase主键信息
     * @return 报警信息
     */
    private List<MonitorCourseDeviationAlarmIfoDTO> getCouDevAlarmInfo(List<AlarmPrimaryKeyInfoDO> alarmPrimaryKeyInfoDoList) {
        // Builds one Get per key and reads them together from the ALARM_HANDLE table.
        List<Get> hbaseGet = AlarmPrimaryKeyInfoDO.assemblyAlarmGetInfo(alarmPrimaryKeyInfoDoList);
        Result[] results = hbaseClint.getData("ALARM_HANDLE", hbaseGet);
        // A null or empty result array gives an empty list, and address resolution runs only when
        // rows came back.
        if (!Objects.isNull(results) && results.length > 0) {
            List<Result> resultList = Arrays.asList(results);
            List<MonitorCourseDeviationAlarmIfoDTO> dtoEntityList = getAlarmInfoByResult(resultList);
            setAlarmAddress(dtoEntityList);
            return dtoEntityList;
        }
        return new ArrayList<>();
    }


    private List<MonitorCourseDeviationAlarmIfoDTO> getAlarmInfoByResult(List<Result> resultList) {

        // Results with a null row are skipped; the rest are decoded from their row key and
        // columns.
        return resultList.stream().filter(obj -> obj.getRow() != null).map(result -> {

            byte[] rowKey = result.getRow();
            int offset = 0;
            // Row key layout read here: 16 bytes, then an encoded BIGINT holding the alarm start
            // time in milliseconds, then an encoded INTEGER alarm type. offset tracks the read
            // position, so each field's start depends on the lengths of the fields before it.
            byte[] enterpriseId = BytesUtil.subByte(rowKey, 0, 16);
            offset += 16;
            // 解析时间戳（毫秒 long 类型）
            long alarmStartTime = PhTypeUtil.decodeLong(BytesUtil.subByte(rowKey, offset, PhType.BIGINT.getLen()), 0);
            // Advances past the start time by the BIGINT length, so the alarm type is read from
            // the bytes that follow it.
            offset += PhType.BIGINT.getLen();
            // 解析报警类型（int 类型）
            int alarmType = PhTypeUtil.decodeInt(BytesUtil.subByte(rowKey, offset, PhType.INTEGER.getLen()), 0);
            //获取报警的平台车牌号
            String plateNumber = HbaseUtil.getStringObj("PLATE_NUMBER", result);
            //获取报警结束时间
            Long alarmEndTime = HbaseUtil.getLongObj("ALARM_END_TIME", result);
            //获取报警开始位置
            String alarmStartLocation = HbaseUtil.getStringObj("ALARM_START_LOCATION", result);
            //获取报警描述
            String description = HbaseUtil.getStringObj("DESCRIPTION", result);
            //获取报警围栏名称
            String fenceName = HbaseUtil.getStringObj("FENCE_NAME", result);

            MonitorCourseDeviationAlarmIfoDTO courDevAlarmInfo = new MonitorCourseDeviationAlarmIfoDTO();
            // Both times are milliseconds formatted as yyyyMMddHHmmssSSS; the start time comes
            // from the row key and the end time from the ALARM_END_TIME column.
            courDevAlarmInfo.setAlarmStartTime(PaasDateFormatUtil.timestampMillFormat(alarmStartTime, "yyyyMMddHHmmssSSS"));
            courDevAlarmInfo.setAlarmEndTime(PaasDateFormatUtil.timestampMillFormat(alarmEndTime, "yyyyMMddHHmmssSSS"));
            courDevAlarmInfo.setDescription(description);
            courDevAlarmInfo.setLineName(fenceName);
            // The raw start location is kept so setAlarmAddress can resolve it into the address
            // field.
            courDevAlarmInfo.setLocation(alarmStartLocation);
            return courDevAlarmInfo;
        }).collect(Collectors.toList());
    }

    /**
     * 设置报警地址信息
     *
     * @param cdAlarmInfo 报警信息
     */
    private void setAlarmAddress(List<MonitorCourseDeviationAlarmIfoDTO> cdAlarmInfo) {
        // Distinct non-blank locations are resolved in a single call, so a location shared by
        // several alarms is looked up once.
        Map<String, String> addressMap = addressService.batchAddressDispose(cdAlarmInfo.stream()
                .map(MonitorCourseDeviationAlarmIfoDTO::getLocation).filter(StringUtils::isNotBlank).collect(Collectors.toSet()), false);
        cdAlarmInfo.forEach(dto -> {
            String startLocation = dto.getLocation();
            String address;
            // Locations judged as having no fix get a fixed no-location label instead of a lookup.
            if (AddressUtil.judgeNoLocation(startLocation)) {
                address = "未定位";
            } else {
                // Any other location without a resolved address, including a blank one, gets an
                // empty string.
                address = addressMap.getOrDefault(startLocation, "");
            }
            dto.setAddress(address);
        });
    }

}
