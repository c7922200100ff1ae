/*
 * Marks vehicle alarms as handled and keeps the alarm counters in Redis in step with the stored
 * status. Batch and single-alarm updates go through the Phoenix DAO. Key-based and v1 updates read
 * and write the HBase ALARM_HANDLE table directly, using a row key of monitor ID bytes, then the
 * start time as BIGINT, then the alarm type as INTEGER. After a write, each path refreshes today's
 * per-type handled counts and the monitor's daily handled total. The key-based and v1 paths also
 * save a handle message to a Redis hash. The prepare steps fill derived fields on the param object
 * in place, so they must run before any DAO or HBase call.
 */
package com.zw.dataservice.service.alarm.base.impl;

import com.alibaba.fastjson.JSON;
import com.zw.common.exception.service.ServiceException;
import com.zw.common.util.enumerate.HandleTypeEnum;
import com.zw.common.util.enumerate.T809HandleResultEnum;
import com.zw.common.util.enumerate.T809HandleTypeEnum;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.alarm.AlarmHandleDao;
import com.zw.dataservice.domain.alarm.AlarmNumber;
import com.zw.dataservice.domain.alarm.AlarmPrimaryKeyInfoDO;
import com.zw.dataservice.domain.alarm.alarmsearch.AlarmHandleDO;
import com.zw.dataservice.param.alarm.AlarmHandleInfoParam;
import com.zw.dataservice.param.alarm.AlarmHandleMsg;
import com.zw.dataservice.param.alarm.AlarmHandleParam;
import com.zw.dataservice.param.alarm.AlarmPkParam;
import com.zw.dataservice.param.alarm.BatchAlarmHandleParam;
import com.zw.dataservice.param.alarm.v1.V1p1AlarmHandleParam;
import com.zw.dataservice.param.alarm.v1.V1p2AlarmHandleParam;
import com.zw.dataservice.service.alarm.base.AlarmHandleService;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.BytesUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;
import com.zw.jedis.redis.tool.AlarmRedisTool;
import com.zw.jedis.redis.util.RedisUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.apache.phoenix.util.StringUtil;
import org.springframework.stereotype.Service;

/**
 * Spring service whose two storage dependencies come in through the constructor.
 */
@Service
public class AlarmHandleServiceImpl implements AlarmHandleService {

    private final AlarmHandleDao alarmHandleDao;

    /**
     * Client for direct get and store calls on the ALARM_HANDLE table, used by the key-based and
     * v1 paths rather than the DAO.
     */
    private final HbaseClint hbaseClint;

    /**
     * Redis hash that collects every handle message, one field per save, keyed by the current time
     * in milliseconds.
     */
    private static final String PLATFORM_HANDLE_ALARM_KEY = "PLATFORM_HANDLE_ALARM";

    public AlarmHandleServiceImpl(AlarmHandleDao alarmHandleDao, HbaseClint hbaseClint) {
        this.alarmHandleDao = alarmHandleDao;
        this.hbaseClint = hbaseClint;
    }

    /**
     * Alarm type codes that take the I/O update path. For these types a non-blank description is
     * required before any update runs.
     */
    private static final List<Integer> IO_ALARM = Arrays.asList(14100, 14101, 14102, 14103, 14104, 14105, 14106, 14107,
            14108, 14109, 14110, 14111, 14112, 14113, 14114, 14115, 14116, 14117, 14118, 14119, 14120, 14121, 14122,
            14123, 14124, 14125, 14126, 14127, 14128, 14129, 14130, 14131, 14200, 14201, 14202, 14203, 14204, 14205,
            14206, 14207, 14208, 14209, 14210, 14211, 14212, 14213, 14214, 14215, 14216, 14217, 14218, 14219, 14220,
            14221, 14222, 14223, 14224, 14225, 14226, 14227, 14228, 14229, 14230, 14231, 14000, 14001, 14002, 14003, 14004,
            141000, 142000);

    @Override
    public void batchUpdateAlarmInfo(BatchAlarmHandleParam param) throws Exception {
        // Must run first: it parses the comma-separated alarmTypes into alarmTypeList, which the
        // filter below reads. It also fills the monitor ID bytes and the handle time that the DAO
        // and the count query use.
        setBatchHandleParam(param);
        // Keeps only the I/O codes. For example, alarmTypes "14100, 1" gives [14100, 1] here and
        // ioAlarmType [14100], so type 1 is not updated in this call.
        List<Integer> ioAlarmType = param.getAlarmTypeList().stream().filter(IO_ALARM::contains)
                .collect(Collectors.toList());
        int handleAlarmNum;
        // With no I/O code among the types, every parsed type goes to the general batch update
        // unchanged.
        if (CollectionUtils.isEmpty(ioAlarmType)) {
            handleAlarmNum = alarmHandleDao.batchUpdateAlarmInfo(param);
        } else {
            // Narrowing the list on the param also narrows which types
            // saveTodayMonitorAlarmHandleNumberToRedis counts below, because it reads the same
            // field.
            param.setAlarmTypeList(ioAlarmType);
            if (StringUtils.isBlank(param.getDescription())) {
                throw new ServiceException("处理I/O报警,报警类型描述不能为空");
            }
            // The DAO returns the number of alarms it updated; that count later feeds the daily
            // total.
            handleAlarmNum = alarmHandleDao.batchUpdateIoAlarmInfo(param);
        }

        // Runs after the update so the counts it reads from storage already include the rows just
        // handled.
        saveTodayMonitorAlarmHandleNumberToRedis(param);
        // True only when the handle type equals the SEND_MSG code; the Redis tool takes this flag
        // together with the count.
        final boolean isSendMsm = param.getHandleType() == HandleTypeEnum.SEND_MSG.getCode();
        // Adds the DAO's updated-row count, not the number of requested types, to the monitor's
        // handled total for today.
        AlarmRedisTool
                .updateTodDayMonitorAlarmHandleNum(param.getMonitorId(), handleAlarmNum, isSendMsm);
    }

