package com.zw.dataservice.utils;

import com.zw.jedis.redis.util.RedisCommonVariable;
import com.zw.jedis.redis.util.RedisUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.Response;

/**
 * 获取用户在企业下的监控对象id
 */
public class UserOrgMonitorIdUtil {

    /**
     * 获取用户在所选企业下可见的监控对象id
     * <p>
     * All sets live in db 10. The user's groups (USER:GROUP:用户名) are kept only where they belong
     * to one of the organizations (ORGANIZATION:GROUP:企业id); the monitors of those groups
     * (GROUP:MONITOR:分组id) are returned once each. A blank user name, no organization or no
     * shared group gives an empty set.
     *
     * @param userName 用户名
     * @param orgIds   企业id
     * @return 监控对象id
     */
    public static Set<String> newGetMonitorIdByUserNameAndOrgId(String userName, List<String> orgIds) {
        Set<String> monitorIds = new HashSet<>();
        if (StringUtils.isBlank(userName) || CollectionUtils.isEmpty(orgIds)) {
            return monitorIds;
        }
        Jedis jedis = null;
        try {
            jedis = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_TEN);
            Set<String> userGroupIds = new HashSet<>(jedis.smembers(RedisCommonVariable.USER_GROUP_PREFIX + userName));
            if (CollectionUtils.isEmpty(userGroupIds)) {
                return monitorIds;
            }
            // 企业下的分组
            Pipeline pipelined = jedis.pipelined();
            List<Response<Set<String>>> orgGroupResponses = new ArrayList<>();
            for (String orgId : orgIds) {
                orgGroupResponses.add(pipelined.smembers(RedisCommonVariable.ORGANIZATION_GROUP_PREFIX + orgId));
            }
            pipelined.sync();
            Set<String> orgGroupIds = new HashSet<>();
            for (Response<Set<String>> response : orgGroupResponses) {
                orgGroupIds.addAll(response.get());
            }
            // 用户在所选企业下的分组
            userGroupIds.retainAll(orgGroupIds);
            if (CollectionUtils.isEmpty(userGroupIds)) {
                return monitorIds;
            }
            // 分组下的监控对象
            List<Response<Set<String>>> groupMonitorResponses = new ArrayList<>();
            for (String groupId : userGroupIds) {
                groupMonitorResponses.add(pipelined.smembers(RedisCommonVariable.GROUP_MONITOR_PREFIX + groupId));
            }
            pipelined.sync();
            for (Response<Set<String>> response : groupMonitorResponses) {
                monitorIds.addAll(response.get());
            }
            return monitorIds;
        } finally {
            RedisUtil.returnResource(jedis);
        }
    }
}
