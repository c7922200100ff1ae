/*
 * Adds three deal-related strings to AdasDealInfo; the generated equals and hashCode also compare
 * inherited fields.
 */
package com.zw.dataservice.param.adas.v1;

import com.zw.dataservice.dto.adas.AdasDealInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class V1AdasDealInfo extends AdasDealInfo {
    private String dealUuid;
    private String dealOrgId;
    private String dealOrgName;
}
