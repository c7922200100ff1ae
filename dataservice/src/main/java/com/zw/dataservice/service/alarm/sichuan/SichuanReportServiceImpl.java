/*
 * Builds regional vehicle report data from three sources: raw location rows read from HBase,
 * pre-aggregated monthly tables read through Phoenix DAOs, and organisation names read from Redis.
 * The location-based reports (driving segments, online sections, 10-minute slots) all start from
 * listMonitorPositional. That method finds row keys through PositionalDao and fetches the rows in
 * one batch through HbaseClint. The callers then group the rows by monitor id, order them by time
 * and take name, type, plate colour and group from the latest row. The aggregate reports map DAO
 * rows to DTOs and wrap them in PageResultBean, returning an empty bean when nothing matches.
 * Times are epoch seconds (multiplied by 1000 for formatting), and day and slot arithmetic uses a
 * fixed UTC+8 offset.
 */
package com.zw.dataservice.service.alarm.sichuan;

import com.zw.common.util.constant.TimeConstant;
import com.zw.common.util.map.InitMapUtil;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.location.history.PositionalDao;
import com.zw.dataservice.dao.phoenix.location.report.OnlineDurationStatisticDao;
import com.zw.dataservice.dao.phoenix.supervise.sichuan.SichuanReportDao;
import com.zw.dataservice.dao.phoenix.supervise.sichuan.TrackUnbrokenRateDao;
import com.zw.dataservice.domain.location.PositionalDO;
import com.zw.dataservice.domain.location.PositionalPrimaryKey;
import com.zw.dataservice.domain.location.report.onlineduration.MonitorMonthOnlineDurationDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.MonitorMileMonthDayDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.MonitorMonthOnlineDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.trackunbrokenrate.MonitorMonthTrackUnbrokenRateDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.trackunbrokenrate.MonitorTractUnbrokenMileDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.trackunbrokenrate.OrgMonthTrackUnbrokenRateDO;
import com.zw.dataservice.dto.alarm.sichuan.MonitorDrivenStatisticDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorMonthDayMileDetailDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorMonthOnlineRateDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorMonthTrackUnbrokenRateDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorOnlineDetailDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorTractUnbrokenMileDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.OrgMonitorMonthOnlineRateDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.OrgMonthTrackUnbrokenRateDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.TimeSectionDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.v1.V1p1MonitorOnlineDetailDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.v1.V1p1TimeSectionDTO;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.PageMaxMonitorMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorTimeQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthQueryParam;
import com.zw.dataservice.param.query.org.PageOrgSingleMonthQueryParam;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.BytesUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;
import com.zw.jedis.redis.util.RedisCommonVariable;
import com.zw.jedis.redis.util.RedisUtil;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.Response;

/**
 * 地市报表 service 接口实现
 *
 */
@Service
public class SichuanReportServiceImpl implements SichuanReportService {

    /**
     * Supplies the Phoenix primary keys (vehicle id bytes plus time) of location rows inside a
     * query window; these keys are turned into HBase Gets.
     */
    private final PositionalDao positionalDao;
    /**
     * Performs the batch HBase read of the POSITIONAL table for the Gets built from those keys.
     */
    private final HbaseClint hbaseClint;
    private final SichuanReportDao sichuanReportDao;
    private final OnlineDurationStatisticDao onlineDurationStatisticDao;
    private final TrackUnbrokenRateDao trackUnbrokenRateDao;

    /**
     * Sole constructor, so Spring injects all five collaborators through it; none of them is
     * replaced afterwards.
     */
    public SichuanReportServiceImpl(PositionalDao positionalDao, HbaseClint hbaseClint, SichuanReportDao sichuanReportDao,
                                    OnlineDurationStatisticDao onlineDurationStatisticDao, TrackUnbrokenRateDao trackUnbrokenRateDao) {
        this.positionalDao = positionalDao;
        this.hbaseClint = hbaseClint;
        this.sichuanReportDao = sichuanReportDao;
        this.onlineDurationStatisticDao = onlineDurationStatisticDao;
        this.trackUnbrokenRateDao = trackUnbrokenRateDao;
    }

    /**
     * Driving-segment report: each monitor's rows are sorted ascending by time before
     * getMonitorDrivenDetail runs, because the segment scan depends on that order. A null or empty
     * fetch yields an empty list.
     */
    @Override
    public List<MonitorDrivenStatisticDTO> listMonitorMileageReport(MonitorTimeQueryParam queryParam) throws Exception {

        List<PositionalDO> monitorPositionalInfo = listMonitorPositional(queryParam);

        if(CollectionUtils.isEmpty(monitorPositionalInfo)) {
            return new ArrayList<>();
        }

        Map<String, List<PositionalDO>> monitorPositionalMap = monitorPositionalInfo.stream().collect(
                Collectors.groupingBy(PositionalDO::getMonitorId));

        List<MonitorDrivenStatisticDTO> resultData = new ArrayList<>();

        monitorPositionalMap.forEach((monitorId, positionalList) -> {
            List<PositionalDO> sortMonitorPositional = positionalList.stream().sorted(
                    Comparator.comparing(PositionalDO::getTime)).collect(Collectors.toList());

            if(sortMonitorPositional.size() < 1) {
                return;
            }

            resultData.addAll(getMonitorDrivenDetail(sortMonitorPositional));
        });

        return resultData;
    }

