/*
 * Serves over-speed reports at two levels, organizations and single monitored objects, reading
 * pre-aggregated statistics and raw alarm records through the Phoenix DAOs. The monthly list and
 * rank methods fetch rows, fill in derived fields such as string ids, formatted months and, in
 * some, three banded totals, and map them to DTOs with UniversalMapper. The daily report methods
 * read the requested range plus the day before it, then the same range one year earlier, add empty
 * rows for days with no data, and compute a year-on-year and a day-on-day change for each day
 * before summing the bands. The continuous-speed methods fetch full alarm records via
 * AlarmSearchService and count them into a three-by-three grid of severity and duration per
 * organization or per monitor. Several private steps rewrite fields of the caller's query
 * parameter, so their call order matters.
 */
package com.zw.dataservice.service.alarm.sichuan;

import com.github.pagehelper.PageHelper;
import com.zw.common.util.OperationUtil;
import com.zw.common.util.PublicVariable;
import com.zw.common.util.StringUtils;
import com.zw.dataservice.dao.phoenix.alarm.AlarmSearchDao;
import com.zw.dataservice.dao.phoenix.alarm.OverSpeedStatisticInfoDao;
import com.zw.dataservice.domain.alarm.AlarmPrimaryKeyInfoDO;
import com.zw.dataservice.domain.alarm.alarmsearch.AlarmHandleDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.MonitorOverSpeedDayStatisticDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.MonitorOverSpeedDetailListDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.MonitorOverSpeedListDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.MonitorOverSpeedRankInfoDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.OrgMonthOverSpeedStatisticDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.OrgOverSpeedStatisticDO;
import com.zw.dataservice.dto.alarm.sichuan.ContinuousSpeedOrgStatisticsDTO;
import com.zw.dataservice.dto.alarm.sichuan.ContinuousSpeedStatisticsDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorMonthRankInfoDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorOverSpeedDetailListDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorOverSpeedListDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorOverSpeedStatisticBO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorOverSpeedStatisticDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgMonthOverSpeedMonitorNumListDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgMonthOverSpeedRankDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgOverSpeedStatisticBO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgOverSpeedStatisticDTO;
import com.zw.dataservice.dto.alarm.v1.V1p1AlarmHandleDTO;
import com.zw.dataservice.mapper.UniversalMapper;
import com.zw.dataservice.param.alarm.AlarmSearchParam;
import com.zw.dataservice.param.alarm.PlatformOverSpeedAlarmQueryParam;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.page.ApiPageInfo;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.SingleMonitorDateQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthParamBean;
import com.zw.dataservice.param.query.org.SignOrgDateQueryParam;
import com.zw.dataservice.param.query.org.SignOrgMonthPageQueryParam;
import com.zw.dataservice.param.query.org.UserOrgTimeQueryParam;
import com.zw.dataservice.service.alarm.base.AlarmSearchService;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.BigDataQueryUtil;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.utils.threadloc.ApiPageInfoThreadLocalUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

/**
 * Spring service bean whose fields are all final, set once in the constructor, plus one constant
 * code list; any state belonging to a single request lives in the parameter objects it is handed.
 */
@SuppressWarnings("all")
@Service
public class SichuanOverSpeedInfoServiceImpl implements SichuanOverSpeedInfoService {

    /**
     * Source of the pre-aggregated over-speed statistics, both the paged monthly rows and the
     * per-day rows read through BigDataReportQuery objects.
     */
    private final OverSpeedStatisticInfoDao overSpeedStatisticInfoDao;

    /**
     * Raw alarm table access, used for the over-speed detail list and for the alarm keys that
     * start the continuous-speed statistics.
     */
    private final AlarmSearchDao alarmSearchDao;

    /**
     * Turns alarm primary keys from alarmSearchDao into full V1p1AlarmHandleDTO records for the
     * continuous-speed grids.
     */
    private final AlarmSearchService alarmSearchService;

    /**
     * Resolves coordinate strings to addresses in one batch call for the detail list.
     */
    private final PositionalAddressService addressService;

    /**
     * Alarm type codes that listMonitorOverSpeedDetail filters on; it is a mutable ArrayList
     * shared by every call, so no caller may add to it or remove from it.
     */
    private static final List<Integer> OVER_SPEED_CODE = new ArrayList<>(Arrays.asList(1, 67, 76));

    public SichuanOverSpeedInfoServiceImpl(OverSpeedStatisticInfoDao overSpeedStatisticInfoDao, AlarmSearchDao alarmSearchDao,
                                           AlarmSearchService alarmSearchService, PositionalAddressService addressService) {
        this.overSpeedStatisticInfoDao = overSpeedStatisticInfoDao;
        this.alarmSearchDao = alarmSearchDao;
        this.addressService = addressService;
        this.alarmSearchService = alarmSearchService;
    }

    /**
     * <p>机构列表查询</p>
     *
     * @param queryParam 列表查询参数
     * @return 机构超速月统计分页列表
     * @throws Exception
     */
    @Override
    public PageResultBean<OrgMonthOverSpeedMonitorNumListDTO> listOrgOverSpeedStatisticInfo(SignOrgMonthPageQueryParam queryParam) throws Exception {
        // Child organizations are resolved in getParamBean before the query. The page info for the
        // result is read afterwards from ApiPageInfoThreadLocalUtil, not taken from the list.
        List<OrgMonthOverSpeedStatisticDO> orgMonthStatistic = queryOrgOverSpeedStatisticInfo(getParamBean(queryParam));
        if (CollectionUtils.isEmpty(orgMonthStatistic)) {
            // No rows give an empty bean from the no-argument constructor, not null, so callers
            // need no null check.
            return new PageResultBean<>();
        }
        List<OrgMonthOverSpeedMonitorNumListDTO> orgOverSpeedStatisticListDTOList = UniversalMapper.INSTANCE
                .orgMonthOverSpeedStaticDoToDtoList(orgMonthStatistic);
        // The list already carries the band totals filled in by queryOrgOverSpeedStatisticInfo;
        // the paging data comes from the thread-local helper and reflects the query made earlier
        // on this thread.
        return new PageResultBean<>(orgOverSpeedStatisticListDTOList, ApiPageInfoThreadLocalUtil.getInfoToLocal());
    }

    /**
     * Builds the DAO parameter for one organization. The month of queryStartMonth, in epoch
     * seconds and hence multiplied by 1000, is formatted as "yyyy-MM" and used to look up that
     * month's child organization ids. The byte id list is set on the caller's object before
     * copying, so copyProperties carries it over if the bean has a property of that name.
     * organizationIds is set after the copy so it always holds the resolved string.
     */
    private PageOrgMonthParamBean getParamBean(SignOrgMonthPageQueryParam queryParam) {
        String orgStr = queryParam.getOrganizationId();
        String redisMonth = DateFormatUtils.format(queryParam.getQueryStartMonth() * 1000, "yyyy-MM");
        String childStr = QueryParamCheckUtil.getOrgChildInfoByOrgId(orgStr, redisMonth);
        // Falls back to the requested organization alone when the lookup yields nothing, so the id
        // list is never built from an empty string.
        if (StringUtils.isEmpty(childStr)) {
            childStr = orgStr;
        }
        queryParam.setByteOrgIdList(UuidUtils.getByteListByStrUuid(childStr));
        PageOrgMonthParamBean paramBean = new PageOrgMonthParamBean();
        BeanUtils.copyProperties(queryParam, paramBean);
        paramBean.setOrganizationIds(childStr);
        return paramBean;
    }

