/*
 * Serves omission-alarm statistics for an organization by querying OmissionReportAlarmDao and
 * turning its domain rows into DTOs. The month query maps rows straight across. Each daily query
 * first saves the requested month start. setQueryTime then moves the parameter's start back to the
 * previous month's first day, so the DAO also returns last month's rows as comparison bases.
 * calculationRate fills a previous-day rate and a same-day-last-month rate on each in-month row,
 * and the result is then filtered back to days on or after the saved start. setQueryTime changes
 * the caller's parameter object in place.
 */
package com.zw.dataservice.service.alarm.report;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.dao.phoenix.alarm.OmissionReportAlarmDao;
import com.zw.dataservice.domain.alarm.omissionreportalarm.OrgOmissionReportAlarmDO;
import com.zw.dataservice.domain.alarm.omissionreportalarm.OrgOmissionReportAlarmEveryDayDetailDO;
import com.zw.dataservice.dto.alarm.underreport.OrgOmissionReportAlarmDayStatisticDTO;
import com.zw.dataservice.dto.alarm.underreport.OrgOmissionReportAlarmDetailDTO;
import com.zw.dataservice.dto.alarm.underreport.OrgOmissionReportAlarmMonthStatisticDTO;
import com.zw.dataservice.param.query.org.OrgSingleMonthQueryParam;
import com.zw.dataservice.param.query.org.SingleOrgSingleMonthQueryParam;
import com.zw.dataservice.utils.PaasDateUtil;

import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 漏报警实现类
 */
@Service
public class OmissionReportAlarmServiceImpl implements OmissionReportAlarmService {

    /**
     * The only data source; it is injected through the constructor.
     */
    private final OmissionReportAlarmDao omissionReportAlarmDao;

    public OmissionReportAlarmServiceImpl(OmissionReportAlarmDao omissionReportAlarmDao) {
        this.omissionReportAlarmDao = omissionReportAlarmDao;
    }

    @Override
    public List<OrgOmissionReportAlarmMonthStatisticDTO> listOrgMonthUnderReportNumStatistic(OrgSingleMonthQueryParam queryParam) throws Exception {
        // Validation runs before the DAO call. An empty or null result becomes a new empty list,
        // never null.
        queryParam.checkParam();
        List<OrgOmissionReportAlarmDO> queryResult = omissionReportAlarmDao.statisticOrgMonthNum(queryParam);
        if (CollectionUtils.isEmpty(queryResult)) {
            return new ArrayList<>();
        }
        return queryResult.stream().map(OrgOmissionReportAlarmMonthStatisticDTO::new).collect(Collectors.toList());
    }

    @Override
    public List<OrgOmissionReportAlarmDayStatisticDTO> listAllOrgMonthEveryDayUnderReportCount(OrgSingleMonthQueryParam queryParam) throws Exception {
        queryParam.checkParam();
        // This is saved before setQueryTime overwrites the parameter. It is the cutoff for rate
        // calculation and for the final filter, so it must be read first.
        Long queryMonthFirstDayTime = queryParam.getQueryMonthFirstDay();
        setQueryTime(queryParam);

        // The DAO query now starts one month earlier, so it also covers the rows that the
        // same-day-last-month rate needs.
        List<OrgOmissionReportAlarmEveryDayDetailDO> queryResult = omissionReportAlarmDao.listOrgDayStatistic(queryParam);
        if (CollectionUtils.isEmpty(queryResult)) {
            return new ArrayList<>();
        }

        // Rates are written onto the same DO objects that the stream below turns into DTOs, so
        // this call must come before the mapping.
        calculationRate(queryResult, queryMonthFirstDayTime);
        // Drops the previous-month rows, which served only as bases. For example, a query for a
        // month starting on the 1st of March fetches from February 1, and all February rows are
        // removed here.
        return queryResult.stream().filter(dayDo -> dayDo.getDay() >= queryMonthFirstDayTime)
                .map(OrgOmissionReportAlarmDayStatisticDTO::new).collect(Collectors.toList());
    }

    /**
     * Converts epoch seconds using PaasDateUtil.zoneOffset and returns the first day of the
     * previous month at 00:00:00. January rolls back to December of the previous year.
     */
    private void setQueryTime(OrgSingleMonthQueryParam queryParam) throws Exception {
        LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(queryParam.getQueryMonthFirstDay(), 0, PaasDateUtil.zoneOffset);
        int month = localDateTime.getMonthValue();
        long lastMonthFirstDayTime;
        if (month == 1) {
            int year = localDateTime.getYear() - 1;
            lastMonthFirstDayTime = localDateTime.withYear(year).withMonth(12).with(TemporalAdjusters.firstDayOfMonth()).
                    withHour(0).withMinute(0).withSecond(0).toEpochSecond(PaasDateUtil.zoneOffset);
        } else {
            // withMonth clamps an out-of-range day (a 31st into a 30-day month) before
            // firstDayOfMonth resets the day to 1, so no exception occurs here.
            lastMonthFirstDayTime = localDateTime.withMonth(month - 1).with(TemporalAdjusters.firstDayOfMonth()).
                    withHour(0).withMinute(0).withSecond(0).toEpochSecond(PaasDateUtil.zoneOffset);
        }
        // Overwrites the start inside the caller's object; the original start is not kept anywhere
        // else.
        queryParam.setQueryMonthFirstDay(lastMonthFirstDayTime);
    }

