/*
 * Holds one monitor's position totals for a day, with its name, plate colour and group; Lombok
 * generates the accessors.
 */
package com.zw.dataservice.domain.location;

import lombok.Data;

@Data
public class LocationNumDetailDO {
    /**
     * Byte-array id; monitorIdStr carries a separate string form, and neither field is filled from
     * the other.
     */
    private byte[] monitorId;
    private String monitorIdStr;
    private Long day;
    private String dayStr;
    private String monitorName;
    private String plateColor;
    private String groupName;
    private Integer posTotal;
    private Integer posInvalid;
}
