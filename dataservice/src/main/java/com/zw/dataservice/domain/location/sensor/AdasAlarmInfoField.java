package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

/**
 * Every field is a wrapper type, so an unset value stays null and is never confused with code 0,
 * which means no alarm, no level or normal behaviour.
 */
@Data
public class AdasAlarmInfoField {
    /**异常状态 0:不报警; 1:报警; 2:无法识别*/
    private Integer abnormityStatus;
    /**异常类型*/
    private Integer abnormityType;
    /**异常报警等级 0:无; 1:一级报警; 2:二级报警*/
    private Integer abnormityLevel;
    /**疲劳驾驶时间*/
    private Integer abnormityFatigueTime;
    /**异常报警多媒体数据ID总数*/
    private Integer abnormityMediaTotal;
    /**异常报警多媒体数据ID列表*/
    private String abnormityMediaInfo;
    /**驾驶员状态 0:不报警; 1:报警; 2:无法识别*/
    private Integer driverStatus;
    /**驾驶员行为 0:正常; 1:接电话; 0x02:抽烟; 0x03:分神驾驶; 0x04:驾驶员异常*/
    private Integer driverType;
    /**驾驶员异常报警等级 0:无; 1:一级报警; 2:二级报警*/
    private Integer driverLevel;
    /**驾驶员异常报警多媒体数据ID总个数*/
    private Integer driverMediaTotal;
    /**保留值*/
    private Integer driveReserveValue;

    /**驾驶员异常报警多媒体数据ID列表*/
    private String driverMediaInfo;
    /**道路标识类型*/
    private Integer roadMarkingsType;
    /**道路标识数据*/
    private Integer roadMarkingsData;
    /**限制速度*/
    private Integer limitingVelocity;
}
