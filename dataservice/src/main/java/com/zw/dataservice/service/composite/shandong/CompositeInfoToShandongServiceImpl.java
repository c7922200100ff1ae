/*
 * Builds a per-organization duty handover table: for each organization it counts vehicles, online
 * and offline vehicles, stopped vehicles, alarm records, notified records and vehicles per alarm
 * category, and lists the plates with speeding or fatigue alarms. The two public entry points
 * fetch the organization-to-vehicle map from Redis, run getRealTimeStatisticData, and then fill in
 * organization names from two different Redis layouts. getRealTimeStatisticData decides online and
 * offline status first, from Redis for a query ending today and from HBase otherwise. It then
 * reads alarms only for the online vehicles, reads operating-state records from MySQL, and folds
 * everything into one form per organization. Query times arrive as epoch seconds and are converted
 * to milliseconds wherever a Date or the alarm DAO needs them.
 */
package com.zw.dataservice.service.composite.shandong;

import com.alibaba.fastjson.JSONObject;
import com.zw.common.util.map.InitMapUtil;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.mysql.GeneralCargoDao;
import com.zw.dataservice.dao.phoenix.alarm.AlarmSearchDao;
import com.zw.dataservice.dao.phoenix.composite.shandong.CompositeInfoToShandongDao;
import com.zw.dataservice.dao.phoenix.location.history.PositionalDao;
import com.zw.dataservice.domain.alarm.AlarmPrimaryKeyInfoDO;
import com.zw.dataservice.domain.alarm.alarmsearch.AlarmHandleDO;
import com.zw.dataservice.domain.composite.shangdong.MonitorCompositeInfoDO;
import com.zw.dataservice.domain.location.PositionalPrimaryKey;
import com.zw.dataservice.domain.mysql.CargoRecordFormDO;
import com.zw.dataservice.dto.supervise.v2013.shandong.WorkHandOverRecordFormDTO;
import com.zw.dataservice.param.composite.shandong.WorkHandOverRecordQueryParam;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.RedisHelper;
import com.zw.db.hbase.util.BytesUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;
import com.zw.jedis.redis.util.RedisCommonVariable;
import com.zw.jedis.redis.util.RedisUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.hadoop.hbase.client.Result;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.Response;

@Service
public class CompositeInfoToShandongServiceImpl implements CompositeInfoToShandongService {

    private static Logger log = LoggerFactory.getLogger(CompositeInfoToShandongServiceImpl.class);

    private final AlarmSearchDao alarmSearchDao;

    private final CompositeInfoToShandongDao compositeInfoToShandongDao;

    private final HbaseClint hbaseClint;

    private final PositionalDao positionalDao;

    private final GeneralCargoDao generalCargoDao;

    /**
     * Spring injects all five data-access collaborators through this single constructor; the
     * fields are final and are only read afterwards.
     */
    public CompositeInfoToShandongServiceImpl(AlarmSearchDao alarmSearchDao,
                                              CompositeInfoToShandongDao compositeInfoToShandongDao,
                                              HbaseClint hbaseClint,
                                              PositionalDao positionalDao,
                                              GeneralCargoDao generalCargoDao) {
        this.alarmSearchDao = alarmSearchDao;
        this.compositeInfoToShandongDao = compositeInfoToShandongDao;
        this.hbaseClint = hbaseClint;
        this.positionalDao = positionalDao;
        this.generalCargoDao = generalCargoDao;
    }

    /**
     * 视频报警
     */
    private static final List<Integer> VIDEO_ALARM = Arrays.asList(
            12611, 12612, 12613, 12614, 12615, 12616, 12617, 12618, 12619, 12620, 12621,
            12622, 12623, 12624, 12625, 12626, 12627, 12628, 12629, 12630, 12631, 12632,
            12633, 12634, 12635, 12636, 12637, 12638, 12639, 12640, 12641, 12642
    );

    /**
     * Returns an empty list when no organization in the query has vehicles; otherwise each
     * organization gets one form, with names looked up by getOrgNameListToRedis.
     */
    @Override
    public List<WorkHandOverRecordFormDTO> listOrgMonitorRecord(WorkHandOverRecordQueryParam queryParam) throws Exception {
        //获取组织关联的车辆id
        Map<String, Set<String>> orgMonitorIdMap = RedisHelper.getCargoVehicleIdByGroupId(queryParam.getOrganizationIdList());
        if(MapUtils.isEmpty(orgMonitorIdMap)){
            return new ArrayList<>();
        }
        //查询实时
        List<WorkHandOverRecordFormDTO> resultData = getRealTimeStatisticData(queryParam.getAlarmTypeList(), orgMonitorIdMap, queryParam);
        // Names are attached last, so a failed or partial name lookup only leaves orgName as an
        // empty string and does not affect the counts.
        setOrgName(resultData, queryParam.getOrganizationIdList());
        return resultData;
    }

    /**
     * 给值班交接班记录设置组织名称
     *
     * @param result 需要设置的结果集
     * @param organizationIdList 要设置的组织名称
     */
    private void setOrgName(List<WorkHandOverRecordFormDTO> result, Set<String> organizationIdList) {
        Map<String, String> orgNameMap = getOrgNameListToRedis(organizationIdList);
        result.forEach(obj -> obj.setOrgName(orgNameMap.getOrDefault(obj.getOrgId(), "")));
    }