    /**
     * Loads the monthly org rows and derives three band totals per row, each the sum of three
     * duration counts: the P20 columns go into less20PerNum, the P50 columns into cent20To50PerNum
     * and the Pmax columns into over50PerCentNum. A null count is written back as 0 before
     * summing, so the mapped DTO also shows 0. For example, cntP20T5 = 2, cntP20T10 = null and
     * cntP20Tmax = 1 give less20PerNum = 3. Rows are changed in place, and the list from the DAO
     * is returned as is.
     */
    private List<OrgMonthOverSpeedStatisticDO> queryOrgOverSpeedStatisticInfo(PageOrgMonthParamBean queryParam) {
        List<OrgMonthOverSpeedStatisticDO> statisticInfoDOList = overSpeedStatisticInfoDao.listOrgStatisticDetail(queryParam);
        if (CollectionUtils.isEmpty(statisticInfoDOList)) {
            return new ArrayList<>();
        }
        statisticInfoDOList.forEach(doInfo -> {
            // Converts the binary org id to its string form and turns the month start, held in
            // epoch seconds, into "yyyyMM".
            doInfo.setOrganizationId(UuidUtils.getUUIDStrFromBytes(doInfo.getOrgId()));
            doInfo.setDayStr(DateFormatUtils.format(doInfo.getDay() * 1000, "yyyyMM"));
            if (Objects.isNull(doInfo.getCntP20T5())) {
                doInfo.setCntP20T5(0);
            }
            if (Objects.isNull(doInfo.getCntP20T10())) {
                doInfo.setCntP20T10(0);
            }
            if (Objects.isNull(doInfo.getCntP20Tmax())) {
                doInfo.setCntP20Tmax(0);
            }
            // Without the zero-fill above, unboxing a null count here would throw a
            // NullPointerException.
            Integer less20PerNum = doInfo.getCntP20T5() + doInfo.getCntP20T10() + doInfo.getCntP20Tmax();
            doInfo.setLess20PerNum(less20PerNum);
            if (Objects.isNull(doInfo.getCntP50T5())) {
                doInfo.setCntP50T5(0);
            }
            if (Objects.isNull(doInfo.getCntP50T10())) {
                doInfo.setCntP50T10(0);
            }
            if (Objects.isNull(doInfo.getCntP50Tmax())) {
                doInfo.setCntP50Tmax(0);
            }
            Integer cent20To50PerNum = doInfo.getCntP50T5() + doInfo.getCntP50T10() + doInfo.getCntP50Tmax();
            doInfo.setCent20To50PerNum(cent20To50PerNum);
            if (Objects.isNull(doInfo.getCntPmax5())) {
                doInfo.setCntPmax5(0);
            }
            if (Objects.isNull(doInfo.getCntPmax10())) {
                doInfo.setCntPmax10(0);
            }
            if (Objects.isNull(doInfo.getCntPmaxTmax())) {
                doInfo.setCntPmaxTmax(0);
            }
            Integer over50PerCentNum = doInfo.getCntPmax5() + doInfo.getCntPmax10() + doInfo.getCntPmaxTmax();
            doInfo.setOver50PerCentNum(over50PerCentNum);
        });
        return statisticInfoDOList;
    }

    /**
     * <p>机构报表统计</p>
     *
     * @param groupInfoQueryParam 查询参数
     * @return 机构每日超速统计信息，无数据时返回 null
     * @throws Exception
     */
    @Override
    public OrgOverSpeedStatisticBO getOrgOverSpeedStatistic(SignOrgDateQueryParam groupInfoQueryParam) throws Exception {
        // Daily rows for the range, already padded with empty days and carrying both change rates.
        // An empty list means no day was produced and yields null rather than an empty BO.
        List<OrgOverSpeedStatisticDO> statisticDOList = listOrgEveryDayStatisticOfMonth(groupInfoQueryParam);
        if (CollectionUtils.isEmpty(statisticDOList)) {
            return null;
        }
        List<OrgOverSpeedStatisticDTO> dtoList = UniversalMapper.INSTANCE.orgOverSpeedStatisticDoToDtoList(statisticDOList);
        OrgOverSpeedStatisticBO result = new OrgOverSpeedStatisticBO();
        // Band totals over all days. A day whose band count is null is skipped instead of failing
        // on unboxing; for example, daily values 3, null and 4 total 7.
        Integer totalLess20Per = dtoList.stream().filter(e -> e.getLess20PerNum() != null)
                .mapToInt(OrgOverSpeedStatisticDTO::getLess20PerNum).sum();
        Integer totalCent20To50PerNum = dtoList.stream().filter(e -> e.getCent20To50PerNum() != null)
                .mapToInt(OrgOverSpeedStatisticDTO::getCent20To50PerNum).sum();
        Integer over50PerCentNum = dtoList.stream().filter(e -> e.getOver50PerCentNum() != null)
                .mapToInt(OrgOverSpeedStatisticDTO::getOver50PerCentNum).sum();
        result.setTotalLess20Per(totalLess20Per);
        result.setTotalCent20To50PerNum(totalCent20To50PerNum);
        result.setTotalOver50PerCentNum(over50PerCentNum);
        result.setStatisticInfo(dtoList);
        return result;
    }

    /**
     * Runs the daily report pipeline in a fixed order. checkQueryParam runs first. The start time
     * is saved before getOrgThisYearTimeFrameData moves it back one day, so that integrationData
     * can drop that extra day again. getOrgLastYearSameTimeData then overwrites the start and end
     * fields, so when this method returns the caller's parameter holds last year's range.
     * setMissDayTime and the last-year lookup read the string start and end dates, which no step
     * changes.
     */
    private List<OrgOverSpeedStatisticDO> listOrgEveryDayStatisticOfMonth(SignOrgDateQueryParam groupInfoQueryParam) throws Exception {
        groupInfoQueryParam.checkQueryParam();
        long queryStartTime = groupInfoQueryParam.getQueryStartDate();
        Map<Long, OrgOverSpeedStatisticDO> monthInfo = getOrgThisYearTimeFrameData(groupInfoQueryParam);
        Map<Long, OrgOverSpeedStatisticDO> lastYearMonthInfo = getOrgLastYearSameTimeData(groupInfoQueryParam);
        setMissDayTime(monthInfo, groupInfoQueryParam);
        return integrationData(monthInfo, lastYearMonthInfo, queryStartTime);
    }