    /**
     * Scans one monitor's time-ordered points and emits a segment for each driving run. A point is
     * driving when the lowest bit of its decimal status is 1 and its speed is at least 1. A run
     * opens at its first driving point and closes at the next non-driving point, or at the last
     * point. Its mileage is the latest positive GPS mile minus the GPS mile at the run start. A
     * run whose start time equals the previous point's time (only one driving point before the
     * stop) is not emitted.
     */
    private List<MonitorDrivenStatisticDTO> getMonitorDrivenDetail(List<PositionalDO> positionalList) {

        List<MonitorDrivenStatisticDTO> monitorDrivenDetailList = new ArrayList<>();

        // GPS mile at the start of the open run; reset to 0 when the run closes.
        double gpsMile = 0;
        // Epoch seconds of the open run's first point; 0 means no run is open, so a real point
        // time of 0 would not be told apart from "none".
        long beginTime = 0;
        // Latest positive GPS mile seen; zero readings never overwrite it, and it is not cleared
        // when a run closes.
        double validGpsMile = 0;

        //获取车辆的基本信息
        PositionalDO maxTimeLocation = positionalList.get(positionalList.size()-1);
        // The list is sorted ascending, so the descriptive fields come from the newest point; the
        // caller guarantees at least one element.
        String monitorId = maxTimeLocation.getMonitorId();
        String monitorName = maxTimeLocation.getMonitorName();

        String vehicleType =  maxTimeLocation.getObjectType();
        // Integer.valueOf requires the newest row's plate colour to be a numeric string; a null or
        // non-numeric value throws and aborts the whole report.
        Integer plateColor = Integer.valueOf(maxTimeLocation.getSignColor());
        String orgName = maxTimeLocation.getGroupName();

        int size = positionalList.size();
        for (int i = 0; i < size; i++) {

            //获取当前位置信息
            PositionalDO positional = positionalList.get(i);
            // Points with an empty status are skipped entirely: they neither open nor close a run.
            String statusStr = positional.getStatus();

            if (!StringUtils.isEmpty(statusStr)) {
                long decimalStatus = Long.parseLong(statusStr);

                // 取状态位的最低位
                String binaryStatus= Long.toBinaryString(decimalStatus);
                // The last binary digit is the lowest bit, e.g. status "3" gives "11" and status 1
                // (driving), while "2" gives "10" and status 0.
                int status = Integer.parseInt(binaryStatus.substring(binaryStatus.length() - 1));
                double speed = StringUtils.isBlank(positional.getSpeed()) ? 0 : Double.parseDouble(positional.getSpeed());

                // The last point always ends the scan through one of the two returns below, so the
                // general open/close logic after this block never runs for it.
                if (i == size - 1) {

                    // Still driving at the final point with a run open: the run is closed at this
                    // point's time. A run cannot open at the final point, because the opening code
                    // below is never reached for it.
                    if (beginTime != 0 && status > 0 && speed >= 1) {

                        double positionalGpsMile = Double.parseDouble(positional.getGpsMile());

                        if (positionalGpsMile > 0) {
                            validGpsMile = positionalGpsMile;
                        }

                        // Worked example: run started at GPS mile 1200.5 and the latest positive
                        // reading is 1235.0, giving 34.5. If no positive reading was ever seen the
                        // result is 0.
                        Double gpsMileSum = (validGpsMile == 0) ? 0 : (validGpsMile - gpsMile);
                        String driveStartTime = DateFormatUtils.format(beginTime * 1000,"yyyyMMddHHmmss");
                        String driveEndTime = DateFormatUtils.format(positional.getTime() * 1000,"yyyyMMddHHmmss");
                        monitorDrivenDetailList.add(
                                new MonitorDrivenStatisticDTO(monitorId,monitorName,plateColor,vehicleType,orgName,driveStartTime,driveEndTime,gpsMileSum));
                        return monitorDrivenDetailList;

                    } else {
                        // Math.max keeps index 0 when the list holds a single point, so this never
                        // reads index -1.
                        PositionalDO lastPositional =  positionalList.get(Math.max(i-1, 0));

                        // Example: points at t=100 (driving) and t=130 (stopped, last). beginTime
                        // is 100, which equals the previous point's time, so no segment is
                        // produced.
                        if (beginTime > 0 && beginTime != lastPositional.getTime()) {

                            double positionalGpsMile = Double.parseDouble(positional.getGpsMile());

                            if (positionalGpsMile > 0) {
                                validGpsMile = positionalGpsMile;
                            }

                            Double gpsMileSum = (validGpsMile == 0) ? 0 : (validGpsMile - gpsMile);
                            String driveStartTime = DateFormatUtils.format(beginTime * 1000,"yyyyMMddHHmmss");
                            String driveEndTime = DateFormatUtils.format(positional.getTime() * 1000,"yyyyMMddHHmmss");
                            monitorDrivenDetailList.add(
                                    new MonitorDrivenStatisticDTO(monitorId,monitorName,plateColor,vehicleType,orgName,driveStartTime,driveEndTime,gpsMileSum));
                        }
                        return monitorDrivenDetailList;
                    }
                }

                // Parsing the GPS mile below throws if a driving point has a null or non-numeric
                // GPS_MILE.
                if (status > 0 && speed >= 1) {

                    double positionGpsMile = Double.parseDouble(positional.getGpsMile());

                    if (beginTime == 0) {
                        // 第一次遇到行驶的状态时,设置开始时间和值
                        beginTime = positional.getTime();
                        // The start mile is taken as read, even when it is 0; in that case the
                        // segment mileage becomes the whole latest positive reading.
                        gpsMile = positionGpsMile;
                    }

                    // Only positive readings move validGpsMile, so a point that reports 0 does not
                    // collapse the segment's mileage.
                    if (positionGpsMile > 0) {
                        validGpsMile = positionGpsMile;
                    }
                } else {

                    if (beginTime != 0) {
                        // Safe because beginTime != 0 means an earlier index opened the run, so i
                        // is at least 1.
                        PositionalDO lastPositional = positionalList.get(i -1);

                        if (beginTime > 0 && beginTime != lastPositional.getTime()) {

                            double positionalGpsMile = Double.parseDouble(positional.getGpsMile());

                            if (positionalGpsMile > 0) {
                                validGpsMile = positionalGpsMile;
                            }

                            Double gpsMileSum = (validGpsMile == 0) ? 0 : (validGpsMile - gpsMile);
                            String driveStartTime = DateFormatUtils.format(beginTime * 1000,"yyyyMMddHHmmss");
                            String driveEndTime = DateFormatUtils.format(positional.getTime() * 1000,"yyyyMMddHHmmss");
                            monitorDrivenDetailList.add(
                                    new MonitorDrivenStatisticDTO(monitorId,monitorName,plateColor,vehicleType,orgName,driveStartTime,driveEndTime,gpsMileSum));
                        }

                        // Clearing both values lets the next driving point open a fresh run.
                        gpsMile = 0;
                        beginTime = 0;
                    }
                }
            }
        }
        return monitorDrivenDetailList;
    }