    private void setBatchHandleParam(BatchAlarmHandleParam param) {
        try {
            // A null param leaves nothing to fill, so the method returns without touching
            // anything.
            if (Objects.isNull(param)) {
                return;
            }
            String monitorId = param.getMonitorId();
            byte[] monitorIdByte = UuidUtils.getBytesFromStr(monitorId);
            param.setMonitorIdHbase(monitorIdByte);
            String alarmTypes = param.getAlarmTypes();
            // Splits on commas and trims each part, so "1, 2 ,3" becomes [1, 2, 3]. An empty or
            // non-numeric part throws NumberFormatException, which the catch below turns into a
            // ServiceException.
            List<Integer> alarmTypeList = new ArrayList<>(Arrays.asList(alarmTypes.split(","))).stream()
                    .map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
            param.setAlarmTypeList(alarmTypeList);
            // The handle time must use the yyyyMMddHHmmss pattern; any other format fails the
            // parse.
            Date handleTime = DateUtils.parseDate(param.getTime(), "yyyyMMddHHmmss");
            final long handleTimeStamp = handleTime.getTime();
            // Stored in seconds, while the deadline keeps milliseconds. For example,
            // 1,700,000,000,123 ms gives a handle time of 1,700,000,000 and a deadline of
            // 1,700,000,000,123.
            param.setHandleTime(handleTimeStamp / 1000L);
            param.setDeadline(handleTimeStamp);

            // The period is set only when both bounds are non-blank; with only one bound given,
            // both period fields stay as they were.
            if (StringUtils.isNotBlank(param.getStartTime()) && StringUtils.isNotBlank(param.getEndTime())) {
                final long startTime = DateUtils.parseDate(param.getStartTime(), "yyyyMMddHHmmss").getTime();
                final long endTime = DateUtils.parseDate(param.getEndTime(), "yyyyMMddHHmmss").getTime();
                param.setTimePeriodStart(startTime);
                param.setTimePeriodEnd(endTime);
            }

            // A missing handle type is recorded as the manual-acknowledge name.
            Integer handleType = param.getHandleType();
            if (Objects.isNull(handleType)) {
                param.setHandleTypeStr(HandleTypeEnum.MANUALLY_ACKNOWLEDGE_THE_ALARM.getName());
            } else {
                param.setHandleTypeStr(HandleTypeEnum.getNameByCode(handleType));
            }

        } catch (Exception e) {
            // Any parse or conversion failure surfaces as a ServiceException, so the batch update
            // never reaches the DAO with half-filled fields.
            throw new ServiceException(e);
        }
    }

    private void saveTodayMonitorAlarmHandleNumberToRedis(BatchAlarmHandleParam param) {

        // The day bounds from PaasDateUtil are multiplied by 1000, which puts them on the same
        // millisecond scale as the alarm start times.
        final long todayStartTime = PaasDateUtil.getTodayStartTime() * 1000L;
        final long todayEndTime = PaasDateUtil.getTodayEndTime() * 1000L;
        // Asks the DAO, per alarm type, how many of this monitor's alarms that started today are
        // handled, given the handle time in seconds.
        List<AlarmNumber> monitorHandleAlarmNumber = alarmHandleDao
                .getMonitorHandleAlarmNumber(param.getMonitorIdHbase(), param.getAlarmTypeList(),
                        todayStartTime, todayEndTime, param.getHandleTime());

        // With no rows, Redis keeps its previous per-type counts.
        if (CollectionUtils.isEmpty(monitorHandleAlarmNumber)) {
            return;
        }

        // Collectors.toMap needs one row per alarm type; a repeated type throws
        // IllegalStateException.
        Map<Integer, Integer> monitorAlarmTypeHandleNum = monitorHandleAlarmNumber.stream()
                .collect(Collectors.toMap(AlarmNumber::getAlarmType, AlarmNumber::getHandleNum));
        AlarmRedisTool.batchUpdateRedisAlarmNumberInfo(param.getMonitorId(), monitorAlarmTypeHandleNum);
    }

