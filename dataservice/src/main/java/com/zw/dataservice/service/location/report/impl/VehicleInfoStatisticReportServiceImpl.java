/*
 * Builds the organization and monitor location composite reports by reading statistics through
 * VehicleInfoStatsDao, adjusting each row in place, and mapping rows to DTOs with LocationMapper
 * or a DTO constructor. The monthly organization list turns month totals into daily averages,
 * dividing by the number of days in the month, or by the days already past when the month is the
 * current one. The day-level queries round the stored rates and turn epoch-second days into
 * yyyyMMdd strings. Three of the queries treat a missing Phoenix table as having no data and
 * return an empty result.
 */
package com.zw.dataservice.service.location.report.impl;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.dao.phoenix.location.report.VehicleInfoStatsDao;
import com.zw.dataservice.domain.location.report.vehicleinfostatistic.GroupInfoCompositeAvgDO;
import com.zw.dataservice.domain.location.report.vehicleinfostatistic.GroupInfoStatsDayDO;
import com.zw.dataservice.domain.location.report.vehicleinfostatistic.GroupInfoStatsMonthDO;
import com.zw.dataservice.domain.location.report.vehicleinfostatistic.MonitorInfoStatsDayDO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.MonitorLocCompositeDetailDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.OrgLocationCompositeAvgDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.OrgLocationCompositeDetailDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.OrgLocationCompositeStatisticDTO;
import com.zw.dataservice.mapper.LocationMapper;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.org.OrgSingleMonthQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthQueryParam;
import com.zw.dataservice.param.query.org.PageSingleOrgMonthDateQueryParam;
import com.zw.dataservice.param.query.org.SingleOrgSingleMonthQueryParam;
import com.zw.dataservice.service.location.report.VehicleInfoStatisticReportService;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.phoenix.schema.TableNotFoundException;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

/**
 * 车辆信息统计报表service实现类
 **/
@Service
public class VehicleInfoStatisticReportServiceImpl implements VehicleInfoStatisticReportService {

    /**
     * The one DAO every report query goes through; it is set once in the constructor and never
     * reassigned.
     */
    private final VehicleInfoStatsDao vehicleInfoStatsDao;

    /**
     * Spring injects the DAO through this single constructor.
     */
    public VehicleInfoStatisticReportServiceImpl(VehicleInfoStatsDao vehicleInfoStatsDao) {
        this.vehicleInfoStatsDao = vehicleInfoStatsDao;
    }

    /**
     * Monthly organization list: an empty or null DAO result returns an empty page right away;
     * otherwise every row is changed in place by calculateOverSpeedRatio before mapping, so the
     * DTOs carry the averaged values and not the raw month totals.
     */
    @Override
    public PageResultBean<OrgLocationCompositeStatisticDTO> listOrgMonitorOnlineCompositeStatistic(
            PageOrgMonthQueryParam queryParam) throws Exception {
        List<GroupInfoStatsMonthDO> statsMonthDOList = vehicleInfoStatsDao.listGroupInfoMonthStats(queryParam);
        if(CollectionUtils.isEmpty(statsMonthDOList)){
            return new PageResultBean<>();
        }
        //按月天数计算各项日均值
        this.calculateOverSpeedRatio(statsMonthDOList);
        return new PageResultBean<>(LocationMapper.INSTANCE.groupInfoStatsMonthDoToDtoList(statsMonthDOList));
    }

