/*
 * Reads monitor configuration, cargo-vehicle group membership and alarm type names from Redis and
 * returns them as maps and sets. Configuration and cargo data come from database ten and alarm
 * types from database two. The cargo lookups add the group_cargo_vehicle_ prefix to each group id
 * to form a set key. Each method that borrows a Jedis connection returns it in finally. On errors,
 * getGroupCargoMonitorIdList returns an empty set, getCargoVehicleIdByGroupId returns null and
 * getAlarmTypeNameMap returns an empty map.
 */
package com.zw.dataservice.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zw.common.util.map.InitMapUtil;
import com.zw.dataservice.domain.util.ConfigList;
import com.zw.jedis.redis.util.RedisCommonVariable;
import com.zw.jedis.redis.util.RedisUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.Response;

@Component
public class RedisHelper {

    private static final Logger log = LoggerFactory.getLogger(RedisHelper.class);
    /**
     * 货运车辆id的key
     */
    private static final String GROUP_CARGO_KEY = "group_cargo_vehicle_";

    /**
     * 说明 从Redis中获取ConfigList数据
     *
     * @param monitorIds 监控对象id
     * @return Map<String, ConfigList>
     */
    public static Map<String, ConfigList> getConfigLists(Collection<String> monitorIds) {
        Map<String, Response<String>> maps = getMonitorConfigMapFromRedis(monitorIds);
        Map<String, ConfigList> monitors = new HashMap<>();
        // Monitors whose stored value is blank are left out, so the result can hold fewer entries
        // than monitorIds.
        for (Map.Entry<String, Response<String>> response : maps.entrySet()) {
            String monitorId = response.getKey();
            String configListStr = response.getValue().get();
            if (StringUtils.isNotBlank(configListStr)) {
                if (!monitors.containsKey(monitorId)) {
                    monitors.put(monitorId, JSON.parseObject(configListStr, ConfigList.class));
                }
            }
        }
        return monitors;
    }

    /**
     * 说明:从Redis中获取监控对象配置数据字符串管道对象
     *
     * @param monitorIds
     * @return
     */
    public static Map<String, Response<String>> getMonitorConfigMapFromRedis(Collection<String> monitorIds) {
        // Passes the _config_list suffix and database ten to RedisUtil; getConfigLists treats the
        // returned map's keys as monitor ids.
        return RedisUtil.getMapFromRedis(monitorIds, "_config_list", RedisCommonVariable.REDIS_DATABASE_TEN);
    }