    /**
     * Turns stored primary-key rows into AlarmPkParam entries and saves one handle message that
     * covers all of them. The vehicle ID bytes are turned back into the UUID string form.
     */
    private void sendAlarmHandleMsg(List<AlarmPrimaryKeyInfoDO> batchHandleAlarmInfo, BatchAlarmHandleParam handleParam) {
        final List<AlarmPkParam> pkParams = batchHandleAlarmInfo.stream().map(o -> {
            AlarmPkParam pkParam = new AlarmPkParam();
            pkParam.setMonitorId(UuidUtils.getUUIDStrFromBytes(o.getVehicleId()));
            pkParam.setAlarmType(o.getAlarmType());
            pkParam.setAlarmTime(o.getAlarmStartTime());
            pkParam.setAlarmEndTime(o.getAlarmEndTime());
            return pkParam;
        }).collect(Collectors.toList());
        // The message's handle type and handle result are both derived from the platform handle
        // type on the batch param.
        AlarmHandleMsg alarmHandleInfoParam = AlarmHandleMsg.getInitialization(null,
                T809HandleTypeEnum.getT809HandleTypeByPlatformHandleType(handleParam.getHandleType()),
                T809HandleResultEnum.getT809HandleResultByPlatformHandleType(handleParam.getHandleType()),
                handleParam.getPersonId(), handleParam.getPersonName(), "",
                handleParam.getGroupName(), handleParam.getHandleTime());
        alarmHandleInfoParam.setPrimaryKeyList(pkParams);
        saveAlarmHandleMsgToRedis(alarmHandleInfoParam);
    }

    /**
     * 更新报警处理信息及报警统计
     *
     * @param param 报警处理信息
     * @throws Exception 报警处理
     */
    @Override
    public void updateAlarmInfo(AlarmHandleParam param) throws Exception {
        // 更新报警处理信息
        disposeHandleParam(param);
        // The single alarm type decides the path: I/O types need a description and use their own
        // DAO update.
        if (IO_ALARM.contains(param.getAlarmType())) {
            if (StringUtils.isBlank(param.getDescription())) {
                throw new ServiceException("处理I/O报警,报警类型描述不能为空");
            }
            alarmHandleDao.updateIoAlarmInfo(param);
        } else {
            alarmHandleDao.updateAlarmInfo(param);
        }

        // The Redis per-type counter changes only if the alarm started today; see
        // updateLkywAlarmNumber.
        updateLkywAlarmNumber(param.getStartTime(), param.getMonitorId(), param.getAlarmType());
        // Each single update adds exactly one to the monitor's daily handled total.
        updateMonitorTodayHandleAlarmNum(param.getMonitorId(), param.getHandleType());
    }

    private AlarmHandleDO getAlarmInfoByPrimaryKey(String monitorId, Long alarmStartTime, Integer alarmType)
            throws Exception {
        // The key parts must be built exactly as the writers build them, or the Get misses the
        // row.
        byte[] monitorIdByte = UuidUtils.getBytesFromStr(monitorId);
        byte[] alarmStartTimeByte = PhTypeUtil.toBytes(alarmStartTime, PhType.BIGINT);
        byte[] alarmTypeByte = PhTypeUtil.toBytes(alarmType, PhType.INTEGER);

        // Bytes.add concatenates the parts in order: monitor ID bytes, start time as BIGINT, type
        // as INTEGER. filterHandleAlarm decodes the same layout.
        byte[] rowKey = Bytes.add(monitorIdByte, alarmStartTimeByte, alarmTypeByte);
        Get get = new Get(rowKey);
        Result results = hbaseClint.get("ALARM_HANDLE", get);
        byte[] resultRowKey = results.getRow();
        // A Get for an absent row returns a Result with a null row. Returning null makes both v1
        // callers throw their "record not found" error.
        if (Objects.isNull(resultRowKey)) {
            return null;
        }
        AlarmHandleDO handleDO = new AlarmHandleDO();

        // Only the end time and the status are read: the end time goes into the handle message,
        // and the status decides whether to write.
        Long alarmEndTime =
                (Long) HbaseUtil.dealRecord(results, "ALARM_END_TIME",
                        PhType.BIGINT);
        Integer status = (Integer) HbaseUtil
                .dealRecord(results, "STATUS", PhType.INTEGER);
        handleDO.setAlarmEndTime(alarmEndTime);
        handleDO.setStatus(status);

        return handleDO;
    }

    private void disposeHandleParam(AlarmHandleParam param) {
        try {
            // The byte form of the monitor ID is stored on the param because the DAO update needs
            // it, not the string.
            param.setMonitorIdByte(UuidUtils.getBytesFromStr(param.getMonitorId()));
            String alarmStartTime = param.getAlarmStartTime();
            // The start time is kept in milliseconds, the same scale updateLkywAlarmNumber
            // compares against.
            param.setStartTime(DateUtils.parseDate(alarmStartTime, "yyyyMMddHHmmss").getTime());
            // The handle time is cut to seconds, matching the batch path.
            param.setHandleTime(DateUtils.parseDate(param.getTime(), "yyyyMMddHHmmss").getTime() / 1000L);
            Integer handleType = param.getHandleType();
            // As in the batch path, a missing handle type falls back to the manual-acknowledge
            // name.
            if (Objects.isNull(handleType)) {
                param.setHandleTypeStr(HandleTypeEnum.MANUALLY_ACKNOWLEDGE_THE_ALARM.getName());
            } else {
                param.setHandleTypeStr(HandleTypeEnum.getNameByCode(handleType));
            }

        } catch (Exception e) {
            throw new ServiceException(e);
        }
    }

