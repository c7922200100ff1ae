/*
 * Counts handled alarms in memory and periodically adds those counts to Redis hashes. Callers add
 * to two shared static maps. One is keyed by monitor id and holds a total and an SMS count. The
 * other is keyed by "<day start>:<monitor id>:<alarm type>" and holds a single count. Two
 * scheduled methods each drain their map, build HashRedisBean increments and send them through
 * HashRedisUtil.setAll; when setAll reports failure, the drained counts are merged back so a later
 * run retries them.
 */
package com.zw.jedis.redis.tool;

import com.zw.jedis.redis.entity.HashRedisBean;
import com.zw.jedis.redis.util.HashRedisUtil;
import com.zw.jedis.redis.util.RedisCommonVariable;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 *
 * @description 存储Redis工具类
 */
@Component
public class AlarmRedisTool {

    /**
     *redis数据失效时间
     */
    private static Integer REDIS_EXPIRE_TIME = 86400;

    /**
     *今日监控的告警处理数量
     * 这里面KEY是监控的id，value中的key是为了区分是总共的还是发短信的
     */
    public static Map<String, Map<String, Integer>> TODAY_ALARM_HANDLE_MONITOR_COUNT =
            new ConcurrentHashMap<>(0);

    /**
     *今日监控的告警每种类型处理数量
     * 这里面KEY由当天开始时间，监控对象ID，告警类型组成
     */
    public static Map<String, Integer> TODAY_ALARM_HANDLE_MONITOR_TYPE_COUNT =
            new ConcurrentHashMap<>(0);

    /**
     * 更新告警类型处理数量信息到redis(今日部位单次处理)
     *
     * @param  monitorId 监控id
     * @param  alarmType 告警类型
     * */
    public static void updateAlarmNumberRedisInfo(String monitorId, int alarmType) {
        // Equivalent to updateRedisAlarmNumberInfo with a count of one.
        updateRedisAlarmNumberInfo(monitorId, alarmType, 1);
    }

    /**
     * 更新告警类型处理数量信息到redis
     *
     * @param  monitorId 监控id
     * @param  alarmType 告警类型
     * @param handleNum 处理数量
     * */
    public static void updateRedisAlarmNumberInfo(String monitorId, int alarmType, int handleNum) {
        long theDayStartTime = getTodayStartTime();
        // The day start is part of the key, so counts for the same monitor and alarm type on
        // different days stay apart; e.g. monitor "m1" with type 3 gives "<dayStart>:m1:3", and
        // that whole string later becomes the Redis hash key.
        String redisKey = theDayStartTime + ":" + monitorId + ":" + alarmType;
        // merge adds atomically per key: an absent key stores handleNum, a present key stores old
        // plus new, so calls with 2 and then 3 leave 5.
        TODAY_ALARM_HANDLE_MONITOR_TYPE_COUNT.merge(redisKey, handleNum, Integer::sum);
    }

    /**
     * 批量更新告警类型处理数量信息到redis
     *
     * @param  monitorId 监控id
     * @param  handleAlarmNum 监告警类型和告警数量
     * */
    public static void batchUpdateRedisAlarmNumberInfo(String monitorId, Map<Integer, Integer> handleAlarmNum) {
        // A null monitor id or map makes the call do nothing.
        if (Objects.isNull(monitorId) || Objects.isNull(handleAlarmNum)) {
            return;
        }
        handleAlarmNum.forEach((alarmType, handleNum) -> {
            // Null or zero counts are skipped so no key is created holding zero; negative counts
            // are not filtered and are added like any other.
            if (Objects.isNull(handleNum) || handleNum == 0) {
                return;
            }
            updateRedisAlarmNumberInfo(monitorId, alarmType, handleNum);
        });
    }

    /**
     * 批量更新告警类型处理数量信息到redis
     *
     * @param  handleAlarmNum 监告警类型和告警数量
     * */
    public static void batchUpdateRedisAlarmNumberInfo(
            Map<String, Map<Integer, Integer>> handleAlarmNum) {
        // The outer map is not null-checked here, so a null argument throws at forEach; each inner
        // map goes through the null and zero checks of the two-argument overload.
        handleAlarmNum.forEach((monitorId, handleNumMap) -> {
            batchUpdateRedisAlarmNumberInfo(monitorId, handleNumMap);
        });
    }

