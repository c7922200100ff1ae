package com.zw.dataservice.service.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.abnormaltrajectoryreport.AbnormalTrajectoryInfo;

import java.util.List;

/**
 * <p>Title:AbnormalTrajectoryReportService</p>
 * <p>Description: 陕西车辆异常轨迹报表 </p>
 */
public interface AbnormalTrajectoryReportService {

    /***
      * @Description: 查询异常轨迹详情信息
      */
    List<AbnormalTrajectoryInfo> listAbnormalTrajectory(String monitorIds, String startTime, String endTime) throws Exception;
}
