package com.zw.dataservice.domain.mysql;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 值班交接班复杂信息表记录
 */
@Data
public class CargoRecordFormDO implements Serializable {

    /**
     * 组织id
     */
    private String groupId;
    /**
     * 车辆id
     */
    private String vehicleId;
    /**
     * 记录时间
     */
    private Date time;
    /**
     * 运行状态(0:停运)
     */
    private String operatingState;
}
