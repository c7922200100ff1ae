/*
 * Holds one hash key and field, with an optional HINCRBY increment and expiry, for batched Redis
 * calls.
 */
package com.zw.jedis.redis.entity;

import lombok.Data;

/**
 * 哈希类型Redis批量操作实体
 */
@Data
public class HashRedisBean {
    private String key;
    private String field;
    /** HINCRBY的增量 */
    private Integer hincrValue;
    /** 失效时间（秒） */
    private Integer expire;
}