    /**
     * 组织id关联的全部车辆id
     *
     * @param orgMonitorIdMap key: 组织id value : 车辆id
     */
    private Set<String> getMonitorIdByGroupMonitorId(Map<String, Set<String>> orgMonitorIdMap) {
        // Flattens the per-organization sets into one set, so a vehicle that belongs to two
        // organizations is queried only once downstream.
        if(MapUtils.isEmpty(orgMonitorIdMap)){
            return new HashSet<>();
        }
        Set<String> allMonitorId = new HashSet<>();
        for (Set<String> monitorId : orgMonitorIdMap.values()) {
            allMonitorId.addAll(monitorId);
        }
        return allMonitorId;
    }

    /**
     * 统计实时范围值班交接班统计表
     *
     * @param alarmTypeList 报警类型
     * @param orgMonitorIdMap 车辆id map，根据组织id查询
     * @param queryParam 查询条件
     * @throws Exception
     */
    private List<WorkHandOverRecordFormDTO> getRealTimeStatisticData(Set<Integer> alarmTypeList, Map<String, Set<String>> orgMonitorIdMap, WorkHandOverRecordQueryParam queryParam) throws Exception {
        //组织车辆id
        Set<String> monitorIdSet = getMonitorIdByGroupMonitorId(orgMonitorIdMap);
        //在线离线车辆id
        Set<String> onlineMonitorId = new HashSet<>();
        // Both sets are filled in place by the lookup chosen below; a vehicle can end up in
        // neither set, for example when Redis has no location for it.
        Set<String> offlineMonitorId = new HashSet<>();
        //判断查询日期是否是当天
        if(PaasDateUtil.judgeDateIsNow(queryParam.getEndTime(),"yyyyMMddHHmmss")){
            //是当天，只查询redis
            getOnlineAndOfflineMonitorNumToRedis(monitorIdSet, onlineMonitorId, offlineMonitorId, queryParam.getQueryEndTime());
        } else {
            //查询hbase
            getOnlineAndOfflineMonitorNumToHbase(monitorIdSet, onlineMonitorId, offlineMonitorId, queryParam.getQueryStartTime(), queryParam.getQueryEndTime());
        }

        //当日监控对象的报警信息
        List<AlarmHandleDO>  monitorTheDayAlarmInfoList = getMonitorTheDayAlarmInfo(onlineMonitorId, alarmTypeList,
                queryParam.getQueryStartTime(), queryParam.getQueryEndTime());

        //组织关联的在线车辆
        Map<String, Set<String>> orgOnlineMonitorMap = getOrgOnlineMonitorMap(orgMonitorIdMap, onlineMonitorId);

        //组织关联的离线车辆
        Map<String, Set<String>> orgOfflineMonitorMap = getOrgOfflineMonitorMap(orgMonitorIdMap, offlineMonitorId);

        //组织各自车辆的报警信息
        Map<String, List<AlarmHandleDO>> orgAlarmInfoMap = getOrgAlarmList(orgMonitorIdMap, monitorTheDayAlarmInfoList);

        //所有组织的停运数量
        Map<String, Integer> orgOutServiceMonitorNumMap = getCargoRecord(queryParam.getOrganizationIdList(), queryParam.getQueryStartTime(), queryParam.getQueryEndTime(), orgMonitorIdMap);

        //返回结果集
        List<WorkHandOverRecordFormDTO> result = new ArrayList<>();
        // The key set can include organizations that getCargoRecord added, because
        // getCargoRecordVehicleId writes into orgMonitorIdMap before this loop runs.
        Set<String> orgIdList = orgMonitorIdMap.keySet();
        orgIdList.forEach(orgId ->{
            WorkHandOverRecordFormDTO formDTO = new WorkHandOverRecordFormDTO();
            formDTO.setOrgId(orgId);
            // The key always exists here because the loop walks the map's own keys, so the default
            // is never used.
            Set<String> orgAllMonitorIdList = orgMonitorIdMap.getOrDefault(orgId, new HashSet<>());
            //监控对象总数
            formDTO.setMonitorSum(orgAllMonitorIdList.size());
            Set<String> orgOnlineMonitorIdList = orgOnlineMonitorMap.getOrDefault(orgId, new HashSet<>());
            Integer orgOnlineMonitorNum = orgOnlineMonitorIdList.size();
            //在线监控对象数量
            formDTO.setOnlineMonitorNumber(orgOnlineMonitorNum);
            Set<String> orgOfflineMonitorIdList = orgOfflineMonitorMap.getOrDefault(orgId, new HashSet<>());
            Integer orgOfflineMonitorNum = orgOfflineMonitorIdList.size();
            //脱网监控对象数量
            formDTO.setOffOnlineMonitorNumber(orgOfflineMonitorNum);
            //停运車輛數
            formDTO.setStopOperationMonitorNumber(orgOutServiceMonitorNumMap.getOrDefault(orgId, 0));
            //需要统计报警信息
            List<AlarmHandleDO> orgAlarmInfoList = orgAlarmInfoMap.getOrDefault(orgId, new ArrayList<>());
            // Every alarm record counts, so one vehicle with three alarms adds three to this sum.
            Integer alarmSum = orgAlarmInfoList.size();
            formDTO.setAlarmRecordSum(alarmSum);
            //已发送监控对象
            long sendOfMsg = orgAlarmInfoList.stream().filter(record -> StringUtils.isNotBlank(record.getSendOfMsg())).count();
            long dealOfMsgNumber = orgAlarmInfoList.stream().filter(record -> StringUtils.isNotBlank(record.getDealOfMsg())).count();
            // A record with both a sent and a handled message counts twice: two records, one with
            // both and one with only sendOfMsg, give 2 + 1 = 3.
            long sendNoteMonitorNumber = sendOfMsg + dealOfMsgNumber;
            formDTO.setSendNoteMonitorNumber(sendNoteMonitorNumber);
            //发生超速报警的监控对象
            Set<String> overSpeedMonitorPlateNumber = orgAlarmInfoList.stream().filter(alarmInfoRecord->alarmInfoRecord.getAlarmType() == 1).
                    map(AlarmHandleDO::getMonitorName).collect(Collectors.toSet());
            Set<String> fatigueDrivingMonitorPlateNumber = orgAlarmInfoList.stream().filter(alarmInfoRecord->alarmInfoRecord.getAlarmType() == 2).
                    map(AlarmHandleDO::getMonitorName).collect(Collectors.toSet());
            // Example: speeding plates A and B plus fatigue plate C produce "超速：A、B； 疲劳：C"; with
            // no such alarms the text stays empty.
            String resultMsg = "";
            if(CollectionUtils.isNotEmpty(overSpeedMonitorPlateNumber)){
                resultMsg += "超速："+StringUtils.join(overSpeedMonitorPlateNumber, "、") + "；";
            }
            if(CollectionUtils.isNotEmpty(fatigueDrivingMonitorPlateNumber)){
                resultMsg += " 疲劳："+StringUtils.join(fatigueDrivingMonitorPlateNumber, "、");
            }
            formDTO.setAlarmMonitorName(resultMsg);
            //需要统计报警信息的监控对象
            Set<String> significantAlarmMonitorIdList = getSignificantAlarmMonitorId(orgAlarmInfoList, formDTO);
            //去除有报警信息的车辆
            Set<String> alarmVehicleId = orgAlarmInfoList.stream().map(AlarmHandleDO::getMonitorId).collect(Collectors.toSet());
            // This removes ids from the set stored in orgMonitorIdMap for this organization;
            // monitorSum has already been read, so it keeps the full count.
            orgAllMonitorIdList.removeAll(alarmVehicleId);
            //其他拒绝接入
            Integer otherRefuseRule = formDTO.getMonitorSum() - orgAllMonitorIdList.size() - significantAlarmMonitorIdList.size();
            formDTO.setOtherRefuseRule(otherRefuseRule);
            result.add(formDTO);
        });
        return result;
    }

