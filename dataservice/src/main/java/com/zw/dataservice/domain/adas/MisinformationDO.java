/*
 * Plain data holder whose accessors Lombok @Data generates; it carries a byte-array id, two names,
 * a time string and several count fields.
 */
package com.zw.dataservice.domain.adas;

import lombok.Data;

@Data
public class MisinformationDO {

    private byte[]  dealId;
    private String dealName;
    private String dealOrgName;

    private String time;
    private Integer number;
    //疲劳次数
    private Integer tiredNum;
    //分心次数
    private Integer distractionNum;
    //异常次数
    private Integer exceptionNum;
    //碰撞次数
    private Integer crashNum;
    //急加速急减速急转弯
    private Integer intenseDrivingNum;


}
