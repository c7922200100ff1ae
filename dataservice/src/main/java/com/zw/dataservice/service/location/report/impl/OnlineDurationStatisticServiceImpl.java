/*
 * Builds monthly online-duration reports for organizations, monitors and administrative divisions,
 * plus monthly and daily connection statistics for 809 platforms. Each public method fetches rows
 * from one of the two DAOs and returns an empty list or an empty PageResultBean when nothing comes
 * back. Otherwise it maps the rows into DTOs, and some methods sort them in memory, highest first.
 * Division reports either merge county rows into one row per province or city per month by summing
 * the day columns, or pass county rows through one by one. The org and monitor queries all receive
 * the same fixed set of day column names, DAY1 to DAY31.
 */
package com.zw.dataservice.service.location.report.impl;

import com.google.common.collect.Sets;
import com.zw.common.util.OperationUtil;
import com.zw.dataservice.dao.phoenix.location.report.OnlineDurationStatisticDao;
import com.zw.dataservice.dao.phoenix.t809.T809ConnectionStatisticDao;
import com.zw.dataservice.domain.location.report.onlineduration.DivisionMonthOnlineDurationDO;
import com.zw.dataservice.domain.location.report.onlineduration.MonitorMonthOnlineDurationDO;
import com.zw.dataservice.domain.location.report.onlineduration.OrgMonthOnlineDurationDO;
import com.zw.dataservice.domain.t809.T809PlatformConnectionDetailDO;
import com.zw.dataservice.domain.t809.T809PlatformConnectionMonthStatisticDO;
import com.zw.dataservice.dto.location.report.onlinedurationstatistic.DivisionMonthOnlineDurationStatisticDTO;
import com.zw.dataservice.dto.location.report.onlinedurationstatistic.MonitorMonthOnlineDurationStatisticDTO;
import com.zw.dataservice.dto.location.report.onlinedurationstatistic.OrgMonthOnlineDurationStatisticDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.MonitorMonthEveryDayOnlineRateBO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.MonitorOnlineDurationMonthStatisticDTO;
import com.zw.dataservice.dto.t809.T809PlatformConnectionDetailDTO;
import com.zw.dataservice.dto.t809.T809PlatformConnectionMonthStatisticDTO;
import com.zw.dataservice.mapper.LocationMapper;
import com.zw.dataservice.param.location.PageDivisionMonitorOnlineQueryParam;
import com.zw.dataservice.param.location.T809PlatformDateQueryParam;
import com.zw.dataservice.param.location.T809PlatformMonthQueryParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorMonthQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthParamBean;
import com.zw.dataservice.service.location.report.OnlineDurationStatisticService;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Service;

/**
 * <p>Title: OnlineDurationStatisticServiceImpl</p >
 * <p>Description: 上线时长</p >
 */
@Service
public class OnlineDurationStatisticServiceImpl implements OnlineDurationStatisticService {

    /**
     * Source of the org, monitor, monitor-single-month and division rows, each with day-by-day
     * duration columns.
     */
    private final OnlineDurationStatisticDao onlineDurationStatisticDao;
    /**
     * Source of the 809 platform connection rows, by month and by day.
     */
    private final T809ConnectionStatisticDao t809ConnectionStatisticDao;


    /**
     * Spring injects both DAOs through this single constructor, so the fields are final and set
     * once.
     */
    public OnlineDurationStatisticServiceImpl(OnlineDurationStatisticDao onlineDurationStatisticDao,
                                              T809ConnectionStatisticDao t809ConnectionStatisticDao) {
        this.onlineDurationStatisticDao = onlineDurationStatisticDao;
        this.t809ConnectionStatisticDao = t809ConnectionStatisticDao;
    }


    //每月各天对应的列名
    private final Set<String> monthDayList = Sets.newHashSet("DAY1", "DAY2", "DAY3", "DAY4", "DAY5", "DAY6", "DAY7", "DAY8", "DAY9", "DAY10", "DAY11", "DAY12", "DAY13",
            "DAY14", "DAY15", "DAY16", "DAY17", "DAY18", "DAY19", "DAY20", "DAY21", "DAY22", "DAY23", "DAY24", "DAY25", "DAY26", "DAY27", "DAY28", "DAY29", "DAY30",
            "DAY31");

