/*
 * Holds one list key and value together with the Redis database index to use.
 */
package com.zw.jedis.redis.entity;

import lombok.Data;

/**
 * 列表类型Redis批量操作实体
 */
@Data
public class ListRedisBean {
    private String key;
    private String value;
    private int database;
}
