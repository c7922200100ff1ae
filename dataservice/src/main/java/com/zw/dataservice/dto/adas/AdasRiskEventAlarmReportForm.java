/*
 * Carries the event number, event time, risk event and risk type of one risk event alarm, with the
 * shared form fields inherited from BaseFormBean.
 */
package com.zw.dataservice.dto.adas;

import com.zw.dataservice.domain.other.BaseFormBean;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class AdasRiskEventAlarmReportForm extends BaseFormBean {
    // 事件编号
    private String eventNumber;
    // 事件时间
    private Date eventTime;
    // 风险事件类型
    private String riskEvent;
    // 风险类型
    private String riskType;
}
