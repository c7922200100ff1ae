/*
 * Builds fatigue-driving statistics for organizations and single monitors: monthly counts with an
 * average fatigue duration, day-by-day detail with year-on-year and day-on-day ratios, and a paged
 * alarm list with driver phone numbers and addresses. Monthly and ranking lists come straight from
 * FatigueDriveStatisticDao and are enriched row by row, with paging info taken from
 * ApiPageInfoThreadLocalUtil after the query. Daily detail fetches the range starting one day
 * early, fetches the same range a year back, pads days with no row, then computes ratios per day.
 * The org and monitor daily paths share this shape but run on different parameter and DO types,
 * and both change the passed query parameter object as they go.
 */
package com.zw.dataservice.service.alarm.sichuan;

import com.zw.common.util.OperationUtil;
import com.zw.common.util.PublicVariable;
import com.zw.dataservice.dao.mysql.ProfessionalInfoDao;
import com.zw.dataservice.dao.phoenix.alarm.FatigueDriveStatisticDao;
import com.zw.dataservice.domain.alarm.fatiguedrive.MonitorFatigueDriveDetailDO;
import com.zw.dataservice.domain.alarm.fatiguedrive.MonitorFatigueDriveNumDO;
import com.zw.dataservice.domain.alarm.fatiguedrive.MonitorFatigueStatisticDetailDO;
import com.zw.dataservice.domain.alarm.fatiguedrive.OrgFatigueDriveNumDO;
import com.zw.dataservice.domain.alarm.fatiguedrive.OrgFatigueDriveStatisticDO;
import com.zw.dataservice.domain.mysql.DriverInfo;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor.MonitorFatigueDriveDetailListDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor.MonitorFatigueDriveNumRankDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor.MonitorFatigueDriveStatisticBO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor.MonitorFatigueDriveStatisticDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveNumDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveRankDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveStatisticBO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveStatisticDTO;
import com.zw.dataservice.mapper.UniversalMapper;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.PageMonitorMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.SingleMonitorDateQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthParamBean;
import com.zw.dataservice.param.query.org.SignOrgDateQueryParam;
import com.zw.dataservice.param.query.org.SignOrgMonthPageQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.BigDataQueryUtil;
import com.zw.dataservice.utils.PaasDateFormatUtil;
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

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

@Service
public class SichuanFatigueDriveInfoServiceImpl implements SichuanFatigueDriveInfoService {

    /**
     * Source of every statistic row, both monthly aggregates and the per-month big-data daily
     * queries.
     */
    private final FatigueDriveStatisticDao fatigueDriveStatisticDao;
    /**
     * Used only to look up driver phone numbers by name and certification id for the alarm list.
     */
    private final ProfessionalInfoDao professionalInfoDao;
    /**
     * Resolves alarm coordinates to address text in one batch call per page.
     */
    private final PositionalAddressService addressService;

    public SichuanFatigueDriveInfoServiceImpl(FatigueDriveStatisticDao fatigueDriveStatisticDao, ProfessionalInfoDao professionalInfoDao, PositionalAddressService addressService) {
        this.fatigueDriveStatisticDao = fatigueDriveStatisticDao;
        this.professionalInfoDao = professionalInfoDao;
        this.addressService = addressService;
    }

    private static final List<Integer> FATIGUE_ALARM = new ArrayList<>(Arrays.asList(79, 203));


    /**
     * Expands the organization to its child orgs for the queried month, loads their monthly
     * counts, and wraps them with the current page info; an empty result gives an empty
     * PageResultBean rather than null.
     */
    @Override
    public PageResultBean<OrgFatigueDriveNumDTO> listOrgNumStatistic(SignOrgMonthPageQueryParam queryParam) throws Exception {
        List<OrgFatigueDriveNumDO> orgFatigueDriveNumList = getOrgFatigueNumAndRank(getParamBean(queryParam));
        if (CollectionUtils.isEmpty(orgFatigueDriveNumList)) {
            return new PageResultBean<>();
        }

        return new PageResultBean<>(UniversalMapper.INSTANCE.orgFatigueDriveNumDoToDtoList(orgFatigueDriveNumList),
                ApiPageInfoThreadLocalUtil.getInfoToLocal());
    }