    /**
     * Returns one DTO per org row from the DAO, sorted by total in descending order. The sort runs
     * in memory after the query, so it orders only the rows the DAO returned. An empty or null DAO
     * result gives an empty PageResultBean.
     */
    @Override
    public PageResultBean<OrgMonthOnlineDurationStatisticDTO> listOrgMonthOnlineDurationStatistic(PageOrgMonthParamBean queryParam) throws Exception {
        // The full day column set is passed so the DAO reads every DAY1 to DAY31 column, whatever
        // the month's length.
        List<OrgMonthOnlineDurationDO> orgMonthOnlineDuration = onlineDurationStatisticDao.listOrgMonthOnlineDurationDetail(queryParam, monthDayList);
        if (CollectionUtils.isEmpty(orgMonthOnlineDuration)) {
            return new PageResultBean<>();
        }
        return new PageResultBean<>(orgMonthOnlineDuration.stream().map(OrgMonthOnlineDurationStatisticDTO::new)
                .sorted(Comparator.comparing(OrgMonthOnlineDurationStatisticDTO::getTotal).reversed()).collect(Collectors.toList()));
    }

    /**
     * Unlike the org report, this keeps the DAO's row order and applies no sorting after mapping.
     */
    @Override
    public PageResultBean<MonitorMonthOnlineDurationStatisticDTO> listMonitorMonthOnlineDurationStatistic(PageMonitorMonthQueryParam queryParam) throws Exception {
        List<MonitorMonthOnlineDurationDO> monitorMonthOnlineDuration = onlineDurationStatisticDao.listMonitorMonthOnlineDurationDetail(queryParam, monthDayList);
        if (CollectionUtils.isEmpty(monitorMonthOnlineDuration)) {
            return new PageResultBean<>();
        }
        return new PageResultBean<>(monitorMonthOnlineDuration.stream().map(MonitorMonthOnlineDurationStatisticDTO::new).collect
                (Collectors.toList()));
    }


    /**
     * Division report. The data level picks the output: 1 merges rows per province, 2 merges per
     * city, and any other value returns each county row as it is. Merged output is sorted by total
     * in descending order, and county output keeps the DAO order.
     */
    @Override
    public List<DivisionMonthOnlineDurationStatisticDTO>
    listDivisionMonthOnlineDurationStatistic(PageDivisionMonitorOnlineQueryParam queryParam) throws Exception {
        // Called on the parameter before it is handed to the DAO, so the query sees whatever this
        // step sets.
        queryParam.initDivisionCode();
        List<DivisionMonthOnlineDurationDO> divisionMonthOnlineDurationDOList =
                onlineDurationStatisticDao.listDivisionMonthOnlineDurationDetail(queryParam);
        if (CollectionUtils.isEmpty(divisionMonthOnlineDurationDOList)) {
            return new ArrayList<>();
        }
        // Levels 1 and 2 share one aggregation path that differs only in the grouping key and the
        // name used.
        if (queryParam.getDataLevel() == 1 || queryParam.getDataLevel() == 2) {
            return getDataByDataLevel(divisionMonthOnlineDurationDOList, queryParam.getDataLevel());
        }
        // Each DO becomes its own DTO, with no grouping across rows.
        return divisionMonthOnlineDurationDOList.stream().map(this::countyLevelData).collect(Collectors.toList());
    }

