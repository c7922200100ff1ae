/*
 * Holds one monitor's location counts for a day; Lombok supplies accessors, and no check keeps
 * invalidNum at or below totalNum.
 */
package com.zw.dataservice.dto.location;

import lombok.Data;

@Data
public class LocationNumDetailDTO {

    private String monitorId;

    private String day;

    private String monitorName;

    private String plateColor;

    private String groupName;

    private Integer totalNum;

    private Integer invalidNum;

    private Integer status;


}
