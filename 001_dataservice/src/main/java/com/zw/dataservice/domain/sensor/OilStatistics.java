package com.zw.dataservice.domain.sensor;

/**
 * 油量统计信息
 */
public class OilStatistics extends SensorUtil {
    private static final long serialVersionUID = 1L;
}
