package com.zw.dataservice.service.location.report;

import com.zw.dataservice.dto.location.report.TerminalMileageDTO;
import com.zw.dataservice.dto.location.report.TerminalMileageDetailDTO;

import java.util.List;

/**
 * @ClassName TerminalMileageService
 * @Description 终端里程数据服务
 **/
public interface TerminalMileageService {

    /**
     * 获取选中终端数据
     * @param timeRange 终端通讯区间
     * @param cmIds 车辆选中ids
     * @param orgIds 组织ids
     * @return 终端里程统计信息
     * @throws Exception
     */
    List<TerminalMileageDTO> getMileageReport(String timeRange, String cmIds, String orgIds) throws Exception;

    /**
     * 获取终端里程详细数据
     * @param timeRange 通讯区间
     * @param cmIds 选中监控对象
     * @param orgIds 组织ids
     * @return
     * @throws Exception
     */
    List<TerminalMileageDetailDTO> getMileDetailReport(String timeRange, String cmIds, String orgIds) throws Exception;
}
