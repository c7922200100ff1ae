/*
 * Holds one track validity analysis result as two lists: the break detail entries and the
 * coordinates.
 */
package com.zw.dataservice.dto.location.report;

import com.zw.dataservice.domain.location.Coordinates;
import com.zw.dataservice.domain.location.report.ShieldDataFilter;
import lombok.Data;

import java.util.List;

/**
 * 电子运单 轨迹有效性展示的 有效性分析结果DTO
 */
@Data
public class TrackValidityDTO {

    private List<ShieldDataFilter> breakDetail;

    private List<Coordinates> coordinates;
}
