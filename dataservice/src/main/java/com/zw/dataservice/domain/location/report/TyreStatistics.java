/*
 * Tyre pressure record built on the shared sensor fields, holding the raw parameter JSON next to
 * the per-tyre list parsed from it. Lombok equality here compares only these two fields.
 */
package com.zw.dataservice.domain.location.report;

import com.zw.dataservice.domain.sensor.SensorUtil;

import java.util.List;

import lombok.Data;

/**
 * 胎压统计
 */
@Data
public class TyreStatistics extends SensorUtil {
    private static final long serialVersionUID = 1L;
    /**
     * 胎压参数（JSON）
     */
    private String tirePressureParameter;
    /**
     * 由胎压参数解析出的各轮胎数据
     */
    private List<TyreInfo> list;
}
