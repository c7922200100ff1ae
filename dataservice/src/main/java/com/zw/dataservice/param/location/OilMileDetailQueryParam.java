package com.zw.dataservice.param.location;

import com.zw.dataservice.param.query.monitor.PageSingleMonitorTimeQueryParam;

import lombok.Data;

/**
 * 分页查询油量明细参数
 */
@Data
public class OilMileDetailQueryParam extends PageSingleMonitorTimeQueryParam {

    /**
     * 查询类型：0 加油，其他 漏油
     */
    private Integer type;
}