    /**
     * 获取 redis key List
     *
     * @param monitorId  监控对象ID
     * @param alarmTypes 报警类型
     * @return redisKeyList
     */
    public List<String> getRedisKeyList(String monitorId, List<Integer> alarmTypes) {
        // Returns null, not an empty list, when the monitor ID is blank or no types are given.
        if (StringUtils.isBlank(monitorId) || CollectionUtils.isEmpty(alarmTypes)) {
            return null;
        }
        // Used as PaasDateUtil returns it, without the ×1000 applied elsewhere in this class.
        Long theDayStartTime = PaasDateUtil.getTodayStartTime();
        List<String> keyList = new ArrayList<>();
        for (Integer alarmType : alarmTypes) {
            // For a day start of 1700000000, monitor m1 and type 14100, the key is
            // "1700000000:m1:14100".
            String key = theDayStartTime + ":" + monitorId + ":" + alarmType;
            keyList.add(key);
        }
        return keyList;
    }

    /**
     * 根据报警主键处理报警
     * 1.过滤出未处理的报警
     * 2.更新报警为已处理
     * 3.更新报警统计及今日处理报警总数
     * 4.保存报警处理信息到缓存
     *
     * @param handleParam 报警处理信息
     */
    @Override
    public void handleAlarmByPrimaryKey(AlarmHandleInfoParam handleParam) throws Exception {

        // Set before filtering because both the HBase put and the handle message read this result.
        handleParam.setHandleResult(
                T809HandleResultEnum.getT809HandleResultByPlatformHandleType(handleParam.getHandleType()));

        // 过滤出未处理的报警数据
        filterHandleAlarm(handleParam);

        // 更新报警为已处理
        hbaseClint.store("ALARM_HANDLE", assemblyHbasePutInfo(handleParam));
        // By now filterHandleAlarm has replaced the key list with only existing, unhandled alarms,
        // and the put above wrote only those. The counters here therefore count the same alarms.
        updateAlarmNumberByPrimaryKey(handleParam.getPrimaryKeyList());
        // Unlike the per-type counters, this daily total counts every filtered key, whatever day
        // the alarm started.
        updateTodayHandleAlarmNum(handleParam.getPrimaryKeyList(), handleParam.getHandleType());
        // The message is built from the filtered list and is saved even if filtering left no keys.
        AlarmHandleMsg alarmHandleInfoParam = AlarmHandleMsg.getInitialization(null,
                T809HandleTypeEnum.getT809HandleTypeByPlatformHandleType(handleParam.getHandleType()),
                handleParam.getHandleResult(), handleParam.getPersonId(), handleParam.getPersonName(),
                "", handleParam.getPersonGroupName(), handleParam.getHandleTime());
        alarmHandleInfoParam.setPrimaryKeyList(handleParam.getPrimaryKeyList());
        saveAlarmHandleMsgToRedis(alarmHandleInfoParam);
    }

    private void filterHandleAlarm(AlarmHandleInfoParam handleParam) throws Exception {
        final List<AlarmPkParam> primaryKeyList = handleParam.getPrimaryKeyList();
        // An empty or null key list is left as it is and no HBase read is made.
        if (CollectionUtils.isEmpty(primaryKeyList)) {
            return;
        }
        // One batched read covering a Get for each requested key.
        Result[] results =
                hbaseClint.get("ALARM_HANDLE", assemblyAlarmGetInfo(primaryKeyList));
        final List<AlarmPkParam> noHandlePrimaryKeyList = new ArrayList<>();
        for (Result result : results) {
            byte[] rowKey = result.getRow();
            // Keys with no stored row come back empty and are dropped here, so alarms that do not
            // exist are never marked as handled.
            if (rowKey == null || rowKey.length == 0) {
                continue;
            }
            Integer status = (Integer) HbaseUtil.dealRecord(result, "STATUS",
                    PhType.INTEGER);
            // STATUS 1 means already handled and is skipped. A missing status counts as unhandled.
            if (Objects.nonNull(status) && status == 1) {
                continue;
            }

            // rowKey = 监控对象ID(16字节) + 报警开始时间 + 报警类型
            int offset = 0;
            // The first 16 bytes are the monitor ID, then BIGINT-length bytes of start time, then
            // INTEGER-length bytes of type. The offsets must follow the order used in
            // assemblyAlarmGetInfo.
            byte[] vehicleId = BytesUtil.subByte(rowKey, offset, 16);
            offset += 16;
            long alarmStartTime = PhTypeUtil.decodeLong(BytesUtil.subByte(rowKey, offset, PhType.BIGINT.getLen()), 0);
            offset += PhType.BIGINT.getLen();
            int alarmType = PhTypeUtil.decodeInt(BytesUtil.subByte(rowKey, offset, PhType.INTEGER.getLen()), 0);
            String monitorId = UuidUtils.getUUIDStrFromBytes(vehicleId);
            // The end time comes from the stored cell and may be null if the row has none.
            Long alarmEndTime = (Long) HbaseUtil.dealRecord(result,
                    "ALARM_END_TIME", PhType.BIGINT);
            final AlarmPkParam noHandleAlarm = new AlarmPkParam();
            noHandleAlarm.setMonitorId(monitorId);
            noHandleAlarm.setAlarmTime(alarmStartTime);
            noHandleAlarm.setAlarmType(alarmType);
            noHandleAlarm.setAlarmEndTime(alarmEndTime);

            noHandlePrimaryKeyList.add(noHandleAlarm);
        }
        // The caller's list is replaced, so later steps use keys rebuilt from stored rows and get
        // end times they may not have sent.
        handleParam.setPrimaryKeyList(noHandlePrimaryKeyList);
    }

