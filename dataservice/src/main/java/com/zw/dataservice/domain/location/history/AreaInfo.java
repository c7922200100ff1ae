package com.zw.dataservice.domain.location.history;

import lombok.Data;

/**
 * 时段区域查询的矩形区域
 */
@Data
public class AreaInfo {

    /**
     * 区域id
     */
    private String areaId;

    /**
     * 东北角经度
     */
    private Double leftTopLongitude;

    /**
     * 东北角纬度
     */
    private Double leftTopLatitude;

    /**
     * 西南角经度
     */
    private Double rightFloorLongitude;

    /**
     * 西南角纬度
     */
    private Double rightFloorLatitude;
}
