/*
 * Wraps single Redis list commands, each borrowing a Jedis connection for the given database from
 * RedisUtil and returning it in a finally block. Some methods catch any exception and return a
 * fallback (0, "" or false), while the others let it propagate to the caller. rpushList sends a
 * whole batch through one pipeline on the database of its first bean.
 */
package com.zw.jedis.redis.util;

import com.zw.jedis.redis.entity.ListRedisBean;

import java.util.List;
import java.util.Objects;

import redis.clients.jedis.BinaryClient;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;

/**
 * list类型Redis工具类
 */
public class ListRedisUtil {

    /**
     * 获取数据总数
     * @param key
     * @param dbIndex
     * @return
     */
    public static long length(String key, Integer dbIndex) {
        Jedis jedis = null;
        try {
            // Borrowing inside try means a failed borrow also yields the fallback, and the null
            // check in finally avoids returning a connection that was never obtained.
            jedis = RedisUtil.getJedis(dbIndex);
            return jedis.llen(key);
        } catch (Exception ex) {
            // A failure returns 0, the same value as for an empty or missing list.
            return 0;
        } finally {
            if (Objects.nonNull(jedis)) {
                RedisUtil.returnResource(jedis);
            }
        }
    }


    /**
     * 设置对应下标的数据
     * @param key
     * @param dbIndex
     * @return
     */
    public static String set(String key, int index, String value, Integer dbIndex) {
        Jedis jedis = null;
        try {
            jedis = RedisUtil.getJedis(dbIndex);
            // LSET errors for an out-of-range index or a missing key; that exception is caught and
            // "" is returned instead of the reply.
            return jedis.lset(key, index, value);
        } catch (Exception ex) {
            return "";
        } finally {
            if (Objects.nonNull(jedis)) {
                RedisUtil.returnResource(jedis);
            }
        }
    }

    /**
     * 在list的值为Pivot的key的前或后插入字符串
     * @param key
     * @param position
     * @param pivot
     * @param value
     * @param dbIndex
     * @return
     */
    public static long insert(String key, BinaryClient.LIST_POSITION position, String pivot, String value, Integer dbIndex) {
        // The connection is borrowed outside try here, so a failed borrow propagates without
        // reaching finally; LINSERT errors also propagate.
        Jedis jedis = RedisUtil.getJedis(dbIndex);
        try {
            // Redis replies -1 when the pivot is not found, 0 when the key does not exist,
            // otherwise the new list length.
            return jedis.linsert(key, position, pivot, value);
        } finally {
            RedisUtil.returnResource(jedis);
        }
    }

    /**
     * 添加数据
     *@param key 键
     * @param value 被添加的值
     * @return 返回中数据总数
     */
    public static long lpush(String key, String value, Integer dbIndex) {
        Jedis jedis = RedisUtil.getJedis(dbIndex);
        try {
            // LPUSH adds at the head, so pushing "a" then "b" leaves "b" at index 0; the reply is
            // the new length.
            return jedis.lpush(key, value);
        } finally {
            RedisUtil.returnResource(jedis);
        }
    }

    /**
     * 添加数据（添加至最后）
     *@param key 键
     * @param value 被添加的值
     * @return 返回中数据总数
     */
    public static long rpush(String key, String value, Integer dbIndex) {
        Jedis jedis = null;
        try {
            jedis = RedisUtil.getJedis(dbIndex);
            // The reply is the list length after the push, or 0 if anything throws.
            return jedis.rpush(key, value);
        } catch (Exception ex) {
            return 0;
        } finally {
            if (Objects.nonNull(jedis)) {
                RedisUtil.returnResource(jedis);
            }
        }
    }


    /**
     * 批量添加数据（添加至最后）
     *@param list 被添加的值
     * @return 是否添加成功
     */
    public static boolean rpushList(List<ListRedisBean> list) {
        Jedis jedis = null;
        try {
            // Every bean is written to the first bean's database, so a batch must share one
            // database; an empty list throws at get(0), which is caught and gives false.
            jedis = RedisUtil.getJedis(list.get(0).getDatabase());
            Pipeline pl = jedis.pipelined();
            list.forEach(bean -> {
                // Commands are only queued here; they are sent and their replies read at sync.
                pl.rpush(bean.getKey(),bean.getValue());
            });
            pl.sync();
        } catch (Exception ex) {
            return false;
        } finally {
            if (Objects.nonNull(jedis)) {
                RedisUtil.returnResource(jedis);
            }
        }
        // True only means nothing threw; the individual command replies are not checked.
        return true;
    }

    /**
     * 删除指定区间外的值
     *@param key 键
     * @param start 开始
     * @param end 结束
     * @param dbIndex
     */
    public static void ltrim(String key, Long start, Long end, Integer dbIndex) {
        Jedis jedis = null;
        try {
            jedis = RedisUtil.getJedis(dbIndex);
            // LTRIM keeps the inclusive range start..end, with negative indexes counting from the
            // tail; e.g. 0 and 99 keep the first 100 elements. Exceptions are not caught here.
            jedis.ltrim(key, start, end);
        } finally {
            if (Objects.nonNull(jedis)) {
                RedisUtil.returnResource(jedis);
            }
        }

    }

    /**
     * 获取对应下标数据，并不删除
     * @param key 键
     * @param index
     * @param dbIndex
     * @return
     */
    public static String get(String key, int index, Integer dbIndex) {
        Jedis jedis = null;
        try {
            jedis = RedisUtil.getJedis(dbIndex);
            // LINDEX gives null for an index outside the list; "" is returned only when an
            // exception occurs.
            return jedis.lindex(key, index);
        } catch (Exception ex) {
            return "";
        } finally {
            if (Objects.nonNull(jedis)) {
                RedisUtil.returnResource(jedis);
            }
        }
    }

    /**
     * 获取(不删除对应的值)列表数据（0，-1查询全部）
     * @param key 键
     * @param start 查询开始
     * @param end 查询结束
     * @param dbIndex
     * @return
     */
    public static List<String> lrange(String key, long start, long end, Integer dbIndex) {
        Jedis jedis = RedisUtil.getJedis(dbIndex);
        try {
            // end is inclusive, so 0 and -1 return the whole list.
            return jedis.lrange(key, start, end);
        } finally {
            RedisUtil.returnResource(jedis);
        }
    }

    /**
     * 从头部开始删除
     * @param key
     * @param dbIndex
     * @return
     */
    public static String lpop(String key, Integer dbIndex) {
        Jedis jedis = RedisUtil.getJedis(dbIndex);
        try {
            return jedis.lpop(key);
        } finally {
            RedisUtil.returnResource(jedis);
        }
    }

    /**
     * 从尾部开始删除
     * @param key
     * @param dbIndex
     * @return
     */
    public static String rpop(String key, Integer dbIndex) {
        Jedis jedis = RedisUtil.getJedis(dbIndex);
        try {
            return jedis.rpop(key);
        } finally {
            RedisUtil.returnResource(jedis);
        }
    }

    /**
     * 清空列表（保留第一个后再将其弹出）
     * @param key
     * @param dbIndex
     * @return
     */
    public static String clear(String key, Integer dbIndex) {
        Jedis jedis = RedisUtil.getJedis(dbIndex);
        try {
            // Trimming to 0..0 leaves at most the first element, which the LPOP below removes, so
            // the list ends empty; the returned value is the LTRIM reply, not the popped element.
            String result = jedis.ltrim(key, 0, 0);
            jedis.lpop(key);
            return result;
        } finally {
            RedisUtil.returnResource(jedis);
        }
    }
}