    /**
     * 获取报警 Get
     *
     * @param primaryKeyList 报警主键
     * @return 报警get对象
     */
    private List<Get> assemblyAlarmGetInfo(List<AlarmPkParam> primaryKeyList) {
        // One Get per key, in input order, with the same row key layout as the put builders.
        List<Get> getList = new ArrayList<>();
        primaryKeyList.forEach(primaryKey -> {
            // 获取 rowKey
            byte[] monitorId = UuidUtils.getBytesFromStr(primaryKey.getMonitorId());
            byte[] alarmStartTime = PhTypeUtil.toBytes(primaryKey.getAlarmTime(), PhType.BIGINT);
            byte[] alarmType = PhTypeUtil.toBytes(primaryKey.getAlarmType(), PhType.INTEGER);
            byte[] rowKey = Bytes.add(monitorId, alarmStartTime, alarmType);

            Get get = new Get(rowKey);
            getList.add(get);
        });
        return getList;
    }

    /**
     * 更新实时报警统计
     *
     * @param primaryKeyList 报警主键信息
     */
    private void updateAlarmNumberByPrimaryKey(List<AlarmPkParam> primaryKeyList) {

        // Start of today in milliseconds, compared against each key's alarm start time.
        final Long theDayStartTime = PaasDateUtil.getTodayStartTime() * 1000L;
        final Map<String, Map<Integer, Integer>> monitorHandleAlarmNum = new HashMap<>();
        primaryKeyList.forEach(obj -> {
            // The map is put back only for alarms that started today, so a monitor with only older
            // alarms is left out. For example, keys (m1, 14100, today) twice and (m1, 5,
            // yesterday) give {m1: {14100: 2}}.
            final Map<Integer, Integer> handleAlarmNum =
                    monitorHandleAlarmNum.getOrDefault(obj.getMonitorId(), new HashMap<>());
            if (obj.getAlarmTime() >= theDayStartTime) {
                Integer handleNum = handleAlarmNum.getOrDefault(obj.getAlarmType(), 0);
                handleAlarmNum.put(obj.getAlarmType(), handleNum + 1);
                monitorHandleAlarmNum.put(obj.getMonitorId(), handleAlarmNum);
            }

        });
        // Sends the counts for all monitors in one call.
        AlarmRedisTool.batchUpdateRedisAlarmNumberInfo(monitorHandleAlarmNum);
    }

    /**
     * 更新今日处理报警总数
     *
     * @param primaryKeyList 报警主键信息
     * @param handleType     短信发送
     */
    private void updateTodayHandleAlarmNum(List<AlarmPkParam> primaryKeyList, Integer handleType) {
        // Decides whether the Redis tool treats this batch as handled by sending a message.
        final boolean isSendMsm = handleType == HandleTypeEnum.SEND_MSG.getCode();
        // Groups keys by monitor so each monitor's total grows by its number of keys; three keys
        // for m1 add 3.
        Map<String, List<AlarmPkParam>> monitorAlarmPkMap = primaryKeyList.stream()
                .collect(Collectors.groupingBy(AlarmPkParam::getMonitorId));
        final Map<String, Integer> handleAlarmNumMap = new HashMap<>();
        monitorAlarmPkMap.forEach((monitorId, pkList) -> handleAlarmNumMap.put(monitorId, pkList.size()));
        AlarmRedisTool.batchUpdateTodDayMonitorAlarmHandleNum(handleAlarmNumMap, isSendMsm);
    }

