/*
 * Pairs a position's status text with its ACC status code.
 */
package com.zw.dataservice.dto.supervise.v2013.jtt;

import lombok.Data;

/**
 * 里程位置信息
 */
@Data
public class TravelPositionalDetailInfoDTO {
    private String status;
    private Integer accStatus;
}
