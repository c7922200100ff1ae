/*
 * Runs the online lookup for one spot-check query as a Callable, so it can execute on a worker
 * thread beside the alarm lookup.
 */
package com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.common;

import com.zw.dataservice.dao.phoenix.supervise.generalcargo.SpotCheckCargoReportDao;
import com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.SpotCheckOnlineInfo;
import com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.query.SpotCheckQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public class SpotCheckOnlineTask implements Callable<List<SpotCheckOnlineInfo>> {
    private SpotCheckQuery queryParam;
    private SpotCheckCargoReportDao reportDao;
    private CountDownLatch countDownLatch;

    public SpotCheckOnlineTask(SpotCheckQuery queryParam, SpotCheckCargoReportDao reportDao,CountDownLatch countDownLatch) {
        this.queryParam = queryParam;
        this.reportDao = reportDao;
        this.countDownLatch = countDownLatch;
    }

    @Override
    public List<SpotCheckOnlineInfo> call() {
        try {
            return reportDao.getSpotCheckOnline(queryParam);
        } catch (Exception e) {
            // A failed lookup returns an empty list, which the caller cannot tell apart from a
            // query that found no online records.
            return new ArrayList<>();
        }finally {
            // Counting down in finally releases the waiting caller on every exit path, including a
            // failed lookup.
            countDownLatch.countDown();
        }
    }
}