    /**
     * 处理报警数据
     *
     * @param handleParam 报警信息
     * @return 报警处理 Put 列表
     */
    private List<Put> assemblyHbasePutInfo(AlarmHandleInfoParam handleParam) throws Exception {
        final List<AlarmPkParam> primaryKeyList = handleParam.getPrimaryKeyList();
        List<Put> putList = new ArrayList<>();
        // Builds one Put per key, and every Put carries the same handling fields.
        primaryKeyList.forEach(info -> {
            // 获取 rowKey
            byte[] monitorId = UuidUtils.getBytesFromStr(info.getMonitorId());
            byte[] alarmTime = PhTypeUtil.toBytes(info.getAlarmTime(), PhType.BIGINT);
            byte[] alarmType = PhTypeUtil.toBytes(info.getAlarmType(), PhType.INTEGER);
            byte[] rowKey = Bytes.add(monitorId, alarmTime, alarmType);
            // 添加字段
            Map<byte[], byte[]> fieldMap = new HashMap<>(16);
            // Here the handle type name is derived from the code. If the name is blank, the column
            // is left out and the stored value stays.
            String handleTypeStr = HandleTypeEnum.getNameByCode(handleParam.getHandleType());
            if (StringUtils.isNotBlank(handleTypeStr)) {
                fieldMap.put("HANDLE_TYPE".getBytes(),
                        StringUtil.toBytes(handleTypeStr));
            }
            fieldMap.put("HANDLE_TIME".getBytes(),
                    PhTypeUtil.toBytes(handleParam.getHandleTime(), PhType.BIGINT));
            fieldMap.put("PERSON_ID".getBytes(),
                    StringUtil.toBytes(handleParam.getPersonId()));
            fieldMap.put("PERSON_NAME".getBytes(),
                    StringUtil.toBytes(handleParam.getPersonName()));
            fieldMap.put("PERSON_GROUP_NAME".getBytes(),
                    StringUtil.toBytes(handleParam.getPersonGroupName()));
            // Remark and deal message are written only when non-blank, so blank input does not
            // clear earlier values.
            if (StringUtils.isNotBlank(handleParam.getRemark())) {
                fieldMap.put("REMARK".getBytes(),
                        StringUtil.toBytes(handleParam.getRemark()));
            }
            if (StringUtils.isNotBlank(handleParam.getDealOfMsg())) {
                fieldMap.put("DEAL_OF_MSG".getBytes(),
                        StringUtil.toBytes(handleParam.getDealOfMsg()));
            }
            // A null handle result leaves out the HANDLE_RESULT column.
            if (!Objects.isNull(handleParam.getHandleResult())) {
                fieldMap.put("HANDLE_RESULT".getBytes(),
                        PhTypeUtil.toBytes(handleParam.getHandleResult(), PhType.INTEGER));
            }
            // STATUS 1 marks the row handled, which is what filterHandleAlarm and the v1 status
            // checks test.
            fieldMap.put("STATUS".getBytes(),
                    PhTypeUtil.toBytes(1, PhType.INTEGER));
            // The cell timestamp is the handle time converted from seconds to milliseconds.
            putList.add(HbaseUtil.getPut(fieldMap, rowKey, handleParam.getHandleTime() * 1000L));
        });
        return putList;
    }

    // 保存报警处理信息到缓存
    private void saveAlarmHandleMsgToRedis(AlarmHandleMsg handleParam) {

        // The field name is the current millisecond, so two saves in the same millisecond
        // overwrite one another.
        RedisUtil.setHashField(PLATFORM_HANDLE_ALARM_KEY,
                String.valueOf(System.currentTimeMillis()), JSON.toJSONString(handleParam), 12);
    }

    /**
     * 处理报警并保存处理信息到hbase中
     */
    @Override
    public void v1p1UpdateAlarmInfo(V1p1AlarmHandleParam param) throws Exception {
        // The stored row is read first to check that the alarm exists, to get its end time and to
        // see whether it is already handled.
        AlarmHandleDO alarmHandleDO =
                getAlarmInfoByPrimaryKey(param.getMonitorId(), param.getStartTime(), param.getAlarmType());
        // An alarm with no stored row is rejected before anything is written.
        if (Objects.isNull(alarmHandleDO)) {
            throw new ServiceException("报警处理失败,未查询到相应的报警记录");
        }
        // 增加809对应业务处理
        handle809Business(param, alarmHandleDO.getAlarmEndTime());
        // The handle message was saved just above, before this check. An already handled alarm
        // therefore still produces a message, but no HBase write and no counter change.
        if (Objects.equals(alarmHandleDO.getStatus(), 1)) {
            return;
        }
        // Must be set before updateAlarmStatus, because the put builder reads it.
        param.setHandleResult(
                T809HandleResultEnum.getT809HandleResultByPlatformHandleType(param.getHandleType()));

        // The put reads monitorIdByte and handleTypeStr from the param; this method does not fill
        // them, so they must already be set.
        updateAlarmStatus(param);
        // Counters change only after the write, and only for an alarm that was not yet handled.
        updateLkywAlarmNumber(param.getStartTime(), param.getMonitorId(), param.getAlarmType());
        updateMonitorTodayHandleAlarmNum(param.getMonitorId(), param.getHandleType());
    }

