package com.zw.dataservice.dto.location.report;

import lombok.Data;

@Data
public class OfflineDisplaceDetailDTO {

    /** 监控对象ID */
    private String monitorId;
    /** 监控对象 */
    private String monitorName;
    /** 车牌颜色 */
    private Integer plateColor;
    /** 监控对象类型 */
    private String monitorType;
    /** 所属集团 */
    private String groupName;
    /** 上线时间 */
    private String startTime;
    /** 下线时间 */
    private String endTime;
    /** 公里数 */
    private Double displaceMile;
    /** 等级 */
    private String level;
    /** 数据状态 */
    private String dataStatus;
    /** 上线速度 */
    private String speed;
    /** 上线经纬度 */
    private String startLocation;
    /** 上线地点 */
    private String startAddress;
    /** 下线经纬度 */
    private String endLocation;
    /** 下线地点 */
    private String endAddress;
    /** 处理状态 */
    private String monitorProcess;
    /** 备注 */
    private String remark;
    /** 报表主键 */
    private String primaryKey;


}
