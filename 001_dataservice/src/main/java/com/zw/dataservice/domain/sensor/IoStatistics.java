package com.zw.dataservice.domain.sensor;

/**
 * io统计信息
 */
public class IoStatistics extends SensorUtil {
    private static final long serialVersionUID = 1L;
}