    /**
     * 保存处理信息到hbase中
     */
    private void updateAlarmStatus(V1p1AlarmHandleParam param) throws Exception {
        hbaseClint.store("ALARM_HANDLE", getHbaseAlarmHandlePut(param));
    }

    /**
     * Writes the same columns as assemblyHbasePutInfo, but HANDLE_TYPE comes from handleTypeStr
     * and no explicit timestamp is given.
     */
    private Put getHbaseAlarmHandlePut(V1p1AlarmHandleParam param) {
        byte[] monitorId = param.getMonitorIdByte();
        byte[] alarmTime = PhTypeUtil.toBytes(param.getStartTime(), PhType.BIGINT);
        byte[] alarmType = PhTypeUtil.toBytes(param.getAlarmType(), PhType.INTEGER);
        byte[] rowKey = Bytes.add(monitorId, alarmTime, alarmType);
        Map<byte[], byte[]> fieldMap = new HashMap<>(16);
        // A blank handleTypeStr leaves out the HANDLE_TYPE column.
        if (StringUtils.isNotBlank(param.getHandleTypeStr())) {
            fieldMap.put("HANDLE_TYPE".getBytes(),
                    StringUtil.toBytes(param.getHandleTypeStr()));
        }
        fieldMap.put("HANDLE_TIME".getBytes(),
                PhTypeUtil.toBytes(param.getHandleTime(), PhType.BIGINT));
        fieldMap.put("PERSON_ID".getBytes(),
                StringUtil.toBytes(param.getPersonId()));
        fieldMap.put("PERSON_NAME".getBytes(),
                StringUtil.toBytes(param.getPersonName()));
        fieldMap.put("PERSON_GROUP_NAME".getBytes(),
                StringUtil.toBytes(param.getGroupName()));
        if (StringUtils.isNotBlank(param.getRemark())) {
            fieldMap.put("REMARK".getBytes(),
                    StringUtil.toBytes(param.getRemark()));
        }
        if (StringUtils.isNotBlank(param.getDealOfMsg())) {
            fieldMap.put("DEAL_OF_MSG".getBytes(),
                    StringUtil.toBytes(param.getDealOfMsg()));
        }
        if (!Objects.isNull(param.getHandleResult())) {
            fieldMap.put("HANDLE_RESULT".getBytes(),
                    PhTypeUtil.toBytes(param.getHandleResult(), PhType.INTEGER));
        }
        // Marks the alarm handled, so a repeat call with the same key stops at the status check.
        fieldMap.put("STATUS".getBytes(),
                PhTypeUtil.toBytes(1, PhType.INTEGER));
        return HbaseUtil.getPut(fieldMap, rowKey);
    }

    /**
     * 更新lkyw在redis中的报警数量
     */
    private void updateLkywAlarmNumber(Long alarmStartTime, String monitorId, Integer alarmType) {

        // Converts the seconds day start to milliseconds, the scale of alarm start times.
        final Long theDayStartTime = PaasDateUtil.getTodayStartTime() * 1000;
        // Alarms from earlier days are not in today's Redis counts, so they are skipped.
        if (alarmStartTime >= theDayStartTime) {
            AlarmRedisTool.updateAlarmNumberRedisInfo(monitorId, alarmType);
        }
    }

    /**
     * 更新今日处理报警总数
     *
     * @param monitorId  监控对象
     * @param handleType 发送短信处理报警
     */
    private void updateMonitorTodayHandleAlarmNum(String monitorId, Integer handleType) {
        // Single-alarm form: the Redis tool is given only the monitor and the flag, with no count.
        final boolean isSendMsm = handleType == HandleTypeEnum.SEND_MSG.getCode();
        AlarmRedisTool.updateTodDayMonitorAlarmHandleNum(monitorId, isSendMsm);
    }

    /**
     * Builds a handle message for one alarm, taking its end time from the stored row rather than
     * from the request.
     */
    private void handle809Business(V1p1AlarmHandleParam param, Long alarmEndTime) {
        final List<AlarmPkParam> handleAlarmInfo = new ArrayList<>();
        final AlarmPkParam pkParam = new AlarmPkParam();
        pkParam.setMonitorId(param.getMonitorId());
        pkParam.setAlarmType(param.getAlarmType());
        pkParam.setAlarmTime(param.getStartTime());
        pkParam.setAlarmEndTime(alarmEndTime);
        handleAlarmInfo.add(pkParam);
        AlarmHandleMsg alarmHandleInfoParam = AlarmHandleMsg.getInitialization(null,
                T809HandleTypeEnum.getT809HandleTypeByPlatformHandleType(param.getHandleType()),
                T809HandleResultEnum.getT809HandleResultByPlatformHandleType(param.getHandleType()),
                param.getPersonId(), param.getPersonName(), "",
                param.getGroupName(), param.getHandleTime());
        alarmHandleInfoParam.setPrimaryKeyList(handleAlarmInfo);
        saveAlarmHandleMsgToRedis(alarmHandleInfoParam);
    }

