/*
 * Alarm counts for one alarm type: total, processed and two further counts, each a nullable
 * Integer.
 */
package com.zw.dataservice.dto.alarm;

import lombok.Data;

@Data
public class AlarmNumDTO {
    private Integer alarmType;
    /**
     * 总个数
     */
    private Integer totalNum;
    /**
     * 处理个数
     */
    private Integer processedNum;
    private Integer globalNum;
    private Integer partNum;
}