    /**
     * Returns null, not an empty list, when the DAO finds no keys; every caller guards with
     * CollectionUtils.isEmpty, which treats null as empty.
     */
    private List<PositionalDO> listMonitorPositional(MonitorTimeQueryParam queryParam) throws Exception {

        List<PositionalPrimaryKey> positionalPrimaryKey = positionalDao.getPositionalPrimaryKey(
                queryParam.getByteMonitorIdList(), queryParam.getQueryStartTime(), queryParam.getQueryEndTime());

        if (CollectionUtils.isEmpty(positionalPrimaryKey)) {
            return null;
        }

        List<Get> positionalGetList = assemblyPositionalGetInfo(positionalPrimaryKey);
        // One batch read for all keys. Each Result corresponds to a Get, and only the columns
        // requested in assemblyPositionalGetInfo are present.
        Result[] hbaseClientResult = hbaseClint.getData("POSITIONAL", positionalGetList);
        // 存储从hbase中查到的数据
        List<PositionalDO> listPositional = new ArrayList<>();
        for (Result result : hbaseClientResult) {
            byte[] rowKey = result.getRow();

            // A Get whose row does not exist comes back as an empty Result with no row key; these
            // are skipped.
            if (rowKey == null || rowKey.length == 0) {
                continue;
            }

            //偏移量
            int offset = 0;
            //车辆id
            byte[] vehicleId = BytesUtil.subByte(rowKey, 0, 16);
            // The row key layout is a 16-byte monitor id followed by a Phoenix-encoded BIGINT
            // time, which mirrors how assemblyPositionalGetInfo builds it.
            offset += 16;

            // Decodes the time with the Phoenix BIGINT codec from the bytes right after the id,
            // giving the epoch seconds that later code multiplies by 1000.
            long locationTime = PhTypeUtil.decodeLong(BytesUtil.subByte(rowKey, offset, PhType.BIGINT.getLen()), 0);
            offset += PhType.BIGINT.getLen();

            // 解析数据-车牌号
            String monitorName = (String) HbaseUtil.dealRecord(result, "PLATE_NUMBER", PhType.VARCHAR);

            //状态
            String status = (String)HbaseUtil.dealRecord(result, "STATUS", PhType.VARCHAR);
            //速度
            String speed = (String) HbaseUtil.dealRecord(result, "SPEED", PhType.VARCHAR);
            //GPS里程
            String gpsMile = (String)HbaseUtil.dealRecord(result, "GPS_MILE", PhType.VARCHAR);
            //车牌颜色
            String plateColor = (String) HbaseUtil.dealRecord(result, "PLATE_COLOR", PhType.VARCHAR);

            // Each column name read here must also be added to the Get in
            // assemblyPositionalGetInfo, otherwise dealRecord finds no cell for it.
            String vehicleType = (String) HbaseUtil.dealRecord(result, "VEHICLE_TYPE", PhType.VARCHAR);
            String groupName = (String)HbaseUtil.dealRecord(result, "GROUP_NAME", PhType.VARCHAR);

            PositionalDO positionalDO = new PositionalDO();
            positionalDO.setMonitorId(UuidUtils.getUUIDStrFromBytes(vehicleId));
            positionalDO.setTime(locationTime);
            positionalDO.setMonitorName(monitorName);
            positionalDO.setStatus(status);
            positionalDO.setSpeed(speed);
            positionalDO.setGpsMile(gpsMile);
            positionalDO.setSignColor(plateColor);
            positionalDO.setObjectType(vehicleType);
            positionalDO.setGroupName(groupName);
            listPositional.add(positionalDO);

        }

        return listPositional;
    }