    private void calculateOverSpeedRatio(List<GroupInfoStatsMonthDO> statsMonthDOList){
        // Each row sets its own string forms of the group id and month, then picks its own day
        // divisor, so rows for different months in one page are averaged independently.
        statsMonthDOList.forEach(obj -> {
            obj.setGroupIdStr(UuidUtils.getUUIDStrFromBytes(obj.getGroupId()));
            // The month value is formatted as a millisecond timestamp with the full
            // yyyyMMddHHmmssSSS pattern, not just year and month.
            obj.setMonthStr(DateFormatUtils.format(obj.getMonth(), "yyyyMMddHHmmssSSS"));
            int monthDayNum;
            Long month = obj.getMonth();
            // For the current month only completed days count. On the 15th the divisor is 14, so a
            // running total of 1330.0 becomes 95.0.
            if(PaasDateUtil.judgeDateIsCurrentMonth(month)){
                monthDayNum = this.getMonthPastDays();
            } else {
                //根据月份获取该月的天数
                monthDayNum = PaasDateUtil.getMonthDayNumByTime(month);
            }
            // A divisor of 0 happens on the first day of the current month, when getMonthPastDays
            // returns 0. All six averages are forced to 0 so the later divisions never divide by
            // zero.
            if(monthDayNum == 0){
                obj.setAccessRate(0d);
                obj.setUplineRate(0d);
                obj.setTrackFullRate(0d);
                obj.setPositionalPassRate(0d);
                obj.setAvgOverSpeedNum(0d);
                obj.setAvgFatigueDuration(0d);
            } else {
                if(Objects.isNull(obj.getAccessRate())){
                    obj.setAccessRate(0d);
                } else {
                    // The stored rate is first passed through hbaseDoubleDecimalPlace with 2
                    // places and then divided by the day count. A month total of 2850.0 over a
                    // 30-day month gives 95.0.
                    Double dataBaseAccessRate = OperationUtil.hbaseDoubleDecimalPlace(obj.getAccessRate(), 2);
                    obj.setAccessRate(OperationUtil.doubleDivision(dataBaseAccessRate, monthDayNum, true, 2));
                }
                if(Objects.isNull(obj.getUplineRate())){
                    obj.setUplineRate(0d);
                } else {
                    Double dataBaseUplineRate = OperationUtil.hbaseDoubleDecimalPlace(obj.getUplineRate(), 2);
                    // The positive check here tests the raw value. A zero or negative raw upline
                    // rate is left unchanged rather than replaced by the rounded value.
                    if(obj.getUplineRate() > 0){
                        obj.setUplineRate(OperationUtil.doubleDivision(dataBaseUplineRate, monthDayNum, true, 2));
                    }
                }
                if(Objects.isNull(obj.getTrackFullRate())){
                    obj.setTrackFullRate(0d);
                } else {
                    Double trackFullRate = OperationUtil.hbaseDoubleDecimalPlace(obj.getTrackFullRate(), 2);
                    // Unlike the upline rate, this test uses the already rounded value. When it is
                    // not positive, the field keeps its original unrounded value.
                    if(trackFullRate > 0){
                        obj.setTrackFullRate(OperationUtil.doubleDivision(trackFullRate, monthDayNum, true, 2));
                    }
                }
                if(Objects.isNull(obj.getPositionalPassRate())){
                    obj.setPositionalPassRate(0d);
                } else {
                    Double positionalPassRate = OperationUtil.hbaseDoubleDecimalPlace(obj.getPositionalPassRate(), 2);
                    if(positionalPassRate > 0){
                        obj.setPositionalPassRate(OperationUtil.doubleDivision(positionalPassRate, monthDayNum, true, 2));
                    }
                }
                // The over-speed count is divided directly with no prior rounding. 45 over-speeds
                // in a 30-day month gives 1.5 per day; null or non-positive counts give 0.
                Integer monthOverSpeedNum = obj.getOverSpeedNum();
                if(Objects.nonNull(monthOverSpeedNum) && monthOverSpeedNum > 0){
                    obj.setAvgOverSpeedNum(OperationUtil.doubleDivision(monthOverSpeedNum, monthDayNum, true, 2));
                } else {
                    obj.setAvgOverSpeedNum(0d);
                }
                // The fatigue duration total is averaged per day the same way. For example, 36000
                // over 30 days gives 1200.0.
                Long monthFatigueDuration = obj.getFatigueDuration();
                if(Objects.nonNull(monthFatigueDuration) && monthFatigueDuration > 0){
                    obj.setAvgFatigueDuration(OperationUtil.doubleDivision(monthFatigueDuration, monthDayNum, true, 2));
                } else {
                    obj.setAvgFatigueDuration(0d);
                }
            }
        });
    }

    /**
     * Returns how many days of the current month are already complete, using the JVM's default
     * time zone. This makes the current-month divisor exclude today's partial data.
     */
    private Integer getMonthPastDays(){
        try {
            // 当月已过去的天数(不含今天)
            LocalDateTime localTime = LocalDateTime.now();
            return localTime.getDayOfMonth() - 1;
        } catch (Exception e) {
            // Any failure falls back to 0, which sends the caller into its all-zero branch.
            return 0;
        }
    }

