/*
 * Looks up alarms that were forwarded over 809 and joins each forward record with the alarm it
 * refers to. That alarm is either an 808 alarm or an ADAS risk event read from the HBase
 * RISK_EVENT table, and a record is routed by whether it carries a risk event id.
 * getForwardingAlarmList reads full middle-table records through a DAO, matches them to alarm
 * details, fills in missing addresses and sorts by forward time, newest first.
 * listV1p1ForwardingAlarmList reads only middle-table keys, fetches the rows straight from HBase
 * and decodes their row keys, then merges risk-event or 808 data with forward-only fields. The
 * service holds no mutable state beyond its injected collaborators.
 */
package com.zw.dataservice.service.alarm.base.impl;

import com.zw.common.exception.service.ServiceException;
import com.zw.common.util.map.InitMapUtil;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.alarm.AlarmSearchDao;
import com.zw.dataservice.dao.phoenix.alarm.ForwardingAlarmSearchDao;
import com.zw.dataservice.domain.alarm.AlarmPrimaryKeyInfoDO;
import com.zw.dataservice.domain.alarm.alarmsearch.AlarmForwardInfoMiddleDO;
import com.zw.dataservice.domain.alarm.alarmsearch.AlarmForwardInfoMiddlePrimaryKey;
import com.zw.dataservice.domain.alarm.alarmsearch.ForwardingAlarmHandleInfoDO;
import com.zw.dataservice.domain.alarm.alarmsearch.v1.V1p1AlarmForwardInfoMiddleDO;
import com.zw.dataservice.dto.alarm.ForwardingAlarmHandleInfoDTO;
import com.zw.dataservice.dto.alarm.v1.V1p1ForwardingAlarmHandleInfoDTO;
import com.zw.dataservice.dto.alarm.v1.V1p2AlarmHandleDTO;
import com.zw.dataservice.mapper.AlarmMapper;
import com.zw.dataservice.mapper.UniversalMapper;
import com.zw.dataservice.param.alarm.BasicAlarmSearchParam;
import com.zw.dataservice.param.alarm.t809.T809ForwardAlarmQueryParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.service.alarm.base.AlarmSearchService;
import com.zw.dataservice.service.alarm.base.ForwardingAlarmSearchService;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.db.hbase.util.BytesUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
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
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Spring service whose collaborators all arrive through the constructor and stay final.
 */
@Service
public class ForwardingAlarmSearchServiceImpl implements ForwardingAlarmSearchService {

    private final Logger logger = LoggerFactory.getLogger(ForwardingAlarmSearchServiceImpl.class);

    /**
     * DAO over the forwarding middle table; it supplies both full forward records and pages of
     * primary keys.
     */
    private final ForwardingAlarmSearchDao forwardingAlarmSearchDao;

    /**
     * Queries 808 alarms by sets of monitor ids, alarm types and start times, used only by the
     * first entry point.
     */
    private final AlarmSearchDao alarmSearchDao;

    /**
     * Raw HBase client used for batched gets against RISK_EVENT and ALARM_FORWARD_INFO_MIDDLE.
     */
    private final HbaseClint hbaseClint;

    /**
     * Supplies 808 alarm details by primary key for the v1.1 path.
     */
    private final AlarmSearchService alarmSearchService;

    /**
     * Turns "lon,lat" location strings into address text in one batch call.
     */
    private final PositionalAddressService positionalAddressService;

    public ForwardingAlarmSearchServiceImpl(ForwardingAlarmSearchDao forwardingAlarmSearchDao,
        AlarmSearchDao alarmSearchDao,
        HbaseClint hbaseClint, AlarmSearchService alarmSearchService,
        PositionalAddressService positionalAddressService) {
        this.forwardingAlarmSearchDao = forwardingAlarmSearchDao;
        this.alarmSearchDao = alarmSearchDao;
        this.hbaseClint = hbaseClint;
        this.alarmSearchService = alarmSearchService;
        this.positionalAddressService = positionalAddressService;
    }

    @Override
    public List<ForwardingAlarmHandleInfoDTO> getForwardingAlarmList(BasicAlarmSearchParam queryParam) throws Exception {
        // Validation runs before any query, and whatever it throws reaches the caller unchanged.
        queryParam.checkParam();
        List<AlarmForwardInfoMiddleDO> forwardingAlarmInfoList = forwardingAlarmSearchDao
            .find809AlarmsFormMiddle(queryParam);
        // Returns null, not an empty list, when either the middle table or the alarm lookup yields
        // nothing.
        return buildAlarmForwardInfoList(forwardingAlarmInfoList);
    }

    /**
     * Fetches the matching alarm details, fills addresses on the DOs, maps them to DTOs and sorts
     * by alarmTime descending, where alarmTime is the forward time copied from the middle record.
     */
    private List<ForwardingAlarmHandleInfoDTO> buildAlarmForwardInfoList(
        List<AlarmForwardInfoMiddleDO> alarmForwardInfoList) {
        if (CollectionUtils.isEmpty(alarmForwardInfoList)) {
            return null;
        }
        List<ForwardingAlarmHandleInfoDO> alarmHandleInfo = getAlarmHandleInfo(alarmForwardInfoList);
        // Can be empty even when forward records exist, if none of them matches a found alarm.
        if (CollectionUtils.isEmpty(alarmHandleInfo)) {
            return null;
        }

        // Addresses are filled before mapping because the mapper reads them from the DOs.
        setAlarmAddressInfo(alarmHandleInfo);

        // reversed() puts the newest forward time first; for example, times 1000, 3000 and 2000
        // come out as 3000, 2000, 1000.
        return AlarmMapper.INSTANCE.t809ForwardingAlarmHandleInfoDoToDtoList(alarmHandleInfo).stream()
            .sorted(Comparator.comparing(ForwardingAlarmHandleInfoDTO::getAlarmTime).reversed())
            .collect(Collectors.toList());
    }

