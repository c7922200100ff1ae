/*
 * Serves alarm queries over several stores. Record lists come from the Phoenix-backed DAO, get
 * their monitor IDs decoded from bytes, and have their start and end coordinates turned into
 * addresses through PositionalAddressService. Per-vehicle, per-type counts merge today's figures,
 * which saveToDayAlarmStatisticToRedis accumulates in Redis database 14 under
 * dayStart:monitorId:alarmType keys, with earlier periods counted by one DAO query per generated
 * BigDataReportQuery. Paged v1.1 and v1.2 queries first fetch primary keys through the DAO, then
 * rebuild HBase row keys and read full rows from ALARM_HANDLE. Beyond its three collaborators the
 * service keeps no state, but most helpers fill in or overwrite fields of the parameter objects
 * they receive.
 */
package com.zw.dataservice.service.alarm.base.impl;

import com.zw.common.exception.service.ServiceException;
import com.zw.common.util.enumerate.SignColorEnum;
import com.zw.common.util.map.InitMapUtil;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.alarm.AlarmSearchDao;
import com.zw.dataservice.domain.alarm.AlarmInfoReportDO;
import com.zw.dataservice.domain.alarm.AlarmNumber;
import com.zw.dataservice.domain.alarm.AlarmPrimaryKeyInfoDO;
import com.zw.dataservice.domain.alarm.alarmsearch.AlarmHandleDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.AlarmNumDO;
import com.zw.dataservice.dto.alarm.AlarmHandleDTO;
import com.zw.dataservice.dto.alarm.AlarmInfoReportBO;
import com.zw.dataservice.dto.alarm.AlarmNumBO;
import com.zw.dataservice.dto.alarm.v1.V1p1AlarmHandleDTO;
import com.zw.dataservice.dto.alarm.v1.V1p2AlarmHandleDTO;
import com.zw.dataservice.mapper.AlarmMapper;
import com.zw.dataservice.mapper.UniversalMapper;
import com.zw.dataservice.param.alarm.AlarmSearchIoParam;
import com.zw.dataservice.param.alarm.AlarmSearchParam;
import com.zw.dataservice.param.alarm.PlatformOverSpeedAlarmQueryParam;
import com.zw.dataservice.param.alarm.v1.V1p1AlarmSearchParam;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.page.ApiPageInfo;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.service.alarm.base.AlarmSearchService;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.utils.threadloc.ApiPageInfoThreadLocalUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;
import com.zw.jedis.redis.util.RedisCommonVariable;
import com.zw.jedis.redis.util.RedisUtil;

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
import java.util.stream.Stream;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.Response;

/**
 * <p>Description:报警信息查询功能接口 </p>
 *
 **/
@Service
public class AlarmSearchServiceImpl implements AlarmSearchService {

    /**
     * Phoenix DAO behind every SQL-style query here: record lists, counts, reports, the minimum
     * time, and the primary-key pages that the HBase reads then expand.
     */
    private final AlarmSearchDao alarmSearchDao;
    /**
     * Client used only for batch gets on the ALARM_HANDLE table, by row keys built in
     * assemblyAlarmGetInfo.
     */
    private final HbaseClint hbaseClint;
    /**
     * Turns a set of coordinate strings into a map from each coordinate to its address; each
     * address-filling step here makes one call per batch.
     */
    private final PositionalAddressService addressService;

    /**
     * Constructor injection; the three collaborators are final and shared by all requests, so the
     * service itself carries no per-request state.
     */
    public AlarmSearchServiceImpl(AlarmSearchDao alarmSearchDao, HbaseClint hbaseClint, PositionalAddressService addressService) {
        this.alarmSearchDao = alarmSearchDao;
        this.hbaseClint = hbaseClint;
        this.addressService = addressService;
    }

    /**
     * 根据车辆ID，报警类型，时间范围查询报警信息
     *
     * @param query getAlarmInfo()方法查询参数
     * @return List<AlarmHandleDTO>
     * @throws Exception
     */
    @Override
    public List<AlarmHandleDTO> getAlarmInfo(AlarmSearchParam query) throws Exception {
        //设置查询参数中的时间参数
        this.alarmQueryParamSet(query);
        //调用dao层查询车辆报警信息
        List<AlarmHandleDO> alarmInfoList = alarmSearchDao.getAlarmInfoByParam(query);
        //处理返回结果
        return this.getResultData(alarmInfoList);

    }

    /**
     * Turns DAO rows into DTOs with addresses. An empty or null list gives a new empty list, not
     * null. Each row's byte monitor ID is decoded to its UUID string before conversion, and both
     * coordinates are gathered in the same pass so that one address lookup serves the whole batch.
     */
    private List<AlarmHandleDTO> getResultData(List<AlarmHandleDO> alarmInfoList) throws Exception {
        if (CollectionUtils.isEmpty(alarmInfoList)) {
            return new ArrayList<>();
        }
        List<String> coordinateList = new ArrayList<>();
        alarmInfoList.forEach(info -> {
            info.setMonitorId(UuidUtils.getUUIDStrFromBytes(info.getMonitorIdHbase()));
            // Blank coordinates become the string 0.0,0.0, so the lookup set and the DTO hold the
            // same non-blank key and the address map can be queried with it.
            if (StringUtils.isBlank(info.getAlarmStartLocation())) {
                info.setAlarmStartLocation("0.0,0.0");
            }
            if (StringUtils.isBlank(info.getAlarmEndLocation())) {
                info.setAlarmEndLocation("0.0,0.0");
            }
            coordinateList.add(info.getAlarmStartLocation());
            coordinateList.add(info.getAlarmEndLocation());
        });
        // Conversion runs after the loop, so the decoded monitor ID and the defaulted coordinates
        // are already on each row when it is copied.
        List<AlarmHandleDTO> dtoList = UniversalMapper.INSTANCE.alarmInfoDoToDto(alarmInfoList);
        this.setAlarmAddress(dtoList, coordinateList);
        return dtoList;
    }

    /**
     * Deduplicates coordinates with a HashSet so a point shared by many alarms is resolved once.
     * Plain Map.get is used here, so a coordinate missing from the returned map leaves that
     * address null rather than an empty string, unlike the report and v1 paths.
     */
    private void setAlarmAddress(List<AlarmHandleDTO> dtoList, List<String> coordinateList) {
        Map<String, String> addressMap =
                addressService.batchAddressDispose(new HashSet<>(coordinateList), false);
        dtoList.forEach(dto -> {
            String startLocation = dto.getAlarmStartLocation();
            String address = addressMap.get(startLocation);

            String endLocation = dto.getAlarmEndLocation();
            String endAddress = addressMap.get(endLocation);

            dto.setAlarmStartAddress(address);
            dto.setAlarmEndAddress(endAddress);
        });
    }

    /**
     * 报警信息查询参数封装
     *
     * @param query getAlarmInfo()方法查询参数
     */
    private void alarmQueryParamSet(AlarmSearchParam query) throws Exception {
        // Fills the derived fields the DAO reads: byte monitor IDs, integer alarm types and
        // epoch-millisecond bounds. Any failure, such as a null field, a type list like 1,a or a
        // time not in yyyyMMddHHmmss, is rethrown as ServiceException. Types are trimmed, so 1,
        // 2,3 gives [1, 2, 3], but the empty item in 1,,2 fails to parse.
        try {
            //查询车辆ID
            String monitorId = query.getMonitorIds();
            // IDs are split on commas without trimming, so a space around an ID reaches UUID
            // conversion unchanged.
            query.setHbaseMonitorIds(UuidUtils.getBytesListByStr(monitorId.split(",")));
            //查询报警类型
            String alarmType = query.getAlarmTypes();
            List<Integer> alarmTypeList = new ArrayList<>(Arrays.asList(alarmType.split(",")))
                    .stream().map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
            query.setAlarmTypeList(alarmTypeList);
            //查询开始和结束时间
            String startTime = query.getStartTime();
            String endTime = query.getEndTime();
            // Parsed with the JVM default time zone; the resulting epoch milliseconds are what the
            // DAO compares against.
            Long queryStartTime = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime();
            Long queryEndTime = DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime();
            query.setQueryStartTime(queryStartTime);
            query.setQueryEndTime(queryEndTime);
        } catch (Exception e) {
            throw new ServiceException(e);
        }
    }

    /**
     * IO_ALARM查询功能
     */
    @Override
    public List<AlarmHandleDTO> getIoAlarmInfo(AlarmSearchIoParam param) throws Exception {
        //设置查询参数
        this.setIoAlarmQueryParam(param);
        //调用dao层查询Io报警信息
        List<AlarmHandleDO> ioAlarmInfoDoList = alarmSearchDao.getIoAlarmInfo(param);
        //处理返回结果
        return this.getIoAlarmResultData(ioAlarmInfoDoList);
    }

