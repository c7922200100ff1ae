/*
 * Holds the shared organization paging query and converts its text inputs into lookup forms.
 * checkParam turns the organization id into bytes, the two yyyyMMddHHmmss times into epoch seconds
 * and the comma-separated monitor ids into a set of byte arrays. Each step stores its result
 * through the generated setters and reports conversion failures as RequestParamException, so the
 * derived fields are filled only after checkParam returns.
 */
package com.zw.dataservice.param.adas;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.config.ApiParamVariable;
import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.db.hbase.util.UuidUtils;

import java.text.ParseException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * 分页查询参数
 */
@Data
public class PageOrgQueryParam extends PageParamBean {

    /**
     * 企业id
     */
    @NotBlank(message = "企业id不能为空")
    private String organizationId;

    /**
     * 开始时间
     */
    @DateTimeCheck(message = "查询开始时间格式错误", dateTime = DateCheckValidator.class)
    private String startTime;

    /**
     * 结束时间
     */
    @DateTimeCheck(message = "查询结束时间格式错误", dateTime = DateCheckValidator.class)
    private String endTime;

    /**
     * 模糊监控对象ids
     */
    private String fuzzyMonitorIds;

    /**
     * 查询用开始时间
     */
    private Long queryStartTime;

    /**
     * 查询用结束时间
     */
    private Long queryEndTime;

    /**
     * 企业Id-byte
     */
    private byte[] organizationIdByte;

    /**
     * 模糊监控对象id
     */
    private Set<byte[]> fuzzyMonitorIdList;


    /**
     * The steps run in this order, so a bad organization id is reported before any time or monitor
     * error; the subclass calls this before its own checks.
     */
    public void checkParam(){
        // 校验企业id
        checkOrganizationId();
        // 校验时间范围
        checkQueryTime();
        // 校验监控对象in范围
        checkFuzzyMonitorId();
    }

    /**
     * 校验企业id
     */
    private void checkOrganizationId(){
        try{
            setOrganizationIdByte(UuidUtils.getBytesFromStr(getOrganizationId()));
        }catch (Exception e){
            // Any exception from the conversion is reported with this single message.
            throw new RequestParamException("查询参数-企业id错误");
        }
    }

    /**
     * 校验报修时间
     */
    private void checkQueryTime(){
        try{
            // Dividing the millisecond epoch value by 1000 stores whole seconds, the same unit as
            // the subclass repair fields.
            Long queryStartTime = DateUtils.parseDate(getStartTime(), "yyyyMMddHHmmss").getTime()/1000;
            Long queryEndTime = DateUtils.parseDate(getEndTime(), "yyyyMMddHHmmss").getTime()/1000;
            setQueryStartTime(queryStartTime);
            setQueryEndTime(queryEndTime);
        }catch (ParseException e){
            throw new RequestParamException("查询参数-报修时间范围错误");
        }
    }

    /**
     * 校验模糊监控对象
     */
    private void checkFuzzyMonitorId() {
        try{
            // Blank input skips the conversion and leaves fuzzyMonitorIdList unset.
            if(StringUtils.isBlank(getFuzzyMonitorIds())){
                return;
            }
            // Collecting the split parts into a set drops duplicates before the limit check, so
            // "a,a,b" counts as two ids.
            Set<String> strList = new HashSet<>(Arrays.asList(getFuzzyMonitorIds().split(",")));
            if(strList.size()>ApiParamVariable.API_BASIC_ID_PARAM_NUM_LIMIT){
                throw new RequestParamException(ApiParamVariable.getApiIdParamOverLimitMsg());
            }
            setFuzzyMonitorIdList(UuidUtils.batchTransition(strList));
        }catch (RequestParamException e){
            // Rethrown unchanged so the over-limit message is not replaced by the generic message
            // below.
            throw e;
        }catch (Exception e){
            throw new RequestParamException("企业id不正确");
        }
    }
}