    /**
     * Fills alarmAddress only where it is empty; a record that already has an address keeps it
     * untouched.
     */
    private void setAlarmAddressInfo(List<ForwardingAlarmHandleInfoDO> doList) {
        if (CollectionUtils.isEmpty(doList)) {
            return;
        }

        // Only records with no address but with a location are resolved, and the set drops
        // repeated locations so each is looked up once.
        Set<String> locationList = doList.stream().filter(
            e -> StringUtils.isEmpty(e.getAlarmAddress()) &&
                StringUtils.isNotEmpty(e.getAlarmLocation()))
            .map(ForwardingAlarmHandleInfoDO::getAlarmLocation).collect(
                Collectors.toSet());

        Map<String, String> locationMaps = positionalAddressService
            .batchAddressDispose(locationList, false);

        doList.forEach(doData -> {
            if (StringUtils.isNotEmpty(doData.getAlarmAddress())) {
                return;
            }
            String alarmLocation = doData.getAlarmLocation();

            String address;
            // A location that the utility judges to have no fix gets the fixed text 未定位 instead of
            // a lookup result.
            if (AddressUtil.judgeNoLocation(alarmLocation)) {
                address = "未定位";
            } else {
                // A location the batch could not resolve, or a record with no location, falls back
                // to an empty string.
                address = locationMaps.getOrDefault(alarmLocation, "");
            }

            doData.setAlarmAddress(address);
        });
    }

    /**
     * Splits forward records into two lookup groups. Records with a risk event id become
     * RISK_EVENT row keys; all others add their monitor id, alarm type and start time to an 808
     * query. The three 808 sets are passed separately, so exact pairing is restored later by the
     * composite-key join in assemble809Relevant808AlarmInfo.
     */
    private List<ForwardingAlarmHandleInfoDO> getAlarmHandleInfo(
        List<AlarmForwardInfoMiddleDO> alarmForwardInfoList) {
        Set<byte[]> monitorIds = new HashSet<>();
        Set<Integer> alarmTypes = new HashSet<>();
        Set<Long> alarmStartTimes = new HashSet<>();
        Set<byte[]> adasAlarmEventIds = new HashSet<>();

        alarmForwardInfoList.forEach(forwardInfo -> {
            if (forwardInfo.getRiskEventId() != null) {
                // The risk event id text is converted to the row-key bytes used by RISK_EVENT.
                adasAlarmEventIds.add(UuidUtils.getBytesFromStr(forwardInfo.getRiskEventId()));
            } else {
                monitorIds.add(forwardInfo.getMonitorIdHbase());
                alarmTypes.add(forwardInfo.getAlarmType());
                alarmStartTimes.add(forwardInfo.getAlarmStartTime());
            }

        });
        // The found alarms are joined back against the full forward list, so every forward record
        // gets its own entry.
        List<ForwardingAlarmHandleInfoDO> alarmHandleList = get808AlarmInfoByParam(monitorIds,
            alarmTypes, alarmStartTimes, adasAlarmEventIds);
        return assemble809Relevant808AlarmInfo(alarmHandleList, alarmForwardInfoList);


    }


    /**
     * Runs up to two lookups and concatenates their results; a group that is empty skips its
     * lookup, so the returned list may be empty.
     */
    private List<ForwardingAlarmHandleInfoDO> get808AlarmInfoByParam(Set<byte[]> monitorIds,
        Set<Integer> alarmTypes, Set<Long> alarmStartTimes, Set<byte[]> adasAlarmEventIds) {

        List<ForwardingAlarmHandleInfoDO> alarmHandleList = new ArrayList<>();
        // 1.查询808报警
        if (monitorIds.size() > 0 || alarmTypes.size() > 0 || alarmStartTimes.size() > 0) {
            List<ForwardingAlarmHandleInfoDO> alarmHandleDoList = alarmSearchDao
                .find809AlarmForwardInfo(monitorIds, alarmTypes, alarmStartTimes);
            if (CollectionUtils.isNotEmpty(alarmHandleDoList)) {
                alarmHandleList.addAll(alarmHandleDoList);
            }
        }

        // 2.adas 报警
        if (adasAlarmEventIds.size() > 0) {
            List<ForwardingAlarmHandleInfoDO> adasAlarms = getAdasAlarmForwardInfos(
                adasAlarmEventIds);
            if (CollectionUtils.isNotEmpty(adasAlarms)) {
                alarmHandleList.addAll(adasAlarms);
            }
        }
        return alarmHandleList;
    }

