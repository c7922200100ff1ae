/*
 * Lombok-generated accessors carry one vehicle run with its group, staff name, start and end
 * times, duration and addresses.
 */
package com.zw.dataservice.domain.supervise.v2013.shanxi.beforedawnreport;

import lombok.Data;

@Data
public class BeforeDawnTravelInfoDTO {
    private String monitorId;
    //车牌号
    private String monitorName;
    //所属分组
    private String assignmentName;
    //从业人员
    private String professionalsName;
    //运行时开始时间
    private Long alarmStartTime;
    //结束时间
    private Long alarmEndTime;
    //持续时间
    private Long durationTime;
    //运行开始地址
    private String alarmStartAddress;
    //运行结束地址
    private String alarmEndAddress;
}