    /**
     * Turns queryStartMonth (epoch seconds) into a yyyy-MM key and asks QueryParamCheckUtil for
     * the child org ids of that month, falling back to the org id itself when none come back. The
     * resulting byte ids are set on the incoming param and then copied with the other paging and
     * month fields into a new PageOrgMonthParamBean, so the caller's param is also changed.
     */
    private PageOrgMonthParamBean getParamBean(SignOrgMonthPageQueryParam queryParam) {
        String orgStr = queryParam.getOrganizationId();
        String redisMonth = DateFormatUtils.format(queryParam.getQueryStartMonth() * 1000L, "yyyy-MM");
        String childStr = QueryParamCheckUtil.getOrgChildInfoByOrgId(orgStr, redisMonth);
        if (StringUtils.isBlank(childStr)) {
            childStr = orgStr;
        }
        queryParam.setByteOrgIdList(UuidUtils.getByteListByStrUuid(childStr));

        PageOrgMonthParamBean paramBean = new PageOrgMonthParamBean();
        paramBean.setOrganizationIds(queryParam.getOrganizationId());
        paramBean.setByteOrgIdList(queryParam.getByteOrgIdList());
        paramBean.setStartMonth(queryParam.getStartMonth());
        paramBean.setEndMonth(queryParam.getEndMonth());
        paramBean.setQueryStartMonth(queryParam.getQueryStartMonth());
        paramBean.setQueryEndMonth(queryParam.getQueryEndMonth());
        paramBean.setPage(queryParam.getPage());
        paramBean.setPageSize(queryParam.getPageSize());
        paramBean.setLineNumber(queryParam.getLineNumber());
        paramBean.setFuzzyQueryParam(queryParam.getFuzzyQueryParam());
        return paramBean;
    }

    /**
     * Returns null, not an empty list, when the DAO finds nothing, so callers must check with
     * CollectionUtils.isEmpty. For each row it fills the string org id and the yyyyMM month, then
     * averages tireTime over monitors and elapsed days of the month.
     */
    private List<OrgFatigueDriveNumDO> getOrgFatigueNumAndRank(PageOrgMonthParamBean queryParam) {
        List<OrgFatigueDriveNumDO> orgFatigueDriveNumList = fatigueDriveStatisticDao.listOrgFatigueDriveNum(queryParam);
        if (CollectionUtils.isEmpty(orgFatigueDriveNumList)) {
            return null;
        }
        orgFatigueDriveNumList.forEach(info -> {
            info.setOrganizationId(UuidUtils.getUUIDStrFromBytes(info.getOrgId()));
            info.setDayStr(DateFormatUtils.format(info.getDay() * 1000, "yyyyMM"));

            // A null monitor count counts as 0, which, like a zero month-pass-day value, skips the
            // division and leaves the average at 0.
            int monitorNum = Objects.isNull(info.getCntMonitor()) ? 0 : info.getCntMonitor();
            int monthPassDay = PaasDateUtil.getMonthPassDay(info.getDay());
            Double avgFatigueDuration = 0D;
            if (monitorNum != 0 && monthPassDay != 0) {
                Long duration = info.getTireTime();
                // Example: tireTime 7,200,000 with 4 monitors and 10 days passed gives 7200 / 40 =
                // 180, then 180 / 60 = 3.0 in the next step. If tireTime is in milliseconds the
                // result is minutes per monitor per day.
                Double avgTime = OperationUtil.doubleDivision(duration / 1000D, monitorNum * monthPassDay, true, 2);
                avgFatigueDuration = OperationUtil.doubleDivision(avgTime, 60, true, 2);
            }
            info.setAvgFatigueDuration(OperationUtil.doubleConvertToString(avgFatigueDuration));
        });
        return orgFatigueDriveNumList;
    }

    /**
     * Returns null when there are no days at all. The per-day list comes back in hash-map order,
     * so it is sorted by day here before mapping; the three totals add up every day's day, night
     * and accumulated counts, skipping nulls.
     */
    @Override
    public OrgFatigueDriveStatisticBO getOrgStatisticDetail(SignOrgDateQueryParam groupInfoQueryParam) throws Exception {
        List<OrgFatigueDriveStatisticDO> driveStatisticDoList = listOrgEveryDayStatisticOfMonth(groupInfoQueryParam);
        if (CollectionUtils.isEmpty(driveStatisticDoList)) {
            return null;
        }
        //按照天排序
        driveStatisticDoList = driveStatisticDoList.stream()
                .sorted(Comparator.comparing(OrgFatigueDriveStatisticDO::getDay))
                .collect(Collectors.toList());

        List<OrgFatigueDriveStatisticDTO> statisticDTOList = UniversalMapper.INSTANCE.orgFatigueDriveStatisticDoToDtoList(driveStatisticDoList);
        OrgFatigueDriveStatisticBO statisticBO = new OrgFatigueDriveStatisticBO();
        statisticBO.setStatisticInfo(statisticDTOList);
        Integer totalDayNum = statisticDTOList.stream().filter(e -> e.getDayNum() != null).mapToInt(OrgFatigueDriveStatisticDTO::getDayNum).sum();
        Integer totalNightNum = statisticDTOList.stream().filter(e -> e.getNightNum() != null).mapToInt(OrgFatigueDriveStatisticDTO::getNightNum).sum();
        Integer totalAccumulatedNum = statisticDTOList.stream().filter(e -> e.getAccumulatedNum() != null).mapToInt(OrgFatigueDriveStatisticDTO::getAccumulatedNum).sum();
        statisticBO.setTotalDayNum(totalDayNum);
        statisticBO.setTotalNightNum(totalNightNum);
        statisticBO.setTotalAccumulatedNum(totalAccumulatedNum);
        return statisticBO;
    }

