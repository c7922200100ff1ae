/*
 * Data access interface returning stop records that match a BigDataReportQuery in a single query.
 */
package com.zw.dataservice.dao.phoenix.supervise.jtt;

import com.zw.dataservice.domain.supervise.v2013.jtt.StoppedReportDO;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;

import java.util.List;

/**
 * @Description:停车超时上报接口
 */
public interface StopMileReportDao
{
    List<StoppedReportDO> getStopInfo(BigDataReportQuery query);
}