    /**
     * Groups the rows first by month and then by division key. It builds one DTO per (month,
     * division) pair with summed daily durations, then sorts all pairs together by total in
     * descending order. The same division in two months therefore gives two entries, which may be
     * far apart in the result.
     */
    private List<DivisionMonthOnlineDurationStatisticDTO>
    getDataByDataLevel(List<DivisionMonthOnlineDurationDO> doEntityList, int dataLevel) {
        List<DivisionMonthOnlineDurationStatisticDTO> resultData = new ArrayList<>();
        // The month key is a timestamp in seconds, and it is reused below both for formatting and
        // for finding the month's length.
        Map<Long, List<DivisionMonthOnlineDurationDO>> monthCountyMap =
                doEntityList.stream().collect(Collectors.groupingBy(DivisionMonthOnlineDurationDO::getMonth));
        monthCountyMap.forEach((monthTime, monthCountyDataList) -> {
            // Seconds are multiplied by 1000 because DateFormatUtils takes milliseconds. The long
            // literal keeps the product in long arithmetic.
            String monthTimeStr = DateFormatUtils.format((monthTime * 1000L), "yyyyMM");
            // The day count for that month sets the length of the days array built later, so
            // columns past the month's last day are never read.
            int monthDay = PaasDateUtil.getMonthDayNumByTime(monthTime);
            Map<String, List<DivisionMonthOnlineDurationDO>> divisionCountyDataMap;
            // At level 1, rows with a blank province id are dropped. At level 2, rows with a blank
            // city id are dropped, so those rows count toward no division total.
            if (dataLevel == 1) {
                //省级数据合并
                divisionCountyDataMap =
                        monthCountyDataList.stream().filter(obj -> StringUtils.isNotBlank(obj.getProvinceId())).collect(Collectors.groupingBy
                                (DivisionMonthOnlineDurationDO::getProvinceId));
            } else {
                // Level 2 groups on the province id together with the city id.
                divisionCountyDataMap =
                        monthCountyDataList.stream().filter(obj -> StringUtils.isNotBlank(obj.getCityId())).collect(Collectors.groupingBy
                                (obj -> obj.getProvinceId() + obj.getCityId()));
            }
            // Every group holds at least one row, which makes the get(0) calls below safe within a
            // group.
            divisionCountyDataMap.forEach((divisionCode, divisionMonthCountyDataList) -> {
                DivisionMonthOnlineDurationStatisticDTO dtoEntity = new DivisionMonthOnlineDurationStatisticDTO();
                String resultDivisionCode;
                String resultDivisionName;
                if (dataLevel == 1) {
                    // The name comes from the first row of the group only. Other rows in the group
                    // are not checked for a matching name.
                    resultDivisionCode = divisionMonthCountyDataList.get(0).getProvinceId();
                    resultDivisionName = divisionMonthCountyDataList.get(0).getProvince();
                } else {
                    // The code repeats the grouping key, for example province id "11" plus city id
                    // "01" gives "1101", so it matches the map key.
                    resultDivisionCode = divisionMonthCountyDataList.get(0).getProvinceId() + divisionMonthCountyDataList.get(0).getCityId();
                    resultDivisionName = divisionMonthCountyDataList.get(0).getCity();
                }
                dtoEntity.setDivisionCode(resultDivisionCode);
                dtoEntity.setDivisionName(resultDivisionName);
                dtoEntity.setMonth(monthTimeStr);
                setDivisionMonthEveryDayOnlineDuration(dtoEntity, divisionMonthCountyDataList, monthDay);
                resultData.add(dtoEntity);
            });
        });
        // Sorting happens once, across all months together, after every group has been added.
        return resultData.stream().sorted(Comparator.comparing(DivisionMonthOnlineDurationStatisticDTO::getTotal).reversed())
                .collect(Collectors.toList());
    }

