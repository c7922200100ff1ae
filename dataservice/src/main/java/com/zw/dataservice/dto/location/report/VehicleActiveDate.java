/*
 * Serializable holder for a single vehicle active data date, kept as the string vdate.
 */
package com.zw.dataservice.dto.location.report;

import lombok.Data;

import java.io.Serializable;

/**
 * 车辆有效数据日期
 */
@Data
public class VehicleActiveDate implements Serializable {

    private String vdate;

}
