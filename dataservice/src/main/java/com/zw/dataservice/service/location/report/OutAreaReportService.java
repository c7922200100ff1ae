package com.zw.dataservice.service.location.report;

import com.zw.dataservice.dto.location.report.OutAreaReportDTO;

import java.util.List;

/**
 * @ClassName OutAreaReportService 越界报表
 **/
public interface OutAreaReportService {


    /**
     * 获取越界报警车辆信息
     * @param monitorIds
     * @return
     * @throws Exception
     */
    List<OutAreaReportDTO> getData(String monitorIds,String startTimeStr, int type) throws Exception;

}
