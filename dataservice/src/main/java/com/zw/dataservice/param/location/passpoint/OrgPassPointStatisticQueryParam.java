/*
 * Holds the organization pass-point statistics request: the parent's paging, organization and date
 * fields, plus pass-point ids.
 */
package com.zw.dataservice.param.location.passpoint;

import com.zw.dataservice.param.query.org.PageOrgDateQueryParam;

import java.util.Set;

import lombok.Data;

/**
 * <p>
 * Description:
 *
 * 组织过点统计请求类
 *
 * </p>
 */
@Data
public class OrgPassPointStatisticQueryParam extends PageOrgDateQueryParam {
    private String passPointIds;
    /**
     * Arrays compare by identity, so duplicate contents are not merged.
     */
    private Set<byte[]> passPointIdList;
}
