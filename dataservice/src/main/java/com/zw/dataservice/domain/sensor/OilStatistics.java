/*
 * Adds two fuel amounts and two fuel leak values, kept as strings, to the shared sensor position
 * fields.
 */
package com.zw.dataservice.domain.sensor;

import lombok.Data;

/**
 * 油量统计信息
 */
@Data
public class OilStatistics extends SensorUtil {
    private static final long serialVersionUID = 1L;

    /**
     * 燃油量一至二
     */
    private String fuelAmountOne;
    private String fuelAmountTwo;

    /**
     * 燃油泄漏一至二
     */
    private String fuelSpillOne;
    private String fuelSpillTwo;
}
