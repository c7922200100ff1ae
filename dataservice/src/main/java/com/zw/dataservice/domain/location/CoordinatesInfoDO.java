/*
 * Carries one position's longitude and latitude as text, with reissue, invalid and vtime values;
 * Lombok generates the accessors.
 */
package com.zw.dataservice.domain.location;

import lombok.Data;

@Data
public class CoordinatesInfoDO {
    private String longitude ;
    private String latitude ;
    private Integer reissue ;
    private Integer invalid ;
    private Long vtime ;
}
