/*
 * Holds one imported event-management row with the same fields as AdasRiskEventForm. Here
 * functionId is an Integer, so a missing value stays null instead of becoming 0.
 */
package com.zw.dataservice.dto.adas;

import com.zw.dataservice.domain.other.BaseFormBean;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 导入 事件管理 数据
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AdasRiskEventImportForm extends BaseFormBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String riskEvent;
    private String riskType;
    private String description;
    private Integer functionId;
}
