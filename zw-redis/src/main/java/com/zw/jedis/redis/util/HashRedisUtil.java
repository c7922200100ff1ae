package com.zw.jedis.redis.util;

import com.zw.jedis.redis.entity.HashRedisBean;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;

/**
 * 哈希类型Redis工具类
 */
public class HashRedisUtil {

	/**
	 * 添加对应数据
	 * @param key
	 * @param field
	 * @param value
	 * @param dbIndex
	 * @return
	 */
	public static long set(String key, String field, String value, int dbIndex) {
		Jedis jedis = RedisUtil.getJedis(dbIndex);
		try {
			return jedis.hset(key, field, value);
		} finally {
			RedisUtil.returnResource(jedis);
		}
	}

	/**
	 * 批量操作实体类
	 * @param list
	 * @return
	 */
	public static Boolean setAll(List<HashRedisBean>  list, int dbIndex) {
		// An empty list still borrows a connection and syncs an empty pipeline, then returns TRUE.
		Jedis jedis = null;
		try {
			jedis = RedisUtil.getJedis(dbIndex);
			Pipeline pl = jedis.pipelined();
			list.stream().forEach(bean -> {
				// A bean without hincrValue is skipped completely, and its expire is not sent
				// either.
				if (Objects.nonNull(bean.getHincrValue())) {
					pl.hincrBy(bean.getKey(), bean.getField(), bean.getHincrValue());
					if (Objects.nonNull(bean.getExpire()) && bean.getExpire() > 0) {
						// EXPIRE is queued after each HINCRBY, so a key that appears in several
						// beans has its TTL set again each time.
						pl.expire(bean.getKey(), bean.getExpire());
					}
				}

			});
			// Nothing reaches Redis until sync; any error while queuing or syncing returns FALSE,
			// and finally returns the connection in every case.
			pl.sync();
		} catch (Exception ex) {
			return Boolean.FALSE;
		} finally {
			if (Objects.nonNull(jedis)) {
				RedisUtil.returnResource(jedis);
			}
		}
		return Boolean.TRUE;
	}


	/**
	 * 批量添加对应数据
	 * @param key
	 * @param map
	 * @param dbIndex
	 * @return
	 */
	public static String setAll(String key, Map<String, String> map, int dbIndex) {
		Jedis jedis = RedisUtil.getJedis(dbIndex);
		try {
			return jedis.hmset(key, map);
		} finally {
			RedisUtil.returnResource(jedis);
		}
	}

	/**
	 * 删除对应数据
	 * @param dbIndex
	 * @param key
	 * @param field
	 * @return
	 */
	public static long delete(int dbIndex, String key, String ...field) {
		Jedis jedis = RedisUtil.getJedis(dbIndex);
		try {
			return jedis.hdel(key, field);
		} finally {
			RedisUtil.returnResource(jedis);
		}
	}

	/**
	 * 获取对应数据
	 * @param dbIndex
	 * @param key
	 * @param field
	 * @return
	 */
	public static List<String> get(int dbIndex, String key, String ...field) {
		Jedis jedis = RedisUtil.getJedis(dbIndex);
		try {
			return jedis.hmget(key, field);
		} finally {
			RedisUtil.returnResource(jedis);
		}
	}

	/**
	 * 获取对应数据
	 * @param key
	 * @param dbIndex
	 * @return
	 */
	public static Map<String, String> getAll(String key, int dbIndex) {
		Jedis jedis = RedisUtil.getJedis(dbIndex);
		try {
			return jedis.hgetAll(key);
		} finally {
			RedisUtil.returnResource(jedis);
		}
	}

	/**
	 * 判断对应数据是否存在
	 * @param key
	 * @param field
	 * @param dbIndex
	 * @return
	 */
	public static boolean ifExist(String key, String field, int dbIndex) {
		Jedis jedis = RedisUtil.getJedis(dbIndex);
		try {
			return jedis.hexists(key, field);
		} finally {
			RedisUtil.returnResource(jedis);
		}
	}

	/**
	 * 获取hash内键值对元素个数
	 * @param key
	 * @param dbIndex
	 * @return
	 */
	public static long size(String key, int dbIndex) {
		Jedis jedis = RedisUtil.getJedis(dbIndex);
		try {
			return jedis.hlen(key);
		} finally {
			RedisUtil.returnResource(jedis);
		}
	}
}