    private void calculationRate(List<OrgOmissionReportAlarmEveryDayDetailDO> queryResult, Long queryMonthFirstDayTime) {
        // Indexes the rows by day. When two rows share a day, the first one is kept.
        Map<Long, OrgOmissionReportAlarmEveryDayDetailDO> dayDetailDoMap = queryResult.stream().
                collect(Collectors.toMap(OrgOmissionReportAlarmEveryDayDetailDO::getDay,
                        orgOmissionReportAlarmEveryDayDetailDO -> orgOmissionReportAlarmEveryDayDetailDO,
                        (k1, k2) -> k1));
        dayDetailDoMap.forEach((dayTime, doEntity) -> {
            //查询月之前的数据只作为比较基数, 不需要计算
            if (dayTime < queryMonthFirstDayTime) {
                // This return skips only this entry. Rows before the requested month are bases,
                // and their rates stay unset.
                return;
            }
            Long yesterdayTime = PaasDateUtil.getYesterdayTime(dayTime);
            OrgOmissionReportAlarmEveryDayDetailDO lastDayDo = dayDetailDoMap.get(yesterdayTime);
            // A null total counts as 0, here and for the comparison rows.
            long total = Objects.isNull(doEntity.getTotal()) ? 0 : doEntity.getTotal();
            double ringRate;
            // With no row for the previous day, the rate is 100.
            if (Objects.isNull(lastDayDo)) {
                ringRate = 100D;
            } else {
                long lastDayTotal = Objects.isNull(lastDayDo.getTotal()) ? 0 : lastDayDo.getTotal();
                // Rules: base 0 with current above 0 gives 100; base above 0 with current 0 gives
                // 0; equal totals give 0, which also covers both being 0 and avoids dividing by
                // zero. Otherwise, for example yesterday 4 and today 6, the call receives
                // difference 2 and base 4.
                if (lastDayTotal == 0 && total > 0) {
                    ringRate = 100D;
                } else if (lastDayTotal > 0 && total == 0) {
                    ringRate = 0D;
                } else if (lastDayTotal == total) {
                    ringRate = 0D;
                } else {
                    ringRate = OperationUtil.calculateRate(total - lastDayTotal, lastDayTotal, false, 2);
                }
            }

            // Looks up the same day one month earlier. Rows from the previous month are in the map
            // only because of the widened query start.
            Long lastDayFirst = PaasDateUtil.getLastMonthSameDayTime(dayTime);
            OrgOmissionReportAlarmEveryDayDetailDO lastMonthDayDo = dayDetailDoMap.get(lastDayFirst);
            double monthRate;
            if (Objects.isNull(lastMonthDayDo)) {
                monthRate = 100D;
            } else {
                long lastMonthDayTotal = Objects.isNull(lastMonthDayDo.getTotal()) ? 0 : lastMonthDayDo.getTotal();
                // Uses the same case rules as the previous-day rate, with last month's total as
                // the base.
                if (lastMonthDayTotal == 0 && total > 0) {
                    monthRate = 100D;
                } else if (lastMonthDayTotal > 0 && total == 0) {
                    monthRate = 0D;
                } else if (lastMonthDayTotal == total) {
                    monthRate = 0D;
                } else {
                    monthRate = OperationUtil.calculateRate(total - lastMonthDayTotal, lastMonthDayTotal, false, 2);
                }
            }

            // Setting the rates on the DO also updates the list entry, because the map holds the
            // same references.
            doEntity.setRingRate(ringRate);
            doEntity.setMonthRate(monthRate);
        });
    }

    @Override
    public List<OrgOmissionReportAlarmDetailDTO> listOrgMonthEveryDayNum(SingleOrgSingleMonthQueryParam queryParam) throws Exception {
        // Saves the requested start before the overload below widens it; the filter at the end
        // uses it.
        Long queryMonthFirstDayTime = queryParam.getQueryMonthFirstDay();
        setQueryTime(queryParam);
        List<OrgOmissionReportAlarmEveryDayDetailDO> queryResult = omissionReportAlarmDao.listOrgDayDetail(queryParam);
        if (CollectionUtils.isEmpty(queryResult)) {
            return new ArrayList<>();
        }

        calculationRate(queryResult, queryMonthFirstDayTime);
        return queryResult.stream().filter(dayDo -> dayDo.getDay() >= queryMonthFirstDayTime)
                .map(OrgOmissionReportAlarmDetailDTO ::new ).collect(Collectors.toList());
    }

    /**
     * An overload for the single-org parameter type that repeats the same calculation of the
     * previous month's first day.
     */
    private void setQueryTime(SingleOrgSingleMonthQueryParam queryParam) throws Exception {
        //查询开始时间改为上个月的第一天
        LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(queryParam.getQueryMonthFirstDay(), 0, PaasDateUtil.zoneOffset);
        int month = localDateTime.getMonthValue();
        long lastMonthFirstDayTime;
        if (month == 1) {
            //如果是1月份，月份返回12月, 年份返回上一年
            int year = localDateTime.getYear() - 1;
            lastMonthFirstDayTime = localDateTime.withYear(year).withMonth(12).with(TemporalAdjusters.firstDayOfMonth()).
                    withHour(0).withMinute(0).withSecond(0).toEpochSecond(PaasDateUtil.zoneOffset);
        } else {
            lastMonthFirstDayTime = localDateTime.withMonth(month - 1).with(TemporalAdjusters.firstDayOfMonth()).
                    withHour(0).withMinute(0).withSecond(0).toEpochSecond(PaasDateUtil.zoneOffset);
        }
        queryParam.setQueryMonthFirstDay(lastMonthFirstDayTime);
    }

}