    /**
     * Adds an empty row holding only its day for each day string that
     * PaasDateUtil.getTwoTimeMiddleEveryDayTime returns for the parsed start and end dates, if
     * that day has no row yet. Days without data therefore still appear in the report, and their
     * null cntSum is read as 0 later. Dates are parsed in the JVM default time zone and divided by
     * 1000, so the keys are epoch seconds at local midnight and must match the day keys the DAO
     * returns.
     */
    private void setMissDayTime(Map<Long, OrgOverSpeedStatisticDO> queryMonthResult, SignOrgDateQueryParam groupInfoQueryParam) throws Exception {
        Long queryStartTime = DateUtils.parseDate(groupInfoQueryParam.getStartDate(), "yyyyMMdd").getTime() / 1000;
        Long queryEndTime = DateUtils.parseDate(groupInfoQueryParam.getEndDate(), "yyyyMMdd").getTime() / 1000;
        List<String> twoTimeMiddleEveryDayTime = PaasDateUtil.getTwoTimeMiddleEveryDayTime(queryStartTime, queryEndTime);
        for (String dayStr : twoTimeMiddleEveryDayTime) {
            Long dayTime = DateUtils.parseDate(dayStr, "yyyyMMdd").getTime() / 1000;
            if (queryMonthResult.containsKey(dayTime)) {
                continue;
            }
            OrgOverSpeedStatisticDO orgOverSpeedStatisticDO = new OrgOverSpeedStatisticDO();
            orgOverSpeedStatisticDO.setDay(dayTime);
            // The key is known to be absent after the containsKey check, so putIfAbsent acts as a
            // plain put.
            queryMonthResult.putIfAbsent(dayTime, orgOverSpeedStatisticDO);
        }
    }

    /**
     * Reads per-day org rows for the parameter's current start and end fields, which the two
     * callers set differently. BigDataQueryUtil.getBigMonthDataReportQuery turns the org ids and
     * the range into a list of queries. When isSingle is 1, each query's id list is replaced by
     * the child orgs for the month of that query's start time. A query that fails with
     * BadSqlGrammarException adds nothing, and the others still count. Rows are keyed by day, and
     * Collectors.toMap throws IllegalStateException if two rows share a day.
     */
    private Map<Long, OrgOverSpeedStatisticDO> getOrgOverSpeedDetailByParam(SignOrgDateQueryParam groupInfoQueryParam) throws Exception {
        List<BigDataReportQuery> reportQuery = BigDataQueryUtil.getBigMonthDataReportQuery(
                groupInfoQueryParam.getByteOrgIdList(), groupInfoQueryParam.getQueryStartDate(), groupInfoQueryParam.getQueryEndDate());
        List<OrgOverSpeedStatisticDO> queryMonthResult = new ArrayList<>();
        for (BigDataReportQuery query : reportQuery) {
            try {
                if (groupInfoQueryParam.getIsSingle() == 1) {
                    query.setByteUuidList(getMonthOrgIdSnapshotToRedis(groupInfoQueryParam.getOrganizationId(), query.getStartTime()));
                }
                queryMonthResult.addAll(overSpeedStatisticInfoDao.getOrgStatisticDetailByBigData(query));
            } catch (BadSqlGrammarException e) {
                continue;
            }
        }
        if (CollectionUtils.isEmpty(queryMonthResult)) {
            // The empty case returns a mutable map because setMissDayTime later puts filler days
            // into this same map.
            return new HashMap<>(16);
        }
        return queryMonthResult.stream().collect(Collectors.toMap(OrgOverSpeedStatisticDO::getDay, OrgOverSpeedStatisticDO -> OrgOverSpeedStatisticDO));
    }

    /**
     * Same lookup as getParamBean, for the month that contains time (in epoch seconds). It returns
     * the child org ids from that month's snapshot, or the organization alone if there are none,
     * as byte ids.
     */
    private List<byte[]> getMonthOrgIdSnapshotToRedis(String orgStr, Long time) {
        String redisMonth = DateFormatUtils.format(time * 1000, "yyyy-MM");
        String orgChildIdStr = QueryParamCheckUtil.getOrgChildInfoByOrgId(orgStr, redisMonth);
        if (StringUtils.isEmpty(orgChildIdStr)) {
            orgChildIdStr = orgStr;
        }
        return UuidUtils.getByteListByStrUuid(orgChildIdStr);
    }

    /**
     * Moves the caller's start back 86400 seconds, one day, before reading, so the first requested
     * day has a previous day for its day-on-day ratio. The change stays on the parameter.
     */
    private Map<Long, OrgOverSpeedStatisticDO> getOrgThisYearTimeFrameData(SignOrgDateQueryParam groupInfoQueryParam) throws Exception {
        long queryStartTime = groupInfoQueryParam.getQueryStartDate();
        queryStartTime -= 24 * 60 * 60;
        groupInfoQueryParam.setQueryStartDate(queryStartTime);
        return getOrgOverSpeedDetailByParam(groupInfoQueryParam);
    }

    /**
     * Reads last year's rows for the same days. The string start and end dates are parsed to epoch
     * seconds, mapped with PaasDateUtil.getLastYearSameDayTime, and written into the parameter's
     * start and end fields before the shared reader runs.
     */
    private Map<Long, OrgOverSpeedStatisticDO> getOrgLastYearSameTimeData(SignOrgDateQueryParam groupInfoQueryParam) throws Exception {
        Long queryStartTime = DateUtils.parseDate(groupInfoQueryParam.getStartDate(), "yyyyMMdd").getTime() / 1000;
        Long queryEndTime = DateUtils.parseDate(groupInfoQueryParam.getEndDate(), "yyyyMMdd").getTime() / 1000;
        Long lastYearStartTime = PaasDateUtil.getLastYearSameDayTime(queryStartTime);
        Long lastYearEndTime = PaasDateUtil.getLastYearSameDayTime(queryEndTime);
        groupInfoQueryParam.setQueryStartDate(lastYearStartTime);
        groupInfoQueryParam.setQueryEndDate(lastYearEndTime);
        return getOrgOverSpeedDetailByParam(groupInfoQueryParam);
    }

