/*
 * Adds a single monitor id to the time-range parameters of TimeParamBean and validates the
 * inherited fields before converting the id to bytes.
 */
package com.zw.dataservice.param.query.monitor;

import com.zw.dataservice.param.base.date.TimeParamBean;
import com.zw.dataservice.utils.QueryParamCheckUtil;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>Description:单个监控对象时间范围查询相关实体<p>
 *
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SingleMonitorTimeQueryParam extends TimeParamBean {

    /**
     * 监控对象ID
     */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorId;

    /**
     * vid 二进制
     */
    private byte[] byteMonitorId;

    @Override
    public void checkQueryParam(){
        // The inherited time checks run first, so any failure they raise comes before the id is
        // examined.
        super.checkQueryParam();
        setByteMonitorId(QueryParamCheckUtil.checkSetSignUuidParam(getMonitorId(),
                "参数错误-监控对象不正确,不是合法的UUID"));
    }
}
