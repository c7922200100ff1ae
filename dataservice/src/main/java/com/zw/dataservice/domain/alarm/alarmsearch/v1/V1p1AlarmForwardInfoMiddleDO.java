package com.zw.dataservice.domain.alarm.alarmsearch.v1;

import com.zw.dataservice.domain.alarm.alarmsearch.AlarmForwardInfoMiddleDO;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 专供数据服务方案1.1使用的中间结构
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class V1p1AlarmForwardInfoMiddleDO extends AlarmForwardInfoMiddleDO{
    /**
     * 交办状态
     */
    private Integer reportFlag;
    /**
     * 消警状态
     */
    private Integer failureFlag;
    /**
     * 预警来源
     */
    private Integer warnSrc;
}
