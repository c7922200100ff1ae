/*
 * Monthly paged query parameters for monitored objects; bean validation requires monitorIds, and
 * checkQueryParam turns that text into the byte-array set byteMonitorIdList.
 */
package com.zw.dataservice.param.query.monitor;

import com.zw.dataservice.param.base.date.page.PageMonthParamBean;
import com.zw.dataservice.utils.QueryParamCheckUtil;

import java.util.Set;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class PageMonitorMonthQueryParam extends PageMonthParamBean {


    /**
     * 监控对象ID
     */
    @NotBlank(message = "监控对象ID不能为空")
    private String monitorIds;

    /**
     * 监控对象ID集合
     */
    private Set<byte[]> byteMonitorIdList;

    @Override
    public void checkQueryParam() {
        // The parent month and paging checks run first, so their errors are reported before any id
        // error.
        super.checkQueryParam();

        // 监控对象ID
        setByteMonitorIdList(QueryParamCheckUtil.checkSetUuidParam(this.getMonitorIds(),
                    "参数错误-监控对象不正确,不是合法的UUID", false));

    }

}
