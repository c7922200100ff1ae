package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

/**
 * <p>描述：信息下发统计</p>
 */
@Data
public class SendMsgStatisticDTO {
    
    /**
     * 车辆id
     */
    private String monitorId;
    
    /**
     * 车牌号
     */
    private String monitorName;
    
    /**
     * 车辆牌照类
     */
    private Integer signColor;
    
    /**
     * 监控对象类型
     */
    private String objectType;
    
    /**
     * 所属分组
     */
    private String groupName;
    
    /**
     * 总下发次数
     */
    private Long totalNum;
    
    /**
     * 总下发成功次数
     */
    private Long successNum;
    
    /**
     * 总下发失败次数
     */
    private Long failNum;
    
    /**
     * 人工下发成功次数
     */
    private Long manualIssueSucNum;
    
    /**
     * 人工下发失败次数
     */
    private Long manualIssueFailNum;
    
    /**
     * 系统下发成功次数
     */
    private Long sysIssueSucNum;
    
    /**
     * 系统下发失败次数
     */
    private Long sysIssueFailNum;
}