    /**
     * Builds the output list from this year's day map. Days before queryStartTime, which is the
     * extra previous day, are dropped, and days from today's start on get both rates set to 0. For
     * every other day, the year-on-year rate compares cntSum with the same day last year, and the
     * ring ratio compares it with the day before. A null cntSum or an absent day counts as 0. Each
     * rate is (now - before) / before * 100; it is 100 when only before is 0, and 0 when both are
     * equal, including both 0. For example, 15 against 10 gives 50, and 0 against 8 gives -100.
     */
    private List<OrgOverSpeedStatisticDO> integrationData(Map<Long, OrgOverSpeedStatisticDO> queryMonthResult,
                                                          Map<Long, OrgOverSpeedStatisticDO> queryMonthLastYearResult,
                                                          Long queryStartTime) {
        if (MapUtils.isEmpty(queryMonthResult)) {
            return new ArrayList<>();
        }
        List<OrgOverSpeedStatisticDO> resultData = new ArrayList<>();
        // Rows on or after this boundary skip the ratio work and get 0 for both rates.
        long todayStartTime = PaasDateUtil.getTodayStartTime();
        // Map iteration order is unspecified, which is why the list is sorted by day after the
        // loop.
        for (Map.Entry<Long, OrgOverSpeedStatisticDO> entry : queryMonthResult.entrySet()) {
            Long time = entry.getKey();
            if (time < queryStartTime) {
                continue;
            }
            OrgOverSpeedStatisticDO mapValue = entry.getValue();
            resultData.add(mapValue);
            if (time >= todayStartTime) {
                mapValue.setYearRate(0D);
                mapValue.setRingRatio(0D);
                mapValue.setDayStr(DateFormatUtils.format(time * 1000, "yyyyMMdd"));
                continue;
            }
            // theDay is the same object as mapValue, fetched again by the same key.
            OrgOverSpeedStatisticDO theDay = queryMonthResult.get(time);
            int theDayNum = theDay.getCntSum() != null ? theDay.getCntSum() : 0;
            // When last year has no row for that day, an empty object is used, and its cntSum, if
            // null, is read as 0.
            OrgOverSpeedStatisticDO sameDayLastYear = queryMonthLastYearResult.getOrDefault(PaasDateUtil.getLastYearSameDayTime(time), new OrgOverSpeedStatisticDO());
            int sameDayLastYearNum = sameDayLastYear.getCntSum() != null ? sameDayLastYear.getCntSum() : 0;
            double yearOnYearRate;
            // For non-negative counts, the final branch only runs with a nonzero base: a zero base
            // with a positive count gives 100, and the equal branch catches 0 against 0.
            if (sameDayLastYearNum == 0 && theDayNum > 0) {
                yearOnYearRate = 100;
            } else if (sameDayLastYearNum == theDayNum) {
                yearOnYearRate = 0;
            } else {
                yearOnYearRate = ((double) (theDayNum - sameDayLastYearNum) / (double) sameDayLastYearNum) * 100;
            }
            // The previous day's key is one day of seconds earlier. For the first requested day,
            // this key falls on the extra day read by getOrgThisYearTimeFrameData.
            Long yesterdayDayTime = time - 24 * 60 * 60;
            OrgOverSpeedStatisticDO lastDay = queryMonthResult.getOrDefault(yesterdayDayTime, new OrgOverSpeedStatisticDO());
            int yesterdayNum = lastDay.getCntSum() != null ? lastDay.getCntSum() : 0;
            double ringRatio;
            if (yesterdayNum == 0 && theDayNum > 0) {
                ringRatio = 100;
            } else if (yesterdayNum == theDayNum) {
                ringRatio = 0;
            } else {
                ringRatio = ((double) (theDayNum - yesterdayNum) / (double) yesterdayNum) * 100;
            }
            mapValue.setYearRate(OperationUtil.preservedDecimalPlace(yearOnYearRate, false, 2));
            mapValue.setRingRatio(OperationUtil.preservedDecimalPlace(ringRatio, false, 2));
            mapValue.setDayStr(DateFormatUtils.format(time * 1000, "yyyyMMdd"));
        }
        //按照日期排序
        resultData = resultData.stream().sorted(Comparator.comparing(OrgOverSpeedStatisticDO::getDay)).collect(Collectors.toList());
        return resultData;
    }

    /**
     * <p>机构排行查询</p>
     *
     * @param pageMonthQueryParam 报表查询参数
     * @return 机构超速排行分页列表
     * @throws Exception
     */
    @Override
    public PageResultBean<OrgMonthOverSpeedRankDTO> listOrgOverSpeedRankInfo(PageOrgMonthParamBean pageMonthQueryParam) throws Exception {
        // Rank pages reuse the band derivation of the list query. The paged parameter goes
        // straight to the DAO, with no child organization lookup.
        List<OrgMonthOverSpeedStatisticDO> orgMonthOverSpeedStatisticList = queryOrgOverSpeedStatisticInfo(pageMonthQueryParam);
        if (CollectionUtils.isEmpty(orgMonthOverSpeedStatisticList)) {
            return new PageResultBean<>();
        }
        return new PageResultBean<>(UniversalMapper.INSTANCE.orgMonthOverSpeedRankDoToDtoToList(orgMonthOverSpeedStatisticList), ApiPageInfoThreadLocalUtil.getInfoToLocal());
    }

    /**
     * <p>机构监控对象列表查询</p>
     *
     * @param signOrgMonthPageQueryParam 查询参数
     * @return 监控对象超速月统计分页列表
     * @throws Exception
     */
    @Override
    public PageResultBean<MonitorOverSpeedListDTO> listOrgMonitorMonthOverSpeedInfo(SignOrgMonthPageQueryParam signOrgMonthPageQueryParam) throws Exception {
        // The parameter goes to the DAO unchanged; unlike listOrgOverSpeedStatisticInfo, no child
        // organization lookup runs here.
        List<MonitorOverSpeedListDO> orgMonitorMonthInfoList = overSpeedStatisticInfoDao.getOrgMonitorMonthInfo(signOrgMonthPageQueryParam);
        if (CollectionUtils.isEmpty(orgMonitorMonthInfoList)) {
            return new PageResultBean<>();
        }
        return new PageResultBean<>(getMonitorOverSpeedDto(orgMonitorMonthInfoList), ApiPageInfoThreadLocalUtil.getInfoToLocal());
    }

    /**
     * Fills display fields in place on each row: the string monitor id, only when a binary id
     * exists (otherwise it stays null), and the month start formatted as "yyyyMM". The rows are
     * then mapped to DTOs.
     */
    private List<MonitorOverSpeedListDTO> getMonitorOverSpeedDto(List<MonitorOverSpeedListDO> monitorMonthInfoList) {
        monitorMonthInfoList.forEach(info -> {
            if (info.getMonitorId() != null) {
                info.setMonitorIdStr(UuidUtils.getUUIDStrFromBytes(info.getMonitorId()));
            }
            info.setDayStr(DateFormatUtils.format(info.getDay() * 1000, "yyyyMM"));
        });
        return UniversalMapper.INSTANCE.monitorOverSpeedListDoToDTOList(monitorMonthInfoList);
    }

    /**
     * <p>查询监控对象超速月报表</p>
     *
     * @param pageMonitorQueryParam 查询参数
     * @return 监控对象超速月统计分页列表
     * @throws Exception
     */
    @Override
    public PageResultBean<MonitorOverSpeedListDTO> getMonitorOverSpeedDetail(PageMonitorMonthQueryParam pageMonitorQueryParam) throws Exception {
        // Same shape as the org monitor list, but queried per monitor through getMonitorDetail.
        List<MonitorOverSpeedListDO> monitorDetail = overSpeedStatisticInfoDao.getMonitorDetail(pageMonitorQueryParam);
        if (CollectionUtils.isEmpty(monitorDetail)) {
            return new PageResultBean<>();
        }
        return new PageResultBean<>(getMonitorOverSpeedDto(monitorDetail), ApiPageInfoThreadLocalUtil.getInfoToLocal());
    }

    /**
     * 获取监控对象超速统计
     *
     * @param singleMonitor 查询参数
     * @return 超速报表信息
     * @throws Exception
     */
    @Override
    public MonitorOverSpeedStatisticBO getMonitorStatisticInfo(SingleMonitorDateQueryParam singleMonitor) throws Exception {
        // checkParam runs before any field is read; the later steps then rewrite the parameter's
        // start and end times.
        singleMonitor.checkParam();
        List<MonitorOverSpeedDayStatisticDO> monitorOverSpeedStatisticDetail = getMonitorEveryDayOverSpeedStatistic(singleMonitor);
        if (CollectionUtils.isEmpty(monitorOverSpeedStatisticDetail)) {
            return null;
        }
        List<MonitorOverSpeedStatisticDTO> statisticDTOList = UniversalMapper.INSTANCE.monitorOverSpeedStatisticDoToDtoList(monitorOverSpeedStatisticDetail);
        MonitorOverSpeedStatisticBO result = new MonitorOverSpeedStatisticBO();
        Integer totalLess20Per = statisticDTOList.stream().filter(e -> e.getLess20PerNum() != null)
                .mapToInt(MonitorOverSpeedStatisticDTO::getLess20PerNum).sum();
        Integer totalCent20To50PerNum = statisticDTOList.stream().filter(e -> e.getCent20To50PerNum() != null)
                .mapToInt(MonitorOverSpeedStatisticDTO::getCent20To50PerNum).sum();
        Integer over50PerCentNum = statisticDTOList.stream().filter(e -> e.getOver50PerCentNum() != null)
                .mapToInt(MonitorOverSpeedStatisticDTO::getOver50PerCentNum).sum();
        result.setTotalLess20Per(totalLess20Per);
        result.setTotalCent20To50PerNum(totalCent20To50PerNum);
        result.setTotalOver50PerCentNum(over50PerCentNum);
        result.setStatisticInfo(statisticDTOList);
        return result;
    }

