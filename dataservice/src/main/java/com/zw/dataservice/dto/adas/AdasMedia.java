/*
 * Links one media attachment, by name and URL, to a risk, a risk event and a vehicle.
 */
package com.zw.dataservice.dto.adas;

import lombok.Data;

/**
 * 风险附件（多媒体）信息
 */
@Data
public class AdasMedia {

    private String mediaId;

    private String name;

    private String url;

    private String riskId;

    private String riskEventId;

    private String vehicleId;

    private String brand;
}
