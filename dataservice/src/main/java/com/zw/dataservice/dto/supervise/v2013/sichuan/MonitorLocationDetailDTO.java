/*
 * Holds one day's total and invalid counts with a ratio, which this class stores but never
 * computes.
 */
package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;
import lombok.Getter;

@Data
public class MonitorLocationDetailDTO {
    @Getter
    private  Long day;
    @Getter
    private Integer totalNum;
    @Getter
    private Integer invalidNum;
    @Getter
    private Double ratio;

}
