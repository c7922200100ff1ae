/*
 * Pairs a byte-array vehicle id with a Long time; Lombok supplies accessors.
 */
package com.zw.dataservice.domain.location;

import lombok.Data;

/**
 * 设置数据库中表的复合主键
 */
@Data
public class PositionalPrimaryKey {

    private byte[] vehicleId;

    private Long vtime;

}