    /**
     * Builds one Get per primary key. The row key is the raw vehicle id bytes followed by vtime
     * encoded with the Phoenix BIGINT codec, the same layout that listMonitorPositional decodes.
     */
    public static List<Get> assemblyPositionalGetInfo(List<PositionalPrimaryKey> primaryKeys) {

        List<Get> getList = new ArrayList<>();

        primaryKeys.forEach(primaryKey -> {

            byte[] monitorId = primaryKey.getVehicleId();
            byte[] alarmStartTime = PhTypeUtil.toBytes(primaryKey.getVtime(), PhType.BIGINT);

            // 创建get对象
            byte[] rowKey = Bytes.add(monitorId, alarmStartTime);
            // Restricts the Get to the columns the reports use, all in family "0", the default
            // column family of Phoenix tables.
            Get get = new Get(rowKey);

            get.addColumn("0".getBytes(), "PLATE_NUMBER".getBytes());
            get.addColumn("0".getBytes(), "STATUS".getBytes());
            get.addColumn("0".getBytes(), "SPEED".getBytes());
            get.addColumn("0".getBytes(), "GPS_MILE".getBytes());
            get.addColumn("0".getBytes(), "PLATE_COLOR".getBytes());
            get.addColumn("0".getBytes(), "VEHICLE_TYPE".getBytes());
            get.addColumn("0".getBytes(), "GROUP_NAME".getBytes());

            getList.add(get);
        });

        return getList;
    }

    /**
     * Month mileage report: each DAO row becomes a DTO built with the number of days in the query
     * month, and the list is ordered by the DTO's count, largest first.
     */
    @Override
    public List<MonitorMonthDayMileDetailDTO> listMonitorMonthDayMileReport(MonitorSingleMonthQueryParam queryParam) throws Exception {

       List<MonitorMileMonthDayDetailDO> monitorMonthDayMileDetail = sichuanReportDao.findMonitorMonthDayMileDetail(
               queryParam.getMonitorIdList(), queryParam.getQueryMonth());

       if (CollectionUtils.isEmpty(monitorMonthDayMileDetail)) {
           return new ArrayList<>();
       }

       // The days-in-month value is recomputed for every row but is the same for all of them,
       // since it depends only on the query month.
       return monitorMonthDayMileDetail.stream().map(
               obj -> new MonitorMonthDayMileDetailDTO(obj, getQueryMonthDayNum(queryParam.getQueryMonth()))
        ).sorted(Comparator.comparing(MonitorMonthDayMileDetailDTO::getCount).reversed()).collect(Collectors.toList());
    }

    /**
     * Converts epoch seconds to UTC+8 local time and returns the last day of that month: a
     * timestamp in April gives 30, and one in a leap-year February gives 29.
     */
    private int getQueryMonthDayNum(Long second) {

       ZoneOffset zoneOffset = ZoneOffset.ofHours(8);
       LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(second, 0, zoneOffset);

       return localDateTime.with(TemporalAdjusters.lastDayOfMonth()).getDayOfMonth();
    }

    /**
     * Organisation online-rate page: DAO rows are first given organisation names from Redis, then
     * converted to DTOs.
     */
    @Override
    public PageResultBean<OrgMonitorMonthOnlineRateDTO> pageOrgMonthVehicleOnlineRate(PageOrgMonthQueryParam queryParam) throws Exception {

        List<MonitorMonthOnlineDO> queryResult = sichuanReportDao.listOrgVehicleOnlineMonth(queryParam);

        if (CollectionUtils.isEmpty(queryResult)) {
            return new PageResultBean<>();
        }

        setOrgName(queryResult);

        return new PageResultBean<>(queryResult.stream().map(OrgMonitorMonthOnlineRateDTO::new).collect(Collectors.toList()));
    }

    /**
     * The peek sets each row's string orgId from its byte group id as a side effect. Collecting to
     * a set forces the peek on every row and removes duplicate ids. The final forEach relies on
     * those orgIds already being set.
     */
    private void setOrgName(List<MonitorMonthOnlineDO> queryResult) throws Exception {
        Set<String> orgIdList = queryResult.stream().peek(
                obj -> obj.setOrgId(UuidUtils.getUUIDStrFromBytes(obj.getGroupId()))
        ).map(MonitorMonthOnlineDO::getOrgId).collect(Collectors.toSet());

        if (CollectionUtils.isEmpty(orgIdList)) {
            return;
        }

        Map<String, String> orgNameMap = getOrgNameListToRedis(orgIdList);

        // Organisations with no name in Redis get an empty string rather than null.
        queryResult.forEach(obj -> obj.setGroupName(orgNameMap.getOrDefault(obj.getOrgId(), "")));
    }

