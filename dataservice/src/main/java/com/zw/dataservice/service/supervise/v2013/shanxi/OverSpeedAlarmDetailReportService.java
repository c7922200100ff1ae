package com.zw.dataservice.service.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedalarmdetailreport.SxOverSpeedAlarmInfoDTO;

import java.util.List;

/**
 * <p>Title:OverSpeedAlarmDetailReportService</p>
 * <p>Description: 陕西车辆超速行驶详情报表接口 </p>
 */
public interface OverSpeedAlarmDetailReportService {

    /***
      * @Description 获取超速行驶详情的信息
      */
    List<SxOverSpeedAlarmInfoDTO> getOverSpeedAlarmDetailList(String monitorIds,
        String startTime, String endTime, Integer alarmGradeLevel) throws Exception;
}