    /**
     * Mirrors listOrgEveryDayStatisticOfMonth for one monitor. The start time is saved before
     * getMonitorTimeSlotOverSpeedDetail moves it back a day. getMonitorLastYearSameQueryTimeData
     * then overwrites start and end with last year's values, so the caller's parameter ends up
     * holding last year's range.
     */
    private List<MonitorOverSpeedDayStatisticDO> getMonitorEveryDayOverSpeedStatistic(SingleMonitorDateQueryParam singleMonitor) throws Exception {
        Long queryStartTime = singleMonitor.getQueryStartTime();
        Map<Long, MonitorOverSpeedDayStatisticDO> thisMonthInfo = getMonitorTimeSlotOverSpeedDetail(singleMonitor);
        Map<Long, MonitorOverSpeedDayStatisticDO> lastYearMonthInfo = getMonitorLastYearSameQueryTimeData(singleMonitor);
        setMissDayTime(thisMonthInfo, singleMonitor);
        return integrationMonitorData(thisMonthInfo, lastYearMonthInfo, queryStartTime);
    }

    /**
     * Reads per-day rows for one monitor over the parameter's current start and end times, split
     * into BigDataReportQuery parts by BigDataQueryUtil. A part failing with
     * BadSqlGrammarException contributes nothing. Rows are keyed by day, and a repeated day makes
     * Collectors.toMap throw IllegalStateException. The empty result is a mutable HashMap so that
     * filler days can be added to it.
     */
    private Map<Long, MonitorOverSpeedDayStatisticDO> getMonitorOverSpeedDetailByParam(SingleMonitorDateQueryParam queryParam) throws Exception {
        List<BigDataReportQuery> reportQuery = BigDataQueryUtil.getBigMonthDataReportQuery(
                queryParam.getMonitorId(), queryParam.getQueryStartTime(), queryParam.getQueryEndTime());
        List<MonitorOverSpeedDayStatisticDO> queryMonthResult = new ArrayList<>();
        for (BigDataReportQuery query : reportQuery) {
            try {
                queryMonthResult.addAll(overSpeedStatisticInfoDao.getSignStatisticDetailByBigData(query));
            } catch (BadSqlGrammarException e) {
                continue;
            }
        }
        if (CollectionUtils.isEmpty(queryMonthResult)) {
            return new HashMap<>(PublicVariable.DEFAULT_HASH_MAP_INIT_SIZE);
        }
        return queryMonthResult.stream().collect(Collectors.toMap(MonitorOverSpeedDayStatisticDO::getDay, monitorOverSpeedDayStatisticDO -> monitorOverSpeedDayStatisticDO));
    }

    /**
     * Same filling as the org overload: each day string from PaasDateUtil between the parsed
     * string dates gets an empty row, keyed by local-midnight epoch seconds, if it has none.
     */
    private void setMissDayTime(Map<Long, MonitorOverSpeedDayStatisticDO> queryMonthResult, SingleMonitorDateQueryParam queryParam) throws Exception {
        Long queryStartTime = DateUtils.parseDate(queryParam.getStartDate(), "yyyyMMdd").getTime() / 1000;
        Long queryEndTime = DateUtils.parseDate(queryParam.getEndDate(), "yyyyMMdd").getTime() / 1000;
        List<String> twoTimeMiddleEveryDayTime = PaasDateUtil.getTwoTimeMiddleEveryDayTime(queryStartTime, queryEndTime);
        for (String dayStr : twoTimeMiddleEveryDayTime) {
            Long dayTime = DateUtils.parseDate(dayStr, "yyyyMMdd").getTime() / 1000;
            if (queryMonthResult.containsKey(dayTime)) {
                continue;
            }
            MonitorOverSpeedDayStatisticDO monitorStatisticDo = new MonitorOverSpeedDayStatisticDO();
            monitorStatisticDo.setDay(dayTime);
            queryMonthResult.putIfAbsent(dayTime, monitorStatisticDo);
        }
    }

    /**
     * Starts one day earlier and writes that back to the parameter, so the first requested day has
     * a previous-day row for its ring ratio.
     */
    private Map<Long, MonitorOverSpeedDayStatisticDO> getMonitorTimeSlotOverSpeedDetail(SingleMonitorDateQueryParam queryParam) throws Exception {
        long queryStartTime = queryParam.getQueryStartTime();
        queryStartTime -= 24 * 60 * 60;
        queryParam.setQueryStartTime(queryStartTime);
        return getMonitorOverSpeedDetailByParam(queryParam);
    }

    /**
     * Derives last year's range from the unchanged string dates, so it makes no difference that
     * the start time was already moved back.
     */
    private Map<Long, MonitorOverSpeedDayStatisticDO> getMonitorLastYearSameQueryTimeData(SingleMonitorDateQueryParam singleMonitor) throws Exception {
        Long queryStartTime = DateUtils.parseDate(singleMonitor.getStartDate(), "yyyyMMdd").getTime() / 1000;
        Long queryEndTime = DateUtils.parseDate(singleMonitor.getEndDate(), "yyyyMMdd").getTime() / 1000;
        Long lastYearStartTime = PaasDateUtil.getLastYearSameDayTime(queryStartTime);
        Long lastYearEndTime = PaasDateUtil.getLastYearSameDayTime(queryEndTime);
        singleMonitor.setQueryStartTime(lastYearStartTime);
        singleMonitor.setQueryEndTime(lastYearEndTime);
        return getMonitorOverSpeedDetailByParam(singleMonitor);
    }

