/*
 * MyBatis mapper for mileage ledger queries: mileage details, per-day GPS mileage for a batch of
 * monitors in one month, mileage per monitor, and offline displacement details.
 */
package com.zw.dataservice.dao.phoenix.location.report;

import com.zw.dataservice.domain.location.MileageDetailDO;
import com.zw.dataservice.domain.location.OfflineDisplaceDetailDO;
import com.zw.dataservice.domain.location.monthmile.MonthEveryDayMileDO;
import com.zw.dataservice.domain.location.v1.V1P1MileageStatisticInfoDO;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.location.DayOfflineMoveQueryParam;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 功能描述:  里程台账相关的查询任务
 */
public interface MileageInfoDao {

    //获取里程数据
    List<MileageDetailDO> getMileageDetailInfo(BigDataReportQuery query);

    //查询一批车辆，某月每天的定位里程
    List<MonthEveryDayMileDO> listMonthEveryDayGpsMile(@Param("monitorIdList") List<byte[]> batchMonitorLit, @Param("queryMonth") Long queryMonth);

    /**
     * Takes the same query type as getMileageDetailInfo but returns V1P1MileageStatisticInfoDO
     * rows instead.
     */
    List<V1P1MileageStatisticInfoDO> listMonitorEveryDayMile(BigDataReportQuery query);

    List<OfflineDisplaceDetailDO> listOfflineMoveDetail(DayOfflineMoveQueryParam param);
}
