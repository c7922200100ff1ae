/*
 * Holds a paged query over a month range for one or more monitor objects. checkQueryParam turns
 * the comma-separated ids into a set of byte arrays through QueryParamCheckUtil. It also converts
 * the yyyyMM start and end months into Long values, then has the utility compare them. Those
 * derived fields are filled only by that call.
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
 * Because callSuper is false, two instances that differ only in paging fields compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class PageMaxMonitorMonthQueryParam extends PageParamBean implements QueryParamCheck {


    /**
     * 监控对象id
     */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorIds;
    /**
     * 监控对象byte数组
     */
    private Set<byte[]> byteMonitorIdList;
    /**
     * 查询开始月份
     */
    @DateTimeCheck(message = "查询开始月份格式错误" ,dateTime = DateCheckValidator.class,dateTimeMethod = "yyyyMM")
    private String startMonth;
    /**
     * 查询结束月份
     */
    @DateTimeCheck(message = "查询结束月份格式错误" ,dateTime = DateCheckValidator.class,dateTimeMethod = "yyyyMM")
    private String endMonth;
    /**
     * 开始月份
     */
    private Long queryStartMonth;
    /**
     * 结束月份
     */
    private Long queryEndMonth;


    /**
     * Both months must be stored before the range check, because that check reads them back
     * through the getters; ids take the flag true here, while the months take false.
     */
    @Override
    public void checkQueryParam() {
        //监控对象id转uuid集合
        setByteMonitorIdList(QueryParamCheckUtil.checkSetUuidParam(getMonitorIds(),"参数错误-监控对象不正确,不是合法的UUID",true));
        //开始月份
        setQueryStartMonth(QueryParamCheckUtil.checkSetMonthParam(getStartMonth(), "查询开始月份格式错误",false));
        //结束月份
        setQueryEndMonth(QueryParamCheckUtil.checkSetMonthParam(getEndMonth(), "查询结束月份格式错误",false));
        //判断起始月份和结束月份
        QueryParamCheckUtil.checkStartMonthAndEndMonth(getQueryStartMonth(),getQueryEndMonth());
    }
}
