package com.zw.dataservice.utils;

import com.alibaba.fastjson.JSON;
import com.zw.dataservice.domain.monitor.MonitorConfigInfoDO;
import com.zw.dataservice.domain.monitor.MonitorConfigListDO;
import com.zw.jedis.redis.util.RedisCommonVariable;
import com.zw.jedis.redis.util.RedisUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.Response;

/**
 * 从Redis获取监控对象信息
 */
public class MonitorInfoUtil {

    /**
     * 批量获取监控对象配置信息
     * <p>
     * Reads the JSON under "监控对象id_config_list" in db 10, as RedisHelper does. Monitors with no
     * stored config are left out of the map.
     *
     * @param monitorIds 监控对象id
     * @return Map<监控对象id, 配置信息>
     */
    public static Map<String, MonitorConfigListDO> mapConfigInfoByMonitorId(Collection<String> monitorIds) {
        Map<String, MonitorConfigListDO> configMap = new HashMap<>(16);
        if (CollectionUtils.isEmpty(monitorIds)) {
            return configMap;
        }
        Map<String, Response<String>> responses = RedisHelper.getMonitorConfigMapFromRedis(monitorIds);
        for (Map.Entry<String, Response<String>> entry : responses.entrySet()) {
            String configStr = entry.getValue().get();
            if (StringUtils.isNotBlank(configStr)) {
                configMap.put(entry.getKey(), JSON.parseObject(configStr, MonitorConfigListDO.class));
            }
        }
        return configMap;
    }

    /**
     * 批量获取监控对象信息
     * <p>
     * Reads the hash "MONITOR:INFO:监控对象id" in db 10, one pipelined HGETALL per monitor; its
     * fields fill MonitorConfigInfoDO by name. Monitors with no hash are left out of the map.
     *
     * @param monitorIds 监控对象id
     * @return Map<监控对象id, 监控对象信息>
     */
    public static Map<String, MonitorConfigInfoDO> v1p1BatchGetConfigInfoByMonitorId(Set<String> monitorIds) {
        Map<String, MonitorConfigInfoDO> infoMap = new HashMap<>(16);
        if (CollectionUtils.isEmpty(monitorIds)) {
            return infoMap;
        }
        Jedis jedis = null;
        try {
            jedis = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_TEN);
            Pipeline pipelined = jedis.pipelined();
            Map<String, Response<Map<String, String>>> responses = new HashMap<>(16);
            for (String monitorId : monitorIds) {
                responses.put(monitorId, pipelined.hgetAll(RedisCommonVariable.MONITOR_INFO_PREFIX + monitorId));
            }
            // Responses can only be read after sync.
            pipelined.sync();
            for (Map.Entry<String, Response<Map<String, String>>> entry : responses.entrySet()) {
                Map<String, String> monitorInfo = entry.getValue().get();
                if (MapUtils.isNotEmpty(monitorInfo)) {
                    infoMap.put(entry.getKey(), JSON.parseObject(JSON.toJSONString(monitorInfo), MonitorConfigInfoDO.class));
                }
            }
            return infoMap;
        } finally {
            RedisUtil.returnResource(jedis);
        }
    }
}