    /**
     * 获取当天的开始时间
     * @return
     */
    private static Long getTodayStartTime () {
        // Takes the current time at UTC+8 and sets hour, minute and second to zero; toEpochSecond
        // drops the leftover nanoseconds, so every call within the same UTC+8 day returns the same
        // epoch second.
        ZonedDateTime singleCurrentDateTime = ZonedDateTime.now(ZoneOffset.ofHours(8)).
                withHour(0).withMinute(0).withSecond(0);
        return singleCurrentDateTime.toEpochSecond();
    }

    /**
     * 更新当天的监控告警处理数量
     * @param  monitorId  监控id
     * @param  isSendMsm    是否发送短信
     */
    public static void updateTodDayMonitorAlarmHandleNum(String monitorId, boolean isSendMsm) {
        // Records one handled alarm, and also one sent SMS when isSendMsm is true.
        updateTodDayMonitorAlarmHandleNum(monitorId, 1, isSendMsm);
    }


    /**
     * 更新当天的监控告警处理数量
     * @param  monitorId  监控id
     * @param  handleAlarmNum  处理数量
     * @param  isSendMsm    是否发送短信
     */
    public static void updateTodDayMonitorAlarmHandleNum(String monitorId, Integer handleAlarmNum, boolean isSendMsm) {
        // The first call for a monitor creates its inner map, which compute stores;
        // "handleTotal" and "sendMsm" are also the Redis hash field names used by the flush.
        TODAY_ALARM_HANDLE_MONITOR_COUNT.compute(monitorId, (id, current) -> {
            Map<String, Integer> handleNum =
                    current == null ? new ConcurrentHashMap<>() : current;
            // Example: a first call with 2 and isSendMsm true leaves handleTotal 2 and sendMsm 2;
            // a later call with 3 and false leaves handleTotal 5 and sendMsm 2.
            int count = handleNum.getOrDefault("handleTotal", 0);
            handleNum.put("handleTotal", count + handleAlarmNum);
            // "sendMsm" is only written when an SMS was sent, so a monitor without one has no such
            // entry and the flush reads it as 0.
            if (isSendMsm) {
                int sendCount = handleNum.getOrDefault("sendMsm", 0);
                handleNum.put("sendMsm", sendCount + handleAlarmNum);
            }
            return handleNum;
        });
    }

    /**
     * 批量更新当天的监控告警处理数量
     * @param  handleAlarmNumMap  <监控id，处理数量>
     * @param  isSendMsm    是否发送短信
     */
    public static void batchUpdateTodDayMonitorAlarmHandleNum(
            Map<String, Integer> handleAlarmNumMap, boolean isSendMsm) {
        for (Map.Entry<String, Integer> entry : handleAlarmNumMap.entrySet()) {
            String monitorId = entry.getKey();
            Integer handleNumNum = entry.getValue();
            // Null and zero counts are skipped, so they create no entry for the monitor.
            if (Objects.isNull(handleNumNum) || handleNumNum == 0) {
                continue;
            }
            updateTodDayMonitorAlarmHandleNum(monitorId, handleNumNum, isSendMsm);
        }
    }

    /**
     * Removes each entry from the pending map one by one and returns them, so a count added while
     * this runs is either taken here or stays for the next run.
     */
    private static <V> Map<String, V> drain(Map<String, V> pending) {
        Map<String, V> drained = new ConcurrentHashMap<>();
        for (String key : pending.keySet()) {
            // A null result means the key was already removed by another thread, so nothing is
            // copied for it.
            V removed = pending.remove(key);
            if (removed != null) {
                drained.put(key, removed);
            }
        }
        return drained;
    }

    /**
     * 计算当前时间到第二天3点的数据过期时间
     * @return
     */
    private static int getKeyExpiration() {
        // Time until 03:00 of the next day in the JVM default zone: 23:59:59 today plus one second
        // is midnight, plus three hours in milliseconds; e.g. at 22:00 the result is 18000
        // seconds.
        long todayEndTime = Timestamp.valueOf(LocalDateTime.of(LocalDate.now(), LocalTime.of(23,59,59))).getTime();
        long tomorrowEarlyMorningThreeOclockTime = todayEndTime + 1000 + (1000 * 60 * 60 * 3);
        return (int) ((tomorrowEarlyMorningThreeOclockTime - System.currentTimeMillis())/ 1000);
    }

