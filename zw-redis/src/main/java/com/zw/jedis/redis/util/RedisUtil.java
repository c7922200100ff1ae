/*
 * Static helpers for reading and writing Redis through a sentinel-managed Jedis pool, each call
 * taking a database index to work in. Spring constructs the component once, and the constructor
 * stores the injected pool in a static field that every helper reads. Each helper borrows a
 * connection with getJedis, runs its commands and hands the connection back with returnResource in
 * a finally block, so no connection outlives one call. Most helpers log errors and return a
 * fallback value; incr, decr and del wrap errors in RuntimeException, and getMapFromRedis and
 * publishMsgToChannel let them reach the caller.
 */
package com.zw.jedis.redis.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisSentinelPool;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.Response;
import redis.clients.jedis.ScanParams;
import redis.clients.jedis.ScanResult;

/**
 * The DependsOn makes Spring create the pool bean before this one, so the static field is set
 * before anything inside the container calls a helper.
 */
@Component
@DependsOn("jedisSentinelPool")
public class RedisUtil {

    private static final Logger log = LoggerFactory.getLogger(RedisUtil.class);

    /**
     * Static so callers need no injected instance; it stays null until Spring runs the
     * constructor, and getJedis then fails, logs and returns null.
     */
    private static JedisSentinelPool jedisSentinelPool;

    public RedisUtil(JedisSentinelPool jedisSentinelPool) {
        RedisUtil.jedisSentinelPool = jedisSentinelPool;
    }

    /**
     * 获取jedis 对象
     *
     * @param dbIndex
     * @return
     */
    public static Jedis getJedis(int dbIndex) {
        Jedis jedis = null;
        try {
            // A failure here or in select lands in the catch; the borrowed connection is closed
            // and null is returned, so callers must treat null as "no connection".
            jedis = jedisSentinelPool.getResource();
            jedis.select(dbIndex);
        } catch (Exception e) {
            log.error("Get jedis error:{}", e.getMessage(), e);
            returnResource(jedis);
            jedis = null;
        }
        return jedis;
    }

    /**
     * 资源归还
     *
     * @param jedis
     */
    @SuppressWarnings("deprecation")
    public static void returnResource(Jedis jedis) {
        if (jedis != null) {
            // Closing a Jedis that came from a pool returns it to that pool rather than ending the
            // socket, which is why every helper calls this in finally.
            jedis.close();
        }
    }

    /**
     * get
     *
     * @param key
     * @return String
     */
    public static String get(String key, int dbIndex) {
        Jedis jedis = null;
        String result = null;
        try {
            jedis = getJedis(dbIndex);
            //判断key不为空，且key存在
            if (null == jedis || !jedis.exists(key)) {
                return null;
            }
            result = jedis.get(key);
        } catch (Exception e) {
            log.error("get {} key({}) error:{} ", dbIndex, key, e.getMessage(), e);
        } finally {
            returnResource(jedis);
        }
        return result;
    }


