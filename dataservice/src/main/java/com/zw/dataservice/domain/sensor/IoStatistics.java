/*
 * Adds a single IO value to the shared sensor position fields.
 */
package com.zw.dataservice.domain.sensor;

import lombok.Data;

/**
 * io统计信息
 */
@Data
public class IoStatistics extends SensorUtil {
    private static final long serialVersionUID = 1L;

    /**
     * io量一
     */
    private Integer ioOne;
}