    /**
     * Same rate rules as integrationData: rows before queryStartTime are dropped, both rates are
     * zeroed from today's start on, and otherwise cntSum is compared with the same day last year
     * and with the previous day. For example, 6 after 4 gives a ring ratio of 50, 0 after 0 gives
     * 0, and 3 after 0 gives 100. The output is sorted by day because map iteration has no order.
     */
    private List<MonitorOverSpeedDayStatisticDO> integrationMonitorData(Map<Long, MonitorOverSpeedDayStatisticDO> queryMonthResult,
                                                                        Map<Long, MonitorOverSpeedDayStatisticDO> queryMonthLastYearResult,
                                                                        Long queryStartTime) {
        if (MapUtils.isEmpty(queryMonthResult)) {
            return new ArrayList<>();
        }
        List<MonitorOverSpeedDayStatisticDO> resultData = new ArrayList<>();
        long todayStartTime = PaasDateUtil.getTodayStartTime();
        for (Map.Entry<Long, MonitorOverSpeedDayStatisticDO> entry : queryMonthResult.entrySet()) {
            Long time = entry.getKey();
            if (time < queryStartTime) {
                continue;
            }
            MonitorOverSpeedDayStatisticDO mapValue = entry.getValue();
            resultData.add(mapValue);
            if (time >= todayStartTime) {
                mapValue.setYearRate(0D);
                mapValue.setRingRatio(0D);
                mapValue.setDayStr(DateFormatUtils.format(time * 1000, "yyyyMMdd"));
                continue;
            }
            MonitorOverSpeedDayStatisticDO theDay = queryMonthResult.get(time);
            int theDayNum = theDay.getCntSum() != null ? theDay.getCntSum() : 0;
            MonitorOverSpeedDayStatisticDO sameDayLastYear = queryMonthLastYearResult.getOrDefault(PaasDateUtil.getLastYearSameDayTime(time), new MonitorOverSpeedDayStatisticDO());
            int sameDayLastYearNum = sameDayLastYear.getCntSum() != null ? sameDayLastYear.getCntSum() : 0;
            double yearOnYearRate;
            if (sameDayLastYearNum == 0 && theDayNum > 0) {
                yearOnYearRate = 100;
            } else if (sameDayLastYearNum == theDayNum) {
                yearOnYearRate = 0;
            } else {
                yearOnYearRate = ((double) (theDayNum - sameDayLastYearNum) / (double) sameDayLastYearNum) * 100;
            }
            Long yesterdayDayTime = time - 24 * 60 * 60;
            MonitorOverSpeedDayStatisticDO lastDay = queryMonthResult.getOrDefault(yesterdayDayTime, new MonitorOverSpeedDayStatisticDO());
            int yesterdayNum = lastDay.getCntSum() != null ? lastDay.getCntSum() : 0;
            double ringRatio;
            if (yesterdayNum == 0 && theDayNum > 0) {
                ringRatio = 100;
            } else if (yesterdayNum == theDayNum) {
                ringRatio = 0;
            } else {
                ringRatio = ((double) (theDayNum - yesterdayNum) / (double) yesterdayNum) * 100;
            }
            mapValue.setYearRate(OperationUtil.preservedDecimalPlace(yearOnYearRate, false, 2));
            mapValue.setRingRatio(OperationUtil.preservedDecimalPlace(ringRatio, false, 2));
            mapValue.setDayStr(DateFormatUtils.format(time * 1000, "yyyyMMdd"));
        }
        //按照日期排序
        resultData = resultData.stream().sorted(Comparator.comparing(MonitorOverSpeedDayStatisticDO::getDay)).collect(Collectors.toList());
        return resultData;
    }

    /**
     * <p>获取监控对象排行信息</p>
     *
     * @param queryParam 查询参数
     * @return 监控对象超速排行分页列表
     * @throws Exception
     */
    @Override
    public PageResultBean<MonitorMonthRankInfoDTO> getMonitorRankInfo(PageMonitorMonthQueryParam queryParam) throws Exception {
        List<MonitorOverSpeedRankInfoDO> monitorRankInfo = overSpeedStatisticInfoDao.getMonitorRankInfo(queryParam);
        if (CollectionUtils.isEmpty(monitorRankInfo)) {
            return new PageResultBean<>();
        }
        // Band totals are summed straight from the nine counts, with no zero-fill as in
        // queryOrgOverSpeedStatisticInfo. This relies on getMonitorRankInfo returning non-null
        // counts, since unboxing a null would throw.
        monitorRankInfo.forEach(info -> {
            info.setMonitorIdStr(UuidUtils.getUUIDStrFromBytes(info.getMonitorId()));
            info.setDayStr(DateFormatUtils.format(info.getDay() * 1000, "yyyyMM"));
            Integer less20PerNum = info.getCntP20T5() + info.getCntP20T10() + info.getCntP20Tmax();
            info.setLess20PerNum(less20PerNum);
            Integer cent20To50PerNum = info.getCntP50T5() + info.getCntP50T10() + info.getCntP50Tmax();
            info.setCent20To50PerNum(cent20To50PerNum);
            Integer over50PerCentNum = info.getCntPmax5() + info.getCntPmax10() + info.getCntPmaxTmax();
            info.setOver50PerCentNum(over50PerCentNum);
        });
        return new PageResultBean<>(UniversalMapper.INSTANCE.monitorMonthRankInfoDoToDtoList(monitorRankInfo), ApiPageInfoThreadLocalUtil.getInfoToLocal());
    }

    /**
     * 列出超速统计详细信息
     *
     * @param queryParam 查询参数
     * @return 列出的超速详细信息
     * @throws Exception
     */
    @Override
    public PageResultBean<MonitorOverSpeedDetailListDTO> listMonitorOverSpeedDetail(PageMonitorTimeQueryParam queryParam) throws Exception {
        // Builds an alarm search limited to the parameter's monitors, the OVER_SPEED_CODE types
        // and the query time range, with timeRangeFlag 0.
        AlarmSearchParam alarmSearchParam = new AlarmSearchParam();
        alarmSearchParam.setHbaseMonitorIds(queryParam.getByteMonitorIdList());
        alarmSearchParam.setAlarmTypeList(OVER_SPEED_CODE);
        alarmSearchParam.setQueryStartTime(queryParam.getQueryStartTime());
        alarmSearchParam.setQueryEndTime(queryParam.getQueryEndTime());
        alarmSearchParam.setTimeRangeFlag(0);
        // PageHelper.offsetPage pages only the next MyBatis query on this thread, so it is set
        // right before getAlarmInfoByParam. lineNumber is the row offset and pageSize the limit;
        // without both values, the whole range comes back unpaged.
        if (Objects.nonNull(queryParam.getLineNumber()) && Objects.nonNull(queryParam.getPageSize())) {
            PageHelper.offsetPage(queryParam.getLineNumber(), queryParam.getPageSize());
        }
        List<AlarmHandleDO> alarmInfoList = alarmSearchDao.getAlarmInfoByParam(alarmSearchParam);
        if (CollectionUtils.isEmpty(alarmInfoList)) {
            return new PageResultBean<>();
        }
        // Page info is built from the list returned by the paged query, which is the list carrying
        // PageHelper's totals; the mapped lists built after it are new lists.
        ApiPageInfo pageInfo = new ApiPageInfo(alarmInfoList);
        List<MonitorOverSpeedDetailListDO> monitorOverSpeedDetailListDoList = UniversalMapper.INSTANCE.alarmHandleDoToMonitorOverSpeedDetailListDOList(alarmInfoList);
        // 处理 DO
        monitorOverSpeedDetailListDoList.forEach(info -> {
            // For each row: the string monitor id; start and end times formatted to the
            // millisecond as "yyyyMMddHHmmssSSS"; max speed to two places; severity multiplied by
            // 100, to two places; and speedTime divided by 1000, with null read as 0. For example,
            // a speedTime of 125400 becomes 125 by integer division.
            info.setMonitorId(UuidUtils.getUUIDStrFromBytes(info.getByteMonitorId()));
            info.setAlarmStartTimeStr(DateFormatUtils.format(info.getAlarmStartTime(), "yyyyMMddHHmmssSSS"));
            info.setAlarmEndTimeStr(DateFormatUtils.format(info.getAlarmEndTime(), "yyyyMMddHHmmssSSS"));
            info.setMaxSpeed(Objects.isNull(info.getMaxSpeed()) ? null : OperationUtil.preservedDecimalPlace(info.getMaxSpeed(), false, 2));
            info.setSeverity(Objects.isNull(info.getSeverity()) ? null : OperationUtil.doubleMultiplication(info.getSeverity(), 100D, false, 2));
            if (Objects.isNull(info.getSpeedTime())) {
                info.setSpeedTime(0);
            } else {
                info.setSpeedTime(info.getSpeedTime() / 1000);
            }
        });
        List<MonitorOverSpeedDetailListDTO> dtoList = UniversalMapper.INSTANCE.monitorOverSpeedDetailListDoToDtoList(monitorOverSpeedDetailListDoList);
        // The address lookup runs only when isAddress is 1, since it makes a batch call to the
        // address service.
        if (queryParam.getIsAddress() == 1) {
            setAlarmAddress(dtoList);
        }
        return new PageResultBean<>(dtoList, pageInfo);
    }

