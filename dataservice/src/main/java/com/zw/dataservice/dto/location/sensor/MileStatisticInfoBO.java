package com.zw.dataservice.dto.location.sensor;

import com.zw.dataservice.domain.sensor.SensorUtil;
import lombok.Data;

import java.util.List;

/**
 * @Description 里程统计数据bo
 */
@Data
public class MileStatisticInfoBO {
    /**
     *  里程数据集合
     */
    private List<SensorUtil> positionals;

    /**
     * 行车时间
     */
    private String travelTime;

    /**
     *  怠速时间
     */
    private String idleTime;

    /**
     * 总里程
     */
    private String totalMaile;

    /**
     * 时长内平均时速
     */
    private String averageVelocity;
}
