/*
 * Holds one monitor's track segment for a validity report. Calling setTrackValid() with no
 * argument derives trackValid from the start and end mileage and times, so those fields must be
 * set first.
 */
package com.zw.dataservice.domain.supervise.v2013.jtt;

import java.util.Objects;

import lombok.Data;

@Data
public class TrackValidReportInfo {
    private byte[] monitorIdHbase;
    private String monitorId;
    private String monitorName;
    private String assignmentName;
    private String objectType;
    private Long startTime;
    private String startSpeed;
    private String startMileage;
    private Long endTime;
    private String endSpeed;
    private String endMileage;
    private Integer trackValid;
    private String longitude;
    private String latitude;

    public void setTrackValid() {
        if (Objects.isNull(startMileage) || Objects.isNull(endMileage)) {
            this.trackValid = 0;
            return;
        }

        double mileageValue = Double.parseDouble(endMileage) - Double.parseDouble(startMileage);
        //异常点：结束里程减开始里程小于0
        if (mileageValue < 0) {
            this.trackValid = 0;
            return;
        }

        long timeValue = endTime - startTime;
        // Elapsed time is divided by 3600, so the times are read as seconds. For example, 100 km
        // over 1800 s gives 200 km/h, which is above 160, so trackValid becomes 0.
        double hour = (timeValue / 3600.0);
        // 速度的单位是 KM/H
        if (timeValue > 0 && (mileageValue / hour) > 160) {
            this.trackValid = 0;
            return;
        }
        // Zero or negative elapsed time skips the speed check.
        this.trackValid = 1;
    }

    // Lombok skips generating this setter because setTrackValid() already exists
    public void setTrackValid(Integer trackValid) {
        this.trackValid = trackValid;
    }

}
