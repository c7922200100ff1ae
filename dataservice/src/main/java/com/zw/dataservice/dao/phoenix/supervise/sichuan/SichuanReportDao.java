/*
 * Declares MyBatis mapper queries for monthly reports: per-day mileage of the given monitors
 * within one month, monthly online duration listed either by organization or by vehicle through
 * paging parameter objects, and device failure statistics driven by a report query object.
 */
package com.zw.dataservice.dao.phoenix.supervise.sichuan;

import com.zw.dataservice.domain.supervise.v2013.sichuan.DeviceFailureStatisticDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.MonitorMileMonthDayDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.MonitorMonthOnlineDO;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.query.monitor.PageMaxMonitorMonthQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthQueryParam;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SichuanReportDao {

    /**
     * 根据月份查找监控对象天里程
     *
     * @param monitorIdList
     * @param monthTime
     * @return
     */
    List<MonitorMileMonthDayDetailDO> findMonitorMonthDayMileDetail(@Param("monitorIdList") List<byte[]> monitorIdList, @Param("monthTime") Long monthTime);

    /**
     * 根据公司分页查询
     *
     * @param queryParam
     * @return
     */
    List<MonitorMonthOnlineDO> listOrgVehicleOnlineMonth(PageOrgMonthQueryParam queryParam);

    /**
     * 查询车辆的月在线时长报表
     *
     * @param queryParam
     * @return
     */
    List<MonitorMonthOnlineDO> listVehicleMonthOnline(PageMaxMonitorMonthQueryParam queryParam);

    /**
     * 查询企业视频检测故障统计数据
     *
     * @param query
     * @return
     */
    List<DeviceFailureStatisticDO> listDeviceFailureStatistic(BigDataReportQuery query);
}
