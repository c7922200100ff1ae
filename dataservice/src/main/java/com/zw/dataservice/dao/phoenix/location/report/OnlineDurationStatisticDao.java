/*
 * MyBatis mapper for monthly online-duration reports at organization, monitor, division and
 * single-monitor calendar level. The organization, monitor and single-month methods bind the query
 * bean as param and a set of month-day strings as monthDayList. The statement therefore reads bean
 * fields through the param prefix. The division method passes its bean unnamed, and its properties
 * are read directly.
 */
package com.zw.dataservice.dao.phoenix.location.report;

import com.zw.dataservice.domain.location.report.onlineduration.DivisionMonthOnlineDurationDO;
import com.zw.dataservice.domain.location.report.onlineduration.MonitorMonthOnlineDurationDO;
import com.zw.dataservice.domain.location.report.onlineduration.OrgMonthOnlineDurationDO;
import com.zw.dataservice.param.location.PageDivisionMonitorOnlineQueryParam;
import com.zw.dataservice.param.query.monitor.MonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorMonthQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthParamBean;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface OnlineDurationStatisticDao {

    /**
     * 功      能： 获取组织某个月的在线时长数据
     */
    List<OrgMonthOnlineDurationDO> listOrgMonthOnlineDurationDetail(@Param("param") PageOrgMonthParamBean param,
            @Param("monthDayList") Set<String> monthDayList);

    /**
     * 功      能： 获取监控对象某个月的在线时长数据
     */
    List<MonitorMonthOnlineDurationDO> listMonitorMonthOnlineDurationDetail(@Param("param") PageMonitorMonthQueryParam param,
            @Param("monthDayList") Set<String> monthDayList);

    /**
     * Unlike its neighbours it takes no monthDayList, so the statement has only the bean's own
     * properties to work with.
     */
    List<DivisionMonthOnlineDurationDO> listDivisionMonthOnlineDurationDetail(PageDivisionMonitorOnlineQueryParam param);

    /**
     * 功      能： 获取车辆单月在线时长明细数据（日历）
     */
    List<MonitorMonthOnlineDurationDO> listMonitorSingleMonthOnlineDurationDetail(@Param("param") MonitorSingleMonthQueryParam param,
            @Param("monthDayList") Set<String> monthDayList);
}