    /**
     * Joins forward records to the found alarms using one map with two kinds of key: the risk
     * event id for ADAS rows, and monitorId_alarmType_startTime for 808 rows. For example, monitor
     * "m1", type 2 and start 1500 give "m1_2_1500". Each forward record tries the composite key
     * first, then its risk event id. Records with no match are dropped, and each kept record
     * yields a fresh copy, so several forwards of the same alarm keep separate forward times.
     */
    private List<ForwardingAlarmHandleInfoDO> assemble809Relevant808AlarmInfo(
        List<ForwardingAlarmHandleInfoDO> alarmHandleList,
        List<AlarmForwardInfoMiddleDO> alarmForwardInfoList) {
        // Returns null when no alarm was found, which buildAlarmForwardInfoList passes on as a
        // null result.
        if (CollectionUtils.isEmpty(alarmHandleList)) {
            return null;
        }

        // Capacity is sized from the number of forward records, the most entries the map is
        // expected to hold.
        Map<String, ForwardingAlarmHandleInfoDO> cacheAlarm = new HashMap<>(InitMapUtil
            .getInitMapCapacity(alarmForwardInfoList.size(), null));
        for (ForwardingAlarmHandleInfoDO alarmForwardInfo : alarmHandleList) {
            if (StringUtils.isNotBlank(alarmForwardInfo.getRiskEventId())) {
                cacheAlarm.put(alarmForwardInfo.getRiskEventId(), alarmForwardInfo);
            } else {
                String monitorId = UuidUtils
                    .getUUIDStrFromBytes(alarmForwardInfo.getMonitorIdHbase());
                String cacheKey = buildCacheKey(monitorId, alarmForwardInfo.getAlarmType(),
                    alarmForwardInfo.getAlarmStartTime());
                // The UUID text of the monitor id is also stored on the DO so the mapped DTO
                // carries it.
                alarmForwardInfo.setMonitorId(monitorId);
                cacheAlarm.put(cacheKey, alarmForwardInfo);
            }

        }

        List<ForwardingAlarmHandleInfoDO> resultAlarmHandleInfo = new ArrayList<>();
        for (AlarmForwardInfoMiddleDO alarmForwardInfo : alarmForwardInfoList) {
            Long startTime = alarmForwardInfo.getAlarmStartTime();
            Integer alarmType = alarmForwardInfo.getAlarmType();
            // Built the same way as the cached 808 keys, so a matching triple produces an
            // identical string.
            String vehicleId = UuidUtils.getUUIDStrFromBytes(alarmForwardInfo.getMonitorIdHbase());
            String cacheAlarmKey = buildCacheKey(vehicleId, alarmType, startTime);

            ForwardingAlarmHandleInfoDO forwardingAlarmHandleInfoDO = cacheAlarm
                .get(cacheAlarmKey);
            if (forwardingAlarmHandleInfoDO == null) {
                // Fallback for ADAS records. A record whose risk event id is null also misses
                // here, because the map never stores a null key.
                forwardingAlarmHandleInfoDO = cacheAlarm.get(alarmForwardInfo.getRiskEventId());
                if (forwardingAlarmHandleInfoDO == null) {
                    continue;
                }
                // getInstance sets no alarm type on risk-event DOs, so the forward record's type
                // is written onto the cached object before copying. A later forward record with
                // the same risk event id overwrites it again before taking its own copy.
                forwardingAlarmHandleInfoDO.setAlarmType(alarmType);
            }

            // The copy takes the middle record's forward time as alarmTime, which later drives the
            // descending sort.
            resultAlarmHandleInfo.add(
                copyAlarmHandleToAlarmForward(
                    forwardingAlarmHandleInfoDO,
                    alarmForwardInfo.getTime()
                )
            );
        }

        return resultAlarmHandleInfo;
    }


    /**
     * Spring BeanUtils makes a shallow property copy, so the new DO differs from the cached source
     * only in alarmTime.
     */
    private ForwardingAlarmHandleInfoDO copyAlarmHandleToAlarmForward(
        ForwardingAlarmHandleInfoDO alarmHandleInfo, Long alarmTime) {
        ForwardingAlarmHandleInfoDO alarmHandleInfoDO = new ForwardingAlarmHandleInfoDO();
        BeanUtils.copyProperties(alarmHandleInfo, alarmHandleInfoDO);
        alarmHandleInfoDO.setAlarmTime(alarmTime);

        return alarmHandleInfoDO;
    }

    /**
     * The parameter is named alarmSource, but both callers pass the alarm type; a null part
     * renders as "null" in the key.
     */
    private String buildCacheKey(String monitorId, Integer alarmSource, Long startTime) {
        return monitorId + "_" + alarmSource + "_" + startTime;
    }


    /**
     * Turns RISK_EVENT rows into DOs. A row absent from the table comes back as an empty result
     * with no row key and is skipped, and a failed read (null array) yields an empty list.
     */
    private List<ForwardingAlarmHandleInfoDO> getAdasAlarmForwardInfos(Collection<byte[]> eventIds) {
        List<ForwardingAlarmHandleInfoDO> list = new ArrayList<>();

        Result[] results = hbaseAlarmForwardInfoGet(eventIds);

        if (results != null) {
            for (Result result : results) {
                if (result.getRow() == null || result.getRow().length == 0) {
                    continue;
                }
                ForwardingAlarmHandleInfoDO form = getInstance(result);
                list.add(form);
            }
        }

        return list;
    }


