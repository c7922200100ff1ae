package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

/**
 * <p>描述：分时段信息下发</p>
 */
@Data
public class SendMsgDetailInfoDTO {
    
    /**
     * 信息内容
     */
    private String msgContent;
    
    /**
     * 播发类型
     */
    private String playType;
    
    /**
     * 下发用户类型 1:人工下发（监控平台下发），2:系统下发（无需人为）
     */
    private Integer sendType;
    
    /**
     * 下发用户
     */
    private String sendUserName;
    
    /**
     * 下发时间
     */
    private Long sendTime;
    
    /**
     * 下发结果 1:成功，0:失败
     */
    private Integer sendStatus;
}