    /**
     * Same preparation for IO alarms, except that monitor IDs go through batchTransition and alarm
     * types stay as untrimmed name strings, so a space after a comma stays part of the name. Any
     * error is wrapped in ServiceException.
     */
    private void setIoAlarmQueryParam(AlarmSearchIoParam param) {
        try {
            //查询车辆ID
            String monitorId = param.getMonitorIds();
            List<String> monitorIdList = new ArrayList<>(Arrays.asList(monitorId.split(",")));
            param.setMonitorIdHbaseList(UuidUtils.batchTransition(monitorIdList));
            //查询报警类型
            String alarmTypeNames = param.getAlarmTypeNames();
            List<String> alarmTypeName = new ArrayList<>(Arrays.asList(alarmTypeNames.split(",")));
            param.setAlarmTypeNameList(alarmTypeName);
            //查询开始和结束时间
            String startTime = param.getStartTime();
            Long queryStartTime = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime();
            String endTime = param.getEndTime();
            Long queryEndTime = DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime();
            param.setQueryStartTime(queryStartTime);
            param.setQueryEndTime(queryEndTime);
        } catch (Exception e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Same conversion as getResultData but without defaulting blank coordinates, so a null or
     * blank location goes into the lookup set unchanged.
     */
    private List<AlarmHandleDTO> getIoAlarmResultData(List<AlarmHandleDO> ioAlarmInfoDoList) {
        if (CollectionUtils.isEmpty(ioAlarmInfoDoList)) {
            return new ArrayList<>();
        }
        List<String> coordinateList = new ArrayList<>();
        ioAlarmInfoDoList.forEach(entity -> {
            entity.setMonitorId(UuidUtils.getUUIDStrFromBytes(entity.getMonitorIdHbase()));
            coordinateList.add(entity.getAlarmStartLocation());
            coordinateList.add(entity.getAlarmEndLocation());
        });
        List<AlarmHandleDTO> ioAlarmSearchEntityList = UniversalMapper.INSTANCE.alarmInfoDoToDto(ioAlarmInfoDoList);
        this.setAlarmAddress(ioAlarmSearchEntityList, coordinateList);
        return ioAlarmSearchEntityList;
    }


    /**
     * Parses the same three inputs inline instead of through a parameter object and passes
     * limitNum through to the DAO. Unlike getAlarmInfo it returns null, not an empty list, when
     * nothing matches, and parse errors leave unwrapped.
     */
    @Override
    public List<AlarmHandleDTO> getAlarmInfoByStartTime(String monitorIds, String startTime,
                                                        String alarmTypes, Integer limitNum) throws Exception {
        List<byte[]> monitorIdList = UuidUtils.getBytesListByStr(monitorIds.split(","));
        Long alarmStartTime = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime();
        List<Integer> alarmTypeList = new ArrayList<>(Arrays.asList(alarmTypes.split(",")))
                .stream().map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
        //用dao层接口查询
        List<AlarmHandleDO> alarmInfoList = alarmSearchDao.getAlarmInfoByStartTime(monitorIdList, alarmStartTime, alarmTypeList, limitNum);
        if (CollectionUtils.isEmpty(alarmInfoList)) {
            return null;
        }
        List<String> coordinateList = new ArrayList<>();
        alarmInfoList.forEach(info -> {
            info.setMonitorId(UuidUtils.getUUIDStrFromBytes(info.getMonitorIdHbase()));
            coordinateList.add(info.getAlarmStartLocation());
            coordinateList.add(info.getAlarmEndLocation());
        });
        List<AlarmHandleDTO> dtoList = UniversalMapper.INSTANCE.alarmInfoDoToDto(alarmInfoList);
        this.setAlarmAddress(dtoList, coordinateList);
        return dtoList;
    }

    /**
     * Gathers raw count rows from Redis and/or per-period queries, groups them by monitor ID, then
     * sums each vehicle's rows per alarm type. Returns null when no rows were found at all.
     */
    @Override
    public List<AlarmNumBO> countAlarmNum(String monitorIds, String startTime, String endTime,
                                          String alarmTypes) throws Exception {
        //按车辆ID分组统计报警数量        key为车辆ID,value为各个报警类型的报警数量统计
        Map<String, List<AlarmNumDO>> monitorAlarmNumInfo = this.getMonitorAlarmNumInfo(
                this.getAlarmNumberStatisticInfo(monitorIds, startTime, endTime, alarmTypes));
        //返回最终车辆各报警类型的报警数量统计结果
        return disposeMonitorAlarmNum(monitorAlarmNumInfo);
    }

    /**
     * Chooses sources from the two ends of the range: Redis is read when the end time is judged to
     * be today, the database when the start time is not. A range from an earlier day into today
     * uses both, and the rows are only concatenated here; summing happens later in
     * countAlarmNumberByAlarmType. A range wholly inside today reads Redis alone.
     */
    private List<AlarmNumDO> getAlarmNumberStatisticInfo(String monitorIds, String startTime,
                                                                      String endTime, String alarmTypes) throws Exception {
        //统计查询时间段内的各种报警的次数
        List<AlarmNumDO> numberStatistic = new ArrayList<>();
        //判断时间范围中是否包含有当前天的报警信息，当天的报警信息是存放于redis数据库14中
        if (PaasDateUtil.judgeDateDay(endTime, "yyyyMMddHHmmss")) {
            //存放与redis数据库中，需从redis中查询的到的当天报警数量统计信息
            List<AlarmNumDO> numberStatisticList = getAlarmNumberToRedis(monitorIds, alarmTypes);
            numberStatistic.addAll(numberStatisticList);
        }

        if (!PaasDateUtil.judgeDateDay(startTime, "yyyyMMddHHmmss")) {
            //不包含当天，需要在其他数据库中查询
            List<AlarmNumDO> numberStatisticList = getAlarmNumberToDataBase(monitorIds, startTime, endTime, alarmTypes);
            numberStatistic.addAll(numberStatisticList);
        }
        return numberStatistic;
    }

    /**
     * 当天整体报警数据是存放在划分出来的redis-14数据库中
     *
     * @param monitorIds 车辆ID集合
     * @param alarmTypes 报警类型集合
     * @return 返回车辆各报警的统计信息
     */
    private List<AlarmNumDO> getAlarmNumberToRedis(String monitorIds, String alarmTypes) {
        // Reads today's per-vehicle, per-type counters. A blank ID string or a missing connection
        // gives an empty list straight away.
        List<AlarmNumDO> numberStatisticList = new ArrayList<>();
        //获取数据库索引为14的redis数据库
        Jedis dataBaseFourTeen = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_FOURTEEN);
        //判段车辆ID集合和数据库是否为空
        if (StringUtils.isBlank(monitorIds) || Objects.isNull(dataBaseFourTeen)) {
            //归还数据库连接(null 时不做处理)
            RedisUtil.returnResource(dataBaseFourTeen);
            return numberStatisticList;
        }
        // All hgetAll calls are queued and sent in one round trip; each Response can only be read
        // after sync, which is why they are held in a map first and read in the second loop. Any
        // exception is printed and the rows built so far are returned, so a Redis failure shows up
        // as lower or missing counts, not as an error.
        try {
            //获取数据库连接流水线
            Pipeline pipeline = dataBaseFourTeen.pipelined();
            //获取当天的起始时间
            Long theDayStartTime = PaasDateUtil.getTodayStartTime();
            //获取车辆ID与车辆报警类型的redis key
            List<String> keyList = this.getRedisAlarmNumberInfoKey(monitorIds, alarmTypes, theDayStartTime);

            //保存管道中执行后的返回结果
            Map<String, Response<Map<String, String>>> responseList =
                    new HashMap<>(InitMapUtil.getInitMapCapacity(keyList.size(), null));
            for (String value : keyList) {
                // A repeated ID or type in the input produces the same key, and put overwrites the
                // earlier Response, so each pair is read and counted once.
                responseList.put(value, pipeline.hgetAll(value));
            }
            //通过同步将所有定义好的方法发送到redis服务器执行并将结果取出
            pipeline.sync();
            //遍历结果集合
            for (Map.Entry<String, Response<Map<String, String>>> entry : responseList.entrySet()) {
                // A key that does not exist comes back from hgetAll as an empty hash, so every
                // combination asked for still yields a row, with all four counts at zero.
                AlarmNumDO numberInfo = new AlarmNumDO();
                //获取key的形式为 Long:String:Integer,即 当天起始时间:UUID字符串:报警类型
                String catalog = entry.getKey();
                //获取Key中的车辆ID
                String monitorId = catalog.split(":")[1];
                //获取报警类型
                Integer alarmType = Integer.parseInt(catalog.split(":")[2]);
                //获取Key对应的hash中的值
                Map<String, String> values = entry.getValue().get();
                //获取各个属性的值
                numberInfo.setMonitorId(monitorId);
                numberInfo.setAlarmType(alarmType);
                // Absent or blank hash fields count as zero; a non-numeric value throws and ends
                // the loop through the catch below.
                numberInfo.setTotalNum(StringUtils.isBlank(values.get("total")) ? 0 : Integer.parseInt(values.get("total")));
                numberInfo.setGlobalNum(StringUtils.isBlank(values.get("global")) ? 0 : Integer.parseInt(values.get("global")));
                numberInfo.setProcessedNum(StringUtils.isBlank(values.get("processed")) ? 0 : Integer.parseInt(values.get("processed")));
                numberInfo.setPartNum(StringUtils.isBlank(values.get("part")) ? 0 : Integer.parseInt(values.get("part")));
                numberStatisticList.add(numberInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //归还数据库连接
            RedisUtil.returnResource(dataBaseFourTeen);
        }
        // On success there is one row per distinct requested key; after a failure, only the rows
        // completed before it.
        return numberStatisticList;
    }

    /**
     * 此方法用于获取查询车辆ID和报警类型所对应的Redis key
     *
     * @param monitorIds      车辆ID群组
     * @param alarmTypes      报警类型群组
     * @param theDayStartTime 当天的起始时间
     * @return 返回查询车辆ID和报警类型所对应的Redis key集合
     */
    private List<String> getRedisAlarmNumberInfoKey(String monitorIds, String alarmTypes, Long theDayStartTime) {
        //车辆ID转换成集合
        List<String> monitorId = new ArrayList<>(Arrays.asList(monitorIds.split(",")));
        //转化报警类型为整数类型集合
        List<Integer> alarmTypeList = new ArrayList<>(Arrays.asList(alarmTypes.split(",")))
                .stream().map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
        //车辆ID和报警类型全排列得到的redis key
        List<String> keyStr = new ArrayList<>();
        // Builds the cross product, monitor-major: IDs a,b and types 1,2 with day start T give
        // T:a:1, T:a:2, T:b:1, T:b:2. T must be the same unscaled getTodayStartTime value that
        // saveAlarmNumberToRedis uses when writing, or no key would match.
        for (String id : monitorId) {
            for (Integer alarmType : alarmTypeList) {
                //格式为Long:String:Integer,即 当天起始时间戳:UUID字符串:报警类型
                String key = theDayStartTime + ":" + id + ":" + alarmType;
                keyStr.add(key);
            }
        }
        return keyStr;
    }

    /**
     * <p>
     * 统计非当天报警数量,统计时间按设置好的规则进行划分
     * </p>
     */
    private List<AlarmNumDO> getAlarmNumberToDataBase(String monitorIds, String startTime,
                                                                   String endTime, String alarmTypes) throws Exception {
        // Thin delegate kept apart from the Redis branch; it adds no logic of its own.
        return this.getAlarmNumberStatisticList(monitorIds, startTime, endTime, alarmTypes);
    }

    /**
     * QueryParamCheckUtil splits the range into a list of per-period queries, given the
     * yyyyMMddHHmmss pattern and the false flag. Each query runs on its own and any exception from
     * one is dropped, so the result holds rows only from the queries that succeeded, and is empty
     * if all fail.
     */
    private List<AlarmNumDO> getAlarmNumberStatisticList(String monitorIds, String startTime,
                                                                      String endTime, String alarmTypes) throws Exception {
        //按照时间赋予相应的数据库名称集合与查询开始结束时间
        List<BigDataReportQuery> queryParam =
                QueryParamCheckUtil.getMonthReportQueryParam(monitorIds, startTime, endTime,
                        alarmTypes, "yyyyMMddHHmmss", false);

        List<AlarmNumDO> reportInfoList = new ArrayList<>();
        for (BigDataReportQuery query : queryParam) {
            //单个表查询失败时忽略，继续查询其余表
            try {
                // Rows from each period are appended, so a vehicle and type seen in several
                // periods yields several rows, which are summed later.
                reportInfoList.addAll(alarmSearchDao.getAlarmNumberStatistic(query));
            } catch (Exception ignored) {
            }
        }
        return reportInfoList;

    }

    /**
     * 此方法是将获取到的各种来源的报警数量统计信息转化为以车辆ID分组的各种报警数量按照报警类型、分时间段第统计信息
     *
     * @param alarmNumByAlarmType 各个车辆各个报警类型的不同来源的报警数量统计
     */
    private Map<String, List<AlarmNumDO>> getMonitorAlarmNumInfo(List<AlarmNumDO> alarmNumByAlarmType) {
        //car_id,List<AlarmNumber>--> 车辆各个报警类型的不同来源的报警数量统计

        if (CollectionUtils.isEmpty(alarmNumByAlarmType)) {
            // Null rather than an empty map signals no data; disposeMonitorAlarmNum treats both
            // the same.
            return null;
        }
        //按车辆ID分组统计报警信息,生成以车辆ID为key，以车辆各个报警的分时间段的报警次数集合为value的车辆报警统计信息
        return alarmNumByAlarmType.stream().peek(e -> {
            // Redis rows already carry a string ID while database rows may carry only the byte
            // form, so only blank IDs are decoded; this has to happen before grouping because
            // grouping keys on the string ID.
            if (StringUtils.isBlank(e.getMonitorId())) {
                e.setMonitorId(UuidUtils.getUUIDStrFromBytes((e.getMonitorIdByte())));
            }
        }).collect(Collectors.groupingBy(AlarmNumDO::getMonitorId));
    }

    /**
     * 此方法是对各个车辆中的不同报警类型进行统计，去除各个报警类型的不同时间段的差异
     */
    private List<AlarmNumBO> disposeMonitorAlarmNum(Map<String, List<AlarmNumDO>> monitorAlarmNumInfo) {
        //统计各个车辆各个类型报警的数量，将车辆所有相同报警类型不同报警来源的数量统计累加
        if (MapUtils.isEmpty(monitorAlarmNumInfo)) {
            // Reached with null when no counts were found; the null is passed on through
            // countAlarmNum to its caller.
            return null;
        }
        List<AlarmNumBO> result = new ArrayList<>();
        //遍历车辆报警数量统计集合中的车辆ID与其对应的所有报警类型在不同来源方式下各自的数量统计
        for (Map.Entry<String, List<AlarmNumDO>> entry : monitorAlarmNumInfo.entrySet()) {
            //车辆所有类型的报警的不同来源下的数量统计
            List<AlarmNumDO> alarmNumList = entry.getValue();
            if (CollectionUtils.isEmpty(alarmNumList)) {
                continue;
            }
            //按照车辆ID分组将不同时间段的各个报警类型信息进行重组，将重组后的结果保存于AlarmNumBO中
            alarmNumList = this.countAlarmNumberByAlarmType(alarmNumList, entry.getKey());
            // One result per vehicle, built after collapsing its rows to one per alarm type;
            // vehicles come out in HashMap iteration order, not sorted.
            AlarmNumBO alarmNumBO = new AlarmNumBO();
            alarmNumBO.setMonitorId(entry.getKey());
            alarmNumBO.setNumInfo(UniversalMapper.INSTANCE.listAlarmNumberDoToDto(alarmNumList));
            //将重组后的车辆报警类型的数据保存到集合中并于之后返回
            result.add(alarmNumBO);
        }
        return result;
    }

    /**
     * <p>
     * 此方法是将车辆统计出的各种不同报警类型依据报警类型进行分组统计，将各类型报警的不同来源分时段的数据进行合并累加，
     * 转化成统一的数据形式
     * </p>
     */
    private List<AlarmNumDO> countAlarmNumberByAlarmType(List<AlarmNumDO> monitorAlarmInfo, String monitorId) {
        // Returns null on empty input, though disposeMonitorAlarmNum never passes an empty list
        // here.
        if (CollectionUtils.isEmpty(monitorAlarmInfo)) {
            return null;
        }
        // Sums each of the four counters across every row with the same alarm type, whatever its
        // source or period. Example: for type 1, a Redis row with total 3, processed 1 and a
        // database row with total 5, processed 2 become one row with total 8, processed 3.
        List<AlarmNumDO> alarmNumberInfo = new ArrayList<>();
        //按报警类型分组
        Map<Integer, List<AlarmNumDO>> listMap =
                monitorAlarmInfo.stream().collect(Collectors.groupingBy(AlarmNumDO::getAlarmType));
        //遍历依据车辆报警类型分组的各报过警类型的报警数量信息
        for (Map.Entry<Integer, List<AlarmNumDO>> entry : listMap.entrySet()) {
            //获取不同的报警类型
            Integer alarmType = entry.getKey();
            //获取不同类型报警下的不同时间点下的不同来源的报警数量统计信息
            List<AlarmNumDO> alarmInfo = entry.getValue();
            //不同时间点下的不同来源的全部报警数量累加的结果
            int totalNum = alarmInfo.stream().mapToInt(AlarmNumDO::getTotalNum).sum();
            //不同时间点下的不同来源的补传报警数量累加的结果
            int partNum = alarmInfo.stream().mapToInt(AlarmNumDO::getPartNum).sum();
            //不同时间点下的不同来源的实时报警数量累加的结果
            int globalNum = alarmInfo.stream().mapToInt(AlarmNumDO::getGlobalNum).sum();
            //不同时间点下的不同来源的已处理报警数量累加的结果
            int handleNum = alarmInfo.stream().mapToInt(AlarmNumDO::getProcessedNum).sum();
            //将链接好的不同报警类型的所有时间段内的不同来源报警的数量统计保存到AlarmNumDO中
            AlarmNumDO alarmTypeNum = new AlarmNumDO();
            // The monitor ID comes from the group key passed in, not from the rows, so every
            // output row carries the grouping ID.
            alarmTypeNum.setMonitorId(monitorId);
            alarmTypeNum.setAlarmType(alarmType);
            alarmTypeNum.setTotalNum(totalNum);
            alarmTypeNum.setPartNum(partNum);
            alarmTypeNum.setGlobalNum(globalNum);
            alarmTypeNum.setProcessedNum(handleNum);
            //将以车辆报警类型的总数量统计的自定义对象添加到车辆不同类型报警的统计集合中
            alarmNumberInfo.add(alarmTypeNum);
        }
        return alarmNumberInfo;
    }


    /**
     * Fetches per-day report rows for the range and regroups them per vehicle; returns null when
     * there are no query periods or no rows.
     */
    @Override
    public List<AlarmInfoReportBO> getAlarmReport(String monitorIds, String startTime,
                                                  String endTime, String alarmTypes) throws Exception {
        List<AlarmInfoReportDO> alarmInfoReportList = this.getAlarmReportList(monitorIds, startTime, endTime, alarmTypes);
        return this.disposeAlarmReportInfo(alarmInfoReportList);
    }

    /**
     * Same period splitting as the count path, but passing the day pattern yyyyMMdd instead of
     * yyyyMMddHHmmss.
     */
    private List<AlarmInfoReportDO> getAlarmReportList(String monitorIds, String startTime,
                                                       String endTime, String alarmTypes) throws Exception {
        //按照时间范围内的时间对应名称生成查询数据库名称与时间范围
        List<BigDataReportQuery> queryParam =
                QueryParamCheckUtil.getMonthReportQueryParam(monitorIds, startTime, endTime,
                        alarmTypes, "yyyyMMdd", false);
        //执行查询语句并将结果返回
        return executeQuery(queryParam);
    }

    /**
     * Null when there is nothing to query; otherwise runs each query in turn.
     */
    private List<AlarmInfoReportDO> executeQuery(List<BigDataReportQuery> queryParam) {
        if (CollectionUtils.isEmpty(queryParam)) {
            return null;
        }
        List<AlarmInfoReportDO> reportInfoList = new ArrayList<>();
        // Only BadSqlGrammarException is skipped, so a period whose statement the database rejects
        // adds nothing while the rest still run; any other exception stops the loop and propagates
        // out of getAlarmReport.
        for (BigDataReportQuery query : queryParam) {
            //忽略SQL语法异常，继续查询其余表
            try {
                reportInfoList.addAll(alarmSearchDao.getAlarmReportInfo(query));
            } catch (BadSqlGrammarException ignored) {
            }
        }
        return reportInfoList;
    }

    /**
     * Returns null for no rows. Each vehicle's list arrives sorted newest day first, so the
     * vehicle header fields are copied from the row of its most recent day.
     */
    private List<AlarmInfoReportBO> disposeAlarmReportInfo(List<AlarmInfoReportDO> alarmInfoReportList) {
        if (CollectionUtils.isEmpty(alarmInfoReportList)) {
            return null;
        }
        //按车辆ID组合，将其中的日和所有报警详细信息一一对应
        Map<String, List<AlarmInfoReportDO>> monitorAlarmInfoList = this.groupAlarmInfoReport(alarmInfoReportList);
        List<AlarmInfoReportBO> result = new ArrayList<>();
        //遍历
        for (Map.Entry<String, List<AlarmInfoReportDO>> entry : monitorAlarmInfoList.entrySet()) {
            //获取车辆ID分组后的该车辆的所有日志报告详细
            List<AlarmInfoReportDO> value = entry.getValue();
            if (CollectionUtils.isEmpty(value)) {
                continue;
            }
            //依据查询出来的报警信息获取车辆基本信息并封装
            AlarmInfoReportBO reportBO = new AlarmInfoReportBO();
            setAlarmReportMonitorBasicInfo(reportBO, value.get(0));
            //建对象转化
            reportBO.setAlarmInfo(AlarmMapper.INSTANCE.alarmInfoReportDoListToDtoList(value));
            //返回前端数据
            result.add(reportBO);
        }
        return result;
    }

    /**
     * Copies the per-vehicle fields shown once per report; plate color is converted from its
     * stored name to a code through SignColorEnum.
     */
    private void setAlarmReportMonitorBasicInfo(AlarmInfoReportBO reportBO,
                                                AlarmInfoReportDO reportDO) {
        reportBO.setMonitorId(reportDO.getMonitorId());
        reportBO.setMonitorName(reportDO.getMonitorName());
        reportBO.setGroupName(reportDO.getGroupName());
        reportBO.setObjectType(reportDO.getObjectType());
        reportBO.setSignColor(SignColorEnum.getCodeByName(reportDO.getSignColor()));
        reportBO.setEmployeeName(reportDO.getEmployeeName());
    }

    /**
     * Decodes monitor IDs, resolves all distinct start and end coordinates with one address call,
     * fills both addresses, then groups by vehicle. Positions judged unlocated get the fixed text
     * 未定位, and coordinates the service did not resolve get an empty string. The sort by day
     * descending comes before groupingBy, and sequential grouping keeps encounter order, so each
     * vehicle's list is newest first.
     */
    private Map<String, List<AlarmInfoReportDO>> groupAlarmInfoReport(List<AlarmInfoReportDO> alarmInfoReportList) {
        List<String> coordinate = new ArrayList<>();
        alarmInfoReportList.forEach(e -> {
            e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdByte()));
            coordinate.add(e.getStartLocation());
            coordinate.add(e.getEndLocation());
        });
        //获得坐标所对应转换过的地址信息
        Map<String, String> addressMap = addressService.batchAddressDispose(new HashSet<>(coordinate), false);
        return alarmInfoReportList.stream().peek(info -> {
            info.setMonitorId(UuidUtils.getUUIDStrFromBytes(info.getMonitorIdByte()));
            //-----------------------获取报警开始地址信息--------------------------
            String startLocation = info.getStartLocation();
            String address;
            if (AddressUtil.judgeNoLocation(startLocation)) {
                address = "未定位";
            } else {
                address = addressMap.getOrDefault(startLocation, "");
            }
            //-------------------获取报警结束地址信息---------------------
            String endLocation = info.getEndLocation();
            String endAddress;
            if (AddressUtil.judgeNoLocation(endLocation)) {
                endAddress = "未定位";
            } else {
                endAddress = addressMap.getOrDefault(endLocation, "");
            }
            info.setStartAddress(address);
            info.setEndAddress(endAddress);
        }).sorted(Comparator.comparing(AlarmInfoReportDO::getDay).reversed())
                .collect(Collectors.groupingBy(AlarmInfoReportDO::getMonitorId));
    }

    /**
     * Returns up to limitNum of one day's alarms that lie outside a given window of that same day;
     * listAlarmInfo fills the two halves.
     */
    @Override
    public List<AlarmHandleDTO> getDayBesidesSpecifiedTimeAlarm(AlarmSearchParam searchParam) throws Exception {
        //设置查询参数
        this.setDayOutOfTimeAlarmParam(searchParam);
        //查询数据库
        List<AlarmHandleDO> alarmHandleList = this.listAlarmInfo(searchParam);
        //获得查询结果并处理
        return this.getResultData(alarmHandleList);
    }

    /**
     * 对范围时间之外的当日报警进行查询，最多查询limit个，
     * 先查当日起始时间到范围开始时间，不足时再查范围结束时间到当日结束时间
     */
    private List<AlarmHandleDO> listAlarmInfo(AlarmSearchParam searchParam) {
        //时间范围设置
        Long queryStartTime = searchParam.getQueryStartTime();
        // The first window runs from the start of the window's day to the window start, the second
        // from the window end to the end of that day. Day bounds are multiplied by 1000 to match
        // the millisecond query times. The parameter object is overwritten in place, so after this
        // call its times and limit describe the last query run, not the caller's input.
        Long queryEndTime = searchParam.getQueryEndTime();
        //时间范围的起始时间到当日的起始时间
        Long oneQueryStartTime = PaasDateUtil.getDayStartTimestamp(queryStartTime) * 1000L;
        searchParam.setQueryStartTime(oneQueryStartTime);
        searchParam.setQueryEndTime(queryStartTime);
        // First window query, limited by the original limitNum.
        List<AlarmHandleDO> periodAlarmInfo = alarmSearchDao.getAlarmInfoByParam(searchParam);
        //如果不足limit数量，则查询时间范围结束时间到当日结束时间
        if (CollectionUtils.isEmpty(periodAlarmInfo) ||
                periodAlarmInfo.size() < searchParam.getLimitNum()) {
            //重新设置limit数量，select limit参数 = limit总数 − 已经查到的数量
            Long twoQueryEndTime = PaasDateUtil.getDayEndTimestamp(queryEndTime) * 1000L;
            searchParam.setQueryStartTime(queryEndTime);
            searchParam.setQueryEndTime(twoQueryEndTime);
            // Example: limitNum 50 and 30 rows in the first window give a second query limited to
            // 20, and the lists are appended, first window first. If the first window already
            // returns 50 rows, the second is never queried.
            Integer twoLimitNum = searchParam.getLimitNum() - periodAlarmInfo.size();
            searchParam.setLimitNum(twoLimitNum);
            periodAlarmInfo.addAll(alarmSearchDao.getAlarmInfoByParam(searchParam));
        }
        return periodAlarmInfo;
    }

    /**
     * Validation runs before anything is written: start and end must share a day start by
     * getDayStartTimestamp, else ServiceException. Then IDs, alarm types and millisecond bounds
     * are set as in alarmQueryParamSet, limitNum defaults to 50 when absent, and timeRangeFlag is
     * set to 0. Parse errors here are not wrapped.
     */
    private void setDayOutOfTimeAlarmParam(AlarmSearchParam searchParam) throws Exception {
        //时间转化和校验
        String startTime = searchParam.getStartTime();
        String endTime = searchParam.getEndTime();
        Long queryStartTime = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime();
        Long queryEndTime = DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime();
        //获取两个时间戳的当日的起始时间戳
        long startTimeDayTime = PaasDateUtil.getDayStartTimestamp(queryStartTime);
        long endTimeDayTime = PaasDateUtil.getDayStartTimestamp(queryEndTime);
        // Only the day of each bound is compared here.
        if (startTimeDayTime != endTimeDayTime) {
            throw new ServiceException("时间错误,开始时间和结束时间应为同一天");
        }
        searchParam.setQueryStartTime(queryStartTime);
        searchParam.setQueryEndTime(queryEndTime);
        //车辆ID设置
        String monitorIds = searchParam.getMonitorIds();
        searchParam.setHbaseMonitorIds(UuidUtils.getBytesListByStr(monitorIds.split(",")));
        //报警类型设置
        String alarmTypes = searchParam.getAlarmTypes();
        List<Integer> alarmTypeList = new ArrayList<>(Arrays.asList(alarmTypes.split(",")))
                .stream().map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
        searchParam.setAlarmTypeList(alarmTypeList);
        //报警数量默认值
        if (Objects.isNull(searchParam.getLimitNum())) {
            searchParam.setLimitNum(50);
        }
        //时间范围符合标准
        searchParam.setTimeRangeFlag(0);
    }

    /**
     * <p>Description:查询报警总条数 </p>
     */
    @Override
    public Integer getGlobalAlarmNum(String monitorId, String startTime,
                                     String endTime, String alarmTypes) throws Exception {
        //车辆ID转化
        byte[] monitorIdByte = UuidUtils.getBytesFromStr(monitorId);
        //时间范围转化
        Long queryStartTime = null;
        // Single monitor only. The time filter is applied as a pair: if either bound is blank,
        // both stay null; alarm types stay null when blank. How the DAO treats null filters is up
        // to its query.
        Long queryEndTime = null;
        if (StringUtils.isNotBlank(startTime) && StringUtils.isNotBlank(endTime)) {
            queryStartTime = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime();
            queryEndTime = DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime();
        }
        //报警类型转化
        List<Integer> alarmType = null;
        if (StringUtils.isNotBlank(alarmTypes)) {
            alarmType = new ArrayList<>(Arrays.asList(alarmTypes.split(",")))
                    .stream().map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
        }
        //dao层查询报警数量
        return alarmSearchDao.getGlobalAlarmNum(monitorIdByte, queryStartTime, queryEndTime, alarmType);
    }

    /**
     * <p>Description:根据车辆id、时间范围和报警类型查询最早的报警时间 </p>
     *
     * @param monitorIds 车辆id
     * @param alarmTypes 报警类型
     * @return alarm_start_time 最早的报警时间
     */
    @Override
    public Long getGlobalAlarmMinTime(String monitorIds, String startTime, String endTime, String alarmTypes) throws Exception {
        //转化JavaBean查询条件
        AlarmSearchParam queryParam = this.getGlobalAlarmMinTimeQueryParam(monitorIds, startTime, endTime, alarmTypes);
        //dao层查询最早的报警时间
        return alarmSearchDao.getGlobalAlarmMinTime(queryParam);
    }

    /**
     * Builds a fresh parameter with the same pairing rules as getGlobalAlarmNum: both time bounds
     * or neither, and types only when non-blank. Fields left unset keep the defaults of
     * AlarmSearchParam.
     */
    private AlarmSearchParam getGlobalAlarmMinTimeQueryParam(String monitorIds, String startTime, String endTime, String alarmTypes) throws Exception {
        AlarmSearchParam searchParam = new AlarmSearchParam();
        //车辆ID转化成Byte[]
        List<byte[]> monitorIdList = UuidUtils.getBytesListByStr(monitorIds.split(","));
        searchParam.setHbaseMonitorIds(monitorIdList);
        //时间范围转化
        if (StringUtils.isNotBlank(startTime) && StringUtils.isNotBlank(endTime)) {
            searchParam.setQueryStartTime(DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime());
            searchParam.setQueryEndTime(DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime());
        }
        //报警类型转化
        if (StringUtils.isNotBlank(alarmTypes)) {
            List<Integer> alarmType = new ArrayList<>(Arrays.asList(alarmTypes.split(",")))
                    .stream().map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
            searchParam.setAlarmTypeList(alarmType);
        }
        return searchParam;
    }

    /**
     * <p>Description: 按照车辆ID统计当天各类报警的数量 存入Redis数据库14中 </p>
     */
    @Override
    public void saveToDayAlarmStatisticToRedis() throws Exception {
        //获取当天的起始时间和结束时间，再转化成毫秒时间
        Long theDayStartTime = PaasDateUtil.getTodayStartTime() * 1000L;
        // The DAO query takes millisecond bounds, hence the scaling, while the Redis key written
        // afterwards uses the unscaled day start.
        Long theDayEndTime = PaasDateUtil.getTodayEndTime() * 1000L;
        //调用dao方法查询当天车辆各种类的报警总数量，部分执行与全部执行的报警总数量和已处理的报警总数量
        List<AlarmNumber> alarmNumberList = alarmSearchDao.statisticTheDayAllAlarmInfo(theDayStartTime, theDayEndTime);
        this.saveAlarmNumberToRedis(alarmNumberList);
    }

    /**
     * <p>Description: 此方法用于将车辆ID与车辆的各种报警的数量统计信息转化为map格式存放于Redis数据库的表14中</p>
     */
    private void saveAlarmNumberToRedis(List<AlarmNumber> alarmNumberList) {
        // Adds today's counts into Redis hashes, one per dayStart:monitorId:alarmType key, with
        // fields total, part, global and processed, the layout getAlarmNumberToRedis reads back.
        // hincrBy adds to any existing value, so running this twice on one day doubles the stored
        // counts unless the keys were cleared in between. With no data or no connection, nothing
        // is written.
        if (CollectionUtils.isEmpty(alarmNumberList)) {
            return;
        }
        //按照车辆ID将各车辆的不同种报警的统计信息分组
        Map<String, List<AlarmNumber>> monitorAlarmNumberList =
                this.groupAlarmNumberInfoByMonitorId(alarmNumberList);
        //取出存放在数据库14的redis数据库
        Jedis dataBaseFourTeen = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_FOURTEEN);
        if (Objects.isNull(dataBaseFourTeen)) {
            return;
        }
        // Exceptions are not caught here and propagate to the caller, but finally still hands the
        // connection back.
        try {
            //获取数据库连接流水线
            Pipeline pipeline = dataBaseFourTeen.pipelined();
            //获取当天的起始时间,作为key的第一部分
            Long keyTime = PaasDateUtil.getTodayStartTime();
            //遍历不同车辆ID的对应的各种类型的报警数量统计信息
            for (Map.Entry<String, List<AlarmNumber>> entry : monitorAlarmNumberList.entrySet()) {
                //获取车辆ID
                String monitorId = entry.getKey();
                List<AlarmNumber> alarmNumberInfoList = entry.getValue();
                // Entries with a blank monitor ID or no rows are skipped rather than written under
                // a malformed key.
                if (StringUtils.isBlank(monitorId) || CollectionUtils.isEmpty(alarmNumberInfoList)) {
                    continue;
                }
                alarmNumberInfoList.forEach(e -> {
                    //转化成redis 数据库中 key的形式Long:String:Integer
                    String fileKey = keyTime + ":" + monitorId + ":" + e.getAlarmType();
                    //执行流水线命令，将当天的报警信息统计数据保存到数据库14
                    pipeline.hincrBy(fileKey, "total", e.getTotalNum());
                    pipeline.hincrBy(fileKey, "part", e.getPartNum());
                    pipeline.hincrBy(fileKey, "global", e.getGlobalNum());
                    pipeline.hincrBy(fileKey, "processed", e.getHandleNum());
                });
            }
            //同步执行流水线中的命令
            pipeline.sync();
        } finally {
            //释放连接
            RedisUtil.returnResource(dataBaseFourTeen);
        }
    }

