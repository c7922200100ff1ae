package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

/**
 * <p>描述：基础数据-位置信息 实体类</p>
 */
@Data
public class TimeSectionDTO {
    
    /**
     * 时间段开始时间
     */
    private String timeSectionStartTime;
    
    /**
     * 时间段结束时间
     */
    private String timeSectionEndTime;
    
    /**
     * 位置数量
     */
    private Integer locationNum;
    
}