    /**
     * 说明:获取分组下货运车辆的ID列表
     *
     * @param groupIds
     * @return
     */
    public static Set<String> getGroupCargoMonitorIdList(String... groupIds) {
        Set<String> monitorIdList = new HashSet<>();
        int len = groupIds.length;
        for (int i = 0; i < len; i++) {
            // Rewrites the caller's array in place, so after the call each element holds the
            // prefixed key instead of the group id.
            groupIds[i] = GROUP_CARGO_KEY + groupIds[i];
        }
        Jedis jedis = null;
        try {
            jedis = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_TEN);
            // One SUNION merges every group's set, so a vehicle in several groups appears once; on
            // any exception the empty set created above is returned.
            monitorIdList = jedis.sunion(groupIds);
        } catch (Exception e) {
            log.error("获取货运车辆数据异常了", e);
        } finally {
            RedisUtil.returnResource(jedis);
        }
        return monitorIdList;
    }

    /**
     * @desc 获取企业下对应的货运车辆
     *
     * @param groupIds 组织id
     * @return java.util.Map<java.lang.String, java.util.Set<java.lang.String>>
     */
    public static Map<String, Set<String>> getCargoVehicleIdByGroupId(Set<String> groupIds) {
        Map<String, Set<String>> groupCargoMonitorId = new HashMap<>(InitMapUtil.DEFAULT_HASH_MAP_INIT_SIZE);

        // Null or empty input returns the empty map without touching Redis.
        if (groupIds == null || groupIds.size() == 0) {
            return groupCargoMonitorId;
        }
        Jedis jedisTen = null;
        try {
            jedisTen = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_TEN);

            // 在管道里面创建RedisKey的set
            Map<String, Response<Set<String>>> orgMonitorIdMap = new HashMap<>(InitMapUtil.getInitMapCapacity(groupIds.size(), null));
            Pipeline pipelined = jedisTen.pipelined();
            for (String groupId : groupIds) {
                // 货车
                String redisKey = GROUP_CARGO_KEY + groupId;
                // The map is keyed by the unprefixed group id, so results come back per requested
                // group.
                orgMonitorIdMap.put(groupId, pipelined.smembers(redisKey));
            }

            pipelined.sync();

            // 装载map
            for (Map.Entry<String, Response<Set<String>>> entry : orgMonitorIdMap.entrySet()) {
                String groupId = entry.getKey();
                Set<String> redisKey = entry.getValue().get();
                // A group with no stored set maps to an immutable empty set instead of being left
                // out, so every requested id becomes a key.
                if (CollectionUtils.isEmpty(redisKey)) {
                    // 空代表未查到
                    redisKey = Collections.emptySet();
                }
                groupCargoMonitorId.put(groupId, redisKey);
            }
            return groupCargoMonitorId;
        } catch (Exception e) {
            log.error("从redis获取企业下的货运车辆id异常", e);
            // Errors yield null, unlike the empty map for empty input, so callers have to handle
            // both.
            return null;
        } finally {
            RedisUtil.returnResource(jedisTen);
        }
    }

    /**
     * 从redis获取报警类型信息
     *
     * @param alarmTypes 报警类型
     * @return Map<Integer, String>
     */
    public static Map<Integer, String> getAlarmTypeNameMap(Collection<Integer> alarmTypes) {

        if (CollectionUtils.isEmpty(alarmTypes)) {
            return new HashMap<>(16);
        }

        Map<Integer, String> alarmTypeNameMap = new HashMap<>(alarmTypes.size());

        Jedis jedisTwo = null;
        try {
            jedisTwo = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_TWO);
            List<String> alarmTypeRedisKeys = new ArrayList<>();
            // 报警类型去重后组装key
            for (Integer alarmType : new HashSet<>(alarmTypes)) {
                if (alarmType == null) {
                    continue;
                }
                alarmTypeRedisKeys.add(alarmType + "_alarmtype");
            }
            if (CollectionUtils.isEmpty(alarmTypeRedisKeys)) {
                return new HashMap<>(16);
            }

            // 使用mget批量获取
            List<String> alarmTypeJsonStrList = jedisTwo.mget(alarmTypeRedisKeys.toArray(new String[0]));
            if (CollectionUtils.isEmpty(alarmTypeJsonStrList)) {
                return new HashMap<>(16);
            }

            for (String alarmTypeJsonStr : alarmTypeJsonStrList) {
                if (StringUtils.isBlank(alarmTypeJsonStr)) {
                    continue;
                }
                JSONObject alarmTypeJsonObj = JSON.parseObject(alarmTypeJsonStr);
                if (alarmTypeJsonObj == null) {
                    continue;
                }

                // The map key comes from each stored value's pos field, not from the requested
                // type, and is trimmed before parsing. A non-numeric pos throws
                // NumberFormatException, and the catch then returns an empty map for the whole
                // call.
                String pos = alarmTypeJsonObj.getString("pos");
                String alarmTypeName = alarmTypeJsonObj.getString("name");

                if (StringUtils.isBlank(pos) || StringUtils.isBlank(alarmTypeName)) {
                    continue;
                }
                alarmTypeNameMap.put(Integer.valueOf(pos.trim()), alarmTypeName);
            }

            return alarmTypeNameMap;

        } catch (Exception e) {
            log.error("从redis获取报警类型信息异常", e);
            return new HashMap<>(16);
        } finally {
            RedisUtil.returnResource(jedisTwo);
        }
    }
}
