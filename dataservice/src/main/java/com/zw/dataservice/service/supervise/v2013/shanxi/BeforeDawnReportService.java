package com.zw.dataservice.service.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.beforedawnreport.BeforeDawnTravelInfoDTO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 陕西车辆凌晨行驶报表
 */
@Service
public interface BeforeDawnReportService {
    /**
     * @Description: 获取陕西车辆凌晨行驶详情的信息
     */
    List<BeforeDawnTravelInfoDTO> listBeforeDawnTravelInfos(String monitorIds, String startTime, String endTime) throws Exception;
}
