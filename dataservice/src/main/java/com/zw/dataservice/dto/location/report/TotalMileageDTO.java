/*
 * Pairs a monitor ID held as raw bytes with a day and its GPS mileage.
 */
package com.zw.dataservice.dto.location.report;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Constructor arguments follow field order: monitorId, day, gpsMile.
 */
@AllArgsConstructor
@Data
public class TotalMileageDTO {

    private byte[] monitorId;
    private Long day;
    private Double gpsMile;

}
