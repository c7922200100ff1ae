package com.zw.dataservice.dto.location.sensor;

import com.zw.dataservice.domain.sensor.LoadStatistics;
import lombok.Data;

import java.util.List;

/**
 * @Description 载重传感器数据bo
 */
@Data
public class LoadSensorInfoBO {

    /**
     * 空载时长
     */
    private String noLoadTime ;

    /**
     * 轻载时长
     */
    private String underLoadTime;

    /**
     * 中载时长
     */
    private String heavyLoadTime ;

    /**
     *  满载时长
     */
    private String fullLoadTime ;

    /**
     *  超载时长
     */
    private String overLoadTime;

    /**
     * 载重传感器集合
     */
    private List<LoadStatistics> loadList;

}