    /**
     * set
     *
     * @param key   是
     * @param value 是
     * @param time  否， -1不设置失败时间
     * @return 操作是否成功
     */
    @SuppressWarnings("deprecation")
    public static boolean set(String key, String value, int time, int dbIndex) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            if (jedis == null)
                return false;
            // Example: time 60 sends SETEX key 60 value, so the key expires after 60 seconds; 0 or
            // -1 sends plain SET and the key does not expire.
            if (time > 0)
                jedis.setex(key, time, value);
            else
                jedis.set(key, value);
            return true;
        } catch (Exception e) {
            log.error("Set key error : " + e);
            return false;
        } finally {
            returnResource(jedis);
        }
    }

    /**
     * set
     *
     * @param key   是
     * @param value 是
     * @return 操作是否成功
     */
    @SuppressWarnings("deprecation")
    public static boolean set(String key, String value, int dbIndex) {
        //默认永久不失效
        return set(key, value, -1, dbIndex);
    }

    /**
     * 设置key失效时长
     *
     * @param key
     * @param time
     * @return
     */
    public static boolean setExpire(String key, int time, int dbIndex) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            // Only an existing key gets a timeout, so the false result also covers the missing-key
            // case; the time is in seconds.
            if (!jedis.exists(key))
                return false;
            jedis.expire(key, time);
            return true;
        } catch (Exception e) {
            log.error("Set key error : " + e);
            return false;
        } finally {
            returnResource(jedis);
        }
    }

    public static void setHashField(String key, String field, String value, int dbIndex) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            jedis.hset(key, field, value);
        } catch (Exception e) {
            log.error("Redis Hash Set异常:{}", e.getMessage(), e);
        } finally {
            returnResource(jedis);
        }
    }

    /**
     * 删除Redis hashmap key
     */
    public static void delHashField(String key, int dbIndex, String... field) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            jedis.hdel(key, field);
        } catch (Exception e) {
            log.error("Redis Hash del 异常:{}", e.getMessage(), e);
        } finally {
            returnResource(jedis);
        }
    }

    /**
     * 删除Redis hashmap key
     */
    public static void delHashField(String key, int dbIndex, Set<String> fieldList) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            // The set is copied into an array because HDEL takes varargs; all listed fields go in
            // one command.
            jedis.hdel(key, fieldList.toArray(new String[0]));
        } catch (Exception e) {
            log.error("Redis Hash del 异常:{}", e.getMessage(), e);
        } finally {
            returnResource(jedis);
        }
    }

    /**
     * 增加key值
     *
     * @param key       key
     * @param increment 递增因子
     * @return long 增长后的值
     */
    public static long incr(String key, long increment, int dbIndex) {
        // Zero passes the check, so incr(key, 0, db) returns the current value unchanged; a
        // missing key counts as 0 in Redis, so incr(k, 5, db) on a new key returns 5.
        if (increment < 0) {
            throw new RuntimeException("递增因子必须大于0");
        }
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            return jedis.incrBy(key, increment);
        } catch (Exception e) {
            log.error("incr key error :{} ", e.getMessage(), e);
            throw new RuntimeException("递增数据异常");
        } finally {
            returnResource(jedis);
        }
    }

    /**
     * 减少key值
     *
     * @param key   key
     * @param delta 递减因子
     * @return long 减少后的值
     */
    public static long decr(String key, long delta, int dbIndex) {
        // Same rule as incr: delta must not be negative, and a missing key starts at 0, so decr(k,
        // 3, db) gives -3.
        if (delta < 0) {
            throw new RuntimeException("递增因子必须大于0");
        }
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            return jedis.decrBy(key, delta);
        } catch (Exception e) {
            log.error("decr key error :{} ", e.getMessage(), e);
            throw new RuntimeException("递减数据异常");
        } finally {
            returnResource(jedis);
        }
    }


    public static Long del(Integer dbIndex, String... key) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            // Returns how many of the given keys existed and were removed; dbIndex is unboxed, so
            // a null index ends in the catch and the RuntimeException.
            return jedis.del(key);
        } catch (Exception e) {
            log.error("del key error :{} ", e.getMessage(), e);
            throw new RuntimeException("删除缓存异常");
        } finally {
            returnResource(jedis);
        }
    }

    /**
     * 获取key过期时间
     *
     * @param key
     * @return
     */
    public static Long getExpire(String key, int dbIndex) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            // Three outcomes: null for a missing key, the TTL in seconds otherwise (Redis answers
            // -1 when the key has no expiry), and 0 after an exception.
            if (!jedis.exists(key))
                return null;
            return jedis.ttl(key);
        } catch (Exception e) {
            log.error("get Expire error:{} ", e.getMessage(), e);
        } finally {
            returnResource(jedis);
        }
        return 0L;
    }

    /**
     * scan模糊key值，支持单实例
     */
    public static Set<String> getFuzzyKeyList(String fuzzyKey, int dbIndex) {
        Jedis jedis = null;
        Set<String> keys = new HashSet<>();
        try {
            jedis = getJedis(dbIndex);
            ScanParams scanParams = new ScanParams();
            scanParams.match(fuzzyKey);
            // COUNT 10 only hints how many keys Redis checks per call; the loop below keeps
            // calling until the whole keyspace has been walked.
            scanParams.count(10);
            String cur = ScanParams.SCAN_POINTER_START;
            do {
                ScanResult<String> scanResult = jedis.scan(cur, scanParams);
                List<String> fuzzyKeyList = scanResult.getResult();
                if (Objects.nonNull(fuzzyKeyList) && fuzzyKeyList.size() > 0) {
                    // Keys go into a HashSet because SCAN may return the same key more than once
                    // during a full iteration.
                    keys.addAll(fuzzyKeyList);
                }
                cur = scanResult.getStringCursor();
            } while (!StringUtils.equals("0", cur));
        } catch (Exception e) {
            log.error("get fuzzy key error : {}", e.getMessage(), e);
        } finally {
            returnResource(jedis);
        }
        return keys;
    }

    /**
     * 判断key是否存在
     *
     * @param key
     * @param dbIndex
     * @return
     */
    @SuppressWarnings("deprecation")
    public static boolean isContainsKey(String key, int dbIndex) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            if (!jedis.exists(key))
                return false;
            return true;
        } catch (Exception e) {
            log.error("Set key error : " + e);
            return false;
        } finally {
            returnResource(jedis);
        }
    }

    /**
     * 从redis里批量取值
     *
     * @return
     */
    public static Map<String, Response<String>> getMapFromRedis(
            Collection<String> stringKeys,
            String suffix,
            Integer dbIndex) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            // Commands are queued on the pipeline and sent together, so each Response holds no
            // value until sync has run.
            Pipeline pipelined = jedis.pipelined();
            Map<String, Response<String>> monitoryConfig = new HashMap<>();
            for (String key : stringKeys) {
                Response<String> response = pipelined.get(key + suffix);
                // The map is keyed by the key without its suffix: keys ["a","b"] with suffix
                // "_cfg" send GET a_cfg and GET b_cfg and map "a" and "b" to their responses; a
                // repeated key keeps only the later response.
                monitoryConfig.put(key, response);
            }
            // Callers may call get() on the returned Response objects only because sync has run
            // here.
            pipelined.sync();
            return monitoryConfig;
        } finally {
            if (jedis != null) {
                returnResource(jedis);
            }
        }
    }

    /**
     * 根据用户名
     *
     * @param user
     * @param tableName
     * @param type
     * @return
     */
    public static String buildKey(String user, String tableName, String type) {
        // Commas in the user part become underscores: user "u1,u2", table "t", type "x" gives
        // "u1_u2_t_x".
        return user.replace(",", "_") + "_" + tableName + "_" + type;
    }

    /**
     * 获取Redis全部
     *
     * @param key
     * @return
     */
    public static Map<String, String> getHashAll(String key, int dbIndex) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            return jedis.hgetAll(key);
        } catch (Exception e) {
            log.error("Redis Hash Set异常:{}", e.getMessage(), e);
        } finally {
            returnResource(jedis);
        }
        // Reached only after an exception; a missing hash gives whatever hgetAll returns above.
        return new HashMap<>();
    }

    /**
     * 获取Redis HashKey
     *
     * @param key
     * @param field
     * @return
     */
    public static String getHashField(String key, String field, int dbIndex) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            return jedis.hget(key, field);
        } catch (Exception e) {
            log.error("Redis Hash GET异常:{}", e.getMessage(), e);
        } finally {
            returnResource(jedis);
        }
        return "";
    }

    /**
     * 获取Redis HashKey
     *
     * @param key
     * @param fields
     */
    public static Map<String, String> getHashField(String key, int dbIndex, String... fields) {
        Map<String, String> keyValue = new HashMap<>();
        if (null == fields || fields.length <= 0) {
            return keyValue;
        }
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            List<String> values = jedis.hmget(key, fields);
            if (null == values || values.size() <= 0) {
                return keyValue;
            }
            for (int index = 0; index < fields.length; index++) {
                // Values are matched to fields by position, since HMGET answers in the order the
                // fields were sent; a literal "nil" string is stored as "".
                String value = "nil".equals(values.get(index)) ? "" : values.get(index);
                keyValue.put(fields[index], value);
            }
            return keyValue;
        } catch (Exception e) {
            log.error("Redis Hash GET异常:{}", e.getMessage(), e);
        } finally {
            returnResource(jedis);
        }
        return keyValue;
    }

    /**
     * 获取Redis hashKey
     *
     * @param key
     * @param pattern 匹配的field
     * @param count   df 10
     */
    public static List<Map.Entry<String, String>> hscan(String key, String pattern, Integer count, int dbIndex) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            List<Map.Entry<String, String>> keys = new ArrayList<>();
            ScanParams sc = new ScanParams().match(pattern);
            // When count is null, Redis is asked to check 10 fields per call, as with
            // getFuzzyKeyList.
            if (count == null) {
                sc.count(10);
            } else {
                sc.count(count);
            }
            hscan(jedis, key, sc, keys);
            return keys;
        } catch (Exception e) {
            log.error("hscan keys !", e);
            // On an error, entries already collected are dropped and an empty immutable list is
            // returned.
            return Collections.emptyList();
        } finally {
            returnResource(jedis);
        }
    }

    /**
     * Walks one full HSCAN cycle from cursor "0" until Redis returns "0" again, appending every
     * batch to the caller's list; entries are not de-duplicated here.
     */
    private static void hscan(Jedis jedis, String key, ScanParams sc, List<Map.Entry<String, String>> keys) {
        boolean cycleIsFinished = false;
        String cursor = "0";
        while (!cycleIsFinished) {
            ScanResult<Map.Entry<String, String>> scanRes = jedis.hscan(key, cursor, sc);
            cursor = scanRes.getStringCursor();
            List<Map.Entry<String, String>> value = scanRes.getResult();
            // Appends the entries from one batch; a batch may be empty while the cursor is still
            // non-zero, so the loop relies on the cursor, not the batch size.
            keys.addAll(value);
            if (Objects.equals(cursor, "0")) {
                cycleIsFinished = true;
            }
        }
    }

    /**
     * 向频道发布消息
     */
    public static void publishMsgToChannel(String topic, String message, int dbIndex) {
        // A blank topic sends nothing; there is no catch block, so publish errors reach the caller
        // after the connection is returned.
        if (StringUtils.isBlank(topic)) {
            return;
        }
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            jedis.publish(topic, message);
        } finally {
            returnResource(jedis);
        }
    }

    /**
     * Returns up to size fields of a hash with their values; size 0 means every field.
     */
    public static Map<String, String> getHashHeadElement(String key, int size, int dbIndex) {
        Jedis jedis = null;
        try {
            jedis = getJedis(dbIndex);
            if (Objects.isNull(jedis)){
                return new HashMap<>(1);
            }
            if (size == 0) {
                return jedis.hgetAll(key);
            }
            Set<String> keyAllHashKey = jedis.hkeys(key);
            if (Objects.isNull(keyAllHashKey) || keyAllHashKey.size() <= 0) {
                return new HashMap<>(1);
            }
            // When the hash has no more fields than size, one HGETALL is cheaper than HKEYS plus
            // HMGET.
            if (keyAllHashKey.size() <= size) {
                return jedis.hgetAll(key);
            }
            // The head is taken in the set's iteration order: with fields a..e and size 3, the
            // first three fields from HKEYS are fetched in one HMGET. A negative size fails when
            // the map is created, is logged, and gives an empty map.
            List<String> result = new ArrayList<>(keyAllHashKey);
            Map<String, String> keyHeadElement = new HashMap<>(size);
            List<String> fields = result.subList(0, size);
            List<String> values = jedis.hmget(key, fields.toArray(new String[0]));
            for (int i = 0; i < values.size(); i++) {
                keyHeadElement.put(fields.get(i), values.get(i));
            }
            return keyHeadElement;
        } catch (Exception e) {
            log.error("Redis Hash get 异常:{}", e.getMessage(), e);
        } finally {
            if (Objects.nonNull(jedis)){
                returnResource(jedis);
            }
        }
        return new HashMap<>();
    }
}