    /**
     * 获取值班交接班记录企业名称来之redis
     * 库名：11
     *
     * @param orgIdList 组织id
     */
    private Map<String, String> getOrgNameListToRedis(Set<String> orgIdList) {
        Jedis jedis = null;
        try{
            // Organization names for this version live in Redis database eleven as JSON strings.
            jedis = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_ELEVEN);
            Pipeline dataBasePipeline = jedis.pipelined();
            List<Response<String>> responseList = new ArrayList<>();
            // All GETs are queued on one pipeline and sent together, so there is a single round
            // trip however many organizations there are.
            orgIdList.forEach(orgId ->
                    responseList.add(
                            dataBasePipeline.get(orgId + "_group_name")
                    )
            );
            // Response values can only be read after sync, so this must come before the loop
            // below.
            dataBasePipeline.sync();
            Map<String, String> orgNameMap = new HashMap<>(InitMapUtil.getInitMapCapacity(orgIdList.size(), null));
            // Entries with an empty value, unparsable content, or a blank id or name are skipped,
            // and those organizations later get an empty name.
            responseList.forEach(obj-> {
                String orgInfo = obj.get();
                if(StringUtils.isBlank(orgInfo)){
                    return;
                }
                //解析成json
                JSONObject orgInfoJson = JSONObject.parseObject(orgInfo);
                if(Objects.isNull(orgInfoJson)){
                    return;
                }
                // The map key is the id stored inside the JSON, not the organization id used to
                // build the Redis key.
                String orgId = orgInfoJson.getString("id");
                if(StringUtils.isBlank(orgId)){
                    return;
                }
                String name = orgInfoJson.getString("name");
                if(StringUtils.isBlank(name)){
                    return;
                }
                orgNameMap.put(orgId, name);
            });
            return orgNameMap;
        }catch (Exception e){
            log.error("值班交接班记录表,获取企业名称失败");
            // Any Redis or parsing failure yields an empty map, so all names become empty instead
            // of the request failing.
            return new HashMap<>(InitMapUtil.MIN_HASH_MAP_INIT_SIZE);
        }finally {
            // Runs on every path and returns the connection to the pool, including when getJedis
            // itself threw and jedis is still null.
            RedisUtil.returnResource(jedis);
        }
    }

    /**
     * 停运车辆数
     *
     * @param groupIdList 企业id
     * @param queryEndTime 查询
     * @param groupVehicleId 复杂信息表统计的车辆id
     */
    private Map<String, Integer> getCargoRecord(Set<String> groupIdList, Long queryStartTime, Long queryEndTime, Map<String,
            Set<String>> groupVehicleId){
        // The times are epoch seconds, multiplied by 1000 for Date; for example 1,000 s becomes
        // 1,000,000 ms.
        List<CargoRecordFormDO> cargoRecordList = generalCargoDao.getCargoRecordByGroupId(groupIdList, new Date(queryStartTime * 1000L), new Date(queryEndTime * 1000L));
        if(CollectionUtils.isEmpty(cargoRecordList)){
            // With no operating-state records, the organization map is left unchanged and every
            // stop count defaults to 0 in the caller.
            return new HashMap<>(InitMapUtil.DEFAULT_HASH_MAP_INIT_SIZE);
        }
        //统计复杂信息表中的车辆id
        getCargoRecordVehicleId(groupVehicleId, cargoRecordList);
        return getGroupStopOperationNumber(cargoRecordList);
    }

    /**
     * 统计复杂信息表中的车辆id统计
     *
     * @param groupVehicleId 组织下所有车辆id
     * @param cargoRecordForm 值班交接班复杂信息表记录
     */
    private void getCargoRecordVehicleId(Map<String, Set<String>> groupVehicleId, List<CargoRecordFormDO> cargoRecordForm) {
        //统计企业下所有车辆
        //记录按照组织分组
        Map<String, List<CargoRecordFormDO>> groupCargoRecord = cargoRecordForm.stream().collect(Collectors.groupingBy(CargoRecordFormDO::getGroupId));
        for(Map.Entry<String, List<CargoRecordFormDO>> groupEntry : groupCargoRecord.entrySet()){
            String groupId = groupEntry.getKey();
            //组织下所有车辆
            List<String> vehicleId = groupEntry.getValue().stream().map(CargoRecordFormDO::getVehicleId).distinct().collect(Collectors.toList());
            // computeIfAbsent creates an entry for a group that had no vehicles, so such a group
            // still gets a result row.
            Set<String> groupVehicleIdList = groupVehicleId.computeIfAbsent(groupId, k->new HashSet<>());
            groupVehicleIdList.addAll(vehicleId);
            groupVehicleId.put(groupId, groupVehicleIdList);
        }

    }

    /**
     * 获取车辆停运数量
     *
     * @param cargoRecordForm 值班交接班复杂信息表记录
     */
    private Map<String, Integer> getGroupStopOperationNumber(List<CargoRecordFormDO> cargoRecordForm) {
        //组织停运车辆
        Map<String, Integer> groupStopOperationNumber = new HashMap<>();
        //车辆id 关联复杂运行状态记录
        Map<String, List<CargoRecordFormDO>> vehicleCargoRecord = cargoRecordForm.stream().collect(Collectors.groupingBy(CargoRecordFormDO::getVehicleId));
        // Each vehicle is judged once by its own records, regardless of how many groups they
        // mention.
        for(Map.Entry<String, List<CargoRecordFormDO>> vehicleEntry : vehicleCargoRecord.entrySet()){
            //获取车辆下复杂运行记录
            List<CargoRecordFormDO> vehicleRecordForms = vehicleEntry.getValue();
            if(CollectionUtils.isEmpty(vehicleRecordForms)){
                continue;
            }
            //取最新记录的的运行状态来判断车辆时候停运(0:停运)
            CargoRecordFormDO latestCargoRecord = vehicleRecordForms.stream().max(Comparator.comparing(CargoRecordFormDO::getTime)).orElse(null);
            if(Objects.isNull(latestCargoRecord) || !"0".equals(latestCargoRecord.getOperatingState())){
                continue;
            }
            // A stopped vehicle counts once for every distinct group in its records. Example:
            // vehicle A with latest state "0" and records under g1 and g2 gives g1=1 and g2=1.
            List<String> vehicleGroupIds = vehicleRecordForms.stream().map(CargoRecordFormDO::getGroupId).distinct().collect(Collectors.toList());
            if(CollectionUtils.isEmpty(vehicleGroupIds)){
                continue;
            }
            //车辆处于停运状态，关联组织数量加一
            vehicleGroupIds.forEach(vehicleGroupId ->{
                Integer number = groupStopOperationNumber.computeIfAbsent(vehicleGroupId, k -> 0);
                // Integer is immutable, so the incremented value must be put back into the map for
                // the count to persist.
                number++;
                groupStopOperationNumber.put(vehicleGroupId, number);
            });
        }
        return groupStopOperationNumber;
    }


    /**
     * 获取值班交接班记录在线离线车辆数，来自redis
     * 库名：7
     *
     * @param monitorIdSet 车辆id
     * @param onlineMonitorId 在线车辆id
     * @param offlineMonitorId 离线车辆id
     * @param queryEndTime 车辆在线条件
     */
    private void getOnlineAndOfflineMonitorNumToRedis(Set<String> monitorIdSet, Set<String> onlineMonitorId, Set<String> offlineMonitorId, Long queryEndTime) {
        // With no vehicles, nothing is fetched and both output sets stay empty.
        if(CollectionUtils.isEmpty(monitorIdSet)){
            return;
        }
        Jedis jedis = null;
        try{
            // Latest locations live in Redis database seven under the key "<vehicle id>-location".
            jedis = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_SEVEN);
            Pipeline pl = jedis.pipelined();
            // Keyed by vehicle id, so each response can be traced back to the vehicle that was
            // asked for once the pipeline syncs.
            Map<String, Response<String>> lastLocationResponseMap = new HashMap<>(16);
            monitorIdSet.forEach(monitorId -> {
                String key = monitorId + "-" + "location";
                lastLocationResponseMap.put(monitorId, pl.get(key));
            });
            pl.sync();
            for(Map.Entry<String, Response<String>> lastLocationResponse : lastLocationResponseMap.entrySet()){
                String location = lastLocationResponse.getValue().get();
                if(StringUtils.isBlank(location)){
                    continue;
                }
                JSONObject jsonObject = JSONObject.parseObject(location);
                // A missing "data" or "msgBody" object throws here; the catch below logs it and
                // ends the loop, and the sets keep only what was added before.
                JSONObject data = jsonObject.getJSONObject("data").getJSONObject("msgBody");
                JSONObject monitorInfo = data.getJSONObject("monitorInfo");
                if(Objects.isNull(monitorInfo)){
                    continue;
                }
                // The id added to the sets is the vehicle id used to build the Redis key. It is
                // later matched against the organisation vehicle ids.
                String monitorId = lastLocationResponse.getKey();
                if(StringUtils.isBlank(monitorId)){
                    continue;
                }
                String locationTime = String.valueOf(data.get("gpsTime"));
                // gpsTime uses the two-digit-year pattern yyMMddHHmmss; a fix judged to be today
                // marks the vehicle online.
                if(PaasDateUtil.judgeDateIsNow(locationTime, "yyMMddHHmmss")){
                    onlineMonitorId.add(monitorId);
                    continue;
                }
                long gpsTime = DateUtils.parseDate(locationTime, "yyMMddHHmmss").getTime();
                //查询当天离线超过24小时
                if(((queryEndTime * 1000L) - gpsTime) > 86400000L){
                    offlineMonitorId.add(monitorId);
                }
            }
        }catch (Exception e){
            // Failures are only logged, so the report still comes out, with whatever online and
            // offline ids were collected.
            log.info("从redis获取监控对象最新定位信息异常", e);
        }finally {
            RedisUtil.returnResource(jedis);
        }
    }

    /**
     * 获取在线离线车辆的总数量，通过hbase
     *
     * @param monitorIdSet 组织下的所有车辆id
     * @param onlineMonitorId 在线车辆id
     * @param offlineMonitorId 离线车辆id
     * @param queryStartTime 查询开始时间
     * @param queryEndTime 查询结束时间
     */
    private void getOnlineAndOfflineMonitorNumToHbase(Set<String> monitorIdSet, Set<String> onlineMonitorId, Set<String> offlineMonitorId,  Long queryStartTime, Long queryEndTime) {

        // No vehicles means no HBase query, and both output sets stay empty.
        if(CollectionUtils.isEmpty(monitorIdSet)){
            return;
        }
        //查询各车辆是否有当日上过线(有可能是整天)
        Set<byte[]> monitorIdByteSet = UuidUtils.batchTransition(monitorIdSet);
        // Any position key inside the query window counts as having been online during that
        // period.
        List<PositionalPrimaryKey> positionalPrimaryKeyList = positionalDao.getPositionalPrimaryKey(monitorIdByteSet, queryStartTime, queryEndTime);
        //在线监控对象
        if(CollectionUtils.isNotEmpty(positionalPrimaryKeyList)){
            Set<String> onlineMonitorList = positionalPrimaryKeyList.stream().map(o->UuidUtils.getUUIDStrFromBytes(o.getVehicleId())).collect(Collectors.toSet());
            onlineMonitorId.addAll(onlineMonitorList);
        }

        //剩余监控对象在当日是否上线
        if(CollectionUtils.isNotEmpty(onlineMonitorId)) {
            // The online vehicles are taken out of monitorIdSet, the flattened copy built by the
            // caller, so what remains are the candidates for offline.
            monitorIdSet.removeAll(onlineMonitorId);
        }

        //判断查询日期是否是最后一天
        if(PaasDateUtil.judgeDateIsEnd(queryEndTime)){
            //查询结束日期时间是当天，不用去查询hbase了，剩余车辆为离线车辆
            offlineMonitorId.addAll(monitorIdSet);
        } else {
            //非当天，去hbase查询
            List<PositionalPrimaryKey> offlinePrimaryKeyList = positionalDao.getPositionalPrimaryKey(monitorIdByteSet, queryStartTime, queryEndTime);
            //是否整天未上线，无记录则属于整天未上线
            if(CollectionUtils.isEmpty(offlinePrimaryKeyList)){
                // No position keys at all for the window means every remaining vehicle is offline.
                offlineMonitorId.addAll(monitorIdSet);
            } else {
                Set<String> noOffline24hMonitorList = positionalPrimaryKeyList.stream().map(o->UuidUtils.getUUIDStrFromBytes(o.getVehicleId())).collect(Collectors.toSet());
                //去除在当天上过线
                monitorIdSet.removeAll(noOffline24hMonitorList);
                //剩余为离线车辆
                offlineMonitorId.addAll(monitorIdSet);
            }
        }
    }

    /**
     * 获取监控对象当天的报警
     *
     * @param onlineMonitorIdSet 在线的监控对象
     * @param alarmTypeList 值班交接班报警类型
     * @param queryEndTime 结束时间
     */
    private List<AlarmHandleDO> getMonitorTheDayAlarmInfo(Set<String> onlineMonitorIdSet, Set<Integer> alarmTypeList, Long queryStartTime, Long queryEndTime) throws Exception {
        // Alarms are read only for online vehicles, so offline vehicles never contribute alarm
        // counts, plate names or notification counts.
        if(CollectionUtils.isEmpty(onlineMonitorIdSet)){
            return Collections.emptyList();
        }
        Set<byte[]> monitorIdByteSet = UuidUtils.batchTransition(onlineMonitorIdSet);
        // Unlike the position lookup, the alarm DAO takes millisecond bounds, hence the
        // multiplication by 1000.
        List<AlarmPrimaryKeyInfoDO> alarmPrimaryKeyList = alarmSearchDao.getAlarmPrimaryKeyByParam(monitorIdByteSet, queryStartTime * 1000, queryEndTime * 1000, alarmTypeList);
        if(CollectionUtils.isEmpty(alarmPrimaryKeyList)){
            // The caller's getOrgAlarmList uses CollectionUtils.isEmpty, which treats this null
            // the same as an empty list.
            return null;
        }
        // Fetches the full ALARM_HANDLE rows for the keys found above; results whose row is null
        // are skipped in the loop.
        Result[] results = hbaseClint.get("ALARM_HANDLE", AlarmPrimaryKeyInfoDO.assemblyAlarmGetInfo(alarmPrimaryKeyList));
        List<AlarmHandleDO> monitorTheDayAlarmInfo = new ArrayList<>();
        for (Result result : results) {
            //获取行键
            byte[] rowKey = result.getRow();
            if (Objects.isNull(rowKey)) {
                continue;
            }
            //定义下标
            int offset = 0;
            //获取车辆ID
            byte[] vehicleId = BytesUtil.subByte(rowKey, 0, 16);
            offset = offset + 16;
            //获取开始时间
            long alarmStartTime = PhTypeUtil.decodeLong(BytesUtil.subByte(rowKey, offset, PhType.BIGINT.getLen()), 0);
            offset = offset + PhType.BIGINT.getLen();
            //获取报警类型
            int alarmType = PhTypeUtil.decodeInt(BytesUtil.subByte(rowKey, offset, PhType.INTEGER.getLen()), 0);
            String monitorId = UuidUtils.getUUIDStrFromBytes(vehicleId);
            String monitorName = (String) HbaseUtil.dealRecord(result, "PLATE_NUMBER", PhType.VARCHAR);
            String dealOfMsg = (String) HbaseUtil.dealRecord(result, "DEAL_OF_MSG", PhType.VARCHAR);
            String sendOfMsg = (String) HbaseUtil.dealRecord(result, "SEND_OF_MSG", PhType.VARCHAR);
            AlarmHandleDO alarmHandleDO = new AlarmHandleDO();
            alarmHandleDO.setMonitorId(monitorId);
            alarmHandleDO.setAlarmStartTime(alarmStartTime);
            alarmHandleDO.setAlarmType(alarmType);
            alarmHandleDO.setMonitorName(monitorName);
            // Blank messages are left unset, so the caller's isNotBlank counts treat them as
            // absent.
            if (StringUtils.isNotBlank(dealOfMsg)) {
                alarmHandleDO.setDealOfMsg(dealOfMsg);
            }
            if (StringUtils.isNotBlank(sendOfMsg)) {
                alarmHandleDO.setSendOfMsg(sendOfMsg);
            }
            monitorTheDayAlarmInfo.add(alarmHandleDO);
        }
        return monitorTheDayAlarmInfo;
    }


    /**
     * 统计需要统计报警信息的监控对象id
     *
     * @param noRepeatAlarmInfo 去重后报警信息
     * @param workHandOverRecordForm 统计信息日报信息
     */
    private Set<String> getSignificantAlarmMonitorId(List<AlarmHandleDO> noRepeatAlarmInfo, WorkHandOverRecordFormDTO workHandOverRecordForm) {
        // With no alarms, the category counters on the form are left unset and an empty set is
        // returned, so otherRefuseRule sees zero tracked vehicles.
        if (CollectionUtils.isEmpty(noRepeatAlarmInfo) || Objects.isNull(workHandOverRecordForm)) {
            return new HashSet<>();
        }
        //超速车辆id
        Set<String> overSpeedMonitorId = noRepeatAlarmInfo.stream().filter(alarmInfoRecord -> alarmInfoRecord.getAlarmType() == 1).
                map(AlarmHandleDO::getMonitorId).collect(Collectors.toSet());
        //疲劳驾驶车辆id
        Set<String> fatigueDrivingMonitorId = noRepeatAlarmInfo.stream().filter(alarmInfoRecord -> alarmInfoRecord.getAlarmType() == 2).
                map(AlarmHandleDO::getMonitorId).collect(Collectors.toSet());
        //不按规定线路行驶车辆id
        Set<String> refuseStipulatePathDrivingMonitorId = noRepeatAlarmInfo.stream().filter(alarmInfoRecord -> alarmInfoRecord.getAlarmType() == 23).
                map(AlarmHandleDO::getMonitorId).collect(Collectors.toSet());
        //人员异常行车车辆id
        Set<String> exceptionMoverMonitorId = noRepeatAlarmInfo.stream().filter(alarmInfoRecord -> alarmInfoRecord.getAlarmType() == 77).
                map(AlarmHandleDO::getMonitorId).collect(Collectors.toSet());
        //判断监控对象有没有视频类报警
        Set<String> holdBackCameraWork = noRepeatAlarmInfo.stream().filter(alarmInfoRecord->
                VIDEO_ALARM.contains(alarmInfoRecord.getAlarmType())
        ).map(AlarmHandleDO::getMonitorId).collect(Collectors.toSet());
        // These are counts of vehicles, not alarms: a vehicle with five speeding alarms adds 1 to
        // overSpeed.
        workHandOverRecordForm.setOverSpeed(overSpeedMonitorId.size());
        workHandOverRecordForm.setFatigueDriving(fatigueDrivingMonitorId.size());
        workHandOverRecordForm.setRefuseStipulatePathDriving(refuseStipulatePathDrivingMonitorId.size());
        workHandOverRecordForm.setExceptionMover(exceptionMoverMonitorId.size());
        workHandOverRecordForm.setHoldBackCameraWork(holdBackCameraWork.size());
        // The union counts a vehicle once even if it falls in several categories. Example: v1
        // speeding and fatigue, v2 video gives overSpeed=1, fatigue=1, video=1 and a union of 2.
        Set<String> significantAlarmMonitorId = new HashSet<>();
        significantAlarmMonitorId.addAll(overSpeedMonitorId);
        significantAlarmMonitorId.addAll(fatigueDrivingMonitorId);
        significantAlarmMonitorId.addAll(refuseStipulatePathDrivingMonitorId);
        significantAlarmMonitorId.addAll(exceptionMoverMonitorId);
        significantAlarmMonitorId.addAll(holdBackCameraWork);
        return significantAlarmMonitorId;
    }

    /**
     * 统计每个组织关联的在线车辆
     *
     * @param orgMonitorIdMap 组织id关联的车辆id
     * @param onlineMonitorId 总在线车辆id
     */
    private Map<String, Set<String>> getOrgOnlineMonitorMap(Map<String, Set<String>> orgMonitorIdMap, Set<String> onlineMonitorId) {
        //组织id在线车辆
        Map<String, Set<String>> orgOnlineMonitorMap  = new HashMap<>(InitMapUtil.getInitMapCapacity(orgMonitorIdMap.size(), null));
        // An organization with no online vehicle gets no entry, and the caller supplies an empty
        // set by default; a vehicle shared by two organizations counts for both.
        orgMonitorIdMap.forEach((orgId, orgMonitorIdList)->{
            orgMonitorIdList.forEach(monitorId->{
                if(onlineMonitorId.contains(monitorId)) {
                    //是在线车辆
                    Set<String> orgOnlineMonitor = orgOnlineMonitorMap.getOrDefault(orgId, new HashSet<>());
                    orgOnlineMonitor.add(monitorId);
                    orgOnlineMonitorMap.put(orgId, orgOnlineMonitor);
                }
            });
        });
        return orgOnlineMonitorMap;
    }

    /**
     * 统计每个组织关联的离线车辆
     *
     * @param orgMonitorIdMap 组织id关联的车辆id
     * @param offlineMonitorMap 总离线车辆id
     */
    private Map<String, Set<String>> getOrgOfflineMonitorMap(Map<String, Set<String>> orgMonitorIdMap, Set<String> offlineMonitorMap) {
        //组织id离线车辆
        Map<String, Set<String>> orgOfflineMonitorMap  = new HashMap<>(InitMapUtil.getInitMapCapacity(orgMonitorIdMap.size(), null));
        // Same construction as getOrgOnlineMonitorMap, tested against the offline set;
        // organizations with no offline vehicle are absent.
        orgMonitorIdMap.forEach((orgId, orgMonitorIdList)->{
            orgMonitorIdList.forEach(monitorId->{
                if(offlineMonitorMap.contains(monitorId)) {
                    //是离线车辆
                    Set<String> orgOnlineMonitor = orgOfflineMonitorMap.getOrDefault(orgId, new HashSet<>());
                    orgOnlineMonitor.add(monitorId);
                    orgOfflineMonitorMap.put(orgId, orgOnlineMonitor);
                }
            });
        });
        return orgOfflineMonitorMap;
    }

    /**
     * 统计各组织车辆当天上传的报警信息
     *
     * @param orgMonitorIdMap 组织关联的车辆
     * @param monitorTheDayAlarmInfoList 车辆当天的报警信息
     */
    private Map<String, List<AlarmHandleDO>> getOrgAlarmList(Map<String, Set<String>> orgMonitorIdMap, List<AlarmHandleDO> monitorTheDayAlarmInfoList) {
        // Null or empty alarm input gives an empty map, so every organization's alarm count
        // defaults to 0.
        if(CollectionUtils.isEmpty(monitorTheDayAlarmInfoList)) {
            return new HashMap<>(InitMapUtil.DEFAULT_HASH_MAP_INIT_SIZE);
        }
        Map<String, List<AlarmHandleDO>> orgMonitorAlarmMap  = new HashMap<>(InitMapUtil.getInitMapCapacity(orgMonitorIdMap.size(), null));
        // Grouping by vehicle id first means each organization only needs one map lookup per
        // vehicle instead of a scan of every alarm.
        Map<String, List<AlarmHandleDO>> monitorTheDayAlarmInfoListMap = monitorTheDayAlarmInfoList.stream().collect(Collectors.groupingBy(AlarmHandleDO::getMonitorId));
        orgMonitorIdMap.forEach((orgId, orgMonitorIdList)->{
            orgMonitorIdList.forEach(monitorId->{
                if(monitorTheDayAlarmInfoListMap.containsKey(monitorId)) {
                    //车辆有报警信息
                    List<AlarmHandleDO> orgAlarmHandleDoList = orgMonitorAlarmMap.getOrDefault(orgId, new ArrayList<>());
                    // A vehicle in two organizations has its alarms copied into both
                    // organizations' lists, so each organization's totals include them.
                    orgAlarmHandleDoList.addAll(monitorTheDayAlarmInfoListMap.getOrDefault(monitorId, new ArrayList<>()));
                    orgMonitorAlarmMap.put(orgId, orgAlarmHandleDoList);
                }
            });
        });
        return orgMonitorAlarmMap;
    }

    /**
     * 离线统计
     *
     * @param queryDate 查询离线日期
     */
    private List<WorkHandOverRecordFormDTO> getOfflineStatistic(Map<String, Set<String>> orgMonitorIdMap, Long queryDate) {
        //组织车辆id
        Set<String> monitorIdSet = getMonitorIdByGroupMonitorId(orgMonitorIdMap);
        //查询复杂信息表
        List<MonitorCompositeInfoDO> monitorCompositeInfoList = compositeInfoToShandongDao.listMonitorCompositeInfo(UuidUtils.batchTransition(monitorIdSet), queryDate, queryDate);
        if(CollectionUtils.isEmpty(monitorCompositeInfoList)){
            return new ArrayList<>();
        }
        //在线车辆
        Set<String> onlineMonitorId = monitorCompositeInfoList.stream().peek(o-> o.setMonitorIdStr(UuidUtils.getUUIDStrFromBytes(o.getMonitorId()))).map(MonitorCompositeInfoDO::getMonitorIdStr).collect(Collectors.toSet());
        //离线车辆
        Set<String> offlineMonitorId = new HashSet<>(monitorIdSet);
        offlineMonitorId.removeAll(onlineMonitorId);
        //统计各组织关联的在线车辆
        getOrgOnlineMonitorMap(orgMonitorIdMap, onlineMonitorId);
        //统计各组织关联的离线车辆
        getOrgOfflineMonitorMap(orgMonitorIdMap, offlineMonitorId);
        getOrgAlarmStatisticInfo(monitorCompositeInfoList, orgMonitorIdMap);
        Set<String> allOrgId = orgMonitorIdMap.keySet();
        allOrgId.forEach(orgId->{

        });
        return null;
    }

    /**
     *
     * @param monitorCompositeInfoList hbase 的复杂信息表记录
     * @param orgMonitorIdMap 企业id关联车辆id
     */
    private Map<String, List<MonitorCompositeInfoDO>> getOrgAlarmStatisticInfo(List<MonitorCompositeInfoDO> monitorCompositeInfoList, Map<String, Set<String>> orgMonitorIdMap) {
        if(CollectionUtils.isEmpty(monitorCompositeInfoList)) {
            return new HashMap<>(InitMapUtil.DEFAULT_HASH_MAP_INIT_SIZE);
        }
        Map<String, List<MonitorCompositeInfoDO>> orgMonitorAlarmMap  = new HashMap<>(InitMapUtil.getInitMapCapacity(orgMonitorIdMap.size(), null));
        // Records are grouped by the string id that peek sets first, since the binary id arrays
        // would not match as map keys.
        Map<String, List<MonitorCompositeInfoDO>> monitorTheDayAlarmInfoListMap = monitorCompositeInfoList.stream()
                .peek(o-> o.setMonitorIdStr(UuidUtils.getUUIDStrFromBytes(o.getMonitorId())))
                .collect(Collectors.groupingBy(MonitorCompositeInfoDO::getMonitorIdStr));
        // Each organization collects the composite records of its own vehicles; organizations with
        // none get no entry.
        orgMonitorIdMap.forEach((orgId, orgMonitorIdList)->{
            orgMonitorIdList.forEach(monitorId->{
                if(monitorTheDayAlarmInfoListMap.containsKey(monitorId)) {
                    //车辆有复杂信息记录
                    List<MonitorCompositeInfoDO> orgAlarmHandleDoList = orgMonitorAlarmMap.getOrDefault(orgId, new ArrayList<>());
                    orgAlarmHandleDoList.addAll(monitorTheDayAlarmInfoListMap.getOrDefault(monitorId, new ArrayList<>()));
                    orgMonitorAlarmMap.put(orgId, orgAlarmHandleDoList);
                }
            });
        });
        return orgMonitorAlarmMap;

    }

    /**
     * Same flow as listOrgMonitorRecord; only the organization name lookup differs, using
     * v1p1SetOrgName.
     */
    @Override
    public List<WorkHandOverRecordFormDTO> v1p1ListOrgMonitorRecord(WorkHandOverRecordQueryParam queryParam) throws Exception {
        //获取车辆
        Map<String, Set<String>> orgMonitorIdMap = RedisHelper.getCargoVehicleIdByGroupId(queryParam.getOrganizationIdList());
        if (MapUtils.isEmpty(orgMonitorIdMap)) {
            return new ArrayList<>();
        }
        List<WorkHandOverRecordFormDTO> resultData = getRealTimeStatisticData(queryParam.getAlarmTypeList(), orgMonitorIdMap, queryParam);
        //设置组织名称
        v1p1SetOrgName(resultData, queryParam.getOrganizationIdList());

        return resultData;
    }

    private void v1p1SetOrgName(List<WorkHandOverRecordFormDTO> result, Set<String> organizationIdList) {
        // Organizations missing from the returned map, or all of them if the lookup fails, get an
        // empty name.
        Map<String, String> orgNameMap = v1p1GetOrgNameListToRedis(organizationIdList);
        result.forEach(obj -> obj.setOrgName(orgNameMap.getOrDefault(obj.getOrgId(), "")));
    }

    private Map<String, String> v1p1GetOrgNameListToRedis(Set<String> orgIdList) {
        Jedis jedis = null;
        try {
            // This version reads names from Redis database ten, from hash
            // "ORGANIZATION:INFO:<id>", field "name".
            jedis = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_TEN);
            Pipeline pipeline = jedis.pipelined();
            List<Response<String>> responseList = new ArrayList<>();
            //使用Map维护组织id，便于使用hget指令
            Map<String, Response<String>> responseMap = new HashMap<>(InitMapUtil.getInitMapCapacity(orgIdList.size(), null));
            // Responses are keyed by the requested organization id, so the resulting map is keyed
            // by the query's ids rather than by stored content.
            orgIdList.forEach(orgId -> responseMap.put(orgId,
                    pipeline.hget(
                            "ORGANIZATION:INFO:" + orgId,
                            "name"
                    )));
            // hget values become readable only after sync, which is why the map is walked
            // afterwards.
            pipeline.sync();
            Map<String, String> orgNameMap = new HashMap<>(InitMapUtil.getInitMapCapacity(orgIdList.size(), null));
            responseMap.forEach((orgId, response)->{
                String orgName = response.get();
                if(StringUtils.isBlank(orgName)){
                    return;
                }
                orgNameMap.put(orgId, orgName);
            });
            return orgNameMap;
        } catch (Exception e) {
            log.error("值班交接班记录表,获取企业名称失败");
            // Any failure gives an empty map, so names become empty rather than the call throwing.
            return new HashMap<>(InitMapUtil.MIN_HASH_MAP_INIT_SIZE);
        } finally {
            RedisUtil.returnResource(jedis);
        }
    }

}
