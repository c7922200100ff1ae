package com.zw.dataservice.dao.phoenix.alarm;

import com.zw.dataservice.domain.alarm.AlarmNumber;
import com.zw.dataservice.domain.alarm.AlarmPrimaryKeyInfoDO;
import com.zw.dataservice.dto.alarm.AlarmReportDTO;
import com.zw.dataservice.dto.alarm.BigDataAlarmReport;
import com.zw.dataservice.param.alarm.AlarmHandleParam;
import com.zw.dataservice.param.alarm.BatchAlarmHandleParam;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AlarmHandleDao {

    /**
     * 批量处理所有报警
     * @param batchAlarmHandleParam
     * @return
     */
    int batchUpdateAlarmInfo(BatchAlarmHandleParam batchAlarmHandleParam);

    /**
     * 批量处理IO报警
     * @param batchAlarmHandleParam
     * @return
     */
    int batchUpdateIoAlarmInfo(BatchAlarmHandleParam batchAlarmHandleParam);

    /**
     * 处理所有报警
     * @param alarmHandleParam
     */
    void updateAlarmInfo(AlarmHandleParam alarmHandleParam);

    /**
     * 处理IO报警
     * @param alarmHandleParam
     */
    void updateIoAlarmInfo(AlarmHandleParam alarmHandleParam);

    /**
     * 获取批量处理所有车辆的报警总数，未处理报警数，已处理报警数
     *
     * @param monitorId
     * @param alarmTypeList
     * @param startTime
     * @param endTime
     * @param handleTime
     * @return
     */
    List<AlarmNumber> getMonitorHandleAlarmNumber(@Param("monitorIdByte") byte[] monitorId, @Param("alarmTypeList") List<Integer> alarmTypeList, @Param("startTime") Long startTime, @Param("endTime") Long endTime, @Param("handleTime") Long handleTime);

    /**
     * 批量处理获得报警主键信息
     *
     * @param monitorId
     * @param alarmTypeList
     * @param startTime
     * @param endTime
     * @return
     */
    List<AlarmPrimaryKeyInfoDO> getBatchHandleAlarmInfo(@Param("monitorIdByte") byte[] monitorId, @Param("alarmTypeList") List<Integer> alarmTypeList, @Param("startTime") Long startTime, @Param("endTime") Long endTime);

    /**
     * 报警信息上报
     *
     * @param vehicleLists
     * @param startTime
     * @param endTime
     * @return 报警信息
     */
    List<AlarmReportDTO> getAlarmInformation(@Param("vehicleLists") List<byte[]> vehicleLists, @Param("startTime")Long startTime,
                                             @Param("endTime")Long endTime);

    /**
     * 报警信息上报
     *
     */
    List<BigDataAlarmReport> getAlarmInfo(BigDataReportQuery bigDataReportQuery);
}
