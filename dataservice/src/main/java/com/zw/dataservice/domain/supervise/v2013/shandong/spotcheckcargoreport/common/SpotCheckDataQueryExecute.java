/*
 * Fetches online and alarm data for one spot-check query in parallel and returns both as JSON
 * strings. Two tasks share a latch with a count of two, and each task counts it down when its DAO
 * call ends. The caller waits on that latch for at most ten seconds before it reads both futures.
 */
package com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.common;

import com.alibaba.fastjson.JSON;
import com.zw.common.util.ThreadTaskUtils;
import com.zw.dataservice.dao.phoenix.supervise.generalcargo.SpotCheckCargoReportDao;
import com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.SpotCheckAlarmInfo;
import com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.SpotCheckOnlineInfo;
import com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.query.SpotCheckQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SpotCheckDataQueryExecute {
    private final Logger logger = LoggerFactory.getLogger(SpotCheckDataQueryExecute.class);
    private SpotCheckCargoReportDao reportDao;


    public SpotCheckDataQueryExecute(SpotCheckCargoReportDao reportDao) {
        this.reportDao = reportDao;
    }

    /**
     * Returns a map with keys onlineInfo and alarmInfo, or null when the query is null, the wait
     * times out or anything throws, so callers must check for null.
     */
    public Map<String, String> getOtherCalculateData(SpotCheckQuery query) {
        try {
            if (Objects.isNull(query)) {
                return null;
            }
            //多线程并行执行在线和报警查询
            CountDownLatch countDown = new CountDownLatch(2);
            SpotCheckOnlineTask onlineTask = new SpotCheckOnlineTask(query, reportDao,countDown);
            SpotCheckAlarmTask alarmTask = new SpotCheckAlarmTask(query, reportDao,countDown);
            FutureTask<List<SpotCheckOnlineInfo>> onlineFutureTask = new FutureTask<>(onlineTask);
            FutureTask<List<SpotCheckAlarmInfo>> alarmFutureTask = new FutureTask<>(alarmTask);

            ThreadTaskUtils.runCallable(onlineFutureTask);
            ThreadTaskUtils.runCallable(alarmFutureTask);

            //最多等待10秒
            if (!countDown.await(10L, TimeUnit.SECONDS)) {
                // Cancelling with interruption stops whichever task is still running, since its
                // result will not be used.
                onlineFutureTask.cancel(true);
                alarmFutureTask.cancel(true);
                logger.error("普货抽查报表查询在线数据和报警数据超时");
                return null;
            }

            // get may still block briefly, because each task counts down inside call before its
            // future stores the result.
            List<SpotCheckOnlineInfo> spotCheckOnlineInfos = onlineFutureTask.get();
            List<SpotCheckAlarmInfo> spotCheckAlarmInfos = alarmFutureTask.get();

            Map<String,String> result = new HashMap<>(16);
            result.put("onlineInfo",JSON.toJSONString(spotCheckOnlineInfos));
            result.put("alarmInfo",JSON.toJSONString(spotCheckAlarmInfos));

            return result;
        } catch (Exception e) {
            logger.error("普货抽查报表查询在线数据和报警数据出错",e);
            return null;
        }
    }
}
