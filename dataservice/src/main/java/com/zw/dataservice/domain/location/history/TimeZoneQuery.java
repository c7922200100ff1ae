/*
 * Finds the monitored objects with positions inside a rectangular area during a time window. It
 * splits their ids into balanced groups and queries each group on its own thread through the DAO.
 * A caller first fills a list with averageMonitorId, then builds this query from that list and the
 * returned count, then calls queryPositionalList. Each task writes only to its own pre-created
 * list, and the latch's countDown happens-before the return from await, so the merge sees every
 * write.
 */
package com.zw.dataservice.domain.location.history;

import com.zw.common.util.ThreadTaskUtils;
import com.zw.dataservice.dao.phoenix.location.history.TrackPlayBackDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 时段区域查询任务
 * <p>
 * 监控对象先由 averageMonitorId 平均分成若干组，每组一个线程，查询该组在一个时段内到过指定区域的定位，
 * 全部线程结束后按分组顺序合并结果。
 */
public class TimeZoneQuery {

    private static final Logger logger = LoggerFactory.getLogger(TimeZoneQuery.class);

    /**
     * 单个时段、单个区域查询时的最大线程数
     */
    private static final int MAX_THREAD_NUM = 10;

    private final TrackPlayBackDao trackPlayBackDao;

    private final Long startTime;

    private final Long endTime;

    private final List<List<byte[]>> averageMonitorIdList;

    private final int threadNum;

    private final AreaInfo areaInfo;

    public TimeZoneQuery(TrackPlayBackDao trackPlayBackDao, Long startTime, Long endTime,
                         List<List<byte[]>> averageMonitorIdList, int threadNum, AreaInfo areaInfo) {
        this.trackPlayBackDao = trackPlayBackDao;
        this.startTime = startTime;
        this.endTime = endTime;
        this.averageMonitorIdList = averageMonitorIdList;
        this.threadNum = threadNum;
        this.areaInfo = areaInfo;
    }

    /**
     * 把监控对象平均分组，每组由一个线程查询
     *
     * @param monitorIdList        监控对象id
     * @param averageMonitorIdList 分组结果，按组追加
     * @return 线程数，即分组数；监控对象最多 MAX_THREAD_NUM 组，少于该数时每个监控对象一组
     */
    public static int averageMonitorId(List<byte[]> monitorIdList, List<List<byte[]>> averageMonitorIdList) {
        if (CollectionUtils.isEmpty(monitorIdList)) {
            return 0;
        }
        int size = monitorIdList.size();
        // The group count is capped at MAX_THREAD_NUM, and with fewer ids each id gets its own
        // group. threadNum cannot be zero here because size is at least one, so the division below
        // is safe.
        int threadNum = Math.min(size, MAX_THREAD_NUM);
        // 前 size % threadNum 组各多分一个，各组数量相差不超过一
        int baseNum = size / threadNum;
        int remainder = size % threadNum;
        int fromIndex = 0;
        for (int i = 0; i < threadNum; i++) {
            // Example: 23 ids give threadNum 10, baseNum 2 and remainder 3. Groups 0 to 2 take
            // three ids each and the other seven take two, covering indices 0 to 22 exactly.
            int toIndex = fromIndex + baseNum + (i < remainder ? 1 : 0);
            // Copies each sublist so the groups are not views that depend on the caller's list.
            averageMonitorIdList.add(new ArrayList<>(monitorIdList.subList(fromIndex, toIndex)));
            fromIndex = toIndex;
        }
        return threadNum;
    }

    /**
     * 多线程查询各组监控对象在时段内到过区域的定位
     *
     * @return 各组结果按分组顺序合并；某组查询失败时记录日志，该组无结果
     */
    public List<TimeZonePositional> queryPositionalList() {
        List<TimeZonePositional> result = new ArrayList<>();
        // Taking the smaller count means a threadNum larger than the list cannot index past the
        // groups. CollectionUtils.size treats a null list as size zero.
        int groupNum = Math.min(threadNum, CollectionUtils.size(averageMonitorIdList));
        if (groupNum <= 0) {
            return result;
        }
        List<List<TimeZonePositional>> groupResults = new ArrayList<>(groupNum);
        CountDownLatch countDownLatch = new CountDownLatch(groupNum);
        for (int i = 0; i < groupNum; i++) {
            List<TimeZonePositional> groupResult = new ArrayList<>();
            // The group list is registered before its task starts, so the merged result keeps
            // group order whichever thread finishes first.
            groupResults.add(groupResult);
            List<byte[]> monitorIds = averageMonitorIdList.get(i);
            ThreadTaskUtils.runRunnable(() -> {
                try {
                    List<TimeZonePositional> positionalList =
                            trackPlayBackDao.findPositionalByAddress(monitorIds, startTime, endTime, areaInfo);
                    if (CollectionUtils.isNotEmpty(positionalList)) {
                        groupResult.addAll(positionalList);
                    }
                } catch (Exception e) {
                    logger.error("时段区域定位查询异常", e);
                } finally {
                    // Counting down in finally releases the waiting caller even when the query
                    // throws, so one failing group cannot block the merge.
                    countDownLatch.countDown();
                }
            });
        }
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            logger.error("时段区域定位查询被中断", e);
            // On interruption the interrupt flag is restored and an empty list is returned,
            // discarding any group results already gathered.
            return result;
        }
        groupResults.forEach(result::addAll);
        return result;
    }
}