    @Override
    public void v1p2UpdateAlarmInfo(V1p2AlarmHandleParam param) throws Exception {
        // Same flow as v1p1UpdateAlarmInfo, using the V1p2 parameter type.
        AlarmHandleDO alarmHandleDO =
                getAlarmInfoByPrimaryKey(param.getMonitorId(), param.getStartTime(), param.getAlarmType());
        if (Objects.isNull(alarmHandleDO)) {
            throw new ServiceException("报警处理失败,未查询到相应的报警记录");
        }
        // 增加809对应业务处理
        v1p2Handle809Business(param, alarmHandleDO.getAlarmEndTime());
        // As in v1p1, the message has already been saved; an alarm that is already handled stops
        // here without a write.
        if (Objects.equals(alarmHandleDO.getStatus(), 1)) {
            return;
        }
        // Read by v1p2getHbaseAlarmHandlePut, so it must be set before the write.
        param.setHandleResult(
                T809HandleResultEnum.getT809HandleResultByPlatformHandleType(param.getHandleType()));

        // Like the v1p1 write, this relies on monitorIdByte and handleTypeStr already being set on
        // the param.
        v1p2UpdateAlarmStatus(param);
        updateLkywAlarmNumber(param.getStartTime(), param.getMonitorId(), param.getAlarmType());
        updateMonitorTodayHandleAlarmNum(param.getMonitorId(), param.getHandleType());
    }

    private void v1p2UpdateAlarmStatus(V1p2AlarmHandleParam param) throws Exception {
        hbaseClint.store("ALARM_HANDLE", v1p2getHbaseAlarmHandlePut(param));
    }

    /**
     * Same columns and rules as getHbaseAlarmHandlePut; any change to one usually needs the same
     * change in the other.
     */
    private Put v1p2getHbaseAlarmHandlePut(V1p2AlarmHandleParam param) {
        byte[] monitorId = param.getMonitorIdByte();
        byte[] alarmTime = PhTypeUtil.toBytes(param.getStartTime(), PhType.BIGINT);
        byte[] alarmType = PhTypeUtil.toBytes(param.getAlarmType(), PhType.INTEGER);
        byte[] rowKey = Bytes.add(monitorId, alarmTime, alarmType);
        Map<byte[], byte[]> fieldMap = new HashMap<>(16);
        if (StringUtils.isNotBlank(param.getHandleTypeStr())) {
            fieldMap.put("HANDLE_TYPE".getBytes(),
                    StringUtil.toBytes(param.getHandleTypeStr()));
        }
        fieldMap.put("HANDLE_TIME".getBytes(),
                PhTypeUtil.toBytes(param.getHandleTime(), PhType.BIGINT));
        fieldMap.put("PERSON_ID".getBytes(),
                StringUtil.toBytes(param.getPersonId()));
        fieldMap.put("PERSON_NAME".getBytes(),
                StringUtil.toBytes(param.getPersonName()));
        fieldMap.put("PERSON_GROUP_NAME".getBytes(),
                StringUtil.toBytes(param.getGroupName()));
        if (StringUtils.isNotBlank(param.getRemark())) {
            fieldMap.put("REMARK".getBytes(),
                    StringUtil.toBytes(param.getRemark()));
        }
        if (StringUtils.isNotBlank(param.getDealOfMsg())) {
            fieldMap.put("DEAL_OF_MSG".getBytes(),
                    StringUtil.toBytes(param.getDealOfMsg()));
        }
        if (!Objects.isNull(param.getHandleResult())) {
            fieldMap.put("HANDLE_RESULT".getBytes(),
                    PhTypeUtil.toBytes(param.getHandleResult(), PhType.INTEGER));
        }
        fieldMap.put("STATUS".getBytes(),
                PhTypeUtil.toBytes(1, PhType.INTEGER));
        return HbaseUtil.getPut(fieldMap, rowKey);
    }

    /**
     * Same single-key message as handle809Business, filled from the V1p2 param.
     */
    private void v1p2Handle809Business(V1p2AlarmHandleParam param, Long alarmEndTime) {
        final List<AlarmPkParam> handleAlarmInfo = new ArrayList<>();
        final AlarmPkParam pkParam = new AlarmPkParam();
        pkParam.setMonitorId(param.getMonitorId());
        pkParam.setAlarmType(param.getAlarmType());
        pkParam.setAlarmTime(param.getStartTime());
        pkParam.setAlarmEndTime(alarmEndTime);
        handleAlarmInfo.add(pkParam);
        AlarmHandleMsg alarmHandleInfoParam = AlarmHandleMsg.getInitialization(null,
                T809HandleTypeEnum.getT809HandleTypeByPlatformHandleType(param.getHandleType()),
                T809HandleResultEnum.getT809HandleResultByPlatformHandleType(param.getHandleType()),
                param.getPersonId(), param.getPersonName(), "",
                param.getGroupName(), param.getHandleTime());
        alarmHandleInfoParam.setPrimaryKeyList(handleAlarmInfo);
        saveAlarmHandleMsgToRedis(alarmHandleInfoParam);
    }
}
