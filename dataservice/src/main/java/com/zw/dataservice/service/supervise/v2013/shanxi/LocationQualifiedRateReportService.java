package com.zw.dataservice.service.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.locationqualifiedratereport.LocationQualifiedRateInfo;

import java.util.List;

/**
 * @Description 陕西车辆定位合格率报表
 */
public interface LocationQualifiedRateReportService {

    /**
     * @Description: 获取陕西车辆定位合格率信息
     */
    List<LocationQualifiedRateInfo> getLocationQualifiedRateInfo(String queryMonitorIds, String startTime, String endTime)
                    throws Exception;

}
