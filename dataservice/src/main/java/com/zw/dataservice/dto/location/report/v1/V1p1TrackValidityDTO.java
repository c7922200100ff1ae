/*
 * Pairs interruption rows with track coordinates for one track-validity report.
 */
package com.zw.dataservice.dto.location.report.v1;

import com.zw.dataservice.domain.location.Coordinates;

import java.util.List;

import lombok.Data;

@Data
public class V1p1TrackValidityDTO {

    private List<V1p1ShieldDataFilterDTO> breakDetail;
    private List<Coordinates> coordinates;

}
