package com.zw.dataservice.service.supervise.v2013.shandong;

import com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.CargoSpotCheckInfo;

import java.util.List;

/**
 * SpotCheckCargoReportService - 道路货运车辆电子运单随机抽查业务接口
 *
 */
public interface SpotCheckCargoReportService {

    /**
     * 获取车辆电子运单抽查信息
     *
     * @param monitorIds 车辆ID
     * @param startTime  查询时间
     * @param alarmTypes 报警类型
     * @return 车辆电子运单抽查信息
     * @throws Exception 异常
     */
    List<CargoSpotCheckInfo> listSpotCheckData(String monitorIds, String startTime, String alarmTypes) throws Exception;
}
