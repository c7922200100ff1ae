package com.zw.dataservice.dao.phoenix.alarm;

import com.zw.dataservice.domain.alarm.AlarmHandle;
import com.zw.dataservice.dto.alarm.AlarmTime;
import com.zw.dataservice.dto.alarm.AppAlarmAction;
import com.zw.dataservice.dto.alarm.AppAlarmQuery;

import java.util.List;

/**
 * MyBatis mapper. Every method takes a single unannotated AppAlarmQuery, whose properties each
 * statement reads by name. The same object shape serves all five queries.
 */
public interface AppAlarmSearchDao {

    /**
     * 根据监控对象列表获取时间范围内最后的1条高级驾驶员报警信息
     *
     * @param alarmQuery
     * @return
     */
    List<AlarmTime> getMonitorAlarm(AppAlarmQuery alarmQuery);

    /**
     * 获取用户车辆不同报警列表
     *
     * @param alarmQuery
     * @return
     */
    List<AlarmHandle> getUserVehicleAlarm(AppAlarmQuery alarmQuery);

    /**
     * 获取用户车辆最后1条报警信息列表
     *
     * @param alarmQuery
     * @return
     */
    List<AlarmHandle> getUserVehicleLastAlarm(AppAlarmQuery alarmQuery);

    /**
     * 获取报警日期列表
     *
     * @param alarmQuery
     * @return
     */
    List<AppAlarmAction> getAlarmDate(AppAlarmQuery alarmQuery);

    /**
     * 获取某一天的报警详情
     *
     * @param alarmQuery
     * @return
     */
    List<AlarmHandle> getAlarmDetail(AppAlarmQuery alarmQuery);
}