    /** 在对象创建完毕后执行，1秒后开始执行，每次执行完毕3.2秒后再次执行
     * 定时更新当天的监控告警处理
     */
    @Scheduled (initialDelay = 1000, fixedDelay = 3200)
    public void refreshTodayMonitorAlarmHandle() {
        // Returns before draining or borrowing a Redis connection when nothing is pending.
        if (TODAY_ALARM_HANDLE_MONITOR_COUNT.isEmpty()) {
            return ;
        }
        // Each monitor's counts are removed from the pending map, so each run sends only what built
        // up since the last run; HINCRBY in Redis turns these deltas into running totals.
        Map<String, Map<String, Integer>> handleMap = drain(TODAY_ALARM_HANDLE_MONITOR_COUNT);
        try {
            // The day start is read when the flush runs, so the hash key reflects the flush time
            // rather than when each count was added.
            long theDayStartTime = getTodayStartTime();
            List<HashRedisBean> beans =new ArrayList<>();
            handleMap.keySet().stream().forEach(monitorId -> {
                Map<String, Integer> alarmNum =
                        handleMap.getOrDefault(monitorId, new ConcurrentHashMap<>());
                int handleTotal = alarmNum.getOrDefault("handleTotal", 0);
                int sendMsm = alarmNum.getOrDefault("sendMsm", 0);

                // Each monitor gets one hash "<dayStart>:<monitorId>" with fields handleTotal and
                // sendMsm; e.g. drained {handleTotal 5, sendMsm 2} yields two beans that HINCRBY
                // those fields by 5 and 2 on the same key.
                String redisKey = theDayStartTime + ":" + monitorId;
                // A field at zero produces no bean, so nothing is sent for it.
                if (handleTotal > 0) {
                    HashRedisBean bean = new HashRedisBean();
                    bean.setKey(redisKey);
                    bean.setField("handleTotal");
                    // The expiry is reset on every flush, so the hash lives 86400 seconds, one
                    // day, after its most recent increment.
                    bean.setExpire(REDIS_EXPIRE_TIME);
                    bean.setHincrValue(handleTotal);
                    beans.add(bean);
                }
                if (sendMsm > 0) {
                    HashRedisBean bean = new HashRedisBean();
                    bean.setKey(redisKey);
                    bean.setField("sendMsm");
                    bean.setExpire(REDIS_EXPIRE_TIME);
                    bean.setHincrValue(sendMsm);
                    beans.add(bean);
                }
            });
            // setAll returns false when its pipeline work throws; then every drained count is
            // added back into the pending map and combined with counts that arrived meanwhile. For
            // example, a drained handleTotal of 4 plus a newly added 1 gives 5 for the next run.
            if (!HashRedisUtil.setAll(beans, RedisCommonVariable.REDIS_DATABASE_ELEVEN)) {
                handleMap.forEach((monitorId, alarmNum) ->
                        TODAY_ALARM_HANDLE_MONITOR_COUNT.compute(monitorId, (id, current) -> {
                            Map<String, Integer> merged = current == null ? new ConcurrentHashMap<>() : current;
                            alarmNum.forEach((field, value) -> merged.merge(field, value, Integer::sum));
                            return merged;
                        }));
            }
        } catch (Exception e) {

        }
    }

    /** 在对象创建完毕后执行，1秒后开始执行，每次执行完毕3.2秒后再次执行
     * 定时更新当天的监控告警每种类型处理数量
     */
    @Scheduled (initialDelay = 1000, fixedDelay = 3200)
    public void refreshTodayAlarmTypeHandleCount() {
        if (TODAY_ALARM_HANDLE_MONITOR_TYPE_COUNT.isEmpty()) {
            return ;
        }
        // Same drain-then-send pattern as the monitor flush, but each pending key is already the
        // full Redis key, and its one hash field, "processed", is incremented by the drained
        // count.
        Map<String, Integer> handleMap = drain(TODAY_ALARM_HANDLE_MONITOR_TYPE_COUNT);
        try {
            List<HashRedisBean> beans =new ArrayList<>();
            handleMap.keySet().stream().forEach(redisKey -> {
                HashRedisBean bean = new HashRedisBean();
                bean.setKey(redisKey);
                bean.setField("processed");
                bean.setExpire(REDIS_EXPIRE_TIME);
                bean.setHincrValue(handleMap.getOrDefault(redisKey, 0));
                beans.add(bean);
            });
            if (!HashRedisUtil.setAll(beans, RedisCommonVariable.REDIS_DATABASE_FOURTEEN)) {
                // On failure the counts return through merge, summing with any added since the
                // drain.
                handleMap.forEach((redisKey, num) -> TODAY_ALARM_HANDLE_MONITOR_TYPE_COUNT.merge(redisKey, num, Integer::sum));
            }
        } catch (Exception e) {

        }
    }
}