    /**
     * <p>Description: 此方法用于将报警数量统计信息以车辆ID为基础按照车辆ID分组转化为map </p>
     */
    private Map<String, List<AlarmNumber>> groupAlarmNumberInfoByMonitorId(List<AlarmNumber> alarmNumberList) {
        // Fills the string monitor ID from the byte form on every row before grouping, since
        // groupingBy keys on the string ID.
        return alarmNumberList.stream().peek(e ->
                e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdByte())))
                .collect(Collectors.groupingBy(AlarmNumber::getMonitorId));
    }

    /**
     * 分页查询报警信息
     */
    @Override
    public PageResultBean<V1p1AlarmHandleDTO> v1p1GetAlarmInfo(V1p1AlarmSearchParam query) throws Exception {
        //调用dao层查询车辆报警信息
        List<AlarmPrimaryKeyInfoDO> alarmInfoList = alarmSearchDao.v1p1GetAlarmInfoByParam(query);
        // An empty key page gives an empty PageResultBean without reading the page info. Otherwise
        // the page info is taken from a per-thread holder after the key query, so it has to be
        // read on the thread that ran that query; the HBase read then expands the keys into full
        // rows.
        if (CollectionUtils.isEmpty(alarmInfoList)) {
            return new PageResultBean<>();
        }
        //使用客户端查询报警详细信息
        ApiPageInfo pageInfo = ApiPageInfoThreadLocalUtil.getInfoToLocal();
        return new PageResultBean<>(this.getAlarmInfoByHbaseClientV1p1(alarmInfoList), pageInfo);
    }

    /**
     * @param query 查询条件model
     */
    @Override
    public PageResultBean<V1p2AlarmHandleDTO> v1p2GetAlarmInfo(V1p1AlarmSearchParam query) throws Exception {
        // Same key query and page handling as v1p1GetAlarmInfo; only the row decoding differs,
        // giving start and end times with milliseconds.
        List<AlarmPrimaryKeyInfoDO> alarmInfoList = alarmSearchDao.v1p1GetAlarmInfoByParam(query);
        if (CollectionUtils.isEmpty(alarmInfoList)) {
            return new PageResultBean<>();
        }
        //使用客户端查询报警详细信息
        ApiPageInfo pageInfo = ApiPageInfoThreadLocalUtil.getInfoToLocal();
        return new PageResultBean<>(this.getAlarmInfoByHbaseClientV1p2(alarmInfoList), pageInfo);
    }

    /**
     * 查询平台超速报警
     *
     * @param queryParam 请求参数
     * @return 平台超速报警
     * @throws Exception 异常
     */
    @Override
    public PageResultBean<V1p1AlarmHandleDTO> listPlatformOverSpeedAlarm(PlatformOverSpeedAlarmQueryParam queryParam) throws Exception {
        // Platform over-speed alarms use their own key query but share the v1.1 row decoding,
        // address filling and sorting.
        List<AlarmPrimaryKeyInfoDO> platformOverSpeedAlarmList = alarmSearchDao.listPlatformOverSpeedAlarm(queryParam);
        if (CollectionUtils.isEmpty(platformOverSpeedAlarmList)) {
            return new PageResultBean<>();
        }
        ApiPageInfo pageInfo = ApiPageInfoThreadLocalUtil.getInfoToLocal();
        return new PageResultBean<>(this.getAlarmInfoByHbaseClientV1p1(platformOverSpeedAlarmList), pageInfo);
    }

    /**
     * <p>Description:根据车辆id、接收报警时间、报警类型在hbase报警表中取出报警信息 </p>
     *
     * @param primaryKeys 组成部分都是主键
     * @return 对应条件的所有车辆报警信息队列
     */
    @Override
    public List<V1p1AlarmHandleDTO> getAlarmInfoByHbaseClientV1p1(List<AlarmPrimaryKeyInfoDO> primaryKeys) {
        // Reads rows, fills addresses, then sorts by start time descending. The time is a
        // fixed-width yyyyMMddHHmmss string, so string order equals time order. Keys with no row
        // are dropped, so the list can be shorter than primaryKeys.
        List<V1p1AlarmHandleDTO> v1p1AlarmHandleDTOList = getSvAlarmInfoByParamKey(primaryKeys);
        this.setV1p1AlarmInfoAddress(v1p1AlarmHandleDTOList);
        return v1p1AlarmHandleDTOList.stream().sorted(Comparator.comparing(V1p1AlarmHandleDTO::getAlarmStartTime)
                .reversed()).collect(Collectors.toList());
    }

    /**
     * <p>Description: 根据车辆ID、报警开始时间、报警类型从ALARM_HANDLE表中查询出完整的报警信息 </p>
     *
     * @param primaryKeys 组成部分都是主键
     * @return 对应条件的所有车辆报警信息队列
     */
    private List<V1p1AlarmHandleDTO> getSvAlarmInfoByParamKey(List<AlarmPrimaryKeyInfoDO> primaryKeys) {
        // Decodes each row key as 16 vehicle-ID bytes, then a BIGINT start time, then an INTEGER
        // alarm type, the same layout assemblyAlarmGetInfo builds; the two widths come from
        // PhType. Any failure, including a row key too short for these offsets or a non-numeric
        // plate color, is rethrown as one ServiceException for the whole batch.
        try {
            List<Get> alarmInfoGetList = this.assemblyAlarmGetInfo(primaryKeys);
            //查询对应条数数据
            Result[] results = hbaseClint.get("ALARM_HANDLE", alarmInfoGetList);
            //解析
            List<V1p1AlarmHandleDTO> alarmInfoList = new ArrayList<>();
            for (Result result : results) {
                //获取rowKey
                byte[] rowKey = result.getRow();
                // A Get that found nothing returns a Result with a null row, so missing alarms are
                // skipped rather than failing the batch.
                if (rowKey != null) {
                    V1p1AlarmHandleDTO alarmInfo = new V1p1AlarmHandleDTO();

                    int offset = 0;

                    //解码车辆ID
                    byte[] vehicleId = subByte(rowKey, offset, 16);
                    offset += 16;
                    //解码报警开始时间
                    long alarmStartTime = PhTypeUtil.decodeLong(
                            subByte(rowKey, offset, PhType.BIGINT.getLen()), 0);
                    offset += PhType.BIGINT.getLen();

                    //解码报警类型
                    int alarmType = PhTypeUtil.decodeInt(
                            subByte(rowKey, offset, PhType.INTEGER.getLen()), 0);

                    // The monitor ID comes from the row key, not from a column, so it matches the
                    // vehicle ID that built the Get.
                    String monitorId = UuidUtils.getUUIDStrFromBytes(vehicleId);
                    // Columns are read by name with a declared Phoenix type; a cast that does not
                    // fit throws ClassCastException, which the catch below wraps.
                    String id = String.valueOf(HbaseUtil.dealRecord(result, "ID", PhType.VARCHAR));
                    String monitorName = (String) HbaseUtil.dealRecord(result, "PLATE_NUMBER", PhType.VARCHAR);
                    String assignmentName = (String) HbaseUtil.dealRecord(result, "ASSIGNMENT_NAME", PhType.VARCHAR);
                    String employeeName = (String) HbaseUtil.dealRecord(result, "PROFESSIONALS_NAME", PhType.VARCHAR);
                    Long alarmEndTime = (Long) HbaseUtil.dealRecord(result, "ALARM_END_TIME", PhType.BIGINT);
                    String alarmStartLocation = (String) HbaseUtil.dealRecord(result, "ALARM_START_LOCATION", PhType.VARCHAR);
                    String alarmEndLocation = (String) HbaseUtil.dealRecord(result, "ALARM_END_LOCATION", PhType.VARCHAR);
                    Integer alarmSource = (Integer) HbaseUtil.dealRecord(result, "ALARM_SOURCE", PhType.INTEGER);
                    String speed = (String) HbaseUtil.dealRecord(result, "SPEED", PhType.VARCHAR);
                    String angle = (String) HbaseUtil.dealRecord(result, "ANGLE", PhType.VARCHAR);
                    String positionalId = (String) HbaseUtil.dealRecord(result, "POSITIONAL_ID", PhType.VARCHAR);
                    String personId = (String) HbaseUtil.dealRecord(result, "PERSON_ID", PhType.VARCHAR);
                    String personName = (String) HbaseUtil.dealRecord(result, "PERSON_NAME", PhType.VARCHAR);
                    Long handleTime = (Long) HbaseUtil.dealRecord(result, "HANDLE_TIME", PhType.BIGINT);
                    Integer status = (Integer) HbaseUtil.dealRecord(result, "STATUS", PhType.INTEGER);
                    String handleType = (String) HbaseUtil.dealRecord(result, "HANDLE_TYPE", PhType.VARCHAR);
                    String description = (String) HbaseUtil.dealRecord(result, "DESCRIPTION", PhType.VARCHAR);
                    String height = (String) HbaseUtil.dealRecord(result, "HEIGHT", PhType.VARCHAR);
                    String recorderSpeed = (String) HbaseUtil.dealRecord(result, "RECORDER_SPEED", PhType.VARCHAR);
                    String fenceType = (String) HbaseUtil.dealRecord(result, "FENCE_TYPE", PhType.VARCHAR);
                    String fenceName = (String) HbaseUtil.dealRecord(result, "FENCE_NAME", PhType.VARCHAR);
                    Integer monitorType = (Integer) HbaseUtil.dealRecord(result, "MONITOR_TYPE", PhType.INTEGER);
                    Integer protocolType = (Integer) HbaseUtil.dealRecord(result, "PROTOCOL_TYPE", PhType.INTEGER);
                    String swiftNumber = (String) HbaseUtil.dealRecord(result, "SWIFT_NUMBER", PhType.VARCHAR);
                    Integer pushType = (Integer) HbaseUtil.dealRecord(result, "PUSH_TYPE", PhType.INTEGER);
                    Integer calStandard = (Integer) HbaseUtil.dealRecord(result, "CAL_STANDARD", PhType.INTEGER);
                    Integer speedType = (Integer) HbaseUtil.dealRecord(result, "SPEED_TYPE", PhType.INTEGER);
                    Double severity = (Double) HbaseUtil.dealRecord(result, "SEVERITY", PhType.DOUBLE);
                    Double speedLimit = (Double) HbaseUtil.dealRecord(result, "SPEED_LIMIT", PhType.DOUBLE);
                    Integer speedTime = (Integer) HbaseUtil.dealRecord(result, "SPEED_TIME", PhType.INTEGER);
                    Double maxSpeed = (Double) HbaseUtil.dealRecord(result, "MAX_SPEED", PhType.DOUBLE);
                    String riskId = (String) HbaseUtil.dealRecord(result, "RISK_ID", PhType.VARCHAR);
                    String groupId = (String) HbaseUtil.dealRecord(result, "GROUP_ID_STR", PhType.VARCHAR);
                    String remark = (String) HbaseUtil.dealRecord(result, "REMARK", PhType.VARCHAR);
                    Double roadNetSpeedLimit = (Double) HbaseUtil.dealRecord(result, "ROAD_NET_SPEED_LIMIT", PhType.DOUBLE);
                    String personGroupName = (String) HbaseUtil.dealRecord(result, "PERSON_GROUP_NAME", PhType.VARCHAR);
                    String dealOfMsg = (String) HbaseUtil.dealRecord(result, "DEAL_OF_MSG", PhType.VARCHAR);
                    String sendOfMsg = (String) HbaseUtil.dealRecord(result, "SEND_OF_MSG", PhType.VARCHAR);
                    Integer roadType = (Integer) HbaseUtil.dealRecord(result, "ROAD_TYPE", PhType.INTEGER);
                    String groupName = (String) HbaseUtil.dealRecord(result, "GROUP_NAME", PhType.VARCHAR);
                    String plateColor = (String) HbaseUtil.dealRecord(result, "PLATE_COLOR", PhType.VARCHAR);
                    String vehicleType = (String) HbaseUtil.dealRecord(result, "VEHICLE_TYPE", PhType.VARCHAR);
                    String driverName = (String) HbaseUtil.dealRecord(result, "DRIVER_NAME", PhType.VARCHAR);
                    String certificationId = (String) HbaseUtil.dealRecord(result, "CERTIFICATION_ID", PhType.VARCHAR);
                    Integer handleResult = (Integer) HbaseUtil.dealRecord(result, "HANDLE_RESULT", PhType.INTEGER);

                    //封装到JavaBean中
                    alarmInfo.setId(id);
                    alarmInfo.setMonitorId(monitorId);
                    // The start time is epoch milliseconds and is formatted to seconds precision;
                    // the end time becomes an empty string when the column is absent.
                    alarmInfo.setAlarmStartTime(DateFormatUtils.format(alarmStartTime, "yyyyMMddHHmmss"));
                    alarmInfo.setAlarmType(alarmType);
                    alarmInfo.setMonitorName(monitorName);
                    alarmInfo.setAssignmentName(assignmentName);
                    alarmInfo.setEmployeeName(employeeName);
                    alarmInfo.setAlarmEndTime(Objects.isNull(alarmEndTime) ? "" : DateFormatUtils.format(alarmEndTime, "yyyyMMddHHmmss"));
                    alarmInfo.setAlarmStartLocation(alarmStartLocation);
                    alarmInfo.setAlarmEndLocation(alarmEndLocation);
                    alarmInfo.setAlarmSource(alarmSource);
                    alarmInfo.setSpeed(speed);
                    alarmInfo.setAngle(angle);
                    alarmInfo.setPositionalId(positionalId);
                    alarmInfo.setPersonId(personId);
                    alarmInfo.setPersonName(personName);
                    // Handle time is multiplied by 1000 before formatting, treating the column as
                    // seconds, unlike the start and end times.
                    alarmInfo.setHandleTime(Objects.isNull(handleTime) ? "" : DateFormatUtils.format(handleTime * 1000L, "yyyyMMddHHmmss"));
                    alarmInfo.setStatus(status);
                    alarmInfo.setHandleType(handleType);
                    alarmInfo.setDescription(description);
                    alarmInfo.setHeight(height);
                    alarmInfo.setRecorderSpeed(recorderSpeed);
                    alarmInfo.setFenceType(fenceType);
                    alarmInfo.setFenceName(fenceName);
                    alarmInfo.setMonitorType(monitorType);
                    alarmInfo.setProtocolType(protocolType);
                    alarmInfo.setSwiftNumber(swiftNumber);
                    alarmInfo.setPushType(pushType);
                    alarmInfo.setCalStandard(calStandard);
                    alarmInfo.setSpeedType(speedType);
                    alarmInfo.setSeverity(severity);
                    alarmInfo.setSpeedLimit(speedLimit);
                    alarmInfo.setSpeedTime(speedTime);
                    alarmInfo.setMaxSpeed(maxSpeed);
                    alarmInfo.setGroupId(groupId);
                    alarmInfo.setRiskId(riskId);
                    alarmInfo.setRemark(remark);
                    alarmInfo.setRoadNetSpeedLimit(roadNetSpeedLimit);
                    alarmInfo.setPersonGroupName(personGroupName);
                    alarmInfo.setSendOfMsg(sendOfMsg);
                    alarmInfo.setDealOfMsg(dealOfMsg);
                    alarmInfo.setRoadType(roadType);
                    alarmInfo.setGroupName(groupName);
                    // Plate color is a text column turned into an Integer; blank gives null, and a
                    // non-numeric value aborts the whole batch through the catch.
                    alarmInfo.setPlateColor(StringUtils.isBlank(plateColor) ? null : Integer.valueOf(plateColor));
                    alarmInfo.setVehicleType(vehicleType);
                    alarmInfo.setDriverName(driverName);
                    alarmInfo.setCertificationId(certificationId);
                    alarmInfo.setHandleResult(handleResult);
                    //设置分页查询的主键id
                    String primaryKey = monitorId + "_" + alarmStartTime + "_" + alarmType + "_" + alarmEndTime;
                    alarmInfo.setPrimaryKey(primaryKey);

                    alarmInfoList.add(alarmInfo);
                }
            }
            return alarmInfoList;
        } catch (Exception e) {
            throw new ServiceException("根据ALARM_HANDLE表主键查询完整报警信息出错", e);
        }
    }

    /**
     * <p>Description:截取字节数组中指定位置和长度的部分 </p>
     */
    private static byte[] subByte(byte[] data, int offset, int length) {
        // Copies length bytes starting at offset; System.arraycopy throws if data is shorter than
        // offset plus length.
        byte[] re = new byte[length];
        System.arraycopy(data, offset, re, 0, length);
        return re;
    }

    /**
     * <p>Description: 设置报警起始地址和结束地址 </p>
     *
     * @param v1p1AlarmHandleDTOList 报警信息对象
     */
    private void setV1p1AlarmInfoAddress(List<V1p1AlarmHandleDTO> v1p1AlarmHandleDTOList) {
        //获取所有需要解析的坐标
        Set<String> coordinateList =
                v1p1AlarmHandleDTOList.stream().flatMap(obj ->
                        Stream.of(obj.getAlarmStartLocation(), obj.getAlarmEndLocation())).collect(Collectors.toSet());
        // Collects the distinct start and end coordinates into one set for a single address call,
        // passing true where the record-list paths pass false. Unlocated points get 未定位 and
        // coordinates absent from the map get an empty string.
        Map<String, String> addressMap =
                addressService.batchAddressDispose(coordinateList, true);
        v1p1AlarmHandleDTOList.forEach(dto -> {
            String startLocation = dto.getAlarmStartLocation();
            String address;
            if (AddressUtil.judgeNoLocation(startLocation)) {
                address = "未定位";
            } else {
                address = addressMap.getOrDefault(startLocation, "");
            }

            String endLocation = dto.getAlarmEndLocation();
            String endAddress;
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
     * <p>Description:根据车辆id、接收报警时间、报警类型在hbase报警表中取出报警信息 </p>
     *
     * @param primaryKeys 组成部分都是主键
     * @return 对应条件的所有车辆报警信息队列
     */
    @Override
    public List<V1p2AlarmHandleDTO> getAlarmInfoByHbaseClientV1p2(List<AlarmPrimaryKeyInfoDO> primaryKeys) {
        // Same flow as the v1.1 variant; the yyyyMMddHHmmssSSS start time is still fixed width, so
        // descending string order is descending time order.
        List<V1p2AlarmHandleDTO> v1p2AlarmHandleDTOList = getSvAlarmInfoByParamKeyV1p2(primaryKeys);
        this.setV1p2AlarmInfoAddress(v1p2AlarmHandleDTOList);
        return v1p2AlarmHandleDTOList.stream().sorted(Comparator.comparing(V1p2AlarmHandleDTO::getAlarmStartTime)
                .reversed()).collect(Collectors.toList());
    }

    /**
     * v1.2版本接口装换为毫秒
     */
    @SuppressWarnings("DuplicatedCode")
    private List<V1p2AlarmHandleDTO> getSvAlarmInfoByParamKeyV1p2(List<AlarmPrimaryKeyInfoDO> primaryKeys) {
        // Decoding matches getSvAlarmInfoByParamKey field for field; the differences lie only in
        // how times are formatted below.
        try {
            List<Get> alarmInfoGetList = this.assemblyAlarmGetInfo(primaryKeys);
            //查询对应条数数据
            Result[] results = hbaseClint.get("ALARM_HANDLE", alarmInfoGetList);
            //解析
            List<V1p2AlarmHandleDTO> alarmInfoList = new ArrayList<>();
            for (Result result : results) {
                //获取rowKey
                byte[] rowKey = result.getRow();
                if (rowKey != null) {
                    V1p2AlarmHandleDTO alarmInfo = new V1p2AlarmHandleDTO();

                    int offset = 0;

                    //解码车辆ID
                    byte[] vehicleId = subByte(rowKey, offset, 16);
                    offset += 16;
                    //解码报警开始时间
                    long alarmStartTime = PhTypeUtil.decodeLong(
                            subByte(rowKey, offset, PhType.BIGINT.getLen()), 0);
                    offset += PhType.BIGINT.getLen();

                    //解码报警类型
                    int alarmType = PhTypeUtil.decodeInt(
                            subByte(rowKey, offset, PhType.INTEGER.getLen()), 0);

                    String monitorId = UuidUtils.getUUIDStrFromBytes(vehicleId);
                    String id = String.valueOf(HbaseUtil.dealRecord(result, "ID", PhType.VARCHAR));
                    String monitorName = (String) HbaseUtil.dealRecord(result, "PLATE_NUMBER", PhType.VARCHAR);
                    String assignmentName = (String) HbaseUtil.dealRecord(result, "ASSIGNMENT_NAME", PhType.VARCHAR);
                    String employeeName = (String) HbaseUtil.dealRecord(result, "PROFESSIONALS_NAME", PhType.VARCHAR);
                    Long alarmEndTime = (Long) HbaseUtil.dealRecord(result, "ALARM_END_TIME", PhType.BIGINT);
                    String alarmStartLocation = (String) HbaseUtil.dealRecord(result, "ALARM_START_LOCATION", PhType.VARCHAR);
                    String alarmEndLocation = (String) HbaseUtil.dealRecord(result, "ALARM_END_LOCATION", PhType.VARCHAR);
                    Integer alarmSource = (Integer) HbaseUtil.dealRecord(result, "ALARM_SOURCE", PhType.INTEGER);
                    String speed = (String) HbaseUtil.dealRecord(result, "SPEED", PhType.VARCHAR);
                    String angle = (String) HbaseUtil.dealRecord(result, "ANGLE", PhType.VARCHAR);
                    String positionalId = (String) HbaseUtil.dealRecord(result, "POSITIONAL_ID", PhType.VARCHAR);
                    String personId = (String) HbaseUtil.dealRecord(result, "PERSON_ID", PhType.VARCHAR);
                    String personName = (String) HbaseUtil.dealRecord(result, "PERSON_NAME", PhType.VARCHAR);
                    Long handleTime = (Long) HbaseUtil.dealRecord(result, "HANDLE_TIME", PhType.BIGINT);
                    Integer status = (Integer) HbaseUtil.dealRecord(result, "STATUS", PhType.INTEGER);
                    String handleType = (String) HbaseUtil.dealRecord(result, "HANDLE_TYPE", PhType.VARCHAR);
                    String description = (String) HbaseUtil.dealRecord(result, "DESCRIPTION", PhType.VARCHAR);
                    String height = (String) HbaseUtil.dealRecord(result, "HEIGHT", PhType.VARCHAR);
                    String recorderSpeed = (String) HbaseUtil.dealRecord(result, "RECORDER_SPEED", PhType.VARCHAR);
                    String fenceType = (String) HbaseUtil.dealRecord(result, "FENCE_TYPE", PhType.VARCHAR);
                    String fenceName = (String) HbaseUtil.dealRecord(result, "FENCE_NAME", PhType.VARCHAR);
                    Integer monitorType = (Integer) HbaseUtil.dealRecord(result, "MONITOR_TYPE", PhType.INTEGER);
                    Integer protocolType = (Integer) HbaseUtil.dealRecord(result, "PROTOCOL_TYPE", PhType.INTEGER);
                    String swiftNumber = (String) HbaseUtil.dealRecord(result, "SWIFT_NUMBER", PhType.VARCHAR);
                    Integer pushType = (Integer) HbaseUtil.dealRecord(result, "PUSH_TYPE", PhType.INTEGER);
                    Integer calStandard = (Integer) HbaseUtil.dealRecord(result, "CAL_STANDARD", PhType.INTEGER);
                    Integer speedType = (Integer) HbaseUtil.dealRecord(result, "SPEED_TYPE", PhType.INTEGER);
                    Double severity = (Double) HbaseUtil.dealRecord(result, "SEVERITY", PhType.DOUBLE);
                    Double speedLimit = (Double) HbaseUtil.dealRecord(result, "SPEED_LIMIT", PhType.DOUBLE);
                    Integer speedTime = (Integer) HbaseUtil.dealRecord(result, "SPEED_TIME", PhType.INTEGER);
                    Double maxSpeed = (Double) HbaseUtil.dealRecord(result, "MAX_SPEED", PhType.DOUBLE);
                    String riskId = (String) HbaseUtil.dealRecord(result, "RISK_ID", PhType.VARCHAR);
                    String groupId = (String) HbaseUtil.dealRecord(result, "GROUP_ID_STR", PhType.VARCHAR);
                    String remark = (String) HbaseUtil.dealRecord(result, "REMARK", PhType.VARCHAR);
                    Double roadNetSpeedLimit = (Double) HbaseUtil.dealRecord(result, "ROAD_NET_SPEED_LIMIT", PhType.DOUBLE);
                    String personGroupName = (String) HbaseUtil.dealRecord(result, "PERSON_GROUP_NAME", PhType.VARCHAR);
                    String dealOfMsg = (String) HbaseUtil.dealRecord(result, "DEAL_OF_MSG", PhType.VARCHAR);
                    String sendOfMsg = (String) HbaseUtil.dealRecord(result, "SEND_OF_MSG", PhType.VARCHAR);
                    Integer roadType = (Integer) HbaseUtil.dealRecord(result, "ROAD_TYPE", PhType.INTEGER);
                    String groupName = (String) HbaseUtil.dealRecord(result, "GROUP_NAME", PhType.VARCHAR);
                    String plateColor = (String) HbaseUtil.dealRecord(result, "PLATE_COLOR", PhType.VARCHAR);
                    String vehicleType = (String) HbaseUtil.dealRecord(result, "VEHICLE_TYPE", PhType.VARCHAR);
                    String driverName = (String) HbaseUtil.dealRecord(result, "DRIVER_NAME", PhType.VARCHAR);
                    String certificationId = (String) HbaseUtil.dealRecord(result, "CERTIFICATION_ID", PhType.VARCHAR);
                    Integer handleResult = (Integer) HbaseUtil.dealRecord(result, "HANDLE_RESULT", PhType.INTEGER);

                    //封装到JavaBean中
                    alarmInfo.setId(id);
                    alarmInfo.setMonitorId(monitorId);
                    // Start and end times keep milliseconds through the SSS pattern, while handle
                    // time below stays at seconds precision.
                    alarmInfo.setAlarmStartTime(DateFormatUtils.format(alarmStartTime, "yyyyMMddHHmmssSSS"));
                    alarmInfo.setAlarmType(alarmType);
                    alarmInfo.setMonitorName(monitorName);
                    alarmInfo.setAssignmentName(assignmentName);
                    alarmInfo.setEmployeeName(employeeName);
                    alarmInfo.setAlarmEndTime(Objects.isNull(alarmEndTime) ? "" : DateFormatUtils.format(alarmEndTime, "yyyyMMddHHmmssSSS"));
                    alarmInfo.setAlarmStartLocation(alarmStartLocation);
                    alarmInfo.setAlarmEndLocation(alarmEndLocation);
                    alarmInfo.setAlarmSource(alarmSource);
                    alarmInfo.setSpeed(speed);
                    alarmInfo.setAngle(angle);
                    alarmInfo.setPositionalId(positionalId);
                    alarmInfo.setPersonId(personId);
                    alarmInfo.setPersonName(personName);
                    alarmInfo.setHandleTime(Objects.isNull(handleTime) ? "" : DateFormatUtils.format(handleTime * 1000L, "yyyyMMddHHmmss"));
                    alarmInfo.setStatus(status);
                    alarmInfo.setHandleType(handleType);
                    alarmInfo.setDescription(description);
                    alarmInfo.setHeight(height);
                    alarmInfo.setRecorderSpeed(recorderSpeed);
                    alarmInfo.setFenceType(fenceType);
                    alarmInfo.setFenceName(fenceName);
                    alarmInfo.setMonitorType(monitorType);
                    alarmInfo.setProtocolType(protocolType);
                    alarmInfo.setSwiftNumber(swiftNumber);
                    alarmInfo.setPushType(pushType);
                    alarmInfo.setCalStandard(calStandard);
                    alarmInfo.setSpeedType(speedType);
                    alarmInfo.setSeverity(severity);
                    alarmInfo.setSpeedLimit(speedLimit);
                    alarmInfo.setSpeedTime(speedTime);
                    alarmInfo.setMaxSpeed(maxSpeed);
                    alarmInfo.setGroupId(groupId);
                    alarmInfo.setRiskId(riskId);
                    alarmInfo.setRemark(remark);
                    alarmInfo.setRoadNetSpeedLimit(roadNetSpeedLimit);
                    alarmInfo.setPersonGroupName(personGroupName);
                    alarmInfo.setSendOfMsg(sendOfMsg);
                    alarmInfo.setDealOfMsg(dealOfMsg);
                    alarmInfo.setRoadType(roadType);
                    alarmInfo.setGroupName(groupName);
                    alarmInfo.setPlateColor(StringUtils.isBlank(plateColor) ? null : Integer.valueOf(plateColor));
                    alarmInfo.setVehicleType(vehicleType);
                    alarmInfo.setDriverName(driverName);
                    alarmInfo.setCertificationId(certificationId);
                    alarmInfo.setHandleResult(handleResult);
                    //设置分页查询的主键id
                    String primaryKey = monitorId + "_" + alarmStartTime + "_" + alarmType + "_" + alarmEndTime;
                    alarmInfo.setPrimaryKey(primaryKey);

                    alarmInfoList.add(alarmInfo);
                }
            }
            return alarmInfoList;
        } catch (Exception e) {
            throw new ServiceException("根据ALARM_HANDLE表主键查询完整报警信息出错", e);
        }
    }


    /**
     * <p>Description: 组装查询条件 </p>
     */
    private static List<Get> assemblyAlarmGetInfo(List<AlarmPrimaryKeyInfoDO> primaryKeys) {
        // The row key is the raw vehicle-ID bytes followed by the start time and alarm type
        // encoded by PhTypeUtil as BIGINT and INTEGER, joined with Bytes.add. The decoding side
        // reads the ID as 16 bytes, so getVehicleId must supply exactly 16. One Get per key, in
        // input order; duplicate keys produce duplicate Gets.
        List<Get> getList = new ArrayList<>();
        primaryKeys.forEach(primaryKey -> {
            //遍历主键，组装hbase中的主键
            byte[] monitorId = primaryKey.getVehicleId();
            byte[] alarmStartTime = PhTypeUtil.toBytes(primaryKey.getAlarmStartTime(), PhType.BIGINT);
            byte[] alarmType = PhTypeUtil.toBytes(primaryKey.getAlarmType(), PhType.INTEGER);
            byte[] rowKey = Bytes.add(monitorId, alarmStartTime, alarmType);
            Get get = new Get(rowKey);
            getList.add(get);
        });
        return getList;
    }

    /**
     * <p>Description: 设置报警起始地址和结束地址 </p>
     *
     * @param v1p1AlarmHandleDTOList 报警信息对象
     */
    @SuppressWarnings("DuplicatedCode")
    private void setV1p2AlarmInfoAddress(List<V1p2AlarmHandleDTO> v1p1AlarmHandleDTOList) {
        //获取所有需要解析的坐标
        Set<String> coordinateList =
                v1p1AlarmHandleDTOList.stream().flatMap(o ->
                        Stream.of(o.getAlarmStartLocation(), o.getAlarmEndLocation())).collect(Collectors.toSet());
        // Same address filling as setV1p1AlarmInfoAddress, applied to the v1.2 DTO type.
        Map<String, String> addressMap =
                addressService.batchAddressDispose(coordinateList, true);
        v1p1AlarmHandleDTOList.forEach(dto -> {
            String startLocation = dto.getAlarmStartLocation();
            String address;
            if (AddressUtil.judgeNoLocation(startLocation)) {
                address = "未定位";
            } else {
                address = addressMap.getOrDefault(startLocation, "");
            }

            String endLocation = dto.getAlarmEndLocation();
            String endAddress;
            if (AddressUtil.judgeNoLocation(endLocation)) {
                endAddress = "未定位";
            } else {
                endAddress = addressMap.getOrDefault(endLocation, "");
            }
            dto.setAlarmStartAddress(address);
            dto.setAlarmEndAddress(endAddress);
        });
    }


}
