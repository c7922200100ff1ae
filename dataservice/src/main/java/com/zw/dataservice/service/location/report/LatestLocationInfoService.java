package com.zw.dataservice.service.location.report;

import com.zw.dataservice.dto.location.report.LatestLocationInfoDTO;

import java.util.List;

/**
 * @ClassName LatestLocationInfoService
 * @Description 车辆最新位置信息查询服务
 **/
public interface LatestLocationInfoService {

    /**
     * 根据监控ID查询最新位置信息
     *
     * @param orgId     组织机构ID(可为多个以,分割)
     * @param monitorId 监控ID(可为多个以,分割)
     * @param users 用户列表
     * @return 最新位置信息
     * @throws Exception
     */
    List<LatestLocationInfoDTO> getMonitorNewPosition(String orgId, String monitorId, String users) throws Exception;

}
