/*
 * Adds the organisation's id and name to the shared monthly rate record; equality includes the
 * inherited values.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan.trackunbrokenrate;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 企业月度轨迹完整率
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrgMonthTrackUnbrokenRateDO extends MonthTrackUnbrokenRateDO {

    /**
     * Raw byte id, compared by content.
     */
    private byte[] orgId;                       //企业Id
    private String orgName;                     //企业名称
}
