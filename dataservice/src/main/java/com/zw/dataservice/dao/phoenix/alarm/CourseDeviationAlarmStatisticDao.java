/*
 * Reads course-deviation alarm statistics at two levels, organisations and monitors, each as a
 * monthly summary and as a detail list over a date range. The summary getters take one byte-array
 * id and a queryMonth, while the list methods take a query object or an id set. Both detail
 * methods bind queryStartDate and queryEndDate together with a tableSuffix string. Single-object
 * getters return null when no row matches.
 */
package com.zw.dataservice.dao.phoenix.alarm;

import com.zw.dataservice.domain.alarm.coursedeviation.MonitorCourseDeviationMonthDetailDO;
import com.zw.dataservice.domain.alarm.coursedeviation.MonitorCourseDeviationMonthInfoDO;
import com.zw.dataservice.domain.alarm.coursedeviation.OrgCourseDeviationMonthDetailDO;
import com.zw.dataservice.domain.alarm.coursedeviation.OrgCourseDeviationMonthInfoDO;
import com.zw.dataservice.param.alarm.sichuan.coursedeviation.OrgMonitorMonthQueryParam;
import com.zw.dataservice.param.alarm.sichuan.coursedeviation.OrgMonthStatisticQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorSingleMonthQueryParam;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * In listOrgMonthDetail the Java parameter vehicleKind is bound under tableSuffix, the same key
 * listMonitorMonthDetail uses for its own tableSuffix argument, so both statements read the value
 * under one name. orgIds is a set of byte arrays, which compares by identity and does not merge
 * equal ids.
 */
public interface CourseDeviationAlarmStatisticDao {

    /**
     * 获取单个组织的统计情况
     *
     * @param orgId
     * @return
     */
    OrgCourseDeviationMonthInfoDO getOrgMonthStatistic(@Param(value = "orgByteId") byte[] orgId, @Param(value = "queryMonth") Long queryMonth);

    /**
     * 获取全部组织的统计情况
     *
     * @param orgQueryParam
     * @return
     */
    List<OrgCourseDeviationMonthInfoDO> listOrgMonthStatistic(OrgMonthStatisticQueryParam orgQueryParam);

    /**
     * 获取一组组织某段时间内的报警详情
     *
     * @param orgIds
     * @param startTime
     * @param endTime
     * @param vehicleKind
     * @return
     */
    List<OrgCourseDeviationMonthDetailDO> listOrgMonthDetail(@Param(value = "orgIdList") Set<byte[]> orgIds, @Param(value = "queryStartDate") Long startTime,
                                                             @Param(value = "queryEndDate") Long endTime, @Param(value = "tableSuffix") String vehicleKind);

    /**
     * 获取多个组织的车辆统计情况
     *
     * @param orgMonitorMonthQueryParam
     * @return
     */
    List<MonitorCourseDeviationMonthInfoDO> listOrgMonitorMonthStatistic(OrgMonitorMonthQueryParam orgMonitorMonthQueryParam);

    /**
     * 获取多个车辆的统计情况
     *
     * @param monthStatisticQueryParam
     * @return
     */
    List<MonitorCourseDeviationMonthInfoDO> listMonitorMonthStatistic(PageMonitorSingleMonthQueryParam monthStatisticQueryParam);

    /**
     * 获取单个车辆的月度统计情况
     *
     * @param monitorId
     * @return
     */
    MonitorCourseDeviationMonthInfoDO getMonitorMonthStatistic(@Param(value = "monitorId") byte[] monitorId, @Param(value = "queryMonth") Long queryMonth);

    /**
     * 获取单个车辆一段时间内的报警详情
     *
     * @param monitorId
     * @param startTimeStamp
     * @param endTimeStamp
     * @param tableSuffix
     * @return
     */
    List<MonitorCourseDeviationMonthDetailDO> listMonitorMonthDetail(@Param(value = "monitorId") byte[] monitorId, @Param(value = "queryStartDate") Long startTimeStamp,
                                                                     @Param(value = "queryEndDate") Long endTimeStamp, @Param("tableSuffix") String tableSuffix);
}
