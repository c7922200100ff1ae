/*
 * Holds a risk event's name, type, description and function id. Because functionId is a primitive
 * int, an unset value reads as 0 rather than null.
 */
package com.zw.dataservice.dto.adas;

import com.zw.dataservice.domain.other.BaseFormBean;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class AdasRiskEventForm extends BaseFormBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String riskEvent;
    private String riskType;
    private String description;
    private int functionId;
}