    /**
     * Fills the DTO's days array with the per-day sum of durations across all rows of one
     * division. It also sets the total to the sum of those days. For example, if two county rows
     * have Day1 values 100 and 50, then index 0 becomes 150.
     */
    private void setDivisionMonthEveryDayOnlineDuration(DivisionMonthOnlineDurationStatisticDTO dtoEntity,
                                                        List<DivisionMonthOnlineDurationDO> divisionMonthCountyDataList, int monthDay) {
        //按天汇总该区划下各条数据的上线时长
        Integer[] monthEveryDay = new Integer[monthDay];
        // Index 0 holds day 1, and so on up to index monthDay minus 1.
        monthEveryDay[0] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay1).sum();
        monthEveryDay[1] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay2).sum();
        monthEveryDay[2] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay3).sum();
        monthEveryDay[3] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay4).sum();
        monthEveryDay[4] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay5).sum();
        monthEveryDay[5] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay6).sum();
        monthEveryDay[6] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay7).sum();
        monthEveryDay[7] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay8).sum();
        monthEveryDay[8] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay9).sum();
        monthEveryDay[9] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay10).sum();
        monthEveryDay[10] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay11).sum();
        monthEveryDay[11] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay12).sum();
        monthEveryDay[12] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay13).sum();
        monthEveryDay[13] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay14).sum();
        monthEveryDay[14] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay15).sum();
        monthEveryDay[15] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay16).sum();
        monthEveryDay[16] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay17).sum();
        monthEveryDay[17] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay18).sum();
        monthEveryDay[18] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay19).sum();
        monthEveryDay[19] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay20).sum();
        monthEveryDay[20] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay21).sum();
        monthEveryDay[21] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay22).sum();
        monthEveryDay[22] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay23).sum();
        monthEveryDay[23] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay24).sum();
        monthEveryDay[24] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay25).sum();
        monthEveryDay[25] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay26).sum();
        monthEveryDay[26] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay27).sum();
        monthEveryDay[27] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay28).sum();
        // The array has exactly monthDay slots, so each of these guards stops a write past the
        // end. In a 28-day month all three are skipped and Day29 to Day31 are ignored. In a 30-day
        // month only Day31 is skipped.
        if (monthDay > 28) {
            monthEveryDay[28] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay29).sum();
        }
        if (monthDay > 29) {
            monthEveryDay[29] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay30).sum();
        }
        if (monthDay > 30) {
            monthEveryDay[30] = divisionMonthCountyDataList.stream().mapToInt(DivisionMonthOnlineDurationDO::getDay31).sum();
        }

        // The total covers only the days within the month's length, because the loop walks the
        // same array that was sized by monthDay.
        Integer sum = 0;
        for (Integer monthReport : monthEveryDay) {
            sum = sum + monthReport;
        }
        // This total is the key used by the descending sort in getDataByDataLevel.
        dtoEntity.setDays(monthEveryDay);
        dtoEntity.setTotal(sum);
    }


    /**
     * Builds a county DTO straight from one row. The code joins province, city and county ids, for
     * example "11" + "01" + "02" gives "110102". The name is the county name.
     */
    private DivisionMonthOnlineDurationStatisticDTO countyLevelData(DivisionMonthOnlineDurationDO doEntity) {
        DivisionMonthOnlineDurationStatisticDTO dtoEntity = new DivisionMonthOnlineDurationStatisticDTO();
        dtoEntity.setDivisionCode(doEntity.getProvinceId() + doEntity.getCityId() + doEntity.getCountyId());
        dtoEntity.setDivisionName(doEntity.getCounty());
        // The month is in seconds, like the grouped path, and is converted to milliseconds for
        // formatting.
        long monthTime = doEntity.getMonth();
        dtoEntity.setMonth(DateFormatUtils.format((monthTime * 1000L), "yyyyMM"));
        int monthDay = PaasDateUtil.getMonthDayNumByTime(monthTime);
        // The array is sized to the month's day count, so it holds between 28 and 31 entries.
        Integer days[] = new Integer[monthDay];
        days[0] = doEntity.getDay1();
        days[1] = doEntity.getDay2();
        days[2] = doEntity.getDay3();
        days[3] = doEntity.getDay4();
        days[4] = doEntity.getDay5();
        days[5] = doEntity.getDay6();
        days[6] = doEntity.getDay7();
        days[7] = doEntity.getDay8();
        days[8] = doEntity.getDay9();
        days[9] = doEntity.getDay10();
        days[10] = doEntity.getDay11();
        days[11] = doEntity.getDay12();
        days[12] = doEntity.getDay13();
        days[13] = doEntity.getDay14();
        days[14] = doEntity.getDay15();
        days[15] = doEntity.getDay16();
        days[16] = doEntity.getDay17();
        days[17] = doEntity.getDay18();
        days[18] = doEntity.getDay19();
        days[19] = doEntity.getDay20();
        days[20] = doEntity.getDay21();
        days[21] = doEntity.getDay22();
        days[22] = doEntity.getDay23();
        days[23] = doEntity.getDay24();
        days[24] = doEntity.getDay25();
        days[25] = doEntity.getDay26();
        days[26] = doEntity.getDay27();
        days[27] = doEntity.getDay28();
        // The same length guards as in the grouped path keep day columns past the month's end out
        // of the array and the total.
        if (monthDay > 28) {
            days[28] = doEntity.getDay29();
        }
        if (monthDay > 29) {
            days[29] = doEntity.getDay30();
        }
        if (monthDay > 30) {
            days[30] = doEntity.getDay31();
        }
        // The total is the plain sum of the array, for example 30 days of 60 each gives 1800.
        Integer sum = 0;
        for (Integer monthReport : days) {
            sum = sum + monthReport;
        }
        dtoEntity.setTotal(sum);
        dtoEntity.setDays(days);
        return dtoEntity;
    }

    /**
     * Monthly 809 statistics. Each DO first gets display fields derived in place: the platform id
     * bytes become a UUID string, and the month in seconds becomes "yyyyMM". The online rate is
     * rounded to 2 decimal places, and createTime in milliseconds becomes "yyyyMMddHHmmss". The
     * mapper then converts the list to DTOs.
     */
    @Override
    public PageResultBean<T809PlatformConnectionMonthStatisticDTO> list809PlatformMonthOnlineDurationStatistic(T809PlatformMonthQueryParam queryParam) throws Exception {
        List<T809PlatformConnectionMonthStatisticDO> platformConnectionMonthStatisticDo =
                t809ConnectionStatisticDao.listT809ConnectionInfoMonthStatistic(queryParam);
        if (CollectionUtils.isEmpty(platformConnectionMonthStatisticDo)) {
            return new PageResultBean<>();
        }
        // The peek runs because collect is a terminal operation, and it changes the DOs before the
        // mapper reads them, so the derived fields reach the DTOs. Note that month is formatted as
        // seconds while createTime is formatted as milliseconds.
        return new PageResultBean<>(LocationMapper.INSTANCE.t809ConnectionMonthStatisticDoToDtoList(platformConnectionMonthStatisticDo.stream().peek(obj -> {
            obj.setPlatformIdStr(UuidUtils.getUUIDStrFromBytes(obj.getPlatformId()));
            obj.setMonthStr(PaasDateFormatUtil.timestampSecFormat(obj.getMonth(), "yyyyMM"));
            obj.setOnlineRate(OperationUtil.hbaseDoubleDecimalPlace(obj.getOnlineRate(), 2));
            obj.setCreateDate(PaasDateFormatUtil.timestampMillFormat(obj.getCreateTime(), "yyyyMMddHHmmss"));
        }).collect(Collectors.toList())));
    }

    /**
     * Daily 809 statistics, handled like the monthly ones. The day in seconds is formatted as
     * "yyyyMMdd", and no create date is set.
     */
    @Override
    public PageResultBean<T809PlatformConnectionDetailDTO> list809PlatformMonthOnlineDurationDetail(T809PlatformDateQueryParam queryParam) throws Exception {
        List<T809PlatformConnectionDetailDO> t809PlatformConnectionDetailDOList =
                t809ConnectionStatisticDao.listT809ConnectionInfoDateStatistic(queryParam);
        if (CollectionUtils.isEmpty(t809PlatformConnectionDetailDOList)) {
            return new PageResultBean<>();
        }
        // The same peek-then-map order applies, so setDayStr and the rounded rate are in place
        // before LocationMapper builds the DTOs.
        return new PageResultBean<>(LocationMapper.INSTANCE.t809ConnectionDayStatisticDoToDtoList(t809PlatformConnectionDetailDOList.stream().peek(obj -> {
            obj.setPlatformIdStr(UuidUtils.getUUIDStrFromBytes(obj.getPlatformId()));
            obj.setDayStr(PaasDateFormatUtil.timestampSecFormat(obj.getDay(), "yyyyMMdd"));
            obj.setOnlineRate(OperationUtil.hbaseDoubleDecimalPlace(obj.getOnlineRate(), 2));
        }).collect(Collectors.toList())));
    }

    /**
     * For the single-month monitor report, each DTO is built from its row together with the day
     * count that PaasDateUtil.getMonthPassDay returns for the query month. The results are sorted
     * by online rate in descending order.
     */
    @Override
    public List<MonitorOnlineDurationMonthStatisticDTO> listMonitorMonthOnlineDuration(MonitorSingleMonthQueryParam queryParam) throws Exception {
        List<MonitorMonthOnlineDurationDO> monitorMonthOnlineDurationList = onlineDurationStatisticDao.listMonitorSingleMonthOnlineDurationDetail(queryParam,
                monthDayList);
        if (CollectionUtils.isEmpty(monitorMonthOnlineDurationList)) {
            return new ArrayList<>();
        }
        // Computed once per call, so every row in the result uses the same day count.
        int monthday = PaasDateUtil.getMonthPassDay(queryParam.getQueryMonth());
        return monitorMonthOnlineDurationList.stream().map(obj -> new MonitorOnlineDurationMonthStatisticDTO(obj, monthday))
                .sorted(Comparator.comparing(MonitorOnlineDurationMonthStatisticDTO::getOnlineRate).reversed()).collect(Collectors.toList());
    }


    /**
     * Runs the same single-month query as listMonitorMonthOnlineDuration but builds per-day BOs
     * instead. It passes the same day count and applies no sorting.
     */
    @Override
    public List<MonitorMonthEveryDayOnlineRateBO> listMonitorMonthEveryDayDuration(MonitorSingleMonthQueryParam queryParam) throws Exception {
        List<MonitorMonthOnlineDurationDO> monitorMonthOnlineDurationList = onlineDurationStatisticDao.listMonitorSingleMonthOnlineDurationDetail(queryParam, monthDayList);
        if (CollectionUtils.isEmpty(monitorMonthOnlineDurationList)) {
            return new ArrayList<>();
        }
        // The BO constructor gets this day count for the query month, just as the DTOs above do.
        int monthday = PaasDateUtil.getMonthPassDay(queryParam.getQueryMonth());
        return monitorMonthOnlineDurationList.stream().map(obj -> new MonitorMonthEveryDayOnlineRateBO(obj, monthday)).collect(Collectors.toList());
    }
}
