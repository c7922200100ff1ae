/*
 * Builds the set of organization ids, as UUID bytes, for a monthly detail query. checkQueryParam
 * validates organizationId and month, then uses either the organization alone or, when isSingle is
 * 1, the organization plus the child organizations recorded for that month. queryMonth must be set
 * before the child lookup, because setOrgChildUuId formats it into the yyyy-MM key.
 */
package com.zw.dataservice.param.alarm.sichuan.coursedeviation;

import com.google.common.collect.Sets;
import com.zw.common.exception.service.ServiceException;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class OrgMonthDetailQueryParam implements QueryParamCheck {
    @NotBlank(message = "企业ID不能为空")
    private String organizationId;

    @DateTimeCheck(message = "查询月份格式错误", dateTime = DateCheckValidator.class,dateTimeMethod = "yyyyMM")
    private String month;

    @Max(value = 1,message = "是否查询企业下子企业标识错误")
    @Min(value = 0,message = "是否查询企业下子企业标识错误")
    private Integer isSingle;

    private Set<byte[]> orgChildByteIdSet;

    private Long queryMonth;

    @Override
    public void checkQueryParam() {
        byte[] orgByteId = QueryParamCheckUtil.checkSetSignUuidParam(getOrganizationId(), "参数错误-企业ID不正确,不是合法的UUID");
        setQueryMonth(QueryParamCheckUtil.checkSetMonthParam(getMonth(),"",false));
        // A null or 0 isSingle selects the organization alone, and the Min/Max constraints keep
        // the value to 0 or 1.
        if (Objects.nonNull(getIsSingle())&&getIsSingle().equals(1)){
            setOrgChildUuId();
        }else{
            setOrgChildByteIdSet(Sets.newHashSet(new byte[][]{orgByteId}));
        }
    }

    private void setOrgChildUuId(){
        try {
            String redisMonth = PaasDateFormatUtil.timestampSecFormat(getQueryMonth(), "yyyy-MM");
            String childStr = QueryParamCheckUtil.getOrgChildInfoByOrgId(getOrganizationId(), redisMonth);
            // The child string holds comma-separated ids, and the organization's own id is added
            // so that the set includes it.
            Set<byte[]> orgChildSet = UuidUtils.batchTransition(new HashSet<>(Arrays.asList(childStr.split(","))));
            orgChildSet.add(UuidUtils.getBytesFromStr(getOrganizationId()));
            setOrgChildByteIdSet(orgChildSet);
        }catch (Exception e){
            throw new ServiceException("获取企业下的下级子企业出现异常");
        }
    }

}