    /**
     * Collects start and end locations into one set, so each distinct coordinate is resolved once
     * in a single batch call, then writes both addresses. A location that
     * AddressUtil.judgeNoLocation flags gets the literal "未定位", and one missing from the returned
     * map gets an empty string.
     */
    private void setAlarmAddress(List<MonitorOverSpeedDetailListDTO> dtoList) {
        //获取位置信息汇总
        Set<String> coordinateList = dtoList.stream().flatMap(o -> Stream.of(o.getAlarmStartLocation(), o.getAlarmEndLocation())).collect(Collectors.toSet());
        Map<String, String> addressMap = addressService.batchAddressDispose(coordinateList, false);
        // 设置起始和结束位置
        dtoList.forEach(dto -> {
            String address;
            String startLocation = dto.getAlarmStartLocation();
            if (AddressUtil.judgeNoLocation(startLocation)) {
                address = "未定位";
            } else {
                address = addressMap.getOrDefault(startLocation, "");
            }
            String endAddress;
            String endLocation = dto.getAlarmEndLocation();
            if (AddressUtil.judgeNoLocation(endLocation)) {
                endAddress = "未定位";
            } else {
                endAddress = addressMap.getOrDefault(endLocation, "");
            }
            dto.setAlarmStartAddress(address);
            dto.setAlarmEndAddress(endAddress);
        });
    }

    /**
     * <p>机构超速持续统计</p>
     * <p>分为一般、较重、严重 三种等级的持续时间进行统计</p>
     *
     * @param queryParam 用户机构查询参数
     * @return java.util.List<com.zw.dataservice.dto.alarm.sichuan.ContinuousSpeedOrgStatisticsDTO> 机构超速统计信息集合
     */
    @Override
    public List<ContinuousSpeedOrgStatisticsDTO> listOrgContinuousSpeedStatistic(UserOrgTimeQueryParam queryParam) throws Exception {
        // 根据查询参数获取报警信息
        List<AlarmPrimaryKeyInfoDO> overSpeedAlarmList = alarmSearchDao.listPlatformOverSpeedAlarm(getPlatformQueryParamByOrgQueryParam(queryParam));
        if (CollectionUtils.isEmpty(overSpeedAlarmList)) {
            return new ArrayList<>();
        }
        // 解析查询超速信息，并处理信息
        return getOrgSeverityStatisticData(alarmSearchService.getAlarmInfoByHbaseClientV1p1(overSpeedAlarmList));
    }

    /**
     * Copies the org's monitor id list and query times and sets calStandard to 2. Unlike
     * getPlatformQueryParam, the times are not multiplied by 1000, so they pass in whatever unit
     * UserOrgTimeQueryParam holds.
     */
    private PlatformOverSpeedAlarmQueryParam getPlatformQueryParamByOrgQueryParam(UserOrgTimeQueryParam queryParam) {
        PlatformOverSpeedAlarmQueryParam platformOverSpeedQueryParam = new PlatformOverSpeedAlarmQueryParam();
        platformOverSpeedQueryParam.setByteMonitorIdList(queryParam.getOrgMonitorIdList());
        platformOverSpeedQueryParam.setQueryStartTime(queryParam.getQueryStartTime());
        platformOverSpeedQueryParam.setQueryEndTime(queryParam.getQueryEndTime());
        platformOverSpeedQueryParam.setCalStandard(2);
        return platformOverSpeedQueryParam;
    }

    /**
     * Groups alarms by groupId and counts each organization's alarms into a three-by-three grid. A
     * severity below 0.2 adds 1, from 0.2 up to below 0.5 adds 11, and 0.5 or more adds 21.
     * speedTime, divided by 1000, adds 1 below 300, 2 from 300 up to below 600, and 3 at 600 or
     * more. The sum picks one cell: severity 0.3 with speedTime 450000 gives 11 + 2 = 13,
     * middleForRelatively. Alarms with a null severity or speedTime are skipped and left out of
     * total; a NaN severity fails every comparison and is skipped too.
     */
    private List<ContinuousSpeedOrgStatisticsDTO> getOrgSeverityStatisticData(List<V1p1AlarmHandleDTO> alarmHandles) {
        List<ContinuousSpeedOrgStatisticsDTO> result = new ArrayList<>();
        // Collectors.groupingBy throws NullPointerException for a null groupId. Each group it
        // builds is non-empty, so get(0) below always finds an element.
        Map<String, List<V1p1AlarmHandleDTO>> orgAlarmMap = alarmHandles.stream().collect(Collectors.groupingBy(V1p1AlarmHandleDTO::getGroupId));
        orgAlarmMap.forEach((orgId, orgAlarmHandle) -> {
            ContinuousSpeedOrgStatisticsDTO orgStatisticsDTO = new ContinuousSpeedOrgStatisticsDTO();
            orgAlarmHandle.forEach(obj -> {
                Double severity = obj.getSeverity();
                Integer speedTime = obj.getSpeedTime();
                if (Objects.isNull(severity) || Objects.isNull(speedTime)) {
                    return;
                }
                speedTime = (speedTime != null) ? speedTime / 1000 : speedTime;
                // The two parts never collide: the severity part is 1, 11 or 21 and the duration
                // part is 1 to 3, so each sum from 2 to 24 names exactly one cell.
                int checkFlag = 0;
                if (severity < 0.2) {
                    checkFlag++;
                } else if (0.2 <= severity && severity < 0.5) {
                    checkFlag += 11;
                } else if (0.5 <= severity) {
                    checkFlag += 21;
                } else {
                    return;
                }
                if (speedTime < 300) {
                    checkFlag++;
                } else if (speedTime >= 300 && speedTime < 600) {
                    checkFlag += 2;
                } else if (speedTime >= 600) {
                    checkFlag += 3;
                } else {
                    return;
                }
                // Every value that reaches this switch matches one of the nine cases, so default
                // is not reached for a classified alarm.
                switch (checkFlag) {
                    case 2:
                        orgStatisticsDTO.setShortForGeneral(orgStatisticsDTO.getShortForGeneral() + 1);
                        break;
                    case 3:
                        orgStatisticsDTO.setMiddleForGeneral(orgStatisticsDTO.getMiddleForGeneral() + 1);
                        break;
                    case 4:
                        orgStatisticsDTO.setLongForGeneral(orgStatisticsDTO.getLongForGeneral() + 1);
                        break;
                    case 12:
                        orgStatisticsDTO.setShortForRelatively(orgStatisticsDTO.getShortForRelatively() + 1);
                        break;
                    case 13:
                        orgStatisticsDTO.setMiddleForRelatively(orgStatisticsDTO.getMiddleForRelatively() + 1);
                        break;
                    case 14:
                        orgStatisticsDTO.setLongForRelatively(orgStatisticsDTO.getLongForRelatively() + 1);
                        break;
                    case 22:
                        orgStatisticsDTO.setShortForEspecially(orgStatisticsDTO.getShortForEspecially() + 1);
                        break;
                    case 23:
                        orgStatisticsDTO.setMiddleForEspecially(orgStatisticsDTO.getMiddleForEspecially() + 1);
                        break;
                    case 24:
                        orgStatisticsDTO.setLongForEspecially(orgStatisticsDTO.getLongForEspecially() + 1);
                        break;
                    default:
                        break;
                }
                // total counts only alarms that passed both classifications, so it equals the sum
                // of the nine cells.
                orgStatisticsDTO.setTotal(orgStatisticsDTO.getTotal() + 1);
            });
            // The org id and name come from the first alarm in the group. An org whose alarms were
            // all skipped still appears, with zero counts.
            orgStatisticsDTO.setOrgId(orgAlarmHandle.get(0).getGroupId());
            orgStatisticsDTO.setOrgName(orgAlarmHandle.get(0).getGroupName());
            result.add(orgStatisticsDTO);
        });
        // Sorted by total, highest first; organizations with equal totals keep the unspecified
        // order of the groupingBy map.
        return result.stream().sorted(Comparator.comparing(ContinuousSpeedOrgStatisticsDTO::getTotal).reversed()).collect(Collectors.toList());
    }

