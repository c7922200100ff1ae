/*
 * Paged query parameters for monitored objects over a time range. Bean validation checks the raw
 * start and end text and keeps isAddress within 0 to 1, defaulting to 1. checkQueryParam then
 * converts the ids into a byte-array list and the two times into queryStartTime and queryEndTime
 * before checking the times against each other.
 */
package com.zw.dataservice.param.query.monitor;

import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 车辆一段时间数据查询参数实体
 *
 *
 */
@Data
public class PageMonitorTimeQueryParam extends PageParamBean implements QueryParamCheck {
    /**
     * 监控对象id
     */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorIds;

    /**
     * 开始时间
     */
    @DateTimeCheck(message = "开始时间格式错误", dateTime = DateCheckValidator.class)
    private String startTime;
    /**
     * 结束时间
     */
    @DateTimeCheck(message = "结束时间格式错误", dateTime = DateCheckValidator.class)
    private String endTime;

    /**
     * 是否需要逆地址
     */
    @Max(value = 1, message = "请确认是否需要逆地址")
    @Min(value = 0, message = "请确认是否需要逆地址")
    private Integer isAddress = 1;
    /**
     * 查询开始时间
     */
    private Long queryStartTime;
    /**
     * 查询结束时间
     */
    private Long queryEndTime;

    /**
     * 监控对象id
     */
    private List<byte[]> byteMonitorIdList;


    /**
     * Order matters here: the range check reads queryStartTime and queryEndTime, which stay null
     * until the two setters before it run, so it must come last.
     */
    @Override
    public void checkQueryParam() {
        // 监控对象id
        setByteMonitorIdList(new ArrayList<>(QueryParamCheckUtil.checkSetUuidParam(this.getMonitorIds(),
                "参数错误-监控对象不正确,不是合法的UUID", false)));
        // 开始时间
        setQueryStartTime(QueryParamCheckUtil.checkSetTimeParam(this.getStartTime(),
                "查询开始时间格式错误", true));
        // 结束时间
        setQueryEndTime(QueryParamCheckUtil.checkSetTimeParam(this.getEndTime(),
                "查询结束时间格式错误", true));
        // 开始时间与结束时间的关联校验
        QueryParamCheckUtil.checkStartTimeAndEndTime(this.getQueryStartTime(), this.getQueryEndTime());
    }

}
