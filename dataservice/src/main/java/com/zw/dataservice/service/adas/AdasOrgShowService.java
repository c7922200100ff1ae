package com.zw.dataservice.service.adas;

import java.util.List;

/**
 * adas 车树联动service
 */
public interface AdasOrgShowService {

    /**
     * 根据用户 获取 监控组 在线车辆数
     * @param userId 用户
     * @param orgId 组织
     * @param monitorGoups 监控组
     * @return 在线车辆数
     */
    Integer getVehOnlineNumByUser(long userId, long orgId, List<byte[]> monitorGoups);


}