    /**
     * Order matters here. queryStartTime is captured before the detail fetch moves the param's
     * start back one day, and that captured value later drops the extra day from the output. The
     * last-year fetch then reads the already shifted start, and padding uses the unshifted
     * yyyyMMdd strings.
     */
    private List<OrgFatigueDriveStatisticDO> listOrgEveryDayStatisticOfMonth(SignOrgDateQueryParam groupInfoQueryParam) throws Exception {
        groupInfoQueryParam.checkQueryParam();
        Long queryStartTime = groupInfoQueryParam.getQueryStartDate();
        Map<Long, OrgFatigueDriveStatisticDO> monthInfo = getOgTimeSlotOverSpeedDetail(groupInfoQueryParam);
        Map<Long, OrgFatigueDriveStatisticDO> lastYearMonthInfo = getOrgLastYearSameQueryTime(groupInfoQueryParam);
        setMissDayTime(monthInfo, groupInfoQueryParam);
        return calculationOrgStatisticRatio(monthInfo, lastYearMonthInfo, queryStartTime);
    }

    /**
     * Splits the range into per-month BigDataReportQuery objects and concatenates their rows. A
     * month whose query throws BadSqlGrammarException adds no rows and the other months still
     * count; any other exception propagates.
     */
    private Map<Long, OrgFatigueDriveStatisticDO> getOrgFatigueDriveDetailByParam(SignOrgDateQueryParam queryParam) throws Exception {
        List<BigDataReportQuery> reportQuery = BigDataQueryUtil.getBigMonthDataReportQuery(queryParam.getByteOrgIdList(), queryParam.getQueryStartDate(), queryParam.getQueryEndDate());
        List<OrgFatigueDriveStatisticDO> queryMonthResult = new ArrayList<>();
        for (BigDataReportQuery query : reportQuery) {
            try {
                // For single-org queries each month gets its own child-org list for that month's
                // start, replacing the ids built from the whole range.
                if (queryParam.getIsSingle() == 1) {
                    query.setByteUuidList(getMonthMoniotrIdSnapshotToRedis(queryParam.getOrganizationId(), query.getStartTime()));
                }
                queryMonthResult.addAll(fatigueDriveStatisticDao.getOrgStatisticDetailByBigData(query));
            } catch (BadSqlGrammarException e) {
            }
        }

        if (CollectionUtils.isEmpty(queryMonthResult)) {
            return new HashMap<>(PublicVariable.DEFAULT_HASH_MAP_INIT_SIZE);
        }
        // Keys are the row's day in epoch seconds; two rows with the same day would make toMap
        // throw IllegalStateException, since no merge function is given.
        return queryMonthResult.stream()
                .collect(Collectors.toMap(OrgFatigueDriveStatisticDO::getDay, orgFatigueDriveStatisticDO -> orgFatigueDriveStatisticDO));
    }

    /**
     * Same lookup as in getParamBean but for one month start: format as yyyy-MM, fetch child org
     * ids, fall back to the org id when the result is empty, and convert to byte ids.
     */
    private List<byte[]> getMonthMoniotrIdSnapshotToRedis(String orgStr, Long time) {
        String redisMonth = DateFormatUtils.format(time * 1000, "yyyy-MM");
        String orgChildIdStr = QueryParamCheckUtil.getOrgChildInfoByOrgId(orgStr, redisMonth);
        if (com.zw.common.util.StringUtils.isEmpty(orgChildIdStr)) {
            orgChildIdStr = orgStr;
        }
        return UuidUtils.getByteListByStrUuid(orgChildIdStr);
    }

    /**
     * Adds an empty DO for each day string that PaasDateUtil returns for the start and end dates,
     * so days without data still appear with null counts. Keys are local-midnight epoch seconds
     * from DateUtils.parseDate, so they only merge with DAO rows whose day uses the same
     * convention.
     */
    private void setMissDayTime(Map<Long, OrgFatigueDriveStatisticDO> queryMonthResult, SignOrgDateQueryParam groupInfoQueryParam) throws Exception {
        Long queryStartTime = DateUtils.parseDate(groupInfoQueryParam.getStartDate(), "yyyyMMdd").getTime() / 1000;
        Long queryEndTime = DateUtils.parseDate(groupInfoQueryParam.getEndDate(), "yyyyMMdd").getTime() / 1000;
        List<String> twoTimeMiddleEveryDayTime = PaasDateUtil.getTwoTimeMiddleEveryDayTime(queryStartTime, queryEndTime);
        for (String dayStr : twoTimeMiddleEveryDayTime) {
            Long dayTime = DateUtils.parseDate(dayStr, "yyyyMMdd").getTime() / 1000;
            if (queryMonthResult.containsKey(dayTime)) {
                continue;
            }
            OrgFatigueDriveStatisticDO orgFatigueDriveStatisticDO = new OrgFatigueDriveStatisticDO();
            orgFatigueDriveStatisticDO.setDay(dayTime);
            // containsKey above already skips existing days, so putIfAbsent here never replaces a
            // real row.
            queryMonthResult.putIfAbsent(dayTime, orgFatigueDriveStatisticDO);
        }
    }

