package com.zw.dataservice.service.supervise.v2013.jtt;

import com.zw.dataservice.dto.supervise.v2013.jtt.TrackValidReportInfoDTO;

/**
 * <p>Description: 轨迹有效性统计服务接口 </p >
 */
public interface TrackValidReportService {

    /**
     * 轨迹有效信息查询业务
     * @param monitorIds    查询监控对象id、车队名称
     * @param startTime     查询开始时间
     * @param endTime       查询结束时间
     * @return  TrackValidReportInfoDTO
     * @throws Exception
     */
    TrackValidReportInfoDTO trackValidityReportService(String monitorIds, String startTime, String endTime)
        throws Exception;
}
