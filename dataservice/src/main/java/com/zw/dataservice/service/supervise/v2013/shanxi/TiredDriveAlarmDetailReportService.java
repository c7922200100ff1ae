package com.zw.dataservice.service.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.tireddrivealarmdetailreport.TiredDriveAlarmInfoDTO;

import java.util.List;

/**
 * <p>Title:TiredDriveAlarmDetailReportService</p>
 * <p>Description: 陕西车辆疲劳驾驶疲劳详情报表 </p>
 */
public interface TiredDriveAlarmDetailReportService {

    /***
      * @Description: 获取陕西车辆疲劳驾驶详情的信息
      */
    List<TiredDriveAlarmInfoDTO> getTiredAlarmInfo(String monitorIds, String startTime, String endTime) throws Exception;
}
