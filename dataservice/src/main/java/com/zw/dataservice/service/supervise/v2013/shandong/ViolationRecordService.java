package com.zw.dataservice.service.supervise.v2013.shandong;

import com.zw.dataservice.dto.supervise.v2013.shandong.ViolationRecordDTO;
import com.zw.dataservice.param.alarm.generalcargo.ViolationRecordsQueryParam;

import java.util.List;

/**
 * ViolationRecordService - 车辆电子运单超时、跑偏记录业务接口
 *
 */
public interface ViolationRecordService {

    /**
     * 获取车辆超时、跑偏报警关联的车辆电子运单
     * @param queryParam 查询参数
     * @return 车辆记录
     * @throws Exception 异常
     */
    List<ViolationRecordDTO> getViolationRecords(ViolationRecordsQueryParam queryParam) throws Exception;

}
