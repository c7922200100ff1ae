/*
 * Declares the lookup of drift records for the given monitors between a start time and an end
 * time.
 */
package com.zw.dataservice.service.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.shiftdatareport.ShiftDataInfo;

import java.util.List;

public interface ShiftDataReportService {

    /***
     * @Description 获取车辆漂移记录的信息
     */
    List<ShiftDataInfo> listMonitorShiftData(String monitorIds, String startTime, String endTime) throws Exception;

}