    /**
     * Moves the start back by 86400 seconds and writes it into the param, so the fetched map also
     * holds the day before the range. The first day's day-on-day ratio needs that previous day;
     * the shifted start also stays in the param for the last-year fetch that follows.
     */
    private Map<Long, OrgFatigueDriveStatisticDO> getOgTimeSlotOverSpeedDetail(SignOrgDateQueryParam queryParam) throws Exception {
        long queryStartTime = queryParam.getQueryStartDate();
        queryStartTime -= 60 * 60 * 24L;
        queryParam.setQueryStartDate(queryStartTime);
        return getOrgFatigueDriveDetailByParam(queryParam);
    }

    /**
     * Maps both bounds to the same day a year earlier and overwrites them on the param before
     * fetching, so the param no longer holds the current range afterwards.
     */
    private Map<Long, OrgFatigueDriveStatisticDO> getOrgLastYearSameQueryTime(SignOrgDateQueryParam queryParam) throws Exception {
        Long lastYearStartTime = PaasDateUtil.getLastYearSameDayTime(queryParam.getQueryStartDate());
        Long lastYearEndTime = PaasDateUtil.getLastYearSameDayTime(queryParam.getQueryEndDate());
        queryParam.setQueryStartDate(lastYearStartTime);
        queryParam.setQueryEndDate(lastYearEndTime);
        return getOrgFatigueDriveDetailByParam(queryParam);
    }

    /**
     * Builds the output from days at or after queryStartTime, which drops the extra previous day
     * fetched for ratios. Days from today on get both ratios as 0. Other days compare their
     * cntSum, with null read as 0, against the same day last year and the day before.
     */
    private List<OrgFatigueDriveStatisticDO> calculationOrgStatisticRatio(
            Map<Long, OrgFatigueDriveStatisticDO> queryMonthResult,
            Map<Long, OrgFatigueDriveStatisticDO> queryMonthLastYearResult,
            Long queryStartTime) {
        if (MapUtils.isEmpty(queryMonthResult)) {
            return new ArrayList<>();
        }
        List<OrgFatigueDriveStatisticDO> resultData = new ArrayList<>();
        long todayStartTime = PaasDateUtil.getTodayStartTime();
        // HashMap iteration gives no day order, so the result is unsorted; getOrgStatisticDetail
        // sorts it afterwards.
        for (Map.Entry<Long, OrgFatigueDriveStatisticDO> entry : queryMonthResult.entrySet()) {
            Long time = entry.getKey();
            if (time < queryStartTime) {
                continue;
            }
            OrgFatigueDriveStatisticDO mapValue = entry.getValue();
            resultData.add(mapValue);
            //当天的同比和环比都记为0
            if (time >= todayStartTime) {
                mapValue.setYearRate(0D);
                mapValue.setRingRatio(0D);
                mapValue.setDayStr(DateFormatUtils.format(time * 1000L, "yyyyMMdd"));
                continue;
            }
            //同比
            OrgFatigueDriveStatisticDO theDay = queryMonthResult.get(time);
            int theDayNum = theDay.getCntSum() != null ? theDay.getCntSum() : 0;
            OrgFatigueDriveStatisticDO sameDayLastYear = queryMonthLastYearResult.getOrDefault(PaasDateUtil.getLastYearSameDayTime(time), new OrgFatigueDriveStatisticDO());
            int sameDayLastYearNum = sameDayLastYear.getCntSum() != null ? sameDayLastYear.getCntSum() : 0;
            double yearOnYearRate;
            // Worked cases: last year 0 and today 5 gives 100; both equal, including both 0, gives
            // 0; last year 10 and today 15 gives (15 - 10) / 10 * 100 = 50.
            if (sameDayLastYearNum == 0 && theDayNum > 0) {
                yearOnYearRate = 100D;
            } else if (sameDayLastYearNum == theDayNum) {
                yearOnYearRate = 0D;
            } else {
                yearOnYearRate = (double) (theDayNum - sameDayLastYearNum) / sameDayLastYearNum * 100;
            }

            //环比
            Long yesterdayDayTime = time - (60 * 60 * 24);
            OrgFatigueDriveStatisticDO lastDay = queryMonthResult.getOrDefault(yesterdayDayTime, new OrgFatigueDriveStatisticDO());
            int yesterdayNum = lastDay.getCntSum() != null ? lastDay.getCntSum() : 0;
            double ringRatio;
            // Same rule as the yearly ratio: yesterday 4 and today 0 gives (0 - 4) / 4 * 100 =
            // -100; yesterday 0 and today 3 gives 100.
            if (yesterdayNum == 0 && theDayNum > 0) {
                ringRatio = 100D;
            } else if (yesterdayNum == theDayNum) {
                ringRatio = 0D;
            } else {
                ringRatio = (double) (theDayNum - yesterdayNum) / yesterdayNum * 100;
            }

            mapValue.setYearRate(OperationUtil.preservedDecimalPlace(yearOnYearRate, false, 2));
            mapValue.setRingRatio(OperationUtil.preservedDecimalPlace(ringRatio, false, 2));
            mapValue.setDayStr(DateFormatUtils.format(time * 1000L, "yyyyMMdd"));
        }
        return resultData;
    }