    /**
     * Daily organization averages for one month: checkParam runs before any query, and the result
     * is sorted by day.
     */
    @Override
    public List<OrgLocationCompositeAvgDTO> orgCompositeDetailAvgStatistic(OrgSingleMonthQueryParam queryParam) throws Exception {
        queryParam.checkParam();
        List<GroupInfoCompositeAvgDO> groupDaysInfoAvg = null;
        // A BadSqlGrammarException caused by Phoenix's TableNotFoundException is swallowed, so the
        // list stays null and an empty list is returned. Every other SQL grammar error is
        // rethrown.
        try {
            groupDaysInfoAvg = vehicleInfoStatsDao.statisticGroupDayAvg(queryParam);
        }catch(BadSqlGrammarException badSqlGrammarException){
            if(!(badSqlGrammarException.getSQLException() instanceof TableNotFoundException)){
                throw badSqlGrammarException;
            }
        }
        if(CollectionUtils.isEmpty(groupDaysInfoAvg)){
            return new ArrayList<>();
        }
        return LocationMapper.INSTANCE.groupInfoDaysAvgDoToDtoList(groupDaysInfoAvg)
                .stream().peek(obj -> {
                    // The day arrives as epoch seconds in string form. It is scaled to
                    // milliseconds and rendered as yyyyMMdd in the default time zone; a
                    // non-numeric value throws NumberFormatException.
                    obj.setDay(DateFormatUtils.format(Long.parseLong(obj.getDay()) * 1000, "yyyyMMdd"));
                    // Null averages stay null here, whereas calculateAvgValue replaces null rates
                    // with 0.
                    if (Objects.nonNull(obj.getAvgAccessRate())){
                        obj.setAvgAccessRate(OperationUtil.hbaseDoubleDecimalPlace(obj.getAvgAccessRate(), 2));
                    }
                    if (Objects.nonNull(obj.getAvgUplineRate())){
                        obj.setAvgUplineRate(OperationUtil.hbaseDoubleDecimalPlace(obj.getAvgUplineRate(), 2));
                    }
                    if (Objects.nonNull(obj.getAvgTrackFullRate())){
                        obj.setAvgTrackFullRate(OperationUtil.hbaseDoubleDecimalPlace(obj.getAvgTrackFullRate(), 2));
                    }
                    if (Objects.nonNull(obj.getAvgPositionalPassRate())){
                        obj.setAvgPositionalPassRate(OperationUtil.hbaseDoubleDecimalPlace(obj.getAvgPositionalPassRate(), 2));
                    }
                    if (Objects.nonNull(obj.getAvgDriftRate())){
                        obj.setAvgDriftRate(OperationUtil.hbaseDoubleDecimalPlace(obj.getAvgDriftRate(), 2));
                    }
                    if (Objects.nonNull(obj.getAvgOverSpeedNum())){
                        obj.setAvgOverSpeedNum(OperationUtil.hbaseDoubleDecimalPlace(obj.getAvgOverSpeedNum(), 2));
                    }
                    if (Objects.nonNull(obj.getAvgFatigueDuration())){
                        obj.setAvgFatigueDuration(OperationUtil.hbaseDoubleDecimalPlace(obj.getAvgFatigueDuration(), 2));
                    }
                }).sorted(Comparator.comparing(OrgLocationCompositeAvgDTO::getDay)).collect(Collectors.toList());
    }

    /**
     * Per-day detail for one organization in one month. It uses the same missing-table handling as
     * the other day queries and fills in derived fields before mapping.
     */
    @Override
    public List<OrgLocationCompositeDetailDTO> singleOrgMonthCompositeDetail(SingleOrgSingleMonthQueryParam queryParam) throws Exception {
        List<GroupInfoStatsDayDO> groupInfoMonthDayDetail = null;
        try {
            groupInfoMonthDayDetail = vehicleInfoStatsDao.getSingleGroupMonthDetail(queryParam);
        } catch (BadSqlGrammarException badSqlGrammarException){
            if(!(badSqlGrammarException.getSQLException() instanceof TableNotFoundException)){
                throw badSqlGrammarException;
            }
        }
        if(CollectionUtils.isEmpty(groupInfoMonthDayDetail)){
            return new ArrayList<>();
        }
        //计算组织监控对象平均相关参数
        this.calculateAvgValue(groupInfoMonthDayDetail);
        return LocationMapper.INSTANCE.groupInfoDetailDoToDtoList(groupInfoMonthDayDetail);
    }

