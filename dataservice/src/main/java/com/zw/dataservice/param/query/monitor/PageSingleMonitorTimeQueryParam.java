/*
 * Paged time-range query parameters for a single monitorId; orgId is carried along without any
 * check here.
 */
package com.zw.dataservice.param.query.monitor;

import com.zw.dataservice.param.base.date.page.PageTimeParamBean;
import com.zw.dataservice.utils.QueryParamCheckUtil;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 *   单个监控对象查询
 *
 */
@Data
public class PageSingleMonitorTimeQueryParam  extends PageTimeParamBean {
    /**
     * 监控对象ID
     */
    @NotBlank(message = "监控对象ID不能为空")
    private String monitorId;

    /**
     * 组织ID
     */
    private String orgId;

    /**
     * 监控对象ID
     */
    private byte[] monitorIdByte;


    @Override
    public void checkQueryParam(){
        // The parent time and paging checks run before the id conversion, so their errors come
        // first; the single id then fills monitorIdByte.
        super.checkQueryParam();
        // 监控对象ID
        setMonitorIdByte(QueryParamCheckUtil.checkSetSignUuidParam(this.getMonitorId(),
                "参数错误-监控对象不正确,不是合法的UUID"));
    }

}