    /**
     * Unlike listOrgNumStatistic, the param is used as given with no child-org expansion, so its
     * byte org ids must already be set by the caller.
     */
    @Override
    public PageResultBean<OrgFatigueDriveRankDTO> listOrgRankInfo(PageOrgMonthParamBean pageMonthQueryParam) throws Exception {
        List<OrgFatigueDriveNumDO> orgFatigueNumAndRank = getOrgFatigueNumAndRank(pageMonthQueryParam);
        if (CollectionUtils.isEmpty(orgFatigueNumAndRank)) {
            return new PageResultBean<>();
        }

        return new PageResultBean<>(UniversalMapper.INSTANCE.orgFatigueDriveNumDoToRankDtoList(orgFatigueNumAndRank),
                ApiPageInfoThreadLocalUtil.getInfoToLocal());
    }

    /**
     * Lists monthly per-monitor counts under an organization, using the incoming param directly,
     * and shares the per-monitor averaging with the monitor ranking list.
     */
    @Override
    public PageResultBean<MonitorFatigueDriveNumRankDTO> listOrgMonitorNumStatistic(SignOrgMonthPageQueryParam signOrgMonthPageQueryParam) throws Exception {
        List<MonitorFatigueDriveNumDO> orgMonitorStatisticList = fatigueDriveStatisticDao.listOrgMonitorStatistic(signOrgMonthPageQueryParam);
        if (CollectionUtils.isEmpty(orgMonitorStatisticList)) {
            return new PageResultBean<>();
        }

        return new PageResultBean<>(getMonitorFatigueDriveNumDTO(orgMonitorStatisticList),
                ApiPageInfoThreadLocalUtil.getInfoToLocal());
    }

    /**
     * Changes each DO in place and then maps the list to DTOs. The average divides by elapsed days
     * only, not by monitor count: tireTime 3,600,000 over 5 days gives 3600 / 5 = 720, then 720 /
     * 60 = 12.0.
     */
    private List<MonitorFatigueDriveNumRankDTO> getMonitorFatigueDriveNumDTO(List<MonitorFatigueDriveNumDO> monitorFatigueDriveNumList) {
        monitorFatigueDriveNumList.forEach(info -> {
            info.setMonitorIdStr(UuidUtils.getUUIDStrFromBytes(info.getMonitorId()));

            //单个车辆的平均疲劳时长，按当月已过天数计算
            info.setDayStr(DateFormatUtils.format(info.getDay() * 1000, "yyyyMM"));
            int monthPassDay = PaasDateUtil.getMonthPassDay(info.getDay());
            Double avgFatigueDuration = 0D;
            if (monthPassDay != 0) {
                Long duration = info.getTireTime();
                Double avgTime = OperationUtil.doubleDivision(duration / 1000D, monthPassDay, true, 2);
                avgFatigueDuration = OperationUtil.doubleDivision(avgTime, 60, true, 2);
            }
            info.setAvgFatigueDuration(OperationUtil.doubleConvertToString(avgFatigueDuration));
        });
        return UniversalMapper.INSTANCE.monitorFatigueDriveNumDoToDtoList(monitorFatigueDriveNumList);
    }

    /**
     * Same enrichment as the org-monitor list, but the DAO selects rows by the monitor query param
     * instead of by organization.
     */
    @Override
    public PageResultBean<MonitorFatigueDriveNumRankDTO> listMonitorNumAndRankStatistic(PageMonitorMonthQueryParam monitorQueryParam) throws Exception {
        List<MonitorFatigueDriveNumDO> monitorFatigueDriveNumList = fatigueDriveStatisticDao.listMonitorStatistic(monitorQueryParam);
        if (CollectionUtils.isEmpty(monitorFatigueDriveNumList)) {
            return new PageResultBean<>();
        }

        return new PageResultBean<>(getMonitorFatigueDriveNumDTO(monitorFatigueDriveNumList),
                ApiPageInfoThreadLocalUtil.getInfoToLocal());
    }

