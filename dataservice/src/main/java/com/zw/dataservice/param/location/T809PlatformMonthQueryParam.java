/*
 * Validates a request for 809-forwarding-platform records over a range of months given as yyyyMM.
 * The annotations check the raw formats and a link type of 1 or 2. checkQueryParam then parses the
 * ids into a byte-array set, converts both months into Long values and has QueryParamCheckUtil
 * check their order. Unlike the day query, it applies no same-month limit, and it passes false
 * rather than true as the last argument of the id check.
 */
package com.zw.dataservice.param.location;

import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.util.Set;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class T809PlatformMonthQueryParam extends PageParamBean implements QueryParamCheck {
    @NotBlank(message = "809转发平台ID不能为空")
    private String t809platformIds;

    /**
     * Parsed form of t809platformIds, set by checkQueryParam.
     */
    private Set<byte[]> t809platformIdList;

    /**
     * 链路类型
     */
    @Max(value = 2, message = "链路类型错误")
    @Min(value = 1, message = "链路类型错误")
    private Integer linkType;

    @DateTimeCheck(message = "查询开始月份格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
    private String startMonth;

    @DateTimeCheck(message = "查询结束月份格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
    private String endMonth;

    /**
     * Converted startMonth, set by checkQueryParam; it stays null until that method runs.
     */
    private Long queryStartMonth;

    private Long queryEndMonth;

    @Override
    public void checkQueryParam() {
        //检测809转发平台ID
        this.setT809platformIdList(QueryParamCheckUtil.checkSetUuidParam(this.getT809platformIds(),
                "参数错误-809转发平台ID不正确,不是合法的UUID", false));

        //检测开始月份
        this.setQueryStartMonth(QueryParamCheckUtil.checkSetMonthParam(this.getStartMonth(), "查询开始月份格式错误", false));

        //检测结束月份
        this.setQueryEndMonth(QueryParamCheckUtil.checkSetMonthParam(this.getEndMonth(), "查询结束月份格式错误", false));

        //检测开始、结束月份大小关系
        QueryParamCheckUtil.checkStartMonthAndEndMonth(this.getQueryStartMonth(), this.getQueryEndMonth());
    }
}
