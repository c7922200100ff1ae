package com.zw.dataservice.service.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.tireddriveviolationstatisticreport.TiredDriveViolationInfo;

import java.util.List;

/**
 * <p>Title:TiredDriveViolationStatisticReportService</p>
 * <p>Description: 陕西车辆疲劳驾驶统计报表接口 </p>
 */
public interface TiredDriveViolationStatisticReportService {

    /***
      * @Description 获取车辆疲劳驾驶统计的信息
      */
    List<TiredDriveViolationInfo> getTiredDriveViolationStatisticInfo(String queryMonitorIds,
        String startTime, String endTime) throws Exception;
}
