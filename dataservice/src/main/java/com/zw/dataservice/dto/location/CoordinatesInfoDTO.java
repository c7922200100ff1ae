/*
 * Holds one position sample with Lombok-generated accessors; coordinates and GPS time are kept as
 * unparsed strings.
 */
package com.zw.dataservice.dto.location;

import lombok.Data;

@Data
public class CoordinatesInfoDTO {

    private String longitude;

    private String latitude;

    private Integer reissue;

    private Integer invalid;

    private String gpsTime;

    private Long vtime;



}
