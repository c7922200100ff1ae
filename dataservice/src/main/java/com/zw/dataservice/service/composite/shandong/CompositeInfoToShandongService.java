package com.zw.dataservice.service.composite.shandong;

import com.zw.dataservice.dto.supervise.v2013.shandong.WorkHandOverRecordFormDTO;
import com.zw.dataservice.param.composite.shandong.WorkHandOverRecordQueryParam;

import java.util.List;

/**
 * 山东定制接口
 *
 */
public interface CompositeInfoToShandongService {
    /**
     * 单位监控人员安排信息登记表
     *
     * @param queryParam 待上传的日期参数
     * @return 单位监控人员安排信息登记表列表
     * @throws Exception 异常
     */
    List<WorkHandOverRecordFormDTO> listOrgMonitorRecord(WorkHandOverRecordQueryParam queryParam) throws Exception;


    /**
     * 单位监控人员安排信息登记表
     *
     * @param queryParam 待上传的日期参数
     * @return 单位监控人员安排信息登记表列表
     * @throws Exception 异常
     */
    List<WorkHandOverRecordFormDTO> v1p1ListOrgMonitorRecord(WorkHandOverRecordQueryParam queryParam) throws Exception;
}
