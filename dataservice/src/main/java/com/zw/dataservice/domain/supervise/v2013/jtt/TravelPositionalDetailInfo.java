package com.zw.dataservice.domain.supervise.v2013.jtt;

import lombok.Data;

/**
 * 里程位置信息
 */
@Data
public class TravelPositionalDetailInfo {
    /**
     * 状态位(十进制整数)
     */
    private String status;
    /**
     * ACC状态(状态位第0位)
     */
    private Integer accStatus;
}
