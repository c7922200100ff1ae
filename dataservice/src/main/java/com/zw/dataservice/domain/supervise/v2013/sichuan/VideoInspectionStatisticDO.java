/*
 * Plain data holder for one monitor's video inspection totals; Lombok @Data generates its getters,
 * setters, equals, hashCode and toString.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan;

import lombok.Data;

@Data
public class VideoInspectionStatisticDO {
    private byte[] monitorIdHbase;  //车辆标识
    private String monitorId;
    /**
     * Boxed types let the day and the counts stay null when unset.
     */
    private Long day;
    private String monitorName;     //车牌号
    private Integer signColor;      //车牌颜色
    private String objectType;      //车辆类型
    private String groupName;       //所属单位
    private Long totalNum;          //巡检总数
    private Long totalSucNum;       //巡检报警成功总数
}
