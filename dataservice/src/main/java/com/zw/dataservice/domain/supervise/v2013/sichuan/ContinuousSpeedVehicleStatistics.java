/*
 * Serializable per-vehicle record keyed by plate number and colour, holding nine int counters
 * (short, middle and long crossed with general, relatively and especially) plus a total, all
 * starting at zero; Lombok @Data generates the accessors.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan;

import java.io.Serializable;

import lombok.Data;

@Data
public class ContinuousSpeedVehicleStatistics implements Serializable
{
    private static final long serialVersionUID = 1;

    private String plateNumber;

    private String plateColor;

    private String vehicleType;

    private int shortForGeneral = 0;

    private int middleForGeneral = 0;

    private int longForGeneral = 0;

    private int shortForRelatively = 0;

    private int middleForRelatively = 0;

    private int longForRelatively = 0;

    private int shortForEspecially = 0;

    private int middleForEspecially = 0;

    private int longForEspecially = 0;

    /**
     * Kept as its own field; nothing in this class derives it from the nine counters.
     */
    private int total = 0;

    private String groupId;
}
