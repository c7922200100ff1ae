/*
 * Holds two lists of TimeZoneDetailDTO entries; Lombok generates accessors, equals and hashCode.
 */
package com.zw.dataservice.domain.location;

import java.util.List;

import lombok.Data;

/**
 * 各区边界的时区信息
 */
@Data
public class TimeZoneInfoBO {

    private List<TimeZoneDetailDTO> areaOne;

    private List<TimeZoneDetailDTO> areaTwo;

}
