/*
 * Holds one row of issued-message statistics per monitored object, with success and failure counts
 * split by platform, urgency and manual versus system issuing; boxed Long counts stay null when
 * unset.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan;

import lombok.Data;

@Data
public class IssueMessageStatsDO {

    private Long day;
    /**
     * Lombok's generated equals and hashCode compare this array by content, not by reference.
     */
    private byte[] monitorIdHbase;
    private String monitorId;
    private String monitorName;
    private Integer signColor;
    private String objectType;
    private String groupName;

    //平台下发成功数
    private Long successNum;
    //平台下发失败数
    private Long failNum;

    //紧急下发成功数
    private Long urgencySucNum;
    //紧急下发失败数
    private Long urgencyFailNum;

    //非紧急下发成功数
    private Long nonUrgentSucNum;
    //非紧急下发失败数
    private Long nonUrgentFailNum;

    //人工下发成功数
    private Long manualIssueSucNum;
    //人工下发失败数
    private Long manualIssueFailNum;

    //系统下发成功数
    private Long sysIssueSucNum;
    //系统下发失败数
    private Long sysIssueFailNum;

    //下发消息数
    private Long totalNum;
}
