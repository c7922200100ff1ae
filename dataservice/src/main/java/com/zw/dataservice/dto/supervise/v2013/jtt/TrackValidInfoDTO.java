package com.zw.dataservice.dto.supervise.v2013.jtt;

import lombok.Data;

/**
 * @Description : 轨迹真实性信息DTO
 */
@Data
public class TrackValidInfoDTO {
    /** 经度 **/
    private String longitude;
    /** 纬度 **/
    private String latitude;
    /** 起始速度/最高车速 **/
    private String startSpeed;
    /** 起始里程/总里程 **/
    private String startMileage;
    /** 终止速度 **/
    private String endSpeed;
    /** 终止里程 **/
    private String endMileage;
    /** 轨迹是否有效 **/
    private Integer trackValid;
}