    /**
     * Builds one Get per event id and sends them all in a single batched call; an IOException is
     * logged and turned into null.
     */
    private Result[] hbaseAlarmForwardInfoGet(Collection<byte[]> eventIds) {
        try {
            List<Get> getList = new ArrayList<>();

            for (byte[] rowKey : eventIds) {
                getList.add(hbaseAlarmForwardInfoGet(rowKey));
            }

            return hbaseClint.get("RISK_EVENT", getList);
        } catch (IOException e) {
            logger.error("查询hbase失败", e);
            return null;
        }
    }


    /**
     * Reads family "0" of the row whose key is the risk event id bytes.
     */
    private Get hbaseAlarmForwardInfoGet(byte[] rowKey) {
        Get get = new Get(rowKey);
        get.addFamily(Bytes.toBytes("0"));
        // 车辆ID
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("VEHICLE_ID"));
        // 车牌号
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("BRAND"));
        // 报警等级
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("LEVEL"));
        // 车速
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("SPEED"));
        // 限速值
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("SPEED_LIMIT"));
        // 风险发生时间
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("TIME"));
        // 经度
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("LONGITUDE"));
        // 纬度
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("LATITUDE"));
        // 地址
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("ADDRESS"));
        // 处理人
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("DEALER"));
        // 处理状态
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("DEAL_STATUS"));
        // getInstance reads the qualifiers from here on into the function id, swift number, handle
        // time, handle type and remark.
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("EVENT_ID"));
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("MSG_SN"));
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("DEAL_TIME"));
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("HANDLE_TYPE"));
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("REMARK"));
        return get;
    }


    /**
     * Maps one RISK_EVENT result to a DO. Severity is the LEVEL byte widened to a double, so 3
     * becomes 3.0. Speed is the double rendered as text, so 62.5 becomes "62.5". The location
     * joins longitude and latitude as "lon,lat", the form that setAlarmAddress resolves.
     */
    private ForwardingAlarmHandleInfoDO getInstance(Result result) {
        ForwardingAlarmHandleInfoDO forwardInfo = new ForwardingAlarmHandleInfoDO();
        forwardInfo.setMonitorId(HbaseUtil.getString("VEHICLE_ID", result));
        forwardInfo.setMonitorName(HbaseUtil.getString("BRAND", result));
        forwardInfo.setSeverity(HbaseUtil.getByte("LEVEL", result) * 1.0);
        forwardInfo.setSpeed(String.valueOf(HbaseUtil.getDouble("SPEED", result)));
        forwardInfo.setSpeedLimit(HbaseUtil.getDouble("SPEED_LIMIT", result));
        forwardInfo.setAlarmStartTime(HbaseUtil.getLong("TIME", result));
        forwardInfo.setAlarmLocation(
            HbaseUtil.getDouble("LONGITUDE", result) + "," + HbaseUtil.getDouble("LATITUDE",
                result));
        forwardInfo.setAlarmAddress(HbaseUtil.getString("ADDRESS", result));

        forwardInfo.setPersonName(HbaseUtil.getString("DEALER", result));

        // DEAL_STATUS is boxed so it can be compared with equals against 6.
        Integer status = new Integer(HbaseUtil.getByte("DEAL_STATUS", result));

        // 处理状态 6 为已处理
        forwardInfo.setStatus(!status.equals(6) ? 0 : 1);
        // The risk event id is the row key turned back into UUID text, the same key that
        // assemble809Relevant808AlarmInfo looks up.
        forwardInfo.setRiskEventId(UuidUtils.getUUIDStrFromBytes(result.getRow()));
        forwardInfo.setFunctionId(HbaseUtil.getString("EVENT_ID", result));
        forwardInfo.setSwiftNumber(HbaseUtil.getString("MSG_SN", result));
        forwardInfo.setHandleTime(HbaseUtil.getLong("DEAL_TIME", result));
        forwardInfo.setHandleType(HbaseUtil.getString("HANDLE_TYPE", result));
        forwardInfo.setRemark(HbaseUtil.getString("REMARK", result));
        return forwardInfo;
    }

    /**
     * v1.1 分页查询809转发报警
     *
     * @param queryParam 查询参数
     * @return 转发报警处理信息
     */
    @Override
    public PageResultBean<V1p1ForwardingAlarmHandleInfoDTO> listV1p1ForwardingAlarmList(
        T809ForwardAlarmQueryParam queryParam) throws Exception {
        // Only primary keys come from the DAO; the full rows are fetched next by direct HBase
        // gets.
        List<AlarmForwardInfoMiddlePrimaryKey> forwardPkList = forwardingAlarmSearchDao
            .find809AlarmsFormMiddlePrKeyList(queryParam);

        if (CollectionUtils.isEmpty(forwardPkList)) {
            // An empty page of keys gives an empty result bean rather than null.
            return new PageResultBean<>();
        }

        return new PageResultBean<>(assemblyForwardAlarmInfo(forwardPkList));
    }

    /**
     * Builds one DTO for each decoded middle row. A risk event id selects the ADAS map; otherwise
     * the 808 map is used, keyed by monitor id, alarm type and start time formatted as
     * yyyyMMddHHmmssSSS. A miss in either map yields an empty DTO, so the record is still returned
     * with only the fields that setForwardingAlarmInfo writes. Output order follows the HBase
     * result order.
     */
    private List<V1p1ForwardingAlarmHandleInfoDTO> assemblyForwardAlarmInfo(
        List<AlarmForwardInfoMiddlePrimaryKey> forwardPkList) {
        List<V1p1AlarmForwardInfoMiddleDO> forwardInfoMiddleDOList = getAlarmForwardInfoByHbaseClient(
            forwardPkList);

        if (CollectionUtils.isEmpty(forwardInfoMiddleDOList)) {
            return new ArrayList<>();
        }

        // Both maps are built once for the whole page, so each record needs only a map lookup.
        Map<String, ForwardingAlarmHandleInfoDO> adasAlarmInfoMap = getAdasAlarmHandleInfo(
            forwardInfoMiddleDOList);
        Map<String, V1p2AlarmHandleDTO> t808AlarmInfoMap = getT808AlarmHandleInfo(
            forwardInfoMiddleDOList);

        return forwardInfoMiddleDOList.stream().map(obj -> {
            V1p1ForwardingAlarmHandleInfoDTO alarmHandleInfoDTO;
            String riskEventId = obj.getRiskEventId();
            if (StringUtils.isNotBlank(riskEventId)) {
                alarmHandleInfoDTO = initAdasForwardAlarmInfo(adasAlarmInfoMap.get(riskEventId));
                // The forward record's alarm type replaces whatever the risk-event mapping
                // produced, even on an empty fallback DTO.
                alarmHandleInfoDTO.setAlarmType(obj.getAlarmType());
            } else {
                // Must render exactly like the keys built in getT808AlarmHandleInfo from the
                // returned DTOs, or every 808 record falls back to an empty DTO.
                String t808PrimaryKey =
                    UuidUtils.getUUIDStrFromBytes(obj.getMonitorIdHbase())
                        + "_" + obj.getAlarmType()
                        + "_" + DateFormatUtils
                        .format(obj.getAlarmStartTime(), "yyyyMMddHHmmssSSS");
                alarmHandleInfoDTO = initT808ForwardAlarmInfo(t808AlarmInfoMap.get(t808PrimaryKey));
            }

            // Guards against a null mapper result; the two init methods themselves return a new
            // empty DTO for missing input.
            if (Objects.nonNull(alarmHandleInfoDTO)) {
                setForwardingAlarmInfo(alarmHandleInfoDTO, obj);
            }

            return alarmHandleInfoDTO;
        }).filter(Objects::nonNull).collect(Collectors.toList());

    }

    /**
     * Decodes each middle-table row. The row key packs, in order, a 16-byte monitor id, a BIGINT
     * forward time, an INTEGER alarm type and a 16-byte platform id; the other fields come from
     * column values. Any exception from the read or from decoding is rethrown as a
     * ServiceException.
     */
    private List<V1p1AlarmForwardInfoMiddleDO> getAlarmForwardInfoByHbaseClient(
        List<AlarmForwardInfoMiddlePrimaryKey> forwardPkList) {
        try {
            List<V1p1AlarmForwardInfoMiddleDO> alarmForwardInfoList = new ArrayList<>();
            Result[] hbaseClientResult = hbaseClint
                .get("ALARM_FORWARD_INFO_MIDDLE",
                    AlarmForwardInfoMiddlePrimaryKey.assemblyForwardGet(forwardPkList));

            for (Result result : hbaseClientResult) {
                byte[] rowKey = result.getRow();
                // Rows without a key, meaning nothing was stored for that Get, are skipped.
                if (rowKey != null) {
                    // offset advances by each part's declared length; with 8-byte BIGINT and
                    // 4-byte INTEGER lengths, for example, the time starts at byte 16, the alarm
                    // type at 24 and the platform id at 28.
                    int offset = 0;
                    // monitorId
                    byte[] monitorId = BytesUtil.subByte(rowKey, offset, 16);
                    offset += 16;
                    // time
                    Long time = PhTypeUtil
                        .decodeLong(BytesUtil.subByte(rowKey, offset, PhType.BIGINT.getLen()), 0);
                    offset += PhType.BIGINT.getLen();

                    // alarmType
                    Integer alarmType = PhTypeUtil
                        .decodeInt(BytesUtil.subByte(rowKey, offset, PhType.INTEGER.getLen()), 0);
                    offset += PhType.INTEGER.getLen();
                    // platId
                    byte[] platId = BytesUtil.subByte(rowKey, offset, 16);

                    // 报警状态 STATUS
                    Object status = HbaseUtil.dealRecord(result, "STATUS", PhType.TINYINT);

                    // 报警编号 MSG_SN
                    Long msgSn = (Long) HbaseUtil.dealRecord(result, "MSG_SN", PhType.BIGINT);
                    // 报警消息ID MSG_ID
                    Integer msgId = (Integer) HbaseUtil.dealRecord(result, "MSG_ID", PhType.INTEGER);
                    // 报警开始时间 ALARM_START_TIME
                    Long alarmStartTime = (Long) HbaseUtil
                        .dealRecord(result, "ALARM_START_TIME", PhType.BIGINT);
                    // 高级驾驶辅助系统事件ID RISK_EVENT_ID
                    String riskEventId = (String) HbaseUtil
                        .dealRecord(result, "RISK_EVENT_ID", PhType.VARCHAR);
                    // 原始协议类型 PROTOCOL_TYPE
                    Integer protocolType = (Integer) HbaseUtil
                        .dealRecord(result, "PROTOCOL_TYPE", PhType.INTEGER);

                    // 报警ID ALARM_ID
                    String alarmId = (String) HbaseUtil
                        .dealRecord(result, "ALARM_ID", PhType.VARCHAR);
                    // 是否转发809标志 REPORT_FLAG
                    Integer reportFlag = (Integer) HbaseUtil
                        .dealRecord(result, "REPORT_FLAG", PhType.INTEGER);
                    // 链路异常转发标志 FAILURE_FLAG
                    Integer failureFlag = (Integer) HbaseUtil
                        .dealRecord(result, "FAILURE_FLAG", PhType.INTEGER);
                    // 报警来源 WARN_SRC
                    Object warnSrc = HbaseUtil.dealRecord(result, "WARN_SRC", PhType.INTEGER);

                    V1p1AlarmForwardInfoMiddleDO enetity = new V1p1AlarmForwardInfoMiddleDO();
                    enetity.setMonitorIdHbase(monitorId);
                    enetity.setTime(time);
                    enetity.setAlarmType(alarmType);
                    enetity.setPlatId(platId);

                    // Status and warning source come back as Object and are parsed through their
                    // string form, so any numeric type the decoder returns becomes an int; a null
                    // leaves the field unset.
                    if (Objects.nonNull(status)) {
                        enetity.setStatus(Integer.parseInt(String.valueOf(status)));
                    }
                    enetity.setMsgSn(msgSn);
                    enetity.setMsgId(msgId);
                    enetity.setAlarmStartTime(alarmStartTime);
                    enetity.setRiskEventId(riskEventId);
                    enetity.setProtocolType(protocolType);
                    enetity.setAlarmId(alarmId);
                    enetity.setReportFlag(reportFlag);
                    enetity.setFailureFlag(failureFlag);
                    if (Objects.nonNull(warnSrc)) {
                        enetity.setWarnSrc(Integer.parseInt(String.valueOf(warnSrc)));
                    }
                    alarmForwardInfoList.add(enetity);
                }

            }
            return alarmForwardInfoList;
        } catch (Exception e) {
            throw new ServiceException("根据ALARM_HANDLE表主键查询完整报警信息出错", e);
        }

    }

    /**
     * Collects the distinct non-blank risk event ids, converts them to row-key bytes and fetches
     * their RISK_EVENT rows, indexed by risk event id. Empty input or no rows give an empty map.
     * toMap has no merge function, so each key must appear once, which the id set and the
     * one-Get-per-id fetch provide.
     */
    private Map<String, ForwardingAlarmHandleInfoDO> getAdasAlarmHandleInfo(
        List<V1p1AlarmForwardInfoMiddleDO> forwardInfoMiddleDOList) {
        Set<String> riskEventId = forwardInfoMiddleDOList.stream()
            .filter(obj -> StringUtils.isNotBlank(obj.getRiskEventId()))
            .map(AlarmForwardInfoMiddleDO::getRiskEventId).collect(Collectors.toSet());

        if (CollectionUtils.isEmpty(riskEventId)) {
            return new HashMap<>(InitMapUtil.MIN_HASH_MAP_INIT_SIZE.intValue());
        }

        List<ForwardingAlarmHandleInfoDO> adasAlarmInfoList = v1p1GetAdasAlarmForwardInfos(
            UuidUtils.batchTransition(riskEventId));

        if (CollectionUtils.isEmpty(adasAlarmInfoList)) {
            return new HashMap<>(InitMapUtil.MIN_HASH_MAP_INIT_SIZE.intValue());
        }
        return adasAlarmInfoList.stream()
            .collect(Collectors.toMap(ForwardingAlarmHandleInfoDO::getRiskEventId,
                forwardingAlarmHandleInfoDO -> forwardingAlarmHandleInfoDO));
    }

    /**
     * Same flow as getAdasAlarmForwardInfos, but with the wider v1.1 column set and mapping.
     */
    private List<ForwardingAlarmHandleInfoDO> v1p1GetAdasAlarmForwardInfos(
        Collection<byte[]> eventIds) {
        List<ForwardingAlarmHandleInfoDO> list = new ArrayList<>();

        Result[] results = v1p1HbaseAlarmForwardInfoGet(eventIds);

        if (results != null) {
            for (Result result : results) {
                if (result.getRow() == null || result.getRow().length == 0) {
                    continue;
                }
                ForwardingAlarmHandleInfoDO form = v1p1GetInstance(result);
                list.add(form);
            }
        }

        return list;
    }

    /**
     * An IOException is logged and returned as null, which the caller treats as no rows.
     */
    private Result[] v1p1HbaseAlarmForwardInfoGet(Collection<byte[]> eventIds) {
        try {
            List<Get> getList = new ArrayList<>();

            for (byte[] rowKey : eventIds) {
                getList.add(v1p1HbaseAlarmForwardInfoGet(rowKey));
            }

            return hbaseClint.get("RISK_EVENT", getList);
        } catch (IOException e) {
            logger.error("查询hbase失败", e);
            return null;
        }
    }

    /**
     * Requests the same columns as hbaseAlarmForwardInfoGet, plus event description and plate
     * colour.
     */
    private Get v1p1HbaseAlarmForwardInfoGet(byte[] rowKey) {
        Get get = new Get(rowKey);
        get.addFamily(Bytes.toBytes("0"));
        // 车辆ID
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("VEHICLE_ID"));
        // 车牌号
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("BRAND"));
        // 报警等级
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("LEVEL"));
        // 车速
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("SPEED"));
        // 限速值
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("SPEED_LIMIT"));
        // 风险发生时间
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("TIME"));
        // 经度
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("LONGITUDE"));
        // 纬度
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("LATITUDE"));
        // 地址
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("ADDRESS"));
        // 处理人
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("DEALER"));
        // 处理状态
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("DEAL_STATUS"));
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("EVENT_ID"));
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("MSG_SN"));
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("DEAL_TIME"));
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("HANDLE_TYPE"));
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("REMARK"));
        // 事件描述 INFO_CONTENT
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("INFO_CONTENT"));
        // 车牌颜色 PLATE_COLOR
        get.addColumn(Bytes.toBytes("0"), Bytes.toBytes("PLATE_COLOR"));
        return get;
    }

    /**
     * Same mapping as getInstance, plus the description, the plate colour and an alarm source
     * always set to 0. The plate colour is read as TINYINT, parsed from its string form and left
     * unset when absent.
     */
    private ForwardingAlarmHandleInfoDO v1p1GetInstance(Result result) {
        ForwardingAlarmHandleInfoDO forwardInfo = new ForwardingAlarmHandleInfoDO();
        forwardInfo.setMonitorId(HbaseUtil.getString("VEHICLE_ID", result));
        forwardInfo.setMonitorName(HbaseUtil.getString("BRAND", result));
        forwardInfo.setSeverity(HbaseUtil.getByte("LEVEL", result) * 1.0);
        forwardInfo.setSpeed(String.valueOf(HbaseUtil.getDouble("SPEED", result)));
        forwardInfo.setSpeedLimit(HbaseUtil.getDouble("SPEED_LIMIT", result));
        forwardInfo.setAlarmStartTime(HbaseUtil.getLong("TIME", result));
        forwardInfo.setAlarmLocation(
            HbaseUtil.getDouble("LONGITUDE", result) + ","
                + HbaseUtil.getDouble("LATITUDE", result));
        forwardInfo.setAlarmAddress(HbaseUtil.getString("ADDRESS", result));
        forwardInfo.setPersonName(HbaseUtil.getString("DEALER", result));

        Integer status = new Integer(HbaseUtil.getByte("DEAL_STATUS", result));

        // 处理状态 6 为已处理
        forwardInfo.setStatus(!status.equals(6) ? 0 : 1);
        forwardInfo.setRiskEventId(UuidUtils.getUUIDStrFromBytes(result.getRow()));
        forwardInfo.setFunctionId(HbaseUtil.getString("EVENT_ID", result));
        forwardInfo.setSwiftNumber(HbaseUtil.getString("MSG_SN", result));
        forwardInfo.setHandleTime(HbaseUtil.getLong("DEAL_TIME", result));
        forwardInfo.setHandleType(HbaseUtil.getString("HANDLE_TYPE", result));
        forwardInfo.setRemark(HbaseUtil.getString("REMARK", result));
        forwardInfo.setDescription(HbaseUtil.getString("INFO_CONTENT", result));
        // 车牌颜色
        Object plateColor = HbaseUtil.dealRecord(result, "PLATE_COLOR", PhType.TINYINT);
        if (Objects.nonNull(plateColor)) {
            forwardInfo.setPlateColor(Integer.parseInt(plateColor.toString()));
        }

        forwardInfo.setAlarmSource(0);
        return forwardInfo;
    }

    /**
     * Builds the 808 lookup for middle rows that have no risk event id but do have a start time;
     * rows without a start time cannot form a key and are left out. Results are keyed
     * monitorId_alarmType_alarmStartTime as the returned DTOs hold those values, and toMap throws
     * IllegalStateException if two results share a key.
     */
    private Map<String, V1p2AlarmHandleDTO> getT808AlarmHandleInfo(
        List<V1p1AlarmForwardInfoMiddleDO> forwardInfoMiddleDOList) {
        List<V1p1AlarmForwardInfoMiddleDO> t808AlarmForwardList = forwardInfoMiddleDOList.stream()
            .filter(
                obj -> StringUtils.isBlank(obj.getRiskEventId()) && Objects
                    .nonNull(obj.getAlarmStartTime())).collect(
                Collectors.toList());

        if (CollectionUtils.isEmpty(t808AlarmForwardList)) {
            return new HashMap<>(InitMapUtil.MIN_HASH_MAP_INIT_SIZE.intValue());
        }

        List<V1p2AlarmHandleDTO> t808AlarmInfoList = alarmSearchService
            .getAlarmInfoByHbaseClientV1p2(new ArrayList<>(assemblyT808AlarmPrimaryKey(
                t808AlarmForwardList)));

        if (CollectionUtils.isEmpty(t808AlarmInfoList)) {
            return new HashMap<>(InitMapUtil.MIN_HASH_MAP_INIT_SIZE.intValue());
        }
        return t808AlarmInfoList.stream().collect(
            Collectors.toMap(
                obj -> obj.getMonitorId() + "_" + obj.getAlarmType()
                    + "_" + obj.getAlarmStartTime(),
                V1p2AlarmHandleDTO -> V1p2AlarmHandleDTO));
    }

    /**
     * Makes one key per 808 record from its row-key monitor bytes, alarm type and start time;
     * whether equal keys collapse depends on how AlarmPrimaryKeyInfoDO defines equality.
     */
    private Set<AlarmPrimaryKeyInfoDO> assemblyT808AlarmPrimaryKey(
        List<V1p1AlarmForwardInfoMiddleDO> t808AlarmForwardList) {
        Set<AlarmPrimaryKeyInfoDO> primaryKeys = new HashSet<>();
        t808AlarmForwardList.forEach(info -> {
            AlarmPrimaryKeyInfoDO primaryKeyInfoDO = new AlarmPrimaryKeyInfoDO();
            primaryKeyInfoDO.setVehicleId(info.getMonitorIdHbase());
            primaryKeyInfoDO.setAlarmType(info.getAlarmType());
            primaryKeyInfoDO.setAlarmStartTime(info.getAlarmStartTime());
            primaryKeys.add(primaryKeyInfoDO);
        });
        return primaryKeys;
    }


    /**
     * A missing risk event yields an empty DTO instead of null, so the forward fields can still be
     * filled. The start time is rendered as the 17-digit pattern yyyyMMddHHmmssSSS, and the handle
     * time as yyyyMMddHHmmss.
     */
    public V1p1ForwardingAlarmHandleInfoDTO initAdasForwardAlarmInfo(
        ForwardingAlarmHandleInfoDO alarmHandleInfo) {
        if (Objects.isNull(alarmHandleInfo)) {
            return new V1p1ForwardingAlarmHandleInfoDTO();
        }
        V1p1ForwardingAlarmHandleInfoDTO dtoEntity = UniversalMapper.INSTANCE
            .adasAlarmHandleInfoToForwardAlarmHandleInfo(alarmHandleInfo);

        dtoEntity.setAlarmStartTime(DateFormatUtils
            .format(alarmHandleInfo.getAlarmStartTime(), "yyyyMMddHHmmssSSS"));
        // A handle time of zero is treated like null, so both show as an empty string.
        if (Objects.nonNull(alarmHandleInfo.getHandleTime()) && alarmHandleInfo.getHandleTime() != 0) {
            dtoEntity.setHandleTime(PaasDateFormatUtil
                .timestampMillFormat(alarmHandleInfo.getHandleTime(), "yyyyMMddHHmmss"));
        } else {
            dtoEntity.setHandleTime("");
        }

        return dtoEntity;
    }


    /**
     * Gives the same empty-DTO fallback for a missing 808 alarm; otherwise the mapper result is
     * returned as is.
     */
    public V1p1ForwardingAlarmHandleInfoDTO initT808ForwardAlarmInfo(
        V1p2AlarmHandleDTO v1p2AlarmHandleDTO) {
        if (Objects.isNull(v1p2AlarmHandleDTO)) {
            return new V1p1ForwardingAlarmHandleInfoDTO();
        }

        return UniversalMapper.INSTANCE
            .t808AlarmHandleInfoToForwardAlarmHandleInfo(v1p2AlarmHandleDTO);
    }

    /**
     * Writes the forward record's fields onto the DTO, mostly overwriting what is there. The
     * monitor id comes from the row key only when the DTO has none, as with the empty fallback.
     * The forward time is formatted like the start time, and the warning source is set only when
     * present, so an existing value is not cleared.
     */
    private void setForwardingAlarmInfo(V1p1ForwardingAlarmHandleInfoDTO forwardAlarmHandleInfo,
        V1p1AlarmForwardInfoMiddleDO forwardInfo) {
        if (StringUtils.isBlank(forwardAlarmHandleInfo.getMonitorId())) {
            forwardAlarmHandleInfo.setMonitorId(UuidUtils.getUUIDStrFromBytes(forwardInfo
                .getMonitorIdHbase()));
        }

        forwardAlarmHandleInfo.setAlarmTime(DateFormatUtils
            .format(forwardInfo.getTime(), "yyyyMMddHHmmssSSS"));
        // The platform id bytes taken from the row key are turned into UUID text.
        forwardAlarmHandleInfo.setPlatId(UuidUtils.getUUIDStrFromBytes(forwardInfo.getPlatId()));
        forwardAlarmHandleInfo.setMsgSn(forwardInfo.getMsgSn());
        forwardAlarmHandleInfo.setMsgId(forwardInfo.getMsgId());
        forwardAlarmHandleInfo.setRiskEventId(forwardInfo.getRiskEventId());
        forwardAlarmHandleInfo.setProtocolType(forwardInfo.getProtocolType());
        forwardAlarmHandleInfo.setAlarmId(forwardInfo.getAlarmId());
        forwardAlarmHandleInfo.setFailureFlag(forwardInfo.getFailureFlag());
        forwardAlarmHandleInfo.setReportFlag(forwardInfo.getReportFlag());
        if (Objects.nonNull(forwardInfo.getWarnSrc())) {
            forwardAlarmHandleInfo.setWarnSrc(forwardInfo.getWarnSrc());
        }
    }
}