    /**
     * Validates the param first, returns null when no days are produced, then maps the day-sorted
     * list to DTOs and sums the day, night and accumulated counts, skipping null values.
     */
    @Override
    public MonitorFatigueDriveStatisticBO getMonitorStatisticDetail(SingleMonitorDateQueryParam singleMonitor) throws Exception {
        singleMonitor.checkParam();
        List<MonitorFatigueStatisticDetailDO> monitorFatigueStatistic = getMonitorStatisticDetailInfo(singleMonitor);
        if (CollectionUtils.isEmpty(monitorFatigueStatistic)) {
            return null;
        }

        List<MonitorFatigueDriveStatisticDTO> dtoList = UniversalMapper.INSTANCE.monitorFatigueStatisticDetailDoToDtoList(monitorFatigueStatistic);
        MonitorFatigueDriveStatisticBO result = new MonitorFatigueDriveStatisticBO();
        Integer totalDayNum = dtoList.stream().filter(e -> e.getDayNum() != null).mapToInt(MonitorFatigueDriveStatisticDTO::getDayNum).sum();
        Integer totalNightNum = dtoList.stream().filter(e -> e.getNightNum() != null).mapToInt(MonitorFatigueDriveStatisticDTO::getNightNum).sum();
        Integer totalAccumulatedNum = dtoList.stream().filter(e -> e.getAccumulatedNum() != null).mapToInt(MonitorFatigueDriveStatisticDTO::getAccumulatedNum).sum();
        result.setTotalDayNum(totalDayNum);
        result.setTotalNightNum(totalNightNum);
        result.setTotalAccumulatedNum(totalAccumulatedNum);
        result.setStatisticInfo(dtoList);
        return result;
    }

    /**
     * Mirrors the org flow. The start time is captured before the detail fetch moves it back a
     * day. The last-year fetch here rebuilds its bounds from the yyyyMMdd strings, so it is not
     * affected by that shift.
     */
    private List<MonitorFatigueStatisticDetailDO> getMonitorStatisticDetailInfo(SingleMonitorDateQueryParam singleMonitor) throws Exception {
        Long queryStartTime = singleMonitor.getQueryStartTime();
        Map<Long, MonitorFatigueStatisticDetailDO> thisMonthInfo = getMonitorDaySlotDetail(singleMonitor);
        Map<Long, MonitorFatigueStatisticDetailDO> lastYearMonthInfo = getMonitorLastYearSameQueryDayData(singleMonitor);
        setMissDayTime(thisMonthInfo, singleMonitor);
        return integrationMonitorData(thisMonthInfo, lastYearMonthInfo, queryStartTime);
    }

    /**
     * Passes the monitor id to the per-month query split. Months that raise BadSqlGrammarException
     * are skipped, and duplicate day keys would make toMap throw.
     */
    private Map<Long, MonitorFatigueStatisticDetailDO> getMonitorFatigueDetailByParam(SingleMonitorDateQueryParam queryParam) throws Exception {
        List<BigDataReportQuery> reportQuery = BigDataQueryUtil.getBigMonthDataReportQuery(queryParam.getMonitorId(), queryParam.getQueryStartTime(), queryParam.getQueryEndTime());
        List<MonitorFatigueStatisticDetailDO> queryMonthResult = new ArrayList<>();
        for (BigDataReportQuery query : reportQuery) {
            try {
                queryMonthResult.addAll(fatigueDriveStatisticDao.getMonitorStatisticDetailByBigData(query));
            } catch (BadSqlGrammarException e) {
            }
        }

        if (CollectionUtils.isEmpty(queryMonthResult)) {
            return new HashMap<>(PublicVariable.DEFAULT_HASH_MAP_INIT_SIZE);
        }
        return queryMonthResult.stream()
                .collect(Collectors.toMap(MonitorFatigueStatisticDetailDO::getDay, monitorFatigueStatisticDetailDO -> monitorFatigueStatisticDetailDO));
    }

    /**
     * Same padding as the org overload: one empty DO per missing day, keyed by local-midnight
     * epoch seconds, so the detail always covers the full start-to-end date range.
     */
    private void setMissDayTime(Map<Long, MonitorFatigueStatisticDetailDO> queryMonthResult, SingleMonitorDateQueryParam queryParam) throws Exception {
        Long queryStartTime = DateUtils.parseDate(queryParam.getStartDate(), "yyyyMMdd").getTime() / 1000;
        Long queryEndTime = DateUtils.parseDate(queryParam.getEndDate(), "yyyyMMdd").getTime() / 1000;
        List<String> twoTimeMiddleEveryDayTime = PaasDateUtil.getTwoTimeMiddleEveryDayTime(queryStartTime, queryEndTime);
        for (String dayStr : twoTimeMiddleEveryDayTime) {
            Long dayTime = DateUtils.parseDate(dayStr, "yyyyMMdd").getTime() / 1000;
            if (queryMonthResult.containsKey(dayTime)) {
                continue;
            }
            MonitorFatigueStatisticDetailDO monitorStatisticDo = new MonitorFatigueStatisticDetailDO();
            monitorStatisticDo.setDay(dayTime);
            queryMonthResult.putIfAbsent(dayTime, monitorStatisticDo);
        }
    }

    /**
     * Moves the start back 86400 seconds on the param so the day before the range is fetched for
     * the first day's day-on-day ratio.
     */
    private Map<Long, MonitorFatigueStatisticDetailDO> getMonitorDaySlotDetail(SingleMonitorDateQueryParam queryParam) throws Exception {
        long queryStartTime = queryParam.getQueryStartTime();
        queryStartTime -= 60 * 60 * 24L;
        queryParam.setQueryStartTime(queryStartTime);
        return getMonitorFatigueDetailByParam(queryParam);
    }

