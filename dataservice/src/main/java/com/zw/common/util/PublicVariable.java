/*
 * Shared constants: the longitude and latitude box used to decide whether a coordinate lies inside
 * China, and a default HashMap capacity.
 */
package com.zw.common.util;

/**
 * 公共常量
 */
public class PublicVariable {

    /**
     * 中国（大陆及港澳台）经纬度范围：经度 73.66 ~ 135.05，纬度 3.86 ~ 53.55，边界值算在范围内
     */
    public static final Double CHAIN_MIN_LONGITUDE = 73.66;

    public static final Double CHAIN_MAX_LONGITUDE = 135.05;

    public static final Double CHAIN_MIN_LATITUDE = 3.86;

    public static final Double CHAIN_MAX_LATITUDE = 53.55;

    /**
     * HashMap 默认初始容量
     */
    public static final int DEFAULT_HASH_MAP_INIT_SIZE = 16;

    private PublicVariable() {
    }
}
