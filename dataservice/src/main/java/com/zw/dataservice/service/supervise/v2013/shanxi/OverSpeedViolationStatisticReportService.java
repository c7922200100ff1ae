package com.zw.dataservice.service.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedviolationstatisticreport.OverSpeedViolationInfo;

import java.util.List;

/**
 * <p>Title:OverSpeedViolationStatisticReportService</p>
 * <p>Description: 陕西车辆超速统计报表 </p>
 */
public interface OverSpeedViolationStatisticReportService {

    /***
      * @Description 获取车辆超速统计的信息
      */
    List<OverSpeedViolationInfo> getOverSpeedViolationStatisticInfo(String queryMonitorIds, String startTime, String endTime)
                    throws Exception;
}