    /**
     * 企业组织名称双列Redis查询
     *
     * @param orgIdList 企业ID集合
     * @return 企业 id 组织名称列表
     * @throws Exception 异常
     */
    private Map<String, String> getOrgNameListToRedis(Set<String> orgIdList) throws Exception {
        Jedis jedis = null;
        try {
            // Org records live in Redis database ten, as hashes keyed ORGANIZATION:INFO:<orgId>
            // with a "name" field.
            jedis = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_TEN);
            Pipeline pipeline = jedis.pipelined();
            Map<String, Response<String>> responseMap = new HashMap<>(InitMapUtil.getInitMapCapacity(orgIdList.size(), null));
            // Each HGET is only queued on the pipeline; its Response holds no value until sync
            // runs.
            orgIdList.forEach(orgId ->  responseMap.put(orgId, pipeline.hget("ORGANIZATION:INFO:" + orgId, "name")));

            // Sends all queued HGETs in one round trip; calling Response.get before this point
            // would fail.
            pipeline.sync();

            Map<String, String> orgNameMap = new HashMap<>(InitMapUtil.getInitMapCapacity(orgIdList.size(), null));

            responseMap.forEach((orgId, response) -> {

                String orgName = response.get();

                // Missing or blank names are left out, so the caller's getOrDefault supplies the
                // empty string.
                if (StringUtils.isBlank(orgName)) {
                    return;
                }

                orgNameMap.put(orgId, orgName);
            });

            return orgNameMap;
        } finally {
            // The connection is handed back whether or not the lookup threw.
            RedisUtil.returnResource(jedis);
        }
    }

    /**
     * Vehicle monthly online-rate page: the incoming parameter is copied into a
     * PageMonitorMonthQueryParam and queried together with the fixed list of month-day fields from
     * TimeConstant.
     */
    @Override
    public PageResultBean<MonitorMonthOnlineRateDTO> pageVehicleMonthOnlineRate(PageMaxMonitorMonthQueryParam queryParam) throws Exception {

        List<MonitorMonthOnlineDurationDO> queryResult = onlineDurationStatisticDao.listMonitorMonthOnlineDurationDetail(
                getQueryParam(queryParam), TimeConstant.MONTH_DAY_FIELD_LIST);

        if (CollectionUtils.isEmpty(queryResult)) {
            return new PageResultBean<>();
        }

        return new PageResultBean<>(queryResult.stream().map(MonitorMonthOnlineRateDTO::new).collect(Collectors.toList()));
    }

    /**
     * Copies only monitor ids, month range, page size and line number; any other fields of the
     * incoming parameter are not passed to the DAO.
     */
    private PageMonitorMonthQueryParam getQueryParam(PageMaxMonitorMonthQueryParam queryParam) {
        PageMonitorMonthQueryParam realQueryParam = new PageMonitorMonthQueryParam();
        realQueryParam.setByteMonitorIdList(queryParam.getByteMonitorIdList());
        realQueryParam.setQueryStartMonth(queryParam.getQueryStartMonth());
        realQueryParam.setQueryEndMonth(queryParam.getQueryEndMonth());
        realQueryParam.setPageSize(queryParam.getPageSize());
        realQueryParam.setLineNumber(queryParam.getLineNumber());

        return realQueryParam;
    }

    /**
     * Online-section report: each monitor's points are split into sections wherever two
     * consecutive points are 600 seconds or more apart. Each section reports its first time, last
     * time and point count.
     */
    @Override
    public List<MonitorOnlineDetailDTO> listMonitorOnlineDetail(MonitorTimeQueryParam queryParam) throws Exception {

        List<PositionalDO> positionalDOList = listMonitorPositional(queryParam);

        if (CollectionUtils.isEmpty(positionalDOList)) {
            return new ArrayList<>();
        }

        // Sorting before groupingBy keeps each group in time order, because the default toList
        // collector preserves encounter order.
        Map<String, List<PositionalDO>> monitorLocationMap = positionalDOList.stream().sorted(
                Comparator.comparing(PositionalDO::getTime)).collect(Collectors.groupingBy(PositionalDO::getMonitorId)
        );

        List<MonitorOnlineDetailDTO> onlineDetailDTOList = new ArrayList<>();

        monitorLocationMap.forEach((monitorId, posList) -> {

            int size = posList.size();

            PositionalDO monitorBasicInfo = posList.get(size - 1);

            MonitorOnlineDetailDTO vehicleOnline = new MonitorOnlineDetailDTO();
            vehicleOnline.setMonitorId(monitorBasicInfo.getMonitorId());
            vehicleOnline.setVehicleType(monitorBasicInfo.getObjectType());
            vehicleOnline.setMonitorName(monitorBasicInfo.getMonitorName());
            // Like the mileage report, this requires the newest row's plate colour to be numeric;
            // otherwise Integer.valueOf throws.
            vehicleOnline.setPlateColor(Integer.valueOf(monitorBasicInfo.getSignColor()));
            vehicleOnline.setOrgName(monitorBasicInfo.getGroupName());

            List<TimeSectionDTO> detailList = new ArrayList<>();

            // A lone point forms a section that starts and ends at its own time with a count of 1.
            if (posList.size() == 1) {

                long start = posList.get(0).getTime();

                TimeSectionDTO timeSectionDTO = new TimeSectionDTO();
                timeSectionDTO.setTimeSectionStartTime(DateFormatUtils.format(start * 1000,"yyyyMMddHHmmss"));
                timeSectionDTO.setTimeSectionEndTime(DateFormatUtils.format(start * 1000,"yyyyMMddHHmmss"));
                timeSectionDTO.setLocationNum(1);

                detailList.add(timeSectionDTO);
            } else {
                int count = 0;
                long onlineTime = 0;

                for (int index = 0; index < size; index++) {
                    // onlineTime of 0 marks that no section is open, so the current point becomes
                    // the section start.
                    if (onlineTime == 0) {
                        onlineTime = posList.get(index).getTime();
                    }

                    count ++;

                    // Worked example: times 0, 300, 1000, 1100. The gap 300→1000 is at least 600,
                    // closing section [0..300] with 2 points; the last index closes [1000..1100]
                    // with 2 points.
                    if (index == size - 1) {
                        TimeSectionDTO timeSectionDTO = new TimeSectionDTO();
                        timeSectionDTO.setTimeSectionStartTime(DateFormatUtils.format(onlineTime * 1000,"yyyyMMddHHmmss"));
                        timeSectionDTO.setTimeSectionEndTime(DateFormatUtils.format(posList.get(index).getTime() * 1000,"yyyyMMddHHmmss"));
                        timeSectionDTO.setLocationNum(count);
                        detailList.add(timeSectionDTO);
                    } else if(posList.get(index + 1).getTime() - posList.get(index).getTime() >= 600) {
                        // 相邻两个位置间隔不小于10分钟时结束当前时段
                        TimeSectionDTO timeSectionDTO = new TimeSectionDTO();
                        // The section ends at the current point, not the next one; the next point
                        // then starts a new section because onlineTime and count are reset below.
                        timeSectionDTO.setTimeSectionStartTime(DateFormatUtils.format(onlineTime* 1000,"yyyyMMddHHmmss"));
                        timeSectionDTO.setTimeSectionEndTime(DateFormatUtils.format(posList.get(index).getTime() * 1000,"yyyyMMddHHmmss"));
                        timeSectionDTO.setLocationNum(count);
                        detailList.add(timeSectionDTO);
                        onlineTime = 0;
                        count = 0;
                    }
                }
            }

            vehicleOnline.setDetailList(detailList);

            onlineDetailDTOList.add(vehicleOnline);
        });

        return onlineDetailDTOList;
    }

    /**
     * Slot-based online report: the query window is cut into 10-minute slots, the monitor's points
     * are counted per slot, and every slot appears in the output, including those with zero
     * points.
     */
    @Override
    public List<V1p1MonitorOnlineDetailDTO> listMonitorOnlineDetailV1p1(MonitorTimeQueryParam queryParam) throws Exception {
        List<PositionalDO> positionalDOList = listMonitorPositional(queryParam);

        if (CollectionUtils.isEmpty(positionalDOList)) {
            return new ArrayList<>();
        }

        List<V1p1MonitorOnlineDetailDTO> onlineDetailDTOList = new ArrayList<>();

        Map<String, List<PositionalDO>> monitorLocationMap = positionalDOList.stream().sorted(
                Comparator.comparing(PositionalDO::getTime)).collect(Collectors.groupingBy(PositionalDO::getMonitorId)
        );
        monitorLocationMap.forEach((monitorId, positionInfo) -> {

            PositionalDO monitorBasicInfo = positionInfo.get(positionInfo.size() - 1);

            V1p1MonitorOnlineDetailDTO monitorOnlineDetail = new V1p1MonitorOnlineDetailDTO();
            monitorOnlineDetail.setMonitorId(monitorBasicInfo.getMonitorId());
            monitorOnlineDetail.setVehicleType(monitorBasicInfo.getObjectType());
            monitorOnlineDetail.setMonitorName(monitorBasicInfo.getMonitorName());
            monitorOnlineDetail.setPlateColor(Integer.valueOf(monitorBasicInfo.getSignColor()));
            monitorOnlineDetail.setOrgName(monitorBasicInfo.getGroupName());
            //获取时间段集合
            Map<Long, Integer> timeLocationNUM = getTimeQuantum(queryParam.getQueryStartTime(), queryParam.getQueryEndTime());

            positionInfo.forEach(location -> {
                // A point whose slot was not generated by getTimeQuantum still gets counted,
                // because put adds a new key with count 1.
                Long segmentStartTime = getTimeSegmentStartTimeByTime(location.getTime());
                Integer locationNumber = Optional.ofNullable(timeLocationNUM.get(segmentStartTime)).orElse(0);
                timeLocationNUM.put(segmentStartTime,locationNumber + 1);
            });

            monitorOnlineDetail.setDetailList(initTimeSectionDTOs(timeLocationNUM));

            onlineDetailDTOList.add(monitorOnlineDetail);
        });

        return onlineDetailDTOList;
    }

    /**
     * Turns slot counts into DTOs. A slot reports 10 minutes online only when it holds more than
     * one point; a slot with exactly one point or none reports 0.
     */
    private List<V1p1TimeSectionDTO> initTimeSectionDTOs(Map<Long, Integer> timeLocationNUM) {

        List<V1p1TimeSectionDTO> detailList = new ArrayList<>();

        timeLocationNUM.forEach((segmentStartTime, locationNum) -> {
            V1p1TimeSectionDTO timeSectionDTO = new V1p1TimeSectionDTO();
            timeSectionDTO.setLocationNum(locationNum);

            if (locationNum > 1) {
                timeSectionDTO.setOnlineDuration(10);
            } else {
                timeSectionDTO.setOnlineDuration(0);
            }

            // A slot covers 600 seconds, from its start to start + 599 inclusive, which matches
            // the boundaries that getTimeQuantum produces.
            long segmentEndTime = segmentStartTime + 599L;
            timeSectionDTO.setTimeSectionStartTime(DateFormatUtils.format(segmentStartTime * 1000,"yyyyMMddHHmmss"));
            timeSectionDTO.setTimeSectionEndTime(DateFormatUtils.format(segmentEndTime * 1000,"yyyyMMddHHmmss"));

            detailList.add(timeSectionDTO);
        });

        // The HashMap gives no order, so the result is sorted. Sorting the yyyyMMddHHmmss strings
        // works because that fixed-width format sorts lexicographically in time order.
        return detailList.stream().sorted(Comparator.comparing(TimeSectionDTO::getTimeSectionStartTime)).collect(Collectors.toList());
    }

    /**
     * Floors epoch seconds to the start of their 10-minute slot in UTC+8 local time, e.g. a point
     * at 08:37:45 local maps to 08:30:00, which is 465 seconds earlier.
     */
    private Long getTimeSegmentStartTimeByTime(Long queryStartTime) {
        ZoneOffset zoneOffset = ZoneOffset.ofHours(8);
        LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(queryStartTime, 0, zoneOffset);

        int min = localDateTime.getMinute();
        int number = min / 10;

        return localDateTime.withMinute(number * 10).withSecond(0).toEpochSecond(zoneOffset);
    }

    /**
     * Creates a zero count for every 10-minute slot of each day that
     * PaasDateUtil.getBetweenTimestamp returns for the window. queryEndTime is used only by the
     * helper calls, so the last day is filled with slots up to its day end.
     */
    private Map<Long, Integer> getTimeQuantum(Long queryStartTime, Long queryEndTime) {
        List<Long> timeList = PaasDateUtil.getBetweenTimestamp(queryStartTime, queryEndTime);
        // Initial capacity is the day difference times 144, the number of 10-minute slots in a
        // day.
        Map<Long, Integer> timeSegmentBeanMap = new HashMap<>(PaasDateUtil.getTwoTimeDifference(queryStartTime, queryEndTime)* 144);

        for (int index = 0; index < timeList.size(); index++) {

            Long dayStartTime = timeList.get(index);
            // On the first day a start time that is not at midnight is floored to its slot, so
            // slots before the query start are not created.
            if (index == 0 && !queryStartTime.equals(PaasDateUtil.getDayStartTimestamp(queryStartTime))) {
                dayStartTime = getTimeSegmentStartTimeByTime(queryStartTime);
            }

            Long segmentStartTime = dayStartTime;
            Long segmentEndTime = dayStartTime;
            Long dayEndTime = PaasDateUtil.getDayEndTimestamp(dayStartTime);

            // 按10分钟一段切分当天时间
            while (segmentEndTime < dayEndTime) {
                // Each pass records one slot start and moves forward by 600 seconds. If the day
                // end is 86399 seconds after a midnight start, the loop records 144 slots and the
                // last one ends exactly at the day end.
                segmentEndTime = segmentStartTime + 599L;
                timeSegmentBeanMap.put(segmentStartTime, 0);
                segmentStartTime = segmentEndTime + 1;
            }
        }

        return timeSegmentBeanMap;
    }

    /**
     * Organisation track-completeness page: each DAO row is converted with the query month time,
     * which drives the per-day values.
     */
    @Override
    public PageResultBean<OrgMonthTrackUnbrokenRateDTO> pageOrgMonthTrackUnbrokenRate(PageOrgSingleMonthQueryParam queryParam) {

        List<OrgMonthTrackUnbrokenRateDO> orgResult = trackUnbrokenRateDao.listOrgTrackUnbrokenRate(queryParam);

        if(CollectionUtils.isEmpty(orgResult)) {
            return new PageResultBean<>();
        }

        return new PageResultBean<>(orgResult.stream().map(
                obj -> orgDoToDto(obj,queryParam.getQueryMonthTime())).collect(Collectors.toList()));
    }

    private OrgMonthTrackUnbrokenRateDTO orgDoToDto(OrgMonthTrackUnbrokenRateDO orgDoEntity,Long queryTime) {
        OrgMonthTrackUnbrokenRateDTO orgDtoEntity = new OrgMonthTrackUnbrokenRateDTO();
        orgDtoEntity.setOrgId(UuidUtils.getUUIDStrFromBytes(orgDoEntity.getOrgId()));
        orgDtoEntity.setOrgName(orgDoEntity.getOrgName());
        // The month label is formatted from the row's own month time before that field is
        // overwritten on the next line.
        orgDtoEntity.setMonthDate(DateFormatUtils.format(orgDoEntity.getMonthTime() * 1000,"yyyyMM"));
        // This must run before everyDayDataByMonth, so that the daily array is built for the query
        // month rather than the stored one.
        orgDoEntity.setMonthTime(queryTime);
        Double[] everyDay = orgDoEntity.everyDayDataByMonth();

        // Day data and total are filled only when the daily array is non-null; otherwise the DTO
        // leaves them unset.
        if(Objects.nonNull(everyDay)){
            orgDtoEntity.setMonthDayData(everyDay);
            orgDtoEntity.setTotal(orgDoEntity.getTotal());
        }

        return orgDtoEntity;
    }


    /**
     * Monitor track-completeness page: rows are converted by monitorDoToDto, which, unlike the
     * organisation path, does not replace the month time.
     */
    @Override
    public PageResultBean<MonitorMonthTrackUnbrokenRateDTO> pageMonitorMonthTrackUnbrokenRate(PageMonitorSingleMonthQueryParam queryParam) {

        List<MonitorMonthTrackUnbrokenRateDO> monitorResult = trackUnbrokenRateDao.listMonitorTrackUnbrokenRate(queryParam);

        if(CollectionUtils.isEmpty(monitorResult)) {
            return new PageResultBean<>();
        }

        return new PageResultBean<>(monitorResult.stream().map(this::monitorDoToDto).collect(Collectors.toList()));
    }

    private MonitorMonthTrackUnbrokenRateDTO monitorDoToDto(MonitorMonthTrackUnbrokenRateDO doEntity) {
        MonitorMonthTrackUnbrokenRateDTO monitorDtoEntity = new MonitorMonthTrackUnbrokenRateDTO();
        monitorDtoEntity.setMonitorId(UuidUtils.getUUIDStrFromBytes(doEntity.getMonitorId()));
        monitorDtoEntity.setMonitorName(doEntity.getMonitorName());
        monitorDtoEntity.setVehicleType(doEntity.getVehicleType());
        monitorDtoEntity.setOrgName(doEntity.getOrgName());
        monitorDtoEntity.setPlateColor(doEntity.getPlateColor());
        Double[] everyDay = doEntity.everyDayDataByMonth();
        // Unlike orgDoToDto, this has no null check, so a null daily array is passed straight to
        // the DTO.
        monitorDtoEntity.setMonthDayData(everyDay);
        monitorDtoEntity.setTotal(doEntity.getTotal());

        return monitorDtoEntity;
    }

    /**
     * Track-mileage detail page: the query times arrive in milliseconds and are converted to
     * seconds in place. The caller's parameter is therefore changed, and passing the same object
     * again would divide it again.
     */
    @Override
    public PageResultBean<MonitorTractUnbrokenMileDTO> pageMonitorTrackUnbrokenMileDetail(PageMonitorTimeQueryParam queryParam) {
        queryParam.setQueryStartTime(queryParam.getQueryStartTime()/1000);
        queryParam.setQueryEndTime(queryParam.getQueryEndTime()/1000);
        List<MonitorTractUnbrokenMileDO> monitorMileDetailS = trackUnbrokenRateDao.listMonitorTrackUnbrokenMile(queryParam);

        if(CollectionUtils.isEmpty(monitorMileDetailS)) {
            return new PageResultBean<>();
        }

        return new PageResultBean<>(monitorMileDetailS.stream().map(this::monitorMileDoToDto).collect(Collectors.toList()));
    }

    /**
     * Maps one mileage detail row. The start and end epoch seconds are formatted as
     * yyyyMMddHHmmss, continuous mileage comes from trackTotalMileFull and total mileage from
     * trackTotalMile.
     */
    public MonitorTractUnbrokenMileDTO monitorMileDoToDto(MonitorTractUnbrokenMileDO doEntity) {
        MonitorTractUnbrokenMileDTO detailDtoEntity = new MonitorTractUnbrokenMileDTO();
        detailDtoEntity.setMonitorId(UuidUtils.getUUIDStrFromBytes(doEntity.getMonitorId()));
        detailDtoEntity.setMonitorName(doEntity.getMonitorName());
        detailDtoEntity.setPlateColor(doEntity.getPlateColor());
        detailDtoEntity.setVehicleType(doEntity.getVehicleType());
        detailDtoEntity.setOrgName(doEntity.getOrgName());
        detailDtoEntity.setMileStartTime(DateFormatUtils.format(doEntity.getStartTime() * 1000,"yyyyMMddHHmmss"));
        detailDtoEntity.setMileStartAddress(doEntity.getStartLocation());
        detailDtoEntity.setMileEndTime(DateFormatUtils.format(doEntity.getEndTime() * 1000,"yyyyMMddHHmmss"));
        detailDtoEntity.setMileEndAddress(doEntity.getEndLocation());
        detailDtoEntity.setContinuousMile(doEntity.getTrackTotalMileFull());
        detailDtoEntity.setTotalMile(doEntity.getTrackTotalMile());

        return detailDtoEntity;
    }
}
