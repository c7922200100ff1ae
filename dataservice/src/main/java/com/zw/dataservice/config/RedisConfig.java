/*
 * Creates the Jedis sentinel pool from a master name and a comma-separated sentinel node list;
 * Spring calls close on it at shutdown.
 */
package com.zw.dataservice.config;

import java.util.Arrays;
import java.util.HashSet;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import redis.clients.jedis.JedisSentinelPool;

/**
 * Redis哨兵连接池，RedisUtil依赖它
 */
@Configuration
public class RedisConfig {

    @Bean(destroyMethod = "close")
    public JedisSentinelPool jedisSentinelPool(@Value("${redis.sentinel.master}") String master,
        @Value("${redis.sentinel.nodes}") String nodes) {
        // e.g. two comma-separated entries give two sentinels; split does not trim, so a space
        // after a comma stays in the entry.
        return new JedisSentinelPool(master, new HashSet<>(Arrays.asList(nodes.split(","))),
            new GenericObjectPoolConfig<>());
    }
}