    /**
     * Changes each day row in place. Null rates become 0 and present rates are rounded to 2
     * places. It then derives the group id string, the yyyyMMdd day, and the per-monitor averages.
     */
    private void calculateAvgValue(List<GroupInfoStatsDayDO> groupInfoMonthDayDetail){
        groupInfoMonthDayDetail.forEach(obj -> {
            if(Objects.isNull(obj.getAccessRate())){
                obj.setAccessRate(0d);
            } else {
                obj.setAccessRate(OperationUtil.hbaseDoubleDecimalPlace(obj.getAccessRate(), 2));
            }
            if(Objects.isNull(obj.getUplineRate())){
                obj.setUplineRate(0d);
            } else {
                obj.setUplineRate(OperationUtil.hbaseDoubleDecimalPlace(obj.getUplineRate(), 2));
            }
            if(Objects.isNull(obj.getTrackFullRate())){
                obj.setTrackFullRate(0d);
            } else {
                obj.setTrackFullRate(OperationUtil.hbaseDoubleDecimalPlace(obj.getTrackFullRate(), 2));
            }
            if(Objects.isNull(obj.getPositionalPassRate())){
                obj.setPositionalPassRate(0d);
            } else {
                obj.setPositionalPassRate(OperationUtil.hbaseDoubleDecimalPlace(obj.getPositionalPassRate(), 2));
            }
            if(Objects.isNull(obj.getDriftRate())){
                obj.setDriftRate(0d);
            } else {
                obj.setDriftRate(OperationUtil.hbaseDoubleDecimalPlace(obj.getDriftRate(), 2));
            }
            obj.setGroupIdStr(UuidUtils.getUUIDStrFromBytes(obj.getGroupId()));
            // The long literal keeps the seconds-to-milliseconds product in long arithmetic.
            obj.setDayStr(DateFormatUtils.format(obj.getDay() * 1000L, "yyyyMMdd"));
            //日平均超速次数计算
            Integer orgDayMonitorNum = obj.getMonitorNum();
            Integer overSpeedNum = obj.getOverSpeedNum();
            // The average is computed only when both the monitor count and the over-speed count
            // are positive; otherwise the field is left as mapped. Multiplying by 1.00 forces
            // floating-point division, so 15 over-speeds across 4 monitors gives 3.75 instead of
            // 3.
            if(Objects.nonNull(orgDayMonitorNum) && Objects.nonNull(overSpeedNum)
                    && orgDayMonitorNum > 0 && overSpeedNum > 0){
                obj.setAvgOverSpeedNum(OperationUtil.preservedDecimalPlace(overSpeedNum * 1.00 / orgDayMonitorNum, true, 2));
            }
            //日平均疲劳时长计算
            Long fatigueDuration = obj.getFatigueDuration();
            // Fatigue time is averaged per monitor under the same positivity guard. For example,
            // 7200 across 3 monitors gives 2400.0.
            if(Objects.nonNull(orgDayMonitorNum) && Objects.nonNull(fatigueDuration)
                    && orgDayMonitorNum > 0 && fatigueDuration > 0){
                obj.setAvgFatigueDuration(OperationUtil.preservedDecimalPlace(fatigueDuration * 1.00 / orgDayMonitorNum, true, 2));
            }
        });
    }

    /**
     * Per-monitor day detail. A missing table or no rows gives an empty page; otherwise each DO is
     * converted through the MonitorLocCompositeDetailDTO constructor, and any paging is left to
     * the DAO query.
     */
    @Override
    public PageResultBean<MonitorLocCompositeDetailDTO> orgMonthMonitorCompositeDetail(PageSingleOrgMonthDateQueryParam queryParam) throws Exception {
        List<MonitorInfoStatsDayDO> monitorDetailList = null;
        try {
            monitorDetailList = vehicleInfoStatsDao.listMonitorDayDetail(queryParam);
        } catch (BadSqlGrammarException badSqlGrammarException){
            if(!(badSqlGrammarException.getSQLException() instanceof TableNotFoundException)){
                throw badSqlGrammarException;
            }
        }
        if(CollectionUtils.isEmpty(monitorDetailList)){
            return new PageResultBean<>();
        }
        return new PageResultBean<>(monitorDetailList.stream().map(MonitorLocCompositeDetailDTO::new).collect(Collectors.toList()));
    }
}