    /**
     * Parses the original start and end date strings instead of the param's time fields, then
     * writes the shifted last-year bounds over the param's query times before fetching.
     */
    private Map<Long, MonitorFatigueStatisticDetailDO> getMonitorLastYearSameQueryDayData(SingleMonitorDateQueryParam singleMonitor) throws Exception {
        Long queryStartTime = DateUtils.parseDate(singleMonitor.getStartDate(), "yyyyMMdd").getTime() / 1000;
        Long queryEndTime = DateUtils.parseDate(singleMonitor.getEndDate(), "yyyyMMdd").getTime() / 1000;

        Long lastYearStartTime = PaasDateUtil.getLastYearSameDayTime(queryStartTime);
        Long lastYearEndTime = PaasDateUtil.getLastYearSameDayTime(queryEndTime);
        singleMonitor.setQueryStartTime(lastYearStartTime);
        singleMonitor.setQueryEndTime(lastYearEndTime);
        return getMonitorFatigueDetailByParam(singleMonitor);
    }

    /**
     * Same ratio rules as the org version: days before queryStartTime are dropped, days from today
     * on get 0 for both ratios, and nulls count as 0. Unlike the org version, it sorts the result
     * by day before returning.
     */
    private List<MonitorFatigueStatisticDetailDO> integrationMonitorData(
            Map<Long, MonitorFatigueStatisticDetailDO> queryMonthResult,
            Map<Long, MonitorFatigueStatisticDetailDO> queryMonthLastYearResult,
            Long queryStartTime) {
        if (MapUtils.isEmpty(queryMonthResult)) {
            return new ArrayList<>();
        }
        List<MonitorFatigueStatisticDetailDO> resultData = new ArrayList<>();
        long todayStartTime = PaasDateUtil.getTodayStartTime();
        for (Map.Entry<Long, MonitorFatigueStatisticDetailDO> entry : queryMonthResult.entrySet()) {
            Long time = entry.getKey();
            if (time < queryStartTime) {
                continue;
            }
            MonitorFatigueStatisticDetailDO mapValue = entry.getValue();
            resultData.add(mapValue);
            //当天的同比和环比都记为0
            if (time >= todayStartTime) {
                mapValue.setYearRate(0D);
                mapValue.setRingRatio(0D);
                mapValue.setDayStr(DateFormatUtils.format(time * 1000L, "yyyyMMdd"));
                continue;
            }
            //同比
            MonitorFatigueStatisticDetailDO theDay = queryMonthResult.get(time);
            int theDayNum = theDay.getCntSum() != null ? theDay.getCntSum() : 0;
            MonitorFatigueStatisticDetailDO sameDayLastYear = queryMonthLastYearResult.getOrDefault(PaasDateUtil.getLastYearSameDayTime(time), new MonitorFatigueStatisticDetailDO());
            int sameDayLastYearNum = sameDayLastYear.getCntSum() != null ? sameDayLastYear.getCntSum() : 0;
            double yearOnYearRate;
            // Example: last year 8 and today 6 gives (6 - 8) / 8 * 100 = -25; last year 0 and
            // today above 0 is fixed at 100.
            if (sameDayLastYearNum == 0 && theDayNum > 0) {
                yearOnYearRate = 100D;
            } else if (sameDayLastYearNum == theDayNum) {
                yearOnYearRate = 0D;
            } else {
                yearOnYearRate = (double) (theDayNum - sameDayLastYearNum) / sameDayLastYearNum * 100;
            }

            //环比
            Long yesterdayDayTime = time - (60 * 60 * 24);
            MonitorFatigueStatisticDetailDO lastDay = queryMonthResult.getOrDefault(yesterdayDayTime, new MonitorFatigueStatisticDetailDO());
            int yesterdayNum = lastDay.getCntSum() != null ? lastDay.getCntSum() : 0;
            double ringRatio;
            if (yesterdayNum == 0 && theDayNum > 0) {
                ringRatio = 100D;
            } else if (yesterdayNum == theDayNum) {
                ringRatio = 0D;
            } else {
                ringRatio = (double) (theDayNum - yesterdayNum) / yesterdayNum * 100;
            }

            mapValue.setYearRate(OperationUtil.preservedDecimalPlace(yearOnYearRate, false, 2));
            mapValue.setRingRatio(OperationUtil.preservedDecimalPlace(ringRatio, false, 2));
            mapValue.setDayStr(DateFormatUtils.format(time * 1000L, "yyyyMMdd"));
        }
        // Map iteration order is arbitrary, so sorting by day here gives the caller chronological
        // rows.
        resultData = resultData.stream().sorted(Comparator.comparing(MonitorFatigueStatisticDetailDO::getDay)).collect(Collectors.toList());
        return resultData;
    }

