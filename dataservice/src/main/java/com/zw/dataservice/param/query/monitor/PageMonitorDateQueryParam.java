/*
 * Holds a paged query over a day range for one or more monitor objects. checkQueryParam converts
 * the comma-separated ids into a byte-array set and the yyyyMMdd start and end dates into Long
 * values, all through QueryParamCheckUtil, and then checks their order. The derived fields stay
 * null until checkQueryParam runs.
 */
package com.zw.dataservice.param.query.monitor;

import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.util.Set;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Unlike the other query params, callSuper is true here, so the inherited paging fields take part
 * in equals and hashCode.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class PageMonitorDateQueryParam extends PageParamBean implements QueryParamCheck {

    /**
     * 监控对象id
     */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorIds;
    /**
     * 开始日期
     */
    @DateTimeCheck(message = "查询开始日期格式错误" ,dateTime = DateCheckValidator.class,dateTimeMethod = "yyyyMMdd")
    private String startDate;
    /**
     * 结束日期
     */
    @DateTimeCheck(message = "查询结束日期格式错误" ,dateTime = DateCheckValidator.class,dateTimeMethod = "yyyyMMdd")
    private String endDate;
    /**
     * 监控对象byteID
     */
    private Set<byte[]> monitorIdList;
    /**
     * 查询开始日期
     */
    private Long queryStartDate;
    /**
     * 查询结束日期
     */
    private Long queryEndDate;



    /**
     * Both dates are stored before checkStartTimeAndEndTime reads them through the getters; the id
     * conversion gets the flag false, unlike the month query.
     */
    @Override
    public void checkQueryParam() {
        //监控对象id转uuid集合
        setMonitorIdList(QueryParamCheckUtil.checkSetUuidParam(getMonitorIds(),"参数错误-监控对象不正确,不是合法的UUID",false));
        //开始日期
        setQueryStartDate(QueryParamCheckUtil.checkSetDateParam(getStartDate(), "查询开始日期格式错误",false));
        //结束日期
        setQueryEndDate(QueryParamCheckUtil.checkSetDateParam(getEndDate(), "查询结束日期格式错误",false));
        //判断起始日期和结束日期
        QueryParamCheckUtil.checkStartTimeAndEndTime(getQueryStartDate(),getQueryEndDate());
    }
}
