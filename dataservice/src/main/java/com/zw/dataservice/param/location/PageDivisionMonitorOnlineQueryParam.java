/*
 * Holds the paged query for the vehicle online rate by administrative division. initDivisionCode
 * derives dataLevel from which code strings are present and splits those strings into sets.
 * checkQueryParam parses the two yyyyMM months through QueryParamCheckUtil into queryStartMonth
 * and queryEndMonth, then checks the pair. Both methods must run before the derived fields are
 * read.
 */
package com.zw.dataservice.param.location;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 分页查询区划车辆在线率接口参数
 */
@Data
public class PageDivisionMonitorOnlineQueryParam extends PageParamBean implements QueryParamCheck {

    /**
     * 省域编号
     * */
    @NotNull(message = "省域编号不能为空")
    private String provinceCode;

    /**
     * 数据层级
     */
    private Integer dataLevel;

    /**
     * 行政市编号
     */
    private String cityCodes;

    /**
     * 行政市编号列表
     * */
    private Set<String> cityCodeList;

    /**
     * 行政区编号
     */
    private String countyCodes;

    /**
     * 行政区编号列表
     * */
    private Set<String> countyCodeList;

    /**
     * 查询开始月份
     */
    @DateTimeCheck(message = "查询开始月份格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
    private String startMonth;

    /**
     * 查询结束月份
     */
    @DateTimeCheck(message = "查询结束月份格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
    private String endMonth;

    /**
     * 校验后的查询开始月份
     */
    private Long queryStartMonth;

    /**
     * 校验后的查询结束月份
     */
    private Long queryEndMonth;

    /**
     * 初始化区划编号
     */
    public void initDivisionCode() {
        try {
            // The level is set before splitting, so county codes without city codes are rejected
            // first. That RequestParamException is caught by the catch below and rethrown with the
            // generic division-code message.
            initDataLevel();
            // A blank string leaves the matching set null. The HashSet removes duplicates, so
            // "a,b,a" becomes {a, b}.
            if(StringUtils.isNotBlank(cityCodes)) {
                // 转为集合
                Set<String> cityCodeArray = new HashSet<>(Arrays.asList(getCityCodes().split(",")));
                setCityCodeList(cityCodeArray);
            }
            // The county codes are split the same way, independently of the city set.
            if(StringUtils.isNotBlank(countyCodes)) {
                // 转为集合
                Set<String> countyCodeArray = new HashSet<>(Arrays.asList(getCountyCodes().split(",")));
                setCountyCodeList(countyCodeArray);
            }
        } catch (Exception e) {
            // Any failure above, including the level rule, surfaces with this one message.
            throw new RequestParamException("行政区划编号错误");
        }
    }
	
    /**
     * 初始化数据层级
     */
    private void initDataLevel() {
        // 初始化区划层级
        if(StringUtils.isNotBlank(countyCodes) && StringUtils.isBlank(cityCodes)) {
            // Only the county-without-city case fails. County codes require city codes.
            throw new RequestParamException("当县域编号不为空时,市域编号必填");
        }else if(StringUtils.isNotBlank(cityCodes) && StringUtils.isNotBlank(countyCodes)) {
            // City and county codes both present give level 3.
            setDataLevel(3);
        }else if(StringUtils.isNotBlank(cityCodes) && StringUtils.isBlank(countyCodes)){
            // City codes alone give level 2.
            setDataLevel(2);
        }else {
            // Neither present, so only the province applies, giving level 1.
            setDataLevel(1);
        }
    }

    /**
     * 请求参数校验
     */
    @Override
    public void checkQueryParam() {
        // 查询开始时间
        setQueryStartMonth(QueryParamCheckUtil.checkSetMonthParam(getStartMonth(), "查询开始月份格式错误", false));
        // 查询结束时间
        setQueryEndMonth(QueryParamCheckUtil.checkSetMonthParam(getEndMonth(), "查询结束月份格式错误", false));
        // 校验查询月份
        QueryParamCheckUtil.checkStartMonthAndEndMonth(getQueryStartMonth(), getQueryEndMonth());
    }
}