    /**
     * Loads one page of alarm rows, converts each byte monitor id to a string and formats start
     * and end alarm times with the yyyyMMddHHmmssSSS pattern. It then fills driver phone numbers,
     * maps to DTOs, and resolves addresses only when isAddress is 1.
     */
    @Override
    public PageResultBean<MonitorFatigueDriveDetailListDTO> listMonitorFatiguedAlarm(PageMonitorTimeQueryParam queryParam) throws Exception {
        List<MonitorFatigueDriveDetailDO> monitorFatigueDriveDetailDoList = fatigueDriveStatisticDao.listMonitorFatigueDriveAlarm(queryParam);
        if (CollectionUtils.isEmpty(monitorFatigueDriveDetailDoList)) {
            return new PageResultBean<>();
        }
        monitorFatigueDriveDetailDoList.forEach(info -> {
            info.setMonitorId(UuidUtils.getUUIDStrFromBytes(info.getByteMonitorId()));
            info.setAlarmTimeStr(PaasDateFormatUtil.timestampMillFormat(info.getAlarmTime(), "yyyyMMddHHmmssSSS"));
            info.setAlarmEndTimeStr(PaasDateFormatUtil.timestampMillFormat(info.getAlarmEndTime(), "yyyyMMddHHmmssSSS"));
        });
        //获取从业人员手机号
        setDriverMobile(monitorFatigueDriveDetailDoList);
        List<MonitorFatigueDriveDetailListDTO> fatigueDriveDetailListDTOList = UniversalMapper.INSTANCE.monitorFatigueDriveDetailDoToDtoList(monitorFatigueDriveDetailDoList);
        if (queryParam.getIsAddress() == 1) {
            setFatigueDriveAlarmAddress(fatigueDriveDetailListDTOList);
        }
        return new PageResultBean<>(fatigueDriveDetailListDTOList, ApiPageInfoThreadLocalUtil.getInfoToLocal());
    }

    /**
     * Queries phone numbers only for rows that have both a driver name and a certification id, and
     * returns early if there are none, so no DAO call is made. The lookup key is certificationId +
     * "," + driverName on both sides.
     */
    private void setDriverMobile(List<MonitorFatigueDriveDetailDO> monitorFatigueDriveDetailDoList) {
        List<DriverInfo> driverInfoList = new ArrayList<>();
        monitorFatigueDriveDetailDoList.forEach(info -> {
            if (StringUtils.isBlank(info.getDriverName()) || StringUtils.isBlank(info.getCertificationId())) {
                return;
            }
            DriverInfo driverInfo = new DriverInfo();
            driverInfo.setDriverName(info.getDriverName());
            driverInfo.setCertificationId(info.getCertificationId());
            driverInfoList.add(driverInfo);
        });
        if (CollectionUtils.isEmpty(driverInfoList)) {
            return;
        }

        List<DriverInfo> driverPhoneInfo = professionalInfoDao.getDriverPhoneByNameAndCarId(driverInfoList);
        // Results with a blank mobile are dropped. When two results share a key the first is kept,
        // so rows never fail on duplicates.
        Map<String, String> driverPhoneMap = driverPhoneInfo.stream()
                .filter(driverInfo -> StringUtils.isNotBlank(driverInfo.getDriverMobile()))
                .collect(Collectors.toMap(e -> e.getCertificationId() + "," + e.getDriverName(), DriverInfo::getDriverMobile, (key1, key2) -> key1));
        // Rows with a name and certification id but no match get an empty string. Rows missing
        // either field keep whatever mobile value they already had.
        monitorFatigueDriveDetailDoList.forEach(driverData -> {
            if (StringUtils.isBlank(driverData.getDriverName()) || StringUtils.isBlank(driverData.getCertificationId())) {
                return;
            }
            String mapKey = driverData.getCertificationId() + "," + driverData.getDriverName();
            String driverMobile = driverPhoneMap.getOrDefault(mapKey, "");
            driverData.setDriverMobile(driverMobile);
        });
    }

    /**
     * Collects distinct locations into a set so each coordinate is resolved once, then assigns the
     * address text to every DTO.
     */
    private void setFatigueDriveAlarmAddress(List<MonitorFatigueDriveDetailListDTO> dtoList) {
        Set<String> coordinateList = dtoList.stream()
                .map(MonitorFatigueDriveDetailListDTO::getLocation)
                .collect(Collectors.toSet());
        Map<String, String> addressMap = addressService.batchAddressDispose(coordinateList, false);
        dtoList.forEach(dto -> {
            String startLocation = dto.getLocation();
            String address;
            // A location that AddressUtil judges unlocated gets the fixed not-located text without
            // using the batch result. Other locations fall back to an empty string when the batch
            // returned no address.
            if (AddressUtil.judgeNoLocation(startLocation)) {
                address = "未定位";
            } else {
                address = addressMap.getOrDefault(startLocation, "");
            }
            dto.setAddress(address);
        });
    }

}