    /**
     * 监控对象超速统计 获取监控对象超速数据
     *
     * @param queryParam 查询参数
     * @return 返回超速相关信息
     */
    @Override
    public List<ContinuousSpeedStatisticsDTO> listMonitorContinuousSpeedStatistic(MonitorTimeQueryParam queryParam) throws Exception {
        // 根据查询参数获取平台超速信息
        List<AlarmPrimaryKeyInfoDO> overSpeedAlarmList = alarmSearchDao.listPlatformOverSpeedAlarm(getPlatformQueryParam(queryParam));
        if (CollectionUtils.isEmpty(overSpeedAlarmList)) {
            return new ArrayList<>();
        }
        // 超速信息按照严重程度进行分组统计
        return getMonitorSeverityStatisticData(alarmSearchService.getAlarmInfoByHbaseClientV1p1(overSpeedAlarmList));
    }

    /**
     * Same as the org variant, except that the monitor query times are multiplied by 1000L before
     * being passed on; calStandard is again 2.
     */
    private PlatformOverSpeedAlarmQueryParam getPlatformQueryParam(MonitorTimeQueryParam queryParam) {
        PlatformOverSpeedAlarmQueryParam platformOverSpeedQueryParam = new PlatformOverSpeedAlarmQueryParam();
        platformOverSpeedQueryParam.setByteMonitorIdList(queryParam.getByteMonitorIdList());
        platformOverSpeedQueryParam.setQueryStartTime(queryParam.getQueryStartTime() * 1000L);
        platformOverSpeedQueryParam.setQueryEndTime(queryParam.getQueryEndTime() * 1000L);
        platformOverSpeedQueryParam.setCalStandard(2);
        return platformOverSpeedQueryParam;
    }

    /**
     * Same grid as getOrgSeverityStatisticData, grouped by monitorId instead. An empty input
     * returns an empty list before any grouping.
     */
    private List<ContinuousSpeedStatisticsDTO> getMonitorSeverityStatisticData(List<V1p1AlarmHandleDTO> alarmHandles) {
        List<ContinuousSpeedStatisticsDTO> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(alarmHandles)) {
            return result;
        }
        Map<String, List<V1p1AlarmHandleDTO>> alarmInfoDo = alarmHandles.stream().collect(Collectors.groupingBy(V1p1AlarmHandleDTO::getMonitorId));
        alarmInfoDo.forEach((monitorId, alarmInfoList) -> {
            ContinuousSpeedStatisticsDTO statistics = new ContinuousSpeedStatisticsDTO();
            alarmInfoList.forEach(obj -> {
                Double severity = obj.getSeverity();
                Integer speedTime = obj.getSpeedTime();
                if (Objects.isNull(severity) || Objects.isNull(speedTime)) {
                    return;
                }
                speedTime = (speedTime != null) ? speedTime / 1000 : speedTime;
                int checkFlag = 0;
                if (severity < 0.2) {
                    checkFlag++;
                } else if (0.2 <= severity && severity < 0.5) {
                    checkFlag += 11;
                } else if (0.5 <= severity) {
                    checkFlag += 21;
                } else {
                    return;
                }
                if (speedTime < 300) {
                    checkFlag++;
                } else if (speedTime >= 300 && speedTime < 600) {
                    checkFlag += 2;
                } else if (speedTime >= 600) {
                    checkFlag += 3;
                } else {
                    return;
                }
                //统计一般（2，3，4）、较重（12，13，14）、严重（22，23，24）的短、中、长持续时间
                switch (checkFlag) {
                    case 2:
                        statistics.setShortForGeneral(statistics.getShortForGeneral() + 1);
                        break;
                    case 3:
                        statistics.setMiddleForGeneral(statistics.getMiddleForGeneral() + 1);
                        break;
                    case 4:
                        statistics.setLongForGeneral(statistics.getLongForGeneral() + 1);
                        break;
                    case 12:
                        statistics.setShortForRelatively(statistics.getShortForRelatively() + 1);
                        break;
                    case 13:
                        statistics.setMiddleForRelatively(statistics.getMiddleForRelatively() + 1);
                        break;
                    case 14:
                        statistics.setLongForRelatively(statistics.getLongForRelatively() + 1);
                        break;
                    case 22:
                        statistics.setShortForEspecially(statistics.getShortForEspecially() + 1);
                        break;
                    case 23:
                        statistics.setMiddleForEspecially(statistics.getMiddleForEspecially() + 1);
                        break;
                    case 24:
                        statistics.setLongForEspecially(statistics.getLongForEspecially() + 1);
                        break;
                    default:
                        break;
                }
                statistics.setTotal(statistics.getTotal() + 1);
            });
            // The display fields come from the first alarm in the monitor's group. A monitor whose
            // alarms were all skipped still appears, with total 0.
            statistics.setMonitorId(monitorId);
            statistics.setMonitorName(alarmInfoList.get(0).getMonitorName());
            statistics.setOrgName(alarmInfoList.get(0).getGroupName());
            statistics.setAssignmentName(alarmInfoList.get(0).getAssignmentName());
            statistics.setSignColor(alarmInfoList.get(0).getPlateColor());
            statistics.setVehicleType(alarmInfoList.get(0).getVehicleType());
            result.add(statistics);
        });
        // Highest total first; monitors with equal totals keep the unspecified grouping order.
        return result.stream().sorted(Comparator.comparing(ContinuousSpeedStatisticsDTO::getTotal).reversed()).collect(Collectors.toList());
    }

}
