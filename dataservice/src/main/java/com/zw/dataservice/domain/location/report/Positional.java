/*
 * Carries a monitored object's binary id, its location time and its OBD trip data as an unparsed
 * string.
 */
package com.zw.dataservice.domain.location.report;

import java.io.Serializable;

import lombok.Data;

/**
 * 位置数据
 */
@Data
public class Positional implements Serializable {

    private static final long serialVersionUID = 1L;

    private byte[] vehicleId; // 监控对象id
    private Long vtime; // 定位时间
    private String obdTripData; // OBD行程数据
}
