/*
 * MyBatis mapper for work handover records, reading positional data for a list of monitors and
 * alarm records for a routine query.
 */
package com.zw.dataservice.dao.phoenix.supervise.generalcargo;

import com.zw.dataservice.domain.alarm.alarmsearch.AlarmHandleDO;
import com.zw.dataservice.domain.supervise.v2013.shandong.workhandoverrecord.MonitorId;
import com.zw.dataservice.param.RoutineQueryParam;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface WorkHandoverRecordDao
{

    /**
     * The id list is bound under the singular name monitorId.
     */
    List<MonitorId> getMonitorPositional(@Param("monitorId") List<byte[]> monitorId,
            @Param("startTime") Long startTime,@Param("endTime")  Long endTime);

    List<AlarmHandleDO> getAlarmDataByMonitorId(@Param("param") RoutineQueryParam routineQueryParam);

}
