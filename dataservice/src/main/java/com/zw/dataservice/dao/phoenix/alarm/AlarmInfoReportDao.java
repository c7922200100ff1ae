/*
 * Declares one query that returns alarm report rows, with all of its filters carried by a single
 * BigDataReportQuery object.
 */
package com.zw.dataservice.dao.phoenix.alarm;

import com.zw.dataservice.domain.alarm.alarminforeport.AlarmReportInfoDO;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;

import java.util.List;

public interface AlarmInfoReportDao {
    /**
     * 获取报警信息（超速报警、疲劳驾驶、长时间连续驾驶）
     *
     * @param bigDataReportQuery
     * @return
     */
    List<AlarmReportInfoDO> getAlarmInfo(BigDataReportQuery bigDataReportQuery);

}
